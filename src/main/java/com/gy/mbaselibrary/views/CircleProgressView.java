package com.gy.mbaselibrary.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.gy.mbaselibrary.R;

/**
 * Draws a ring-shaped progress indicator with a full background ring, a progress arc that starts
 * at the top, and a filled rounded square in the center. Colors, stroke width, total and icon size
 * are read once from XML attributes and turned into paints. The geometry is recomputed on every
 * draw from the current view size. setProgress() stores the value and schedules a redraw.
 */
public class CircleProgressView extends View {

    private int mCircleColor;
    private float mRadius;
    private float mProgressRadius;
    private float mProgressWidth;
    private int mProgressBgColor;
    private int mProgressColor;
    private int mProgress;
    private int mXCenter;
    private int mYCenter;
    private int mTotalProgress;
    private float mCenterIconWidth;

    private Paint mCirclePaint;
    private Paint mProgressPaint;
    private Paint mProgressBgPaint;
    private Paint mIconPaint;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initAttrs() must run first because initVariable() builds the paints from the colors and
        // width it reads.
        initAttrs(context, attrs);
        initVariable();
    }

    //获得自定义的样式属性
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typeArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.CircleProgressView, 0, 0);
        // The fallbacks are a 10 px stroke, white colors, a total of 100 and a 20 px icon.
        mProgressWidth = typeArray.getDimension(R.styleable.CircleProgressView_progress_width, 10);
        mCircleColor = typeArray.getColor(R.styleable.CircleProgressView_circle_background_color, 0xFFFFFFFF);
        mProgressColor = typeArray.getColor(R.styleable.CircleProgressView_progress_color, 0xFFFFFFFF);
        mProgressBgColor = typeArray.getColor(R.styleable.CircleProgressView_progress_background_color, 0xFFFFFFFF);
        mTotalProgress = typeArray.getInt(R.styleable.CircleProgressView_total_progress, 100);
        mCenterIconWidth = typeArray.getDimension(R.styleable.CircleProgressView_center_icon_width, 20);
        // Returns the TypedArray to the system once every value has been copied into fields.
        typeArray.recycle();
    }

    //初始化画笔
    private void initVariable() {
        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setColor(mCircleColor);
        mCirclePaint.setStyle(Paint.Style.FILL);

        mProgressBgPaint = new Paint();
        mProgressBgPaint.setAntiAlias(true);
        mProgressBgPaint.setColor(mProgressBgColor);
        mProgressBgPaint.setStyle(Paint.Style.STROKE);
        mProgressBgPaint.setStrokeWidth(mProgressWidth);

        mProgressPaint = new Paint();
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setColor(mProgressColor);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(mProgressWidth);

        // The icon uses the progress color. Its style is switched to FILL at draw time.
        mIconPaint = new Paint();
        mIconPaint.setAntiAlias(true);
        mIconPaint.setColor(mProgressColor);
        mIconPaint.setStyle(Paint.Style.STROKE);
        mIconPaint.setStrokeWidth(mProgressWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        mXCenter = getWidth() / 2;
        mYCenter = getHeight() / 2;

        // The radius comes from the shorter side. For example, at 200x100 with a 10 px stroke,
        // mYCenter is 50 and mRadius is 40.
        if (getWidth() > getHeight()) {
            mRadius = mYCenter - mProgressWidth;
        } else {
            mRadius = mXCenter - mProgressWidth;
        }
        //画笔宽度的一半也算在半径中并且长度和图像大小一样。
        mProgressRadius = mRadius + mProgressWidth / 2;
        //正方形
        RectF bgOval = new RectF();
        bgOval.left = mXCenter - mProgressRadius;
        bgOval.top = mYCenter - mProgressRadius;
        // This equals the center plus the radius. For a 200 px width that is 100 + 45 = 145.
        bgOval.right = mProgressRadius * 2 + (mXCenter - mProgressRadius);
        bgOval.bottom = mProgressRadius * 2 + (mYCenter - mProgressRadius);
        //画背景圆弧
        canvas.drawArc(bgOval, 0, 360, false, mProgressBgPaint);

        // Zero or negative progress draws only the background ring.
        if (mProgress > 0) {
            //正方形
            RectF rectF = new RectF();
            rectF.left = mXCenter - mProgressRadius;
            rectF.top = mYCenter - mProgressRadius;
            rectF.right = mProgressRadius * 2 + (mXCenter - mProgressRadius);
            rectF.bottom = mProgressRadius * 2 + (mYCenter - mProgressRadius);

            //从顶部开始画进度圆弧
            canvas.drawArc(rectF, -90, 1.0f * mProgress / mTotalProgress * 360, false, mProgressPaint);
        }

        //画中间的ICON图标
        {
            mIconPaint.setStyle(Paint.Style.FILL);
            RectF rect = new RectF();
            rect.left = mXCenter - mCenterIconWidth / 2.0f;
            rect.top = mYCenter - mCenterIconWidth / 2.0f;
            rect.right = mXCenter + mCenterIconWidth / 2.0f;
            rect.bottom = mYCenter + mCenterIconWidth / 2.0f;
            // The square has sides of mCenterIconWidth and corner radii of 5 px.
            canvas.drawRoundRect(rect, 5, 5, mIconPaint);
        }
    }

    //设置随时调用并且重新渲染
    public void setProgress(int progress) {
        // No clamping is done, so values above mTotalProgress sweep past a full circle.
        // postInvalidate() lets this be called from threads other than the UI thread.
        mProgress = progress;
        //线程安全
        postInvalidate();
    }

    public int getProgress() {
        return mProgress;
    }
}

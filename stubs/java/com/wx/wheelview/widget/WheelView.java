// Stand-in for the wheel widget library (com.wx.wheelview, not served by any registry): a wheel
// that shows a few rows of its data with the selected one in the middle.
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.util.WheelUtils;

import java.util.List;

/**
 * Shows wheelSize rows from the adapter, the selected item in the middle one. Dragging up by one
 * row height moves the selection to the next item, dragging down to the one before; at the ends
 * it stops, or wraps round when looping. When the drag ends on another item, or setSelection is
 * called, the listener is told; a cancelled drag goes back to where it began.
 */
public class WheelView<T> extends LinearLayout {

    public enum Skin {
        /** Two lines of holoBorderColor above and below the middle row. */
        Holo
    }

    /**
     * Colours are ARGB ints, text sizes in sp, the border height in dp.
     */
    public static class WheelViewStyle {
        public int holoBorderColor = 0xffdcdcdc;
        public int textColor = 0xff999999;
        public int selectedTextColor = 0xff666666;
        public int textSize = 14;
        public int selectedTextSize = 16;
        public int holoBorderHeight = 1;
    }

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }

    private ArrayWheelAdapter<T> adapter;
    private OnWheelItemSelectedListener<T> onWheelItemSelectedListener;
    private WheelViewStyle style = new WheelViewStyle();
    private Skin skin;
    private int wheelSize = 3;
    private boolean loop;
    private int currentPosition;
    private int selectionOnly = -1;
    private final Paint borderPaint = new Paint();

    private float downY;
    private int downPosition;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
    }

    public void setWheelSize(int wheelSize) {
        this.wheelSize = wheelSize;
        refresh();
    }

    public void setStyle(WheelViewStyle style) {
        this.style = style;
        refresh();
    }

    public void setSkin(Skin skin) {
        this.skin = skin;
        invalidate();
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
        refresh();
    }

    public void setWheelAdapter(ArrayWheelAdapter<T> adapter) {
        this.adapter = adapter;
        refresh();
    }

    /**
     * Shows the new data with the first item selected, or the one given to setSelectionOnly before.
     * The listener is not told.
     */
    public void setWheelData(List<T> data) {
        adapter.setData(data);
        currentPosition = selectionOnly >= 0 && selectionOnly < adapter.getCount() ? selectionOnly : 0;
        selectionOnly = -1;
        refresh();
    }

    /**
     * Selects position and tells the listener.
     */
    public void setSelection(int position) {
        currentPosition = position;
        refresh();
        notifySelected();
    }

    /**
     * The position the next setWheelData selects, without telling the listener.
     */
    public void setSelectionOnly(int position) {
        selectionOnly = position;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> onWheelItemSelectedListener) {
        this.onWheelItemSelectedListener = onWheelItemSelectedListener;
    }

    private void notifySelected() {
        if (onWheelItemSelectedListener != null && currentPosition < adapter.getCount()) {
            onWheelItemSelectedListener.onItemSelected(currentPosition, adapter.getItem(currentPosition));
        }
    }

    // Rebuilds the rows around currentPosition, restyled.
    private void refresh() {
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        for (int row = 0; row < wheelSize; row++) {
            int position = currentPosition - wheelSize / 2 + row;
            if (loop && count > 0) {
                position = (position % count + count) % count;
            }
            View old = row < getChildCount() ? getChildAt(row) : null;
            View view = adapter.getView(position, old, this);
            if (view != old) {
                if (old != null) {
                    removeViewAt(row);
                }
                addView(view, row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
            }
            if (view instanceof TextView) {
                boolean selected = row == wheelSize / 2;
                ((TextView) view).setTextColor(selected ? style.selectedTextColor : style.textColor);
                ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? style.selectedTextSize : style.textSize);
            }
        }
        while (getChildCount() > wheelSize) {
            removeViewAt(getChildCount() - 1);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = adapter == null ? 0 : adapter.getCount();
        if (count == 0 || getHeight() == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downPosition = currentPosition;
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float rowHeight = (float) getHeight() / wheelSize;
                int position = downPosition + Math.round((downY - event.getY()) / rowHeight);
                position = loop ? (position % count + count) % count : Math.max(0, Math.min(count - 1, position));
                if (position != currentPosition) {
                    currentPosition = position;
                    refresh();
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP && currentPosition != downPosition) {
                    notifySelected();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                currentPosition = downPosition;
                refresh();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (skin == Skin.Holo && getChildCount() > wheelSize / 2) {
            View middle = getChildAt(wheelSize / 2);
            int border = WheelUtils.dp2px(style.holoBorderHeight, getContext());
            borderPaint.setColor(style.holoBorderColor);
            canvas.drawRect(0, middle.getTop(), getWidth(), middle.getTop() + border, borderPaint);
            canvas.drawRect(0, middle.getBottom() - border, getWidth(), middle.getBottom(), borderPaint);
        }
    }
}

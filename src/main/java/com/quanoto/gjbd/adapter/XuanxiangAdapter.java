/*
 * Shows the four answer options A to D of one TopicBean as a fixed four-row list, each row a
 * letter badge beside a WebView rendering that option's HTML. Each bind first resets the badge to
 * grey: four_grey_white when the right answer contains a comma, round_grey_white otherwise. While
 * the question is unfinished, it then paints the badge four_yellow with white text if the row's
 * letter is among the chosen options in getMoption. Row clicks report only the position to the
 * optional listener, and the WebView consumes long presses.
 */
package com.quanoto.gjbd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.gy.mbaselibrary.utils.ColorUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.quanoto.gjbd.R;
import com.quanoto.gjbd.bean.TopicBean;

public class XuanxiangAdapter extends RecyclerView.Adapter<XuanxiangAdapter.ViewHolder>{
    private Context context;
    private View.OnClickListener onClickListener;
    private OnItemClickListener itemClickListener;

    /**
     * This one question backs every row; getRightoption is called on every bind, so it must not be
     * null.
     */
    private TopicBean topic;

    public XuanxiangAdapter(Context context, TopicBean topic, OnItemClickListener itemClickListener, View.OnClickListener onClickListener) {
        this.context = context;
        this.topic = topic;
        this.itemClickListener = itemClickListener;
        this.onClickListener = onClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_xuanxiang, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.position = position;
        holder.itemView.setTag(position);
        // The reset runs on every bind because a recycled holder may still carry the yellow
        // highlight from an earlier bind. For example, rightoption "A,C" counts as multi-answer
        // and takes four_grey_white.
        if(topic.getRightoption().contains(",")){
            //多选题
            //控制颜色
            holder.tv_xuanxiangzimu.setBackgroundResource(R.drawable.four_grey_white);
            holder.tv_xuanxiangzimu.setTextColor(ColorUtil.getResourceColor(context,R.color.text_black));
        }else {
            holder.tv_xuanxiangzimu.setBackgroundResource(R.drawable.round_grey_white);
            holder.tv_xuanxiangzimu.setTextColor(ColorUtil.getResourceColor(context,R.color.text_black));
        }
        // Positions map 0 to A through 3 to D; each option's HTML is loaded with a null base URL
        // as UTF-8 text/html.
        if (position == 0) {
            holder.tv_xuanxiangzimu.setText("A");
            holder.wb_xuanxiangneirong.loadDataWithBaseURL(null, topic.getAoption(), "text/html", "utf-8", null);
        }else if (position == 1) {
            holder.tv_xuanxiangzimu.setText("B");
            holder.wb_xuanxiangneirong.loadDataWithBaseURL(null, topic.getBoption(), "text/html", "utf-8", null);
        }else if (position == 2) {
            holder.tv_xuanxiangzimu.setText("C");
            holder.wb_xuanxiangneirong.loadDataWithBaseURL(null, topic.getCoption(), "text/html", "utf-8", null);
        }else if (position == 3) {
            holder.tv_xuanxiangzimu.setText("D");
            holder.wb_xuanxiangneirong.loadDataWithBaseURL(null, topic.getDoption(), "text/html", "utf-8", null);
        }
        // Highlighting happens only while the question is unfinished; once isIsfinish is true,
        // every badge stays grey.
        if (!topic.isIsfinish()) {//isfinish,题目完成，true
            if(topic.getRightoption().contains(",")){
                //多选题
                if (!StringUtil.isEmpty(topic.getMoption())) {
                    // For example, moption "A,C" splits into "A" and "C", so rows 0 and 2 turn
                    // yellow while rows 1 and 3 stay grey. Items are not trimmed, so "A, C" yields
                    // " C", which matches no letter.
                    String[] arr = topic.getMoption().split(",");
                    for (int i = 0; i < arr.length; i++) {
                        if (arr[i].equals("A")) {
                            if (position == 0) {
                                //涂色
                                holder.tv_xuanxiangzimu.setBackgroundResource(R.drawable.four_yellow);
                                holder.tv_xuanxiangzimu.setTextColor(ColorUtil.getResourceColor(context, R.color.white));
                            }
                        }else if (arr[i].equals("B")) {
                            if (position == 1) {
                                //涂色
                                holder.tv_xuanxiangzimu.setBackgroundResource(R.drawable.four_yellow);
                                holder.tv_xuanxiangzimu.setTextColor(ColorUtil.getResourceColor(context, R.color.white));
                            }
                        }else if (arr[i].equals("C")) {
                            if (position == 2) {
                                //涂色
                                holder.tv_xuanxiangzimu.setBackgroundResource(R.drawable.four_yellow);
                                holder.tv_xuanxiangzimu.setTextColor(ColorUtil.getResourceColor(context, R.color.white));
                            }
                        }else if (arr[i].equals("D")) {
                            if (position == 3) {
                                //涂色
                                holder.tv_xuanxiangzimu.setBackgroundResource(R.drawable.four_yellow);
                                holder.tv_xuanxiangzimu.setTextColor(ColorUtil.getResourceColor(context, R.color.white));
                            }
                        }
                    }
                }
            }else {
                //单选题
                if (!StringUtil.isEmpty(topic.getMoption())) {
                    // Here the whole moption is compared, so "B" highlights only row 1, and any
                    // other value leaves every badge grey.
                    if (topic.getMoption().equals("A")) {
                        if (position == 0) {
                            //涂色
                            holder.tv_xuanxiangzimu.setBackgroundResource(R.drawable.four_yellow);
                            holder.tv_xuanxiangzimu.setTextColor(ColorUtil.getResourceColor(context, R.color.white));
                        }
                    }else if (topic.getMoption().equals("B")) {
                        if (position == 1) {
                            //涂色
                            holder.tv_xuanxiangzimu.setBackgroundResource(R.drawable.four_yellow);
                            holder.tv_xuanxiangzimu.setTextColor(ColorUtil.getResourceColor(context, R.color.white));
                        }
                    }else if (topic.getMoption().equals("C")) {
                        if (position == 2) {
                            //涂色
                            holder.tv_xuanxiangzimu.setBackgroundResource(R.drawable.four_yellow);
                            holder.tv_xuanxiangzimu.setTextColor(ColorUtil.getResourceColor(context, R.color.white));
                        }
                    }else if (topic.getMoption().equals("D")) {
                        if (position == 3) {
                            //涂色
                            holder.tv_xuanxiangzimu.setBackgroundResource(R.drawable.four_yellow);
                            holder.tv_xuanxiangzimu.setTextColor(ColorUtil.getResourceColor(context, R.color.white));
                        }
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at four to match the four option getters used in onBindViewHolder.
        return 4;
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_xuanxiangzimu)
        TextView tv_xuanxiangzimu;
        @BindView(R.id.wb_xuanxiangneirong)
        WebView wb_xuanxiangneirong;

        int position;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // These settings are applied once per holder. The wide viewport and overview mode fit
            // the page to the view's width, and text zoom 260 enlarges the option text.
            WebSettings settings = wb_xuanxiangneirong.getSettings();
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setTextZoom(260);//设置文字缩放
            settings.setJavaScriptEnabled(true);//支持js
            wb_xuanxiangneirong.setLongClickable(false);
            // Returning true consumes the long press, so the WebView's default long-press handling
            // does not run.
            wb_xuanxiangneirong.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No payload is sent, so the listener must map the position to a letter
                    // itself.
                    if(itemClickListener != null)
                        itemClickListener.itemClickListener(v, XuanxiangAdapter.class, position, null);
                }
            });
        }
    }

}

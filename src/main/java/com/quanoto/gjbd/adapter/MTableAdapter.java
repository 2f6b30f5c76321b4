package com.quanoto.gjbd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.gy.mbaselibrary.utils.ColorUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.quanoto.gjbd.R;
import com.quanoto.gjbd.bean.MTableBean;

import java.util.List;

/**
 * The study screen's tab strip: one label a row from MTableBean, the row at cposition in the app
 * colour. Row clicks pass the position and the row's MTableBean to the listener; the caller moves
 * the highlight with setCposition and notifyDataSetChanged.
 */
public class MTableAdapter extends RecyclerView.Adapter<MTableAdapter.ViewHolder>{
    private Context context;
    private View.OnClickListener onClickListener;
    private OnItemClickListener itemClickListener;

    private List<MTableBean> mtables;
    private int cposition;//当前选中的位置

    public MTableAdapter(Context context, List<MTableBean> mtables, OnItemClickListener itemClickListener, View.OnClickListener onClickListener) {
        this.context = context;
        this.mtables = mtables;
        this.itemClickListener = itemClickListener;
        this.onClickListener = onClickListener;
    }

    public int getCposition() {
        return cposition;
    }

    public void setCposition(int cposition) {
        this.cposition = cposition;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_mtable, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.position = position;
        MTableBean mtable = mtables.get(position);
        holder.tv_name.setText(StringUtil.getUIStr(mtable.getName()));
        // Every bind sets the colour, because a recycled holder may carry another row's highlight.
        if (position == cposition) {
            holder.tv_name.setTextColor(ColorUtil.getResourceColor(context, R.color.app_yellow));
        } else {
            holder.tv_name.setTextColor(ColorUtil.getResourceColor(context, R.color.text_black));
        }
    }

    @Override
    public int getItemCount() {
        return mtables.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        TextView tv_name;

        int position;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(itemClickListener != null)
                        itemClickListener.itemClickListener(v, MTableAdapter.class, position, mtables.get(position));
                }
            });
        }
    }

}

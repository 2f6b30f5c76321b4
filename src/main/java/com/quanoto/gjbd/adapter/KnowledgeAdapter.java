/*
 * Lists KnowledgeBean entries in rows of two text lines; clicking a row hands the clicked bean to
 * an optional listener. Binding records the position both in the holder and as the item view's
 * tag. The holder's click handler is created once and uses the stored position to fetch the entry
 * from the shared list at click time, so the list must still hold that index when the click
 * arrives.
 */
package com.quanoto.gjbd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.gy.mbaselibrary.utils.StringUtil;
import com.quanoto.gjbd.R;
import com.quanoto.gjbd.net.bean.KnowledgeBean;

import java.util.List;

public class KnowledgeAdapter extends RecyclerView.Adapter<KnowledgeAdapter.ViewHolder>{
    private Context context;
    private View.OnClickListener onClickListener;
    private OnItemClickListener itemClickListener;

    private List<KnowledgeBean> knowledges;

    public KnowledgeAdapter(Context context, List<KnowledgeBean> knowledges, OnItemClickListener itemClickListener, View.OnClickListener onClickListener) {
        this.context = context;
        this.knowledges = knowledges;
        this.itemClickListener = itemClickListener;
        this.onClickListener = onClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_knowledge, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.position = position;
        // Tagging the item view with its position lets code that receives only the view recover
        // which row it belongs to.
        holder.itemView.setTag(position);
        KnowledgeBean knowledge=knowledges.get(position);
        // The ids and getters are crossed: tv_knowledgetitle shows the bean's knowledgename, and
        // tv_knowledgename shows its knowledgetitle.
        holder.tv_knowledgetitle.setText(StringUtil.getUIStr(knowledge.getKnowledgename()));
        holder.tv_knowledgename.setText(StringUtil.getUIStr(knowledge.getKnowledgetitle()));
    }

    @Override
    public int getItemCount() {
        return knowledges.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_knowledgetitle)
        TextView tv_knowledgetitle;
        @BindView(R.id.tv_knowledgename)
        TextView tv_knowledgename;
        @BindView(R.id.ll_title)
        LinearLayout ll_title;

        int position;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bean is passed as the payload, looked up with the position from the last
                    // bind, so the listener does not need its own copy of the list.
                    if(itemClickListener != null)
                        itemClickListener.itemClickListener(v, KnowledgeAdapter.class, position, knowledges.get(position));
                }
            });
        }
    }

}

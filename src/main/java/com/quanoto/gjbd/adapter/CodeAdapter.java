/*
 * Shows a list of CodeBean entries, one row each, with the code text and a button that copies the
 * code to the clipboard and shows a toast. onBindViewHolder stores the bound position in the
 * holder. The click handlers are created once in the holder's constructor and read that position
 * at click time to fetch the entry from the shared codes list. A row click goes to the optional
 * item listener with the adapter class and position but no payload.
 */
package com.quanoto.gjbd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.gy.mbaselibrary.utils.AppUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.quanoto.gjbd.R;
import com.quanoto.gjbd.bean.CodeBean;

import java.util.List;

public class CodeAdapter extends RecyclerView.Adapter<CodeAdapter.ViewHolder>{
    private Context context;
    private View.OnClickListener onClickListener;
    private OnItemClickListener itemClickListener;

    /**
     * The caller's list is used directly, so getItemCount and every lookup see its current
     * contents; after a change the caller must notify the adapter.
     */
    private List<CodeBean> codes;

    public CodeAdapter(Context context, List<CodeBean> codes, OnItemClickListener itemClickListener, View.OnClickListener onClickListener) {
        this.context = context;
        this.codes = codes;
        this.itemClickListener = itemClickListener;
        this.onClickListener = onClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_code, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The holder is reused across rows, so the handlers set once in its constructor depend on
        // this field to act on the row now shown.
        holder.position = position;
        CodeBean code=codes.get(position);
        holder.tv_code.setText(StringUtil.getUIStr(code.getCode()));
    }

    @Override
    public int getItemCount() {
        return codes.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_code)
        TextView tv_code;
        @BindView(R.id.ib_fuzhi)
        ImageButton ib_fuzhi;

        int position;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ib_fuzhi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The raw getCode value is copied, not the getUIStr form shown in tv_code.
                    CodeBean code=codes.get(position);
                    AppUtil.copydata(context,code.getCode());
                    ToastUtil.showToast(context,"授权码已复制");
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener is allowed and makes a row click do nothing.
                    if(itemClickListener != null)
                        itemClickListener.itemClickListener(v, CodeAdapter.class, position, null);
                }
            });
        }
    }

}

/*
 * Recycler adapter for a bill list. Each row shows a time, a description and a price suffixed with
 * 元, and the divider under the last row is hidden. Rows are only appended through addData or all
 * removed through clearData. Neither method notifies the RecyclerView, so the caller must notify
 * after changing the data.
 */
package com.norbeno.ydhairpaint.ui.rq.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norbeno.ydhairpaint.ui.rq.bean.MineBillInfo;
import com.torrilia.faceanalysis.R;

import java.util.ArrayList;
import java.util.List;

public class MineBillRecyclerAdapter extends RecyclerView.Adapter<MineBillRecyclerAdapter.ViewHolder> {
    private ArrayList<MineBillInfo> mData = new ArrayList<>();

    /**
     * 添加数据
     */
    public void addData(List<MineBillInfo> list) {
        // A null list is ignored, and entries already present are appended again rather than
        // merged.
        if (list != null) {
            mData.addAll(list);
        }
    }

    /**
     * 清空数据
     */
    public void clearData() {
        mData.clear();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adapter_mine_bill, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MineBillInfo billInfo = mData.get(position);
        holder.tvTime.setText(billInfo.getTime());
        holder.tvDesc.setText(billInfo.getDesc());
        if (billInfo.isRecharge()) {
            holder.tvPrice.setText(billInfo.getPrice() + "元");
        } else {
            holder.tvPrice.setText(billInfo.getPrice() + "元");
        }

        // With 4 items, only position 3 hides its divider. INVISIBLE keeps the row's height. The
        // else branch matters because recycled holders may still carry the hidden state.
        if (position == getItemCount() - 1) {
            holder.viewLine.setVisibility(View.INVISIBLE);
        } else {
            holder.viewLine.setVisibility(View.VISIBLE);
        }
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvPrice;
        private TextView tvTime;
        private TextView tvDesc;
        private View viewLine;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_bill_time);
            tvDesc = itemView.findViewById(R.id.tv_bill_desc);
            tvPrice = itemView.findViewById(R.id.tv_bill_price);
            viewLine = itemView.findViewById(R.id.view_bill_line);
        }
    }

}

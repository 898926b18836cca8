/*
 * Adapter for the diamond recharge options. Each row shows a diamond count and a yuan price, the
 * count divided by PriceConstants.RATE. mSelectItem holds at most one selection, which is matched
 * by count and drawn red, while other rows are grey. Every row shares this adapter's onClick,
 * which reads the row's item from its view tag, stores it as the selection and passes it to the
 * registered listener. setData and setSelect do not notify the RecyclerView.
 */
package com.norbeno.ydhairpaint.ui.rq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norbeno.frameworklib.utils.ClickUtils;
import com.norbeno.frameworklib.utils.SoundPoolUtil;
import com.norbeno.frameworklib.utils.StringUtils;
import com.norbeno.ydhairpaint.constans.PriceConstants;
import com.norbeno.ydhairpaint.ui.rq.bean.RechargeItemInfo;
import com.torrilia.faceanalysis.R;

import java.util.ArrayList;
import java.util.List;

public class RechargeRecyclerAdapter extends RecyclerView.Adapter<RechargeRecyclerAdapter.ViewHolder> implements View.OnClickListener {
    private ArrayList<RechargeItemInfo> mData = new ArrayList<>();
    /**
     * Null means nothing is selected. Matching is by count, so any item with an equal count counts
     * as selected.
     */
    private RechargeItemInfo mSelectItem = null;// 当前选择的对象
    private OnItemClickListener mOnItemClickListener;

    public RechargeRecyclerAdapter(Context context) {
    }

    /**
     * Replaces the list: a null list leaves it empty, and the RecyclerView still needs a notify
     * call.
     */
    public void setData(List<RechargeItemInfo> list) {
        mData.clear();
        if (list != null) {
            mData.addAll(list);
        }
    }

    public RechargeItemInfo getSelect() {
        return mSelectItem;
    }

    /**
     * Row backgrounds change only when rows are next bound.
     */
    public void setSelect(RechargeItemInfo rechargeItemInfo) {
        mSelectItem = rechargeItemInfo;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_recharge_list_adpter, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // A single listener serves every row, which tells rows apart by the tag set in
        // onBindViewHolder.
        holder.rootView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RechargeItemInfo item = mData.get(position);
        //设置值显示
        holder.tvCount.setText(StringUtils.noPointZero(item.getCount()) + "钻石");
        //汇率
        holder.tvMoney.setText(item.getCount() / PriceConstants.RATE + "元");
        // The tag must be the bound item, because onClick reads the selection from it.
        holder.rootView.setTag(item);
        // Both branches set a background, so a recycled row never keeps a stale highlight.
        if (mSelectItem != null && item.getCount() == mSelectItem.getCount()) {
            holder.rootView.setBackgroundResource(isay.bmoblib.R.drawable.shape_rect_red);
        } else {
            holder.rootView.setBackgroundResource(isay.bmoblib.R.drawable.shape_rect_grey);
        }
    }

    @Override
    public void onClick(View view) {
        // Fast repeat taps and taps with no listener set return before the sound or any selection
        // change.
        if (ClickUtils.isFastClick() || mOnItemClickListener == null) {
            return;
        }
        SoundPoolUtil.getInstance().play();
        Object tag = view.getTag();
        if (tag instanceof RechargeItemInfo) {
            // The selection changes here without rebinding rows, so the listener must refresh the
            // list to move the highlight.
            mSelectItem = (RechargeItemInfo) tag;
            mOnItemClickListener.onAdapterItemClick(mSelectItem);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * onItemClick 回调函数
         *
         * @param bean 当前点击项
         */
        void onAdapterItemClick(RechargeItemInfo bean);
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView tvCount;
        private TextView tvMoney;

        public ViewHolder(View v) {
            super(v);
            rootView = v.findViewById(R.id.lay_root);
            tvCount = v.findViewById(R.id.tv_count);
            tvMoney = v.findViewById(R.id.tv_money);
        }
    }

}

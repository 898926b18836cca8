/*
 * Wraps any adapter passed to setAdapter in WrapAdapter, which adds one footer row after the inner
 * adapter's items and puts click and long-click handlers on every item row. Because the footer is
 * always last, inner items keep their positions. So the inner adapter's change notifications are
 * forwarded unchanged, and listener positions are inner positions. The footer view is held by the
 * outer view and read by the wrapper on every count, type and span query, so setting it triggers a
 * full refresh. Grid and staggered grid layouts are made to give the footer a whole row.
 */
package com.norbeno.frameworklib.widget.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * RecyclerView with an optional footer row and item click callbacks. The adapter given to
 * setAdapter is wrapped; positions passed to the listener are positions in that adapter.
 */
public class XRecyclerView extends RecyclerView {

    /**
     * View type returned for the footer position. The inner adapter must not use this value
     * itself, or onCreateViewHolder would give it the footer view instead of its own holder.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    private View mFooterView;
    /**
     * Read when a click happens, not at bind time, so a listener set after rows were bound still
     * receives clicks.
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * The current wrapper, or null while no adapter is set. It is kept so setFooterView can
     * refresh it and setAdapter can detach it from its inner adapter.
     */
    private WrapAdapter mWrapAdapter;

    public XRecyclerView(@NonNull Context context) {
        super(context);
    }

    public XRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public XRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        boolean onItemLongClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Shown as the last row, across all columns. null removes it.
     */
    public void setFooterView(View footerView) {
        mFooterView = footerView;
        if (mWrapAdapter != null) {
            // A full refresh is needed because getItemCount and the type of the last position both
            // depend on mFooterView.
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        if (mWrapAdapter != null) {
            // The old wrapper is unregistered from its inner adapter first, so that adapter's
            // later changes no longer reach a wrapper the view has dropped.
            mWrapAdapter.release();
        }
        mWrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
    }

    private class WrapAdapter extends Adapter<ViewHolder> {

        private final Adapter mInner;
        /**
         * Passes the inner adapter's notifications to the wrapper's own observers. Positions need
         * no shift because all inner rows come before the footer.
         */
        private final AdapterDataObserver mObserver = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        };

        WrapAdapter(Adapter inner) {
            mInner = inner;
            mInner.registerAdapterDataObserver(mObserver);
        }

        void release() {
            mInner.unregisterAdapterDataObserver(mObserver);
        }

        private boolean isFooter(int position) {
            // The footer sits just past the last inner item: with 4 inner items it is position 4
            // and getItemCount returns 5. Without a footer no position matches.
            return mFooterView != null && position == mInner.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            if (isFooter(position)) {
                return TYPE_FOOTER;
            }
            return mInner.getItemViewType(position);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                // A view can have only one parent, so the footer is detached from its previous
                // parent before it goes into a new holder.
                if (mFooterView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) mFooterView.getParent()).removeView(mFooterView);
                }
                // Staggered grids read full-span from the view's own layout params. They are
                // replaced by full-width params that keep the footer's height when it had one, or
                // wrap content otherwise.
                if (getLayoutManager() instanceof StaggeredGridLayoutManager) {
                    ViewGroup.LayoutParams old = mFooterView.getLayoutParams();
                    StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            old != null ? old.height : ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.setFullSpan(true);
                    mFooterView.setLayoutParams(lp);
                }
                // An empty anonymous subclass, because ViewHolder is abstract.
                return new ViewHolder(mFooterView) {
                };
            }
            return mInner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
            // The footer gets no binding and no click handlers.
            if (isFooter(position)) {
                return;
            }
            mInner.onBindViewHolder(holder, position);
            // Set on every bind, this replaces any click listener the inner adapter put on
            // itemView. The position is read at click time, so rows shifted by inserts or removals
            // report their current place. NO_POSITION and any position at or past the inner count
            // are ignored.
            holder.itemView.setOnClickListener(v -> {
                int pos = holder.getBindingAdapterPosition();
                if (mOnItemClickListener != null && pos != NO_POSITION && pos < mInner.getItemCount()) {
                    mOnItemClickListener.onItemClick(v, pos);
                }
            });
            // Returns false when there is no listener or no valid position, so the long press is
            // not consumed.
            holder.itemView.setOnLongClickListener(v -> {
                int pos = holder.getBindingAdapterPosition();
                if (mOnItemClickListener != null && pos != NO_POSITION && pos < mInner.getItemCount()) {
                    return mOnItemClickListener.onItemLongClick(v, pos);
                }
                return false;
            });
        }

        @Override
        public int getItemCount() {
            // Adds one only when a footer is set.
            return mInner.getItemCount() + (mFooterView != null ? 1 : 0);
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof GridLayoutManager) {
                final GridLayoutManager gridManager = (GridLayoutManager) manager;
                // Only the lookup in place when the adapter attaches is wrapped. So the
                // GridLayoutManager must be set before setAdapter for the footer to span the grid;
                // a manager set later keeps its own lookup.
                final GridLayoutManager.SpanSizeLookup old = gridManager.getSpanSizeLookup();
                gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // With span count 3 and 5 inner items, position 5 is the footer and takes
                        // all 3 spans, filling its own row. Other positions keep what the previous
                        // lookup gave.
                        return isFooter(position) ? gridManager.getSpanCount() : old.getSpanSize(position);
                    }
                });
            }
        }

        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            // In a staggered grid, footer rows are marked full-span each time they attach, in
            // addition to the params set when the holder was created.
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams && holder.getItemViewType() == TYPE_FOOTER) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }
}

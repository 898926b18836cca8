/*
 * Generic list adapter built on BaseQuickAdapter. setData replaces the shown list and addData
 * appends a page, and both go straight to the base adapter.
 */
package adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The lists' adapter base: BaseRecyclerViewAdapterHelper's BaseQuickAdapter, with the list
 * replaced by setData and grown by addData.
 */
public abstract class BaseRecyclerAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    /**
     * The Kotlin default-argument form: bit 2 of mask leaves data at its default, an empty list.
     */
    public BaseRecyclerAdapter(int layoutResId, List<T> data, int mask, DefaultConstructorMarker marker) {
        // A null data list is handled like the defaulted case, so the base adapter always gets a
        // list. For example, mask 2 ignores whatever data was passed.
        super(layoutResId, (mask & 2) != 0 || data == null ? new ArrayList<>() : data);
    }

    public void setData(List<T> data) {
        setList(data);
    }

    public void addData(List<T> data) {
        super.addData(data);
    }
}

// Stands in for the Bmob SDK (cn.bmob.v3): result of BmobQuery.findObjects, called on the main thread.
package cn.bmob.v3.listener;

import java.util.List;

import cn.bmob.v3.exception.BmobException;

public abstract class FindListener<T> {

    /** list is never null when e is null (empty when nothing matches). */
    public abstract void done(List<T> list, BmobException e);
}

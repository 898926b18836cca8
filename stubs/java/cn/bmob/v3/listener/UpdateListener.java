// Stands in for the Bmob SDK (cn.bmob.v3): result of BmobObject.update, called on the main thread.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class UpdateListener {

    public abstract void done(BmobException e);
}

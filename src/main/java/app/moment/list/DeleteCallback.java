/*
 * Shows a toast saying whether deleting a moment succeeded or failed; the returned text and error
 * message are not shown.
 */
package app.moment.list;

import com.common.bmob.BmobListener;

import com.norbeno.frameworklib.utils.ToastUtils;

public final class DeleteCallback
        implements BmobListener<String> {

    public void onSuccess(String entity) {
        ToastUtils.show("删除成功~");
    }

    public void onFailed(String error) {
        ToastUtils.show("删除失败，请稍后再试~");
    }
}

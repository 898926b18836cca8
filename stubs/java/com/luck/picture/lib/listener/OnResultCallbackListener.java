// Stand-in for PictureSelector 2.x (com.luck.picture.lib.listener.OnResultCallbackListener): the
// picks of PictureSelectionModel.forResult(listener), or onCancel when none was made.
package com.luck.picture.lib.listener;

import java.util.List;

public interface OnResultCallbackListener<T> {
    void onResult(List<T> result);

    void onCancel();
}

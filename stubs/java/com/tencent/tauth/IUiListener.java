// Stand-in for the QQ SDK (com.tencent.tauth.IUiListener): the answer of a QQ sign-in or API call.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    default void onWarning(int code) {
    }
}

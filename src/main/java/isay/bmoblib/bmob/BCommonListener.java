/*
 * Callers pass one of these to receive either a request's result or a readable error text.
 */
package isay.bmoblib.bmob;

/**
 * Bmob请求的通用回调
 */
public interface BCommonListener<T> {

    void onSuccess(T t);

    void onFailed(String msg);
}

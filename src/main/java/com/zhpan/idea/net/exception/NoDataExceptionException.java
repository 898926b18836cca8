/*
 * Carries only the fixed message; ResponseObserver maps it to CODE_NO_DATA.
 */
package com.zhpan.idea.net.exception;

/**
 * 服务器返回成功(200)但没有 data 时抛出
 */
public class NoDataExceptionException extends RuntimeException {

    public NoDataExceptionException() {
        super("暂无数据");
    }
}

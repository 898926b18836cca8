package com.norbeno.frameworklib.mvp;

/**
 * Marker for the view side of an MVP pair. Contracts extend it with their own callbacks.
 */
public interface MvpView {
}

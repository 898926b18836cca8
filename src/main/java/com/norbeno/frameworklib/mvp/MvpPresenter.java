/*
 * Keeps the view reference for a presenter: it is set in the constructor, read through getView and
 * cleared by detachView.
 */
package com.norbeno.frameworklib.mvp;

/**
 * Base presenter. It holds its view until the host detaches it on destroy; after that getView()
 * returns null, so async callbacks check it before touching the view.
 */
public class MvpPresenter<V extends MvpView> {

    protected V mView;

    public MvpPresenter(V view) {
        mView = view;
    }

    public V getView() {
        return mView;
    }

    /**
     * Empty hook; subclasses override it to start their own loading.
     */
    public void loadData() {
    }

    /**
     * Called by the host (activity, fragment or dialog) when it is destroyed.
     */
    public void detachView() {
        mView = null;
    }
}

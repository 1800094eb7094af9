/*
 * Holds the attached view only weakly; attachView replaces any earlier reference, and detachView
 * clears it and sets viewRef to null.
 */
package com.melmelix.client.presenter;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<T>  {

    protected WeakReference<T> viewRef;

    /**
     * 释放
     */
    public void detachView() {
        if(viewRef != null){
            viewRef.clear();
            viewRef=null;
        }

    }

    /**
     * 绑定View
     * @param view
     */
    public void attachView(T view) {
        this.viewRef=new WeakReference<T>(view);
    }

}

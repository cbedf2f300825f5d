/*
 * Generic base for MVP presenters; it is built with a model and a view, or with a view alone, and
 * torn down through the IPresenter lifecycle.
 */
package com.dravator.xinhuasdk.mvp;

import com.dravator.xinhuasdk.j.BaseView;
import com.dravator.xinhuasdk.j.Destroyable;

/**
 * Presenter holding its model and view; onDestroy destroys the model and drops both.
 */
public class BasePresenter<M extends Destroyable, V extends BaseView> implements IPresenter {
    protected M mModel;
    protected V mRootView;

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
    }

    /**
     * Leaves the model null, and onDestroy then skips destroying it.
     */
    public BasePresenter(V rootView) {
        this.mRootView = rootView;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onDestroy() {
        if (mModel != null) {
            mModel.onDestroy();
        }
        // Dropping both references stops the presenter keeping the view and model reachable; any
        // use of them after onDestroy sees null.
        this.mModel = null;
        this.mRootView = null;
    }
}

package com.dravator.xinhuasdk.mvp;

import com.dravator.xinhuasdk.j.LifecycleCallbacks;

/**
 * A presenter the MVP bases can start and destroy.
 */
public interface IPresenter extends LifecycleCallbacks {
}

/*
 * Lifecycle pair, start and stop, that the feature presenter contracts here extend.
 */
package com.dravator.ydrm.dao.wrapper;

public interface IBasePresenter {

    void start();

    void stop();
}

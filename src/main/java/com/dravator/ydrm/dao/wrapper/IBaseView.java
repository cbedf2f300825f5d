/*
 * Base view contract: a view is handed its presenter of type T and receives errors tagged by logic
 * class.
 */
package com.dravator.ydrm.dao.wrapper;

import com.dravator.ydrm.common.http.logic.BaseLogic;

public interface IBaseView<T> {

    void setPresenter(T presenter);

    /**
     * 错误处理扩展,给View子类实现
     */
    <T extends BaseLogic> void handleError(Class<T> clz, int eCode, String eMsg);
}

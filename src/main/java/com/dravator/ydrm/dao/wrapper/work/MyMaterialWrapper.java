/*
 * Declares the contract for a user's own materials: listing them, reading who they are shared
 * with, loading tags and deleting one. Requests take plain values instead of params objects, and
 * the tag and delete handlers carry an int type as the requests do.
 */
package com.dravator.ydrm.dao.wrapper.work;

import com.dravator.ydrm.dao.model.response.work.MaterialTagResponse;
import com.dravator.ydrm.dao.model.response.work.ShareUserBean;
import com.dravator.ydrm.dao.model.response.work.SourceInfo;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

import java.util.List;

public interface MyMaterialWrapper {

    interface View extends IBaseView<Presenter>{
        void handleMyMaterial(List<SourceInfo> list);

        /**
         * Carries the materialId next to the list, the same id requestShareUserList takes.
         */
        void handleShareUserList(String materialId, List<ShareUserBean> list);

        void handleMaterialTag(MaterialTagResponse sourceInfo, int type);

        void handleDeleteMaterial(int type);
    }

    interface Presenter extends IBasePresenter{
        void getMyMaterialList(int type);

        void requestShareUserList(String materialId);

        void requestMaterialTag(int type);

        void deleteMyMaterial(String materialId, int type);
    }
}

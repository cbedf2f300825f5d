/*
 * Contract for a team's resources: the presenter fetches a manuscript list and a material list
 * with separate params. The view gets each through its own handler, so the two loads report
 * independently.
 */
package com.dravator.ydrm.dao.wrapper.im;

import com.dravator.ydrm.dao.model.params.im.TeamManuscriptListParams;
import com.dravator.ydrm.dao.model.params.im.TeamMaterialParams;
import com.dravator.ydrm.dao.model.response.im.ImSourceListResponse;
import com.dravator.ydrm.dao.model.response.work.ManuscriptListResponse;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

public interface TeamResourceWrapper {
    interface Presenter extends IBasePresenter{
        void requestManusList(TeamManuscriptListParams params);
        void requestMaterialList(TeamMaterialParams params);
    }

    interface View extends IBaseView<Presenter>{
        /**
         * Manuscript results reuse the work module's ManuscriptListResponse, while material
         * results use an IM response type.
         */
        void handleManusList(ManuscriptListResponse manuscriptListResponse);
        void handleMaterialList(ImSourceListResponse listResponse);
    }
}

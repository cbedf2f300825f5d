/*
 * Declares the contract for a music picker: the presenter queries four kinds of music list and two
 * kinds of tag list, and the view has one handler per query. Four handlers share MusicListResponse
 * and two share MusicTagListResponse, so the handler that is called, not the response type, tells
 * the view which list arrived.
 */
package com.dravator.ydrm.dao.wrapper.work;

import com.dravator.ydrm.dao.model.params.work.MusicListParams;
import com.dravator.ydrm.dao.model.params.work.MusicTagParams;
import com.dravator.ydrm.dao.model.response.work.MusicListResponse;
import com.dravator.ydrm.dao.model.response.work.MusicTagListResponse;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

public interface MusicWrapper {

    interface View extends IBaseView<Presenter>{
        void handleAtMeMediaList(MusicListResponse response);

        void handleMyMediaList(MusicListResponse response);

        void handleQueryMyTags(MusicTagListResponse response);

        void handleQueryPubTags(MusicTagListResponse response);

        void handleMusicSearch(MusicListResponse response);

        void handlePublicMediaList(MusicListResponse response);
    }

    interface Presenter extends IBasePresenter{
        /**
         * Presenter methods start with a capital Q, and implementations must use these exact
         * names.
         */
        void QueryAtMeMediaList(MusicListParams params);

        void QueryMyMediaList(MusicListParams params);

        void QueryMyTags(MusicTagParams params);

        void QueryPubTags(MusicTagParams params);

        void QueryMusicSearchAll(MusicListParams params);

        void QueryPublicMediaList(MusicListParams params);
    }
}

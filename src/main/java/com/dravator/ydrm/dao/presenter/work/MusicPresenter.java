/*
 * Queries lists of media and tags for its view: the user's own media, media that mention the user,
 * public media, a search across all of them, the user's tags and the public default tags. Each
 * query method packs its params into a Bundle under a key specific to that query, puts the logic
 * class name under "request_logic", and hands the bundle to the base class's requestData.
 * handleReply matches the returned logic name against the six query classes and calls the view's
 * handler with the cast response, or calls handleError on failure. setmView can swap the view that
 * receives these callbacks.
 */
package com.dravator.ydrm.dao.presenter.work;

import android.content.Context;
import android.os.Bundle;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.work.MusicSearchAllLogic;
import com.dravator.ydrm.dao.logic.work.QueryAtMeMediaListLogic;
import com.dravator.ydrm.dao.logic.work.QueryMyMediaListLogic;
import com.dravator.ydrm.dao.logic.work.QueryMyTagListLogic;
import com.dravator.ydrm.dao.logic.work.QueryPubTagListLogic;
import com.dravator.ydrm.dao.logic.work.QueryPublicMediaListLogic;
import com.dravator.ydrm.dao.logic.work.RequestManuscriptListLogic;
import com.dravator.ydrm.dao.logic.work.RequestMyInterviewStateLogic;
import com.dravator.ydrm.dao.model.params.work.MusicListParams;
import com.dravator.ydrm.dao.model.params.work.MusicTagParams;
import com.dravator.ydrm.dao.model.response.work.MusicListResponse;
import com.dravator.ydrm.dao.model.response.work.MusicTagListResponse;
import com.dravator.ydrm.dao.wrapper.work.MusicWrapper;

public class MusicPresenter extends RequestPresenter implements MusicWrapper.Presenter {

    private MusicWrapper.View mView;

    public MusicPresenter(Context context, MusicWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void start() {
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

    /**
     * Replies that arrive after this call go to the new view. Unlike start, this method does not
     * call setPresenter on the new view.
     */
    public void setmView(MusicWrapper.View mView) {
        this.mView = mView;
    }

    /**
     * 我的素材
     */
    @Override
    public void QueryMyMediaList(MusicListParams params) {
        // params is stored as a Parcelable under a key specific to this query, and the class name
        // under "request_logic" names the logic to run for it.
        Bundle bundle = new Bundle();
        bundle.putParcelable("query_my_media", params);
        bundle.putString("request_logic", QueryMyMediaListLogic.class.getName());
        requestData(bundle);
    }

    /**
     * at我的素材
     */
    @Override
    public void QueryAtMeMediaList(MusicListParams params) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("query_at_me_media", params);
        bundle.putString("request_logic", QueryAtMeMediaListLogic.class.getName());
        requestData(bundle);
    }

    /**
     * 公共素材
     */
    @Override
    public void QueryPublicMediaList(MusicListParams params) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("query_public_media", params);
        bundle.putString("request_logic", QueryPublicMediaListLogic.class.getName());
        requestData(bundle);
    }

    /**
     * 搜索素材
     */
    @Override
    public void QueryMusicSearchAll(MusicListParams params) {
        Bundle bundle = new Bundle();
        // The search reuses MusicListParams and differs from the list queries only in its bundle
        // key and its logic class.
        bundle.putParcelable("music_search", params);
        bundle.putString("request_logic", MusicSearchAllLogic.class.getName());
        requestData(bundle);
    }
    /**
     * 我的标签
     */
    @Override
    public void QueryMyTags(MusicTagParams params) {
        // Tag queries take MusicTagParams and are answered with a MusicTagListResponse.
        Bundle bundle = new Bundle();
        bundle.putParcelable("query_my_tag", params);
        bundle.putString("request_logic", QueryMyTagListLogic.class.getName());
        requestData(bundle);
    }

    /**
     * 公共默认标签
     */
    @Override
    public void QueryPubTags(MusicTagParams params) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("query_pub_tag", params);
        bundle.putString("request_logic", QueryPubTagListLogic.class.getName());
        requestData(bundle);
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String logic, T response) {
        // The first two comparisons call equalsIgnoreCase on logic, so logic must be non-null; the
        // later ones call equals on the class name. A name that matches none of the six classes is
        // ignored.
        if (logic.equalsIgnoreCase(QueryMyMediaListLogic.class.getName())) {
            if (response._success) {
                // The cast throws ClassCastException if this logic replies with anything other
                // than a MusicListResponse.
                mView.handleMyMediaList((MusicListResponse) response);
            } else {
                mView.handleError(RequestManuscriptListLogic.class, response._responseCode, response._response);
            }
        } else if (logic.equalsIgnoreCase(QueryPublicMediaListLogic.class.getName())) {
            if (response._success) {
                mView.handlePublicMediaList((MusicListResponse) response);
            } else {
                mView.handleError(RequestManuscriptListLogic.class, response._responseCode, response._response);
            }
        } else if (QueryAtMeMediaListLogic.class.getName().equals(logic)) {
            if (response._success) {
                mView.handleAtMeMediaList((MusicListResponse) response);
            } else {
                mView.handleError(RequestManuscriptListLogic.class, response._responseCode, response._response);
            }
        }
         else if (QueryMyTagListLogic.class.getName().equals(logic)) {
            if (response._success) {
                mView.handleQueryMyTags((MusicTagListResponse) response);
            } else {
                mView.handleError(RequestMyInterviewStateLogic.class, response._responseCode, response._response);
            }
        } else if (QueryPubTagListLogic.class.getName().equals(logic)) {
            if (response._success) {
                mView.handleQueryPubTags((MusicTagListResponse) response);
            } else {
                mView.handleError(RequestMyInterviewStateLogic.class, response._responseCode, response._response);
            }
        } else if (MusicSearchAllLogic.class.getName().equals(logic)) {
            // Search results have the same MusicListResponse type as the list queries, but they go
            // to their own handler, handleMusicSearch.
            if (response._success) {
                mView.handleMusicSearch((MusicListResponse) response);
            } else {
                mView.handleError(RequestManuscriptListLogic.class, response._responseCode, response._response);
            }
        }
    }

}

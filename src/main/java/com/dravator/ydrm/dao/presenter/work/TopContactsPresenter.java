/*
 * Lists and removes top contacts for one view, using logic classes from the im package. Each
 * request passes its parameters, a key and a logic class to the inherited request. handleReply
 * matches the reply's logic name to one of the two classes. A successful list is cast to
 * ReporterListBean and goes to handleGetOrgContactsList. A successful removal goes uncast to
 * handleDelTopContactResult. Failures go to handleError with the matching logic class.
 */
package com.dravator.ydrm.dao.presenter.work;

import android.content.Context;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.im.DelTopContactLogic;
import com.dravator.ydrm.dao.logic.im.GetTopContactLogic;
import com.dravator.ydrm.dao.model.params.im.AddTopicContactParams;
import com.dravator.ydrm.dao.model.params.im.GetTopContactParams;
import com.dravator.ydrm.dao.model.response.work.ReporterListBean;
import com.dravator.ydrm.dao.wrapper.work.TopContactsWrapper;

public class TopContactsPresenter extends RequestPresenter implements TopContactsWrapper.Presenter {

    /**
     * View receiving every callback; assigned only in the constructor.
     */
    private TopContactsWrapper.View mView;

    public TopContactsPresenter(final Context context, TopContactsWrapper.View view) {
        super(context);
        this.mView = view;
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

    @Override
    public void getTopContactsList(GetTopContactParams params) {
        request(params,"get_top_contact",GetTopContactLogic.class);
    }

    /**
     * Removal takes AddTopicContactParams, the same parameter type name used for adding a top
     * contact.
     */
    @Override
    public void delTopContactsList(AddTopicContactParams params) {
        request(params,"del_top_contact", DelTopContactLogic.class);
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String logicName, T response) {
        // A logic name matching neither class produces no callback.
        if(GetTopContactLogic.class.getName().equals(logicName)){
            if(response._success){
                // The contact list reuses the work package's ReporterListBean; the cast throws
                // ClassCastException if the reply is another subtype.
                mView.handleGetOrgContactsList((ReporterListBean)response);
            }else{
                mView.handleError(GetTopContactLogic.class, response._responseCode, response._response);
            }
        }else if(DelTopContactLogic.class.getName().equals(logicName)){
            if(response._success){
                mView.handleDelTopContactResult(response);
            }else{
                mView.handleError(DelTopContactLogic.class, response._responseCode, response._response);
            }
        }
    }
}

/*
 * Loads, deletes and tags the user's own published material, and lists the users a material is
 * shared with, by calling MediaApi directly through NetworkClient rather than through the
 * inherited request mechanism, which is why handleReply is left empty. Every call builds a params
 * object, sends its map, subscribes on the io scheduler and observes on the Android main thread,
 * and composes with RxUtil.bindToLifecycle2(mView) before subscribing. Results and failures go
 * back to the view through handle methods, with toasts for some outcomes. start must run first so
 * the view holds this presenter.
 */
package com.dravator.ydrm.dao.presenter.work;

import android.content.Context;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.network.NetworkClient;
import com.dravator.ydrm.common.util.RxUtil;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.dao.R;
import com.dravator.ydrm.dao.api.MediaApi;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.model.params.BaseParam;
import com.dravator.ydrm.dao.model.params.work.ResourceParams;
import com.dravator.ydrm.dao.model.params.work.ShareUserListParam;
import com.dravator.ydrm.dao.model.params.work.UserMaterialParams;
import com.dravator.ydrm.dao.model.response.work.MaterialTagResponse;
import com.dravator.ydrm.dao.model.response.work.ShareUserListResponse;
import com.dravator.ydrm.dao.model.response.work.SourceListResponse;
import com.dravator.ydrm.dao.wrapper.work.MyMaterialWrapper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MyMaterialPresenter extends RequestPresenter implements MyMaterialWrapper.Presenter {

    /**
     * View that receives every result; the same object is passed to RxUtil.bindToLifecycle2, so
     * each request is tied to it.
     */
    public MyMaterialWrapper.View mView;

    public MyMaterialPresenter(Context context, MyMaterialWrapper.View view) {
        super(context);
        mView = view;
    }

    /**
     * 删除我的发布素材
     * @param resourceId
     * @param position
     */
    @Override
    public void  deleteMyMaterial(String resourceId , int position){
        // The resource id and the delete flag go into one ResourceParams, whose map is the whole
        // body of the deleteMedia call.
        ResourceParams params = new ResourceParams();
        params.setResourceId(resourceId);
        params.setDelete(true);
        // Network work runs on the io scheduler and the Observer callbacks on the main thread, so
        // the toast and view calls below happen on the UI thread.
        NetworkClient.getInstance().create(MediaApi.class)
                .deleteMedia(params.getMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtil.bindToLifecycle2(mView))
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // Only a successful reply reaches the view, first as a toast of the server
                        // message and then as a row removal.
                        if (response != null && response._success) {
                            ToastUtils2.showShort(response.msg);
                            // position is the caller's list index, passed back unchanged so the
                            // view can drop that row; it is never sent to the server.
                            mView.handleDeleteMaterial(position);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only prints the stack trace; the view gets no callback
                        // and no toast.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }





    /**
     * 获取我的发布素材列表
     * @param page
     */
    @Override
    public void  getMyMaterialList(int page){
        UserMaterialParams params = new UserMaterialParams();
        // Page size is fixed at 15 items, and page is passed through as given with no check for
        // zero or negative values.
        params.setCurrentPage(page);
        params.setPageSize(15);
        NetworkClient.getInstance().create(MediaApi.class)
                .queryMyMediaListWithoutType(params.getMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtil.bindToLifecycle2(mView))
                .subscribe(new Observer<SourceListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SourceListResponse response) {
                        // A failed reply and a stream error both hand the view null, so the view
                        // must treat null as "no data" rather than expect an empty list.
                        if (response != null && response._success){
                            mView.handleMyMaterial(response.getList());
                        }else {
                            mView.handleMyMaterial(null);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.handleMyMaterial(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 获取素材标签
     * @param position
     */
    @Override
    public void requestMaterialTag(int position){
        // BaseParam carries no tag-specific fields; position is not sent and only returns in the
        // callback.
        BaseParam param = new BaseParam();
        NetworkClient.getInstance().create(MediaApi.class)
                .queryFrequencyList(param.getMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtil.bindToLifecycle2(mView))
                .subscribe(new Observer<MaterialTagResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MaterialTagResponse response) {
                        // The response is handed over without checking _success, leaving that
                        // check to the view.
                        mView.handleMaterialTag(response ,position);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // On error the view gets null with the same position, so it can still tell
                        // which item the failed request was for.
                        mView.handleMaterialTag(null,position);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void requestShareUserList(String materialId) {
        ShareUserListParam param = new ShareUserListParam();
        param.setMaterialId(materialId);
        // This is the only request here whose map is built with getMapNotNull instead of getMap.
        NetworkClient.getInstance().create(MediaApi.class).getShareUserList(param.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtil.bindToLifecycle2(mView))
                .subscribe(new Observer<ShareUserListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ShareUserListResponse response) {
                        if (response != null) {
                            // Success sends the list together with the materialId it was requested
                            // for, so the view can match replies to items. A failed reply shows
                            // the server message, and a null reply or a stream error shows the
                            // error_network string.
                            if (response.isSuccess()) {
                                mView.handleShareUserList(materialId, response.getList());
                            } else {
                                ToastUtils2.showShort(response.msg);
                            }
                        } else {
                            ToastUtils2.showShortRes(R.string.error_network);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtils2.showShortRes(R.string.error_network);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }





    /**
     * 接口回调
     * @param logicName logicName
     * @param response response
     * @param <T>
     */
        @Override
        protected <T extends BaseResponse> void handleReply(String logicName, T response) {

        }



    @Override
    public void start() {
        // Registers this presenter on the view, then calls onStart with the context held by
        // RequestPresenter.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

}

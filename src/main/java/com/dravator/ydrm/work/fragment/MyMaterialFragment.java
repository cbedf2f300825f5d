/*
 * Shows the signed-in user's own materials as a paged list with pull-to-refresh and load-more, and
 * handles the actions on each row. The presenter fetches each page for mPage and reports back
 * through handleMyMaterial, or through handleError on failure, and those two callbacks close the
 * refresh header or footer and settle the loading or empty view. Row actions go through
 * onItemChildClick: taps open a viewer chosen by the item's type, and rename, download, delete,
 * forward, tag and topic-link each start their own flow. Delete, tag and share results return
 * through handleDeleteMaterial, handleMaterialTag and handleShareUserList. The presenter is
 * created in initData, which must run before any refresh, load-more or row action, since they all
 * call it.
 */
package com.dravator.ydrm.work.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.base.fragment.BaseRecyclerFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.recycler.divider.HorizontalDivider;
import com.dravator.xinhuasdk.widget.dialog.CommonDialog;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.ScreenUtils2;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.core.dialog.ResourceDialog;
import com.dravator.ydrm.dao.model.events.CancelMaunsEvent;
import com.dravator.ydrm.dao.model.response.work.ImageModel;
import com.dravator.ydrm.dao.model.response.work.MaterialTagBean;
import com.dravator.ydrm.dao.model.response.work.MaterialTagResponse;
import com.dravator.ydrm.dao.model.response.work.ShareUserBean;
import com.dravator.ydrm.dao.model.response.work.SourceInfo;
import com.dravator.ydrm.dao.presenter.work.MyMaterialPresenter;
import com.dravator.ydrm.dao.wrapper.work.MyMaterialWrapper;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.adapter.MaterialAdapter;
import com.dravator.ydrm.work.widget.TagEditDialog;
import com.dravator.ydrm.work.widget.ShareUserDialog;
import com.dravator.ydrm.work.widget.download.DownloadUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的素材
 */
@Route(path = "/work/MyMaterialFragment")
public class MyMaterialFragment extends BaseRecyclerFragment implements OnItemChildClickListener, MyMaterialWrapper.View {

    /**
     * Created lazily in initData; setPresenter ignores its argument, so this field only ever holds
     * the instance built there.
     */
    public MyMaterialWrapper.Presenter presenter;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        if (presenter == null) {
            presenter = new MyMaterialPresenter(mContext, this);
        }
        // The loading view stays up until handleMyMaterial or handleError hides it.
        mEmptyLoad.showLoading();
        // mPage is whatever the base class has set by now, so the first request asks for its
        // starting page.
        presenter.getMyMaterialList(mPage);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Only child views that the adapter marks as clickable reach onItemChildClick.
        mAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Runs on the main thread when a CancelMaunsEvent is delivered, so it can drive the refresh
     * layout directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void listChange(CancelMaunsEvent event) {
        // autoRefresh plays the refresh header and fires the layout's refresh callback, so the
        // list is reloaded through onRefresh.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new MaterialAdapter();
    }

    /**
     * Dispatches on the tapped view's id: the row root opens a viewer, the other ids start rename,
     * download, delete, forward (share user list), tag editing, or linking the material to topics,
     * where the whole SourceInfo and its id are passed and selectOne is false.
     */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        final SourceInfo info = (SourceInfo) adapter.getItem(position);
        int i = view.getId();
        if (i == R.id.item_music_root_view) {
            // Type codes as handled here: 0 image, 1 and 4 video, 2 audio, 3 file. Any other value
            // makes the tap do nothing.
            switch (info.getType()) {
                case 0:
                    // The picture viewer gets a one-item list that starts at index 0, with TYPE 2
                    // and the item's text as CONTENT.
                    ArrayList<ImageModel> list = new ArrayList<>();
                    ImageModel imageModel = new ImageModel(info.getUrl());
                    list.add(imageModel);
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("item_data", list);
                    bundle.putInt("INDEX", 0);
                    bundle.putInt("TYPE", 2);
                    bundle.putString("CONTENT", info.getTxt());
                    if (!list.isEmpty()) {
                        ARouter.getInstance().build("/work/PicturesDetailsActivity").withBundle("item_data", bundle).navigation();
                    }
                    break;

                // The thumbnail doubles as the audio cover image.
                case 2:
                    //音频
                    ARouter.getInstance().build("/work/AudioPlayActivity")
                            .withString("audioUrl", info.getUrl())
                            .withString("audioName", info.getTitle())
                            .withString("coverImg", info.getThumbnail())
                            .navigation();
                    break;

                // Files go to the download screen with the URL, cover and title.
                case 3:
                    ARouter.getInstance().build("/work/FileDownloadActivity")
                            .withString("downloadUrl", info.getUrl())
                            .withString("fileCover", info.getThumbnail())
                            .withString("fileName", info.getTitle())
                            .navigation();
                    break;
                case 1:
                case 4:
                    // 视频
                    ARouter.getInstance().build("/work/videoSingleDetail")
                            .withString("videoUrl", info.getUrl())
                            .withString("videoImg", info.getThumbnail())
                            .navigation();
                    break;
            }
        } else if (i == R.id.tv_rename) {
            // 重命名
            showDialog(2, info.getId());
        } else if (i == R.id.tv_download) {
            // 下载
            switch (info.getType()) {
                // Every branch makes the same savePhoto call with the item URL, so the type does
                // not change what happens.
                case 0:
                    DownloadUtil.INSTANCE.savePhoto(mContext, info.getUrl());
                    break;
                case 1:
                case 4:
                    DownloadUtil.INSTANCE.savePhoto(mContext, info.getUrl());
                    break;
                default:
                    DownloadUtil.INSTANCE.savePhoto(mContext, info.getUrl());
                    break;
            }
        } else if (i == R.id.tv_delete) {
            // 删除
            new CommonDialog
                    .DialogBuilder(requireActivity())
                    .setContent("确认素材是否删除？")
                    .setContentTextSize(16)
                    .setContentPadding(ScreenUtils2.dp2px(30.0F), ScreenUtils2.dp2px(20.0F), ScreenUtils2.dp2px(30.0F), ScreenUtils2.dp2px(20.0F))
                    .setDialogListener(new CommonDialog.DialogListener() {
                        @Override
                        public void onCancelClick() {

                        }

                        @Override
                        public void onConfirmClick() {
                            // The id and the adapter position captured at the time of the tap go
                            // to the presenter. handleDeleteMaterial later removes that same
                            // position, so the list must not be reordered or reloaded while the
                            // delete is pending.
                            presenter.deleteMyMaterial(info.getId(), position);
                        }

                        @Override
                        public void onContentInput(String str) {

                        }
                    }).create().showDialog();
        } else if (i == R.id.tv_forward) {
            // 转发
            presenter.requestShareUserList(info.getId());
        } else if (i == R.id.tv_tag) {
            // 标签
            presenter.requestMaterialTag(position);
        } else if (i == R.id.iv_relevance_topic) {
            //关联话题
            ARouter.getInstance().build("/work/MaterialAddTopicActivity")
                    .withBoolean("selectOne", false)
                    .withParcelable("MaterialBean", info)
                    .withString("materialId", info.getId())
                    .navigation();
        }
    }

    /**
     * Rename passes type 2 to ResourceDialog. The dialog is shown in the child fragment manager,
     * so it belongs to this fragment's lifecycle.
     */
    private void showDialog(int type, String id) {
        ResourceDialog.showDialog(getChildFragmentManager(), type, id);
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        // A one-unit divider inset by dimen70 on the left and 0 on the right, also drawn after the
        // last row.
        return new HorizontalDivider.Builder(mContext)
                .sizeResId(R.dimen.size_1)
                .colorResId(R.color.color_f2)
                .marginResId(R.dimen.dimen70, R.dimen.dimen0)
                .showLastDivider()
                .build();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // super runs first, so any page change the base class makes is already in mPage when the
        // request is sent.
        super.onLoadMore(refreshLayout);
        presenter.getMyMaterialList(mPage);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // As with load-more, the base refresh handling runs before mPage is read for the request.
        super.onRefresh(refreshLayout);
        presenter.getMyMaterialList(mPage);
    }

    @Override
    public void handleDeleteMaterial(int position) {
        // Removes by position. When that was the last row, the empty view replaces the list.
        mAdapter.removeAt(position);
        if (mAdapter.getData().isEmpty()) {
            mEmptyLoad.showEmpty();
        }
    }

    @Override
    public void handleMaterialTag(MaterialTagResponse pojo, int position) {
        // A null or unsuccessful response only shows the network-error toast; no dialog opens.
        if (pojo == null || !pojo.isSuccess()) {
            ToastUtils2.showShortRes(R.string.error_network);
            return;
        }
        SourceInfo sourceInfo = (SourceInfo) mAdapter.getItem(position);
        List<String> seletedTag = new ArrayList<>();
        // Current tags are stored as one comma-separated string. For example "news,sport" becomes
        // ["news","sport"] as preselected tags. No trimming is done, so "a, b" gives "a" and " b".
        // A null or empty string preselects nothing.
        String tag = sourceInfo.getTags();
        if (!TextUtils.isEmpty(tag)) {
            seletedTag.addAll(Arrays.asList(tag.split(",")));
        }
        // Every tag name from the response is offered, in response order; a null list offers none.
        List<MaterialTagBean> beanList = pojo.getList();
        List<String> nameList = new ArrayList<>();
        if (beanList != null && !beanList.isEmpty()) {
            for (MaterialTagBean ob : beanList) {
                nameList.add(ob.getName());
            }
        }
        // The dialog gets the material id, all available names and the preselected subset.
        TagEditDialog dialog = new TagEditDialog(sourceInfo.getId(), nameList, seletedTag);
        dialog.show(getChildFragmentManager());
    }

    @Override
    public void handleMyMaterial(List<SourceInfo> list) {
        // The header or footer and the loading view are cleared first, whatever the result.
        mRefreshLayout.closeHeaderOrFooter();
        mEmptyLoad.hide();

        // An empty page after a refresh clears the list and shows the empty view. After load-more
        // it returns and leaves the existing rows in place.
        if (list == null || list.isEmpty()) {
            if (isRefresh) {
                mAdapter.replaceData(new ArrayList<>());
                mEmptyLoad.showEmpty();
            }
            return;
        }
        // isRefresh, set by the base class, decides between replacing the list and appending the
        // new page.
        if (isRefresh) {
            mAdapter.replaceData(list);
        } else {
            mAdapter.addData(list);
        }
    }

    @Override
    public void setPresenter(MyMaterialWrapper.Presenter presenter) {

    }

    @Override
    public void handleShareUserList(String materialId, List<ShareUserBean> users) {
        // Opens the share-user picker for this material with the users the presenter returned.
        ShareUserDialog dialog = new ShareUserDialog(materialId, users);
        dialog.show(getChildFragmentManager());
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> aClass, int code, String msg) {
        mRefreshLayout.closeHeaderOrFooter();
        mEmptyLoad.hide();
        if (mAdapter.getData().isEmpty()) {
            mEmptyLoad.showEmpty();
        }
        ToastUtils2.showShortRes(R.string.error_network);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void setData(Object data) {

    }
}

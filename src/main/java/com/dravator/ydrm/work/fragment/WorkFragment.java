/*
 * Builds the work home screen as grouped shortcuts and handles the actions started from it through
 * EventBus. initData registers for events, creates the presenter and fills the list before it is
 * shown. A command-line event asks for camera and microphone permission, then the presenter's
 * remaining-time answer arrives in handleResidueTime, which either starts a call at once or asks
 * for confirmation in a popup. Media events open the gallery picker or the recorder, and picker
 * results come back to onActivityResult by request code to open the photo screen or post the
 * chosen video's path.
 */
package com.dravator.ydrm.work.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aliyun.demo.recorder.activity.AlivcSvideoRecordActivity;
import com.aliyun.demo.recorder.util.RecordParamUtils;
import com.aliyun.svideo.editor.bean.VideoEditCompleteEvent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dravator.ydrm.common.util.ConfigUtils;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.core.base.BaseFragment;
import com.dravator.ydrm.core.utils.PermissionUtils2;
import com.dravator.ydrm.core.utils.RtcCallUtils;
import com.dravator.ydrm.core.widget.popup.ConfirmPopup;
import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.dao.model.events.CmdOnLineEvents;
import com.dravator.ydrm.dao.model.events.VideoTypeEvents;
import com.dravator.ydrm.dao.model.events.WorkShowPhotoSelectEvents;
import com.dravator.ydrm.dao.model.params.work.ResidueParams;
import com.dravator.ydrm.dao.model.response.user.LoginBean;
import com.dravator.ydrm.dao.model.response.work.ResidueTimeResponse;
import com.dravator.ydrm.dao.model.work.Work;
import com.dravator.ydrm.dao.model.work.WorkType;
import com.dravator.ydrm.dao.presenter.work.WorkFragmentPresenter;
import com.dravator.ydrm.dao.wrapper.work.WorkFragmentWrapper;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;
import com.dravator.ydrm.work.activity.PhotoMaterialActivity;
import com.dravator.ydrm.work.adapter.WorkAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/work/WorkFragment")
public class WorkFragment extends BaseFragment implements WorkFragmentWrapper.View {

    /**
     * Both views are assigned by WorkFragment_ViewBinding from the inflated layout.
     */
    @BindView(R2.id.fg_name)
    TextView tvTitle;
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerView;

    private WorkFragmentWrapper.Presenter presenter;
    /**
     * Groups of shortcuts handed to the adapter; loadWorkList rebuilds this same list in place.
     */
    private List<Work> works = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work;
    }

    @Override
    protected void initData() {
        /**
         * 自动注入到 ARouter 的框架中
         */
        ARouter.getInstance().inject(this);
        //动态注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tvTitle.setText(R.string.work);
        // Created only once, so a repeated initData reuses the existing presenter.
        if (presenter == null) {
            presenter = new WorkFragmentPresenter(mActivity, this);
        }
        // The list is filled before the adapter receives it, so the first display already has
        // every group.
        loadWorkList();
        setupAdapter();
    }

    /**
     * Left empty, so calls are ignored; the presenter is built in initData instead.
     */
    @Override
    public void setPresenter(WorkFragmentWrapper.Presenter presenter) {

    }

    private void setupAdapter() {
        WorkAdapter workAdapter = new WorkAdapter();
        workAdapter.replaceData(works);
        recyclerView.setAdapter(workAdapter);
    }

    private void loadWorkList() {
        // Cleared first so calling this again rebuilds the groups rather than appending
        // duplicates.
        works.clear();
        Work work = new Work("策划");
        List<Work.WorkChild> workChildren = new ArrayList<>();
        workChildren.add(new Work.WorkChild(WorkType.clue, "线索", R.drawable.ic_clue));
        workChildren.add(new Work.WorkChild(WorkType.topic, "选题", R.drawable.ic_topic));
        workChildren.add(new Work.WorkChild(WorkType.interviewTask, "采访任务", R.drawable.ic_interview_task));
        // A config flag adds optional entries: with work planning off this group has three
        // entries, with it on five.
        if (ConfigUtils.isWorkPlanEnabled()) {
            workChildren.add(new Work.WorkChild(WorkType.workPlan, "工作动态", R.drawable.ic_work_plan));
            workChildren.add(new Work.WorkChild(WorkType.myWork, "我的工作", R.drawable.ic_my_work));
        }
        work.setWorkChildren(workChildren);
        works.add(work);

        Work workMaterial = new Work("素材");
        List<Work.WorkChild> workChildrenMaterial = new ArrayList<>();
        workChildrenMaterial.add(new Work.WorkChild(WorkType.uploadMaterial, "传素材", R.drawable.ic_upload_meterial));
        workChildrenMaterial.add(new Work.WorkChild(WorkType.userMaterial, "我的素材", R.drawable.ic_user_meterial));
        workChildrenMaterial.add(new Work.WorkChild(WorkType.fastEncoding, "快编", R.drawable.ic_fast_encoding));
        workMaterial.setWorkChildren(workChildrenMaterial);
        works.add(workMaterial);

        // Session flags decide whole groups; the editing-review and new-media groups are each
        // added only when their flag equals exactly 1, so any other value hides them.
        if (UserSession.getInstance().getRmcbFlag() == 1) {
            Work workContentAudit = new Work("融媒编审");
            List<Work.WorkChild> workChildrenContentAudit = new ArrayList<>();
            workChildrenContentAudit.add(new Work.WorkChild(WorkType.check, "审核 ", R.drawable.ic_time_check_work2));
            workChildrenContentAudit.add(new Work.WorkChild(WorkType.manuscript, "稿件", R.drawable.ic_manuscript));
            if (com.dravator.ydrm.common.util.ConfigUtils.isPaperReturnEnabled()) {
                workChildrenContentAudit.add(new Work.WorkChild(WorkType.pagerReturn, "报纸大样", R.drawable.ic_paper_return));
            }
            workContentAudit.setWorkChildren(workChildrenContentAudit);
            works.add(workContentAudit);
        }
        if (UserSession.getInstance().getNewMediaFlag() == 1) {
            Work workNewMedia = new Work("新媒体快发");
            List<Work.WorkChild> workChildrenNewMedia = new ArrayList<>();
            workChildrenNewMedia.add(new Work.WorkChild(WorkType.express, "快发 ", R.drawable.ic_express));
            workChildrenNewMedia.add(new Work.WorkChild(WorkType.content, "我的稿库", R.drawable.ic_content));
            workNewMedia.setWorkChildren(workChildrenNewMedia);
            works.add(workNewMedia);
        }

        // The command group is always added, with two entries.
        Work workCommandOnline = new Work("指挥在线");
        List<Work.WorkChild> workChildrenCommandOnline = new ArrayList<>();
        workChildrenCommandOnline.add(new Work.WorkChild(WorkType.map, "记者地图 ", R.drawable.ic_map));
        workChildrenCommandOnline.add(new Work.WorkChild(WorkType.cmdOnline, "指挥连线", R.drawable.ic_cmd_online));
        workCommandOnline.setWorkChildren(workChildrenCommandOnline);
        works.add(workCommandOnline);

        Work workOther = new Work("其他");
        List<Work.WorkChild> workChildrenOther = new ArrayList<>();
        if (ConfigUtils.isLiveEnabled()) {
            workChildrenOther.add(new Work.WorkChild(WorkType.live, "直播 ", R.drawable.ic_live));
        }
        workOther.setWorkChildren(workChildrenOther);
        // The last group is kept only when it has entries, which here means only when live is
        // enabled. Example: with every config and session flag off, the list holds three groups:
        // planning with three entries, material with three and command with two.
        if (workOther.getWorkChildren() != null && !workOther.getWorkChildren().isEmpty()) {
            works.add(workOther);
        }
    }

    @Override
    public void handleResidueTime(final ResidueTimeResponse residueTime) {
        // Flag 1 starts the call with no prompt; 2 and 3 show the same confirm popup with
        // different messages, and confirming starts the call; any other flag does nothing.
        if (residueTime.getFlag() == 1) {
            openCommandCenter(residueTime);
        } else if (residueTime.getFlag() == 2) {
            showResidueTimePopup(residueTime, getString(R.string.avchat_no_time));
        } else if (residueTime.getFlag() == 3) {
            showResidueTimePopup(residueTime, getString(R.string.avchat_little_time_notice));
        }
    }

    /**
     * Opens the call of the type the time check was asked for; openCommandCenter(int) also
     * dismisses the popup.
     */
    public void openCommandCenter(ResidueTimeResponse residueTime) {
        // The type arrives as a string; a value that is not a whole number throws
        // NumberFormatException here.
        openCommandCenter(Integer.parseInt(residueTime.getType()));
    }

    /**
     * Holds the popup most recently shown; each showResidueTimePopup replaces it, and
     * openCommandCenter(int) dismisses whichever is current.
     */
    public ConfirmPopup popResidueTimeView;

    private void showResidueTimePopup(final ResidueTimeResponse residueTime, String msg) {
        // The right button confirms and opens the call, the left button only closes the popup.
        popResidueTimeView = new ConfirmPopup(getContext(), msg, getString(R.string.string_cancel), getString(R.string.string_confirm), new ConfirmPopup.ConfirmListener() {
            @Override
            public void onRightClick() {
                openCommandCenter(residueTime);
            }

            @Override
            public void onleftClick() {
                popResidueTimeView.dismiss();
            }
        });
        popResidueTimeView.showPopupWindow();
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> tClass, int errorCode, String errorMsg) {
        // Every error, whatever its class or code, is shown only as a short toast of its message.
        ToastUtils2.showShort(errorMsg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CmdOnLineEvents event) {
        // Only a granted permission leads on; denial and the settings path do nothing, so the user
        // gets neither a call nor a message.
        PermissionUtils2.PermissionCallback callback = new PermissionUtils2.PermissionCallback() {
            @Override
            public void permissionGranted() {
                ResidueParams params = new ResidueParams();
                // The event's type goes into the time query; the response's own type later decides
                // which call opens.
                params.setType(event.getType());
                presenter.getResidueTime(params);
            }

            @Override
            public void permissionDenied(boolean showRationale) {

            }

            @Override
            public void permissionSettting() {

            }

        };
        // Camera and microphone must both be granted before the time query is sent.
        PermissionUtils2.requestPermissions(getContext(), "视频", callback, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    public void openCommandCenter(int type) {
        // Login details are reloaded from the session each time, so the call uses the current
        // user's ID and name.
        LoginBean userInfo = UserSession.getInstance().reloadLoginBean();
        // Types 1 and 2 start a web call with the same title and pass the type through; any other
        // type starts nothing but still closes the popup.
        if (type == 1) {
            RtcCallUtils.startWebCall(getContext(), userInfo.getUserId(), userInfo.getUserName(), "指挥中心", 1);
        } else if (type == 2) {
            RtcCallUtils.startWebCall(getContext(), userInfo.getUserId(), userInfo.getUserName(), "指挥中心", 2);
        }
        if (popResidueTimeView != null) {
            popResidueTimeView.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, as are request codes other than the two set in
        // onEvent(WorkShowPhotoSelectEvents).
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
                // Images from the multi-select picker; the photo material screen opens only when
                // at least one was chosen.
                case 188:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size() > 0) {
                        PhotoMaterialActivity.start(getActivity(), selectList);
                    }
                    break;
                case 20002:
                    List<LocalMedia> selectList2 = PictureSelector.obtainMultipleResult(data);
                    if (selectList2 == null || selectList2.isEmpty()) {
                        return;
                    }
                    LocalMedia videoMedia = selectList2.get(0);
                    if (videoMedia == null) {
                        return;
                    }
                    // The compressed file is preferred; when it has no path the original path is
                    // used, and that path is posted in a VideoEditCompleteEvent.
                    String path = videoMedia.getCompressPath();
                    if (TextUtils.isEmpty(path)) {
                        path = videoMedia.getPath();
                    }
                    EventBus.getDefault().post(new VideoEditCompleteEvent(path));
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WorkShowPhotoSelectEvents event) {
        // Fast encoding is checked first, so it wins when an event sets both flags; with neither
        // set, the image picker opens.
        if (event.isFastEncoding()) {//快编
            skipVideoEditor();
        } else if (event.isVideoMaterial()) {//上传视频素材
            openMediaSelector(PictureMimeType.ofVideo(), 20002);
        } else {
            openMultiMediaSelector(PictureMimeType.ofImage(), 188);
        }
    }


    /**
     * 快编
     */
    public void skipVideoEditor() {
        // The video-type event is posted before the recorder starts, as it is before the single
        // video picker.
        EventBus.getDefault().post(new VideoTypeEvents(true));
        AlivcSvideoRecordActivity.startRecord(getContext(), RecordParamUtils.getRecordParam(requireContext()), true,
                UserSession.getInstance().getUserId());
    }

    private void openMediaSelector(int pictureMimeType, int requestCode) {
        EventBus.getDefault().post(new VideoTypeEvents(true));
        // Created from this fragment, so the result comes back to this fragment's onActivityResult
        // under the given request code. Exactly one item may be picked, the camera is allowed and
        // camera recording is capped at 60 seconds.
        PictureSelector.create(this)
                .openGallery(pictureMimeType)
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .previewVideo(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .previewEggs(true)
                .minimumCompressSize(1000)
                .recordVideoSecond(60)
                .forResult(requestCode);
    }

    private void openMultiMediaSelector(int pictureMimeType, int requestCode) {
        // Same settings as openMediaSelector except multiple mode with one to nine items, and no
        // video-type event is posted.
        PictureSelector.create(this)
                .openGallery(pictureMimeType)
                .theme(R.style.picture_default_style)
                .maxSelectNum(9)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .previewEggs(true)
                .minimumCompressSize(1000)
                .recordVideoSecond(60)
                .forResult(requestCode);
    }

    @Override
    public boolean onBackPressed() {
        // Returns false for every back press and does nothing itself.
        return false;
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // The presenter is stopped before teardown; the EventBus registration from initData is
            // removed after super.onDestroy.
            presenter.stop();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

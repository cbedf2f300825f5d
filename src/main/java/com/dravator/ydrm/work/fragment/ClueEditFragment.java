/*
 * Runs the screen for creating or editing a clue. initData builds the attachment grid, reads the
 * clue id argument and asks the presenter for edit info; the presenter answers through the handle*
 * callbacks, which fill the form, the source dialog and the attachment list. Text edits, the date
 * picker, the source dialog and the location screen write into saveParams, which saveClue
 * validates and sends. Attachments picked from the gallery or file chooser are uploaded from
 * onActivityResult, their ids kept in attachIds in row order, and delete replies are matched to
 * their ids through the deletingIds queue. saveParams is created in requestClueInfo, so the text
 * and picker callbacks assume initData has run.
 */
package com.dravator.ydrm.work.fragment;

import android.Manifest.permission;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.picker.BottomDialogPicker;
import com.dravator.ydrm.common.util.ClickUtils;
import com.dravator.ydrm.common.util.DateUtil;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.common.widget.CustomRadioGroup;
import com.dravator.ydrm.common.widget.LoadingView;
import com.dravator.ydrm.core.base.BaseFragment;
import com.dravator.ydrm.core.callback.SelectionListener;
import com.dravator.ydrm.core.dialog.BaseBottomDialog;
import com.dravator.ydrm.core.filechoose.FileChooseManager;
import com.dravator.ydrm.core.ui.upload.UploadStatus;
import com.dravator.ydrm.core.utils.PermissionUtils2;
import com.dravator.ydrm.core.widget.SelectImgDiaLog;
import com.dravator.ydrm.core.widget.popup.ClueDeptDialog;
import com.dravator.ydrm.dao.logic.work.RequestDeleteClueAttachesLogic;
import com.dravator.ydrm.dao.logic.work.RequestSaveClueLogic;
import com.dravator.ydrm.dao.logic.work.UploadClueAttachesLogic;
import com.dravator.ydrm.dao.model.events.ContentFragmentRefreshEvent;
import com.dravator.ydrm.dao.model.params.work.ClueDetailParams;
import com.dravator.ydrm.dao.model.params.work.DeleteClueAttackesParams;
import com.dravator.ydrm.dao.model.params.work.SaveClueParams;
import com.dravator.ydrm.dao.model.params.work.UploadClueAttackesParams;
import com.dravator.ydrm.dao.model.response.work.AttachBean;
import com.dravator.ydrm.dao.model.response.work.ClueAttachResponse;
import com.dravator.ydrm.dao.model.response.work.ClueDeptBean;
import com.dravator.ydrm.dao.model.response.work.ClueDetailBean;
import com.dravator.ydrm.dao.model.response.work.ClueDetailResponse;
import com.dravator.ydrm.dao.model.response.work.ClueTypeBean;
import com.dravator.ydrm.dao.presenter.work.ClueEditPresenter;
import com.dravator.ydrm.dao.wrapper.work.ClueEditWrapper;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;
import com.dravator.ydrm.work.activity.ClueLocationActivity;
import com.dravator.ydrm.work.adapter.AttachAdapter;
import com.dravator.ydrm.work.adapter.MediaGridAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ClueEditFragment extends BaseFragment implements ClueEditWrapper.View, TextWatcher {
    @BindView(R2.id.et_title)
    EditText etTitle;
    @BindView(R2.id.tv_title_length)
    TextView tvTitleLength;
    @BindView(R2.id.tv_clue_time)
    TextView tvClueTime;
    @BindView(R2.id.ll_clue_time)
    LinearLayout llClueTime;
    @BindView(R2.id.tv_source)
    TextView tvSource;
    @BindView(R2.id.ll_source)
    LinearLayout llSource;
    @BindView(R2.id.ll_location)
    LinearLayout llLocation;
    @BindView(R2.id.tv_location)
    TextView tvLoaction;
    @BindView(R2.id.clue_types)
    CustomRadioGroup clueTypes;
    @BindView(R2.id.clue_priorities)
    CustomRadioGroup cluePriorities;
    @BindView(R2.id.et_content)
    EditText etContent;
    @BindView(R2.id.tv_content_length)
    TextView tvContentLength;
    @BindView(R2.id.recycler_view_attach)
    LRecyclerView recyclerView;
    /**
     * Holds the latest gallery result; onActivityResult replaces it and clears it once the upload
     * request is sent.
     */
    public List<LocalMedia> selectList = new ArrayList<>();
    private int maxSelectNum = 9;
    private List<ClueTypeBean> clueTypeList = new ArrayList<>();
    /**
     * Index in clueTypeList whose key matches the loaded clue's type; stays 0 when no key matches.
     */
    private int clueTypeIndex;
    public ClueEditWrapper.Presenter presenter;
    /**
     * Upload type code from the picked media: 1 image, 2 audio, 3 video; file chooser uploads send
     * 4 instead.
     */
    private int mediaType = 1;
    /**
     * A new dialog is created for each upload and dismissed by handleUpLoadAttaches or by the
     * upload branch of handleError.
     */
    private LoadingView loadingDialog;
    /**
     * Last known coordinates, 0.0 until loaded or picked; passed to the location screen as its
     * starting point.
     */
    public double mLatitude;
    public double mLongitude;
    /**
     * Collects every form value until saveClue sends it; created lazily in requestClueInfo.
     */
    public SaveClueParams saveParams;
    private ClueDetailParams clueDetailParams;
    private UploadClueAttackesParams uploadParams;
    public DeleteClueAttackesParams deleteParams;
    /**
     * Attachment ids in the same order as the adapter rows, so an id's index here is used as its
     * row position on delete.
     */
    private List<String> attachIds = new ArrayList<>();
    private List<String> deletingIds = new ArrayList<>();
    /**
     * Replaced by the server's clue id in handleClueEditInfo, so uploads and the edit branch of
     * fillClueInfo use that id; initialClueId keeps the argument and alone decides whether the
     * stored location is shown.
     */
    private String clueId;
    public AttachAdapter itemAdapter;
    private String initialClueId;
    private ClueDeptDialog sourceDialog;
    private ClueDetailBean clueDetail;
    /**
     * Reused for every upload: cleared, refilled and handed to uploadParams.
     */
    private List<String> filePaths = new ArrayList<>();

    /**
     * Fills the form from the server reply. The location is copied only when the screen was opened
     * with an id; the type list is always rebuilt; the other fields and the attachments are copied
     * only when clueId is non-empty. data.getClue() must be non-null, since the type loop and
     * showSourceDialog read it.
     */
    private void fillClueInfo(ClueDetailResponse data) {
        clueTypeList = data.getClueType();
        clueDetail = data.getClue();
        if (!TextUtils.isEmpty(initialClueId) && clueDetail != null) {
            tvLoaction.setText(clueDetail.getAddress());
            saveParams.setAddress(clueDetail.getAddress());
            saveParams.setLat(clueDetail.getLat());
            saveParams.setLng(clueDetail.getLng());
            // Coordinates are parsed only when present; non-numeric text would make
            // Double.parseDouble throw NumberFormatException.
            if (!TextUtils.isEmpty(clueDetail.getLat())) {
                mLatitude = Double.parseDouble(clueDetail.getLat());
            }
            if (!TextUtils.isEmpty(clueDetail.getLng())) {
                mLongitude = Double.parseDouble(clueDetail.getLng());
            }
        }
        List<String> typeStrings = new ArrayList<>();
        for (int i = 0; i < clueTypeList.size(); i++) {
            typeStrings.add(clueTypeList.get(i).getName());
            if (clueTypeList.get(i).getKey().equals(clueDetail.getType())) {
                clueTypeIndex = i;
            }
        }
        clueTypes.setItems(typeStrings);
        // New clues start on the first type and first priority; the edit branch below overrides
        // both.
        clueTypes.setCheckedIndex(0);
        cluePriorities.setCheckedIndex(0);
        if (!TextUtils.isEmpty(clueId)) {
            saveParams.setSourceName(clueDetail.getTitle());
            saveParams.setOccurtime(clueDetail.getOccurtime());
            saveParams.setId(clueDetail.getId());
            saveParams.setContent(clueDetail.getContent());
            saveParams.setSignificance(clueDetail.getSignificance());
            saveParams.setType(clueDetail.getType());
            saveParams.setSourceName(clueDetail.getSourceName());
            etTitle.setText(clueDetail.getTitle());
            clueTypes.setCheckedIndex(clueTypeIndex);
            // Significance is 1-based and radio indices 0-based: significance 2 checks index 1;
            // saveClue adds the 1 back.
            cluePriorities.setCheckedIndex(clueDetail.getSignificance() - 1);
            tvClueTime.setText(clueDetail.getOccurtime());
            etContent.setText(clueDetail.getContent());
            tvSource.setText(clueDetail.getSourceName());
            itemAdapter.setEditable(true);
            // Ids are appended in the same order as the adapter data so handleDeleteAttaches can
            // map an id's index to a row.
            for (AttachBean tempAttach : clueDetail.getAttaches()) {
                attachIds.add(tempAttach.getId());
            }
            itemAdapter.setData(true, clueDetail.getAttaches());
            // Appends an empty bean after the attachments, e.g. at index 3 for three attachments,
            // so uploads insert before this last row.
            itemAdapter.add(clueDetail.getAttaches().size(), new AttachBean());

        }
        showSourceDialog(data.getSource());

    }

    /**
     * Asks for fine and coarse location; on grant opens ClueLocationActivity with the current
     * coordinates under request code 10, which onActivityResult reads. A denial does nothing.
     */
    private void requestLocation() {
        PermissionUtils2.requestPermissions(getContext(), "定位", new PermissionUtils2.PermissionCallback() {
            @Override
            public void permissionGranted() {
                Intent intent = new Intent(getContext(), ClueLocationActivity.class);
                intent.putExtra("latitude", mLatitude);
                intent.putExtra("longitude", mLongitude);
                startActivityForResult(intent, 10);
            }

            @Override
            public void permissionDenied(boolean doNotKeepAsk) {

            }

            @Override
            public void permissionSettting() {

            }
        }, permission.ACCESS_FINE_LOCATION, permission.ACCESS_COARSE_LOCATION);
    }


    /**
     * The parameter objects are created once and reused; the clue id is sent as is, so a new clue
     * sends whatever the argument held.
     */
    private void requestClueInfo() {
        if (saveParams == null) {
            saveParams = new SaveClueParams();
        }
        if (clueDetailParams == null) {
            clueDetailParams = new ClueDetailParams();
        }
        if (uploadParams == null) {
            uploadParams = new UploadClueAttackesParams();
        }
        clueDetailParams.setClueId(clueId);
        presenter.requestClueEditInfo(clueDetailParams);
    }

    /**
     * Sets up a three-column grid whose only starting row is a placeholder bean built with -1,
     * then asks for storage permission and clears the picture cache when it is granted.
     */
    private void initRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        itemAdapter = new AttachAdapter(mActivity);
        itemAdapter.setEditable(true);
        itemAdapter.add(itemAdapter.getItemCount(), new AttachBean(-1));
        itemAdapter.setListener(new AttachAdapter.AttachItemListener() {
            @Override
            public void onAttachClick(AttachBean bean) {
                // Clicking any row, not only the placeholder, opens the picker dialog.
                onAddPicClickListener.onAddClick();
            }

            @Override
            public void onAttachDelete(AttachBean bean) {
                // Each pending delete's id waits in deletingIds in the order sent; its reply, or
                // its failure, takes the oldest one, so a second delete sent before the first
                // reply does not replace the id that reply looks up.
                deleteParams = new DeleteClueAttackesParams();
                deleteParams.setAttachIds(bean.getId());
                deletingIds.add(bean.getId());
                presenter.deleteAttaches(deleteParams);
            }
        });
        itemAdapter.setViewType(0);
        recyclerView.setAdapter(new LRecyclerViewAdapter(itemAdapter));
        // On denial only a toast is shown; the grid still works.
        new RxPermissions(getActivity()).request(permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(getContext(), PictureMimeType.ofImage());//清除缓存
                        } else {
                            ToastUtils2.showShortRes(R.string.picture_jurisdiction);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clue_edit;
    }

    /**
     * The id travels in the arguments under "clueId" and initData reads it back; a null or empty
     * id opens the screen without loading stored fields.
     */
    public static ClueEditFragment newInstance(String clueId) {
        ClueEditFragment fragment = new ClueEditFragment();
        Bundle bundle = new Bundle();
        bundle.putString("clueId", clueId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        if (presenter == null) {
            presenter = new ClueEditPresenter(getContext(), this);
        }
        initRecyclerView();
        clueId = getArguments().getString("clueId");
        initialClueId = clueId;
        // One watcher serves all three views; afterTextChanged rereads every one, so it doesn't
        // matter which view fired.
        etTitle.addTextChangedListener(this);
        etContent.addTextChangedListener(this);
        tvSource.addTextChangedListener(this);
        requestClueInfo();
    }

    /**
     * Shows the media choice dialog; the choice is handled by a ClueEditAttachListener bound to
     * this fragment.
     */
    public MediaGridAdapter.OnAddClickListener onAddPicClickListener = () -> {
        SelectImgDiaLog.getInstance().show(getActivity())
                .setItemListener(new ClueEditAttachListener(ClueEditFragment.this));
    };

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void setPresenter(ClueEditWrapper.Presenter presenter) {
        this.presenter = presenter;
    }


    /**
     * Only upload and save failures are reported; a failed delete only drops its pending id, and
     * other errors are ignored. The loading dialog exists only for uploads, so only that branch
     * dismisses it.
     */
    @Override
    public <T extends BaseLogic> void handleError(Class<T> classz, int errorCode, String msg) {
        // The failing logic is identified by comparing fully qualified class names.
        if (classz.getName().equals(UploadClueAttachesLogic.class.getName())) {
            loadingDialog.dismiss();
            ToastUtils2.showShort(msg);
        } else if (classz.getName().equals(RequestSaveClueLogic.class.getName())) {
            ToastUtils2.showShort(msg);
        } else if (classz.getName().equals(RequestDeleteClueAttachesLogic.class.getName())) {
            deletingIds.remove(0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (!selectList.isEmpty()) {
                        filePaths.clear();
                        // The field gets its own result list, while the loop below walks the local
                        // one.
                        this.selectList = PictureSelector.obtainMultipleResult(data);
                        if (!selectList.isEmpty()) {
                            for (LocalMedia localMedia : selectList) {
                                // mediaType ends as the type of the last item: an image then a
                                // video upload together as 3; an unmatched type keeps the previous
                                // value.
                                if (PictureMimeType.getMimeType(localMedia.getMimeType()) == PictureMimeType.ofImage()) {
                                    mediaType = 1;
                                } else if (PictureMimeType.getMimeType(localMedia.getMimeType()) == PictureMimeType.ofAudio()) {
                                    mediaType = 2;
                                } else if (PictureMimeType.getMimeType(localMedia.getMimeType()) == PictureMimeType.ofVideo()) {
                                    mediaType = 3;
                                }
                                // The compressed file is preferred when compression produced one,
                                // else the original path is used.
                                if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                                    filePaths.add(localMedia.getCompressPath());
                                } else {
                                    filePaths.add(localMedia.getPath());
                                }
                            }
                            uploadParams.setFilePaths(filePaths);
                            uploadParams.setType(mediaType);
                            uploadParams.setClueId(clueId);
                            presenter.upLoadAttaches(uploadParams);
                            // The loading dialog stays up until the upload reply or its error
                            // arrives.
                            loadingDialog = new LoadingView(getContext());
                            loadingDialog.setMessage("上传中");
                            loadingDialog.show();
                            this.selectList.clear();
                        }
                    } else {
                        return;
                    }
                    break;
                case 9:
                    // 文件选择结果回调
                    if (FileChooseManager.getInstance().selectedFiles.size() == 1) {
                        filePaths.clear();
                        String path = FileChooseManager.getInstance().selectedFiles.get(0).getPath();
                        filePaths.add(path);
                        uploadParams.setFilePaths(filePaths);
                        uploadParams.setClueId(clueId);
                        uploadParams.setType(4);
                        presenter.upLoadAttaches(uploadParams);
                        loadingDialog = new LoadingView(getContext());
                        loadingDialog.setMessage("上传中");
                        loadingDialog.show();
                        FileChooseManager.getInstance().selectedFiles.clear();
                    }
                    break;
                case 10:
                    if (data != null) {
                        // Missing extras fall back to 0.0; the coordinates are stored as strings,
                        // e.g. 31.2 becomes "31.2".
                        mLatitude = data.getDoubleExtra("latitude", 0.0);
                        mLongitude = data.getDoubleExtra("longitude", 0.0);
                        String location = data.getStringExtra("location");
                        tvLoaction.setText(data.getStringExtra("location"));
                        saveParams.setAddress(location);
                        saveParams.setLat(String.valueOf(mLatitude));
                        saveParams.setLng(String.valueOf(mLongitude));
                    }
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R2.id.ll_clue_time, R2.id.ll_source, R2.id.ll_location})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.ll_clue_time) {
            new BottomDialogPicker(mActivity) {
                @Override
                protected void onDateTimeSelected(Date dateTime, View view) {
                    tvClueTime.setText(DateUtil.formatDateTime(dateTime));
                    saveParams.setOccurtime(DateUtil.formatDateTime(dateTime));
                }
            }.show(null);
        } else if (i == R.id.ll_source) {
            // sourceDialog stays null until fillClueInfo has run, so taps before the edit info
            // arrives do nothing.
            if (sourceDialog != null && !sourceDialog.isVisible()) {
                sourceDialog.show(getFragmentManager(), "section");
            }
        } else if (i == R.id.ll_location) {
            // Repeated quick taps are dropped so the permission request and location screen open
            // once.
            if (!ClickUtils.isFastClick()) {
                requestLocation();
            }
        }
    }

    /**
     * Each returned attachment goes before the last row: rows [a, b, add] with count 3 put c at
     * index 2, giving [a, b, c, add]; its id is appended to attachIds in the same order.
     */
    @Override
    public void handleUpLoadAttaches(ClueAttachResponse data) {
        for (AttachBean bean : data.getList()) {
            attachIds.add(bean.getId());
            itemAdapter.add(itemAdapter.getItemCount() - 1, bean);
        }
        loadingDialog.dismiss();
    }

    @Override
    public void handleDeleteAttaches(BaseResponse data) {
        // The row to remove is found by the index of the oldest pending delete's id in attachIds.
        int position = attachIds.indexOf(deletingIds.remove(0));
        attachIds.remove(position);
        if (itemAdapter.getItemCount() >= position) {
            itemAdapter.removeAt(position);
        }
    }

    @Override
    public void handleSaveClueInfo(BaseResponse data) {
        ToastUtils2.showShort(data.msg);
        ContentFragmentRefreshEvent event = new ContentFragmentRefreshEvent();
        EventBus.getDefault().post(event);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void handleClueEditInfo(ClueDetailResponse data) {
        // The id is taken before filling, so fillClueInfo's edit branch runs whenever the server
        // returns a clue id.
        clueId = data.getClue().getId();
        fillClueInfo(data);
    }


    /**
     * Linear scan; true when any attachment has the given type, false for an empty list.
     */
    public boolean isContains(int type, List<AttachBean> datas) {
        for (int i = 0; i < datas.size(); i++) {
            if (type == datas.get(i).getType()) {
                return true;
            }
        }
        return false;
    }


    /**
     * 打开选择器
     *
     * @param selectType   mimeType, PictureMimeType.ofAll()type，图片、视频、音频
     * @param maxSelect    最大选择数
     * @param selectList   选中的数据
     * @param enableCamera 是否显示拍照按钮
     */

    public void openPictureSelector(int selectType, int maxSelect, List<LocalMedia> selectList, boolean enableCamera) {
        // The result returns to onActivityResult under PictureConfig.CHOOSE_REQUEST with 1 to
        // maxSelect items; compression is on, which is why onActivityResult prefers compressed
        // paths.
        PictureSelector.create(this)
                .openGallery(selectType)
                .theme(R.style.picture_default_style)// 主题样式
                .maxSelectNum(maxSelect)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .previewImage(true)//是否可预览图片
                .previewVideo(true)//是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(enableCamera)//是否显示拍照按钮
                .isZoomAnim(true) // 图片列表点击缩放效果
                .enableCrop(false)//是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步压缩
                .hideBottomControls(true)//是否隐藏uCrop工具栏
                .isGif(false) // 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .selectionMedia(selectList)
                .previewEggs(true)
                .minimumCompressSize(1000)
                .recordVideoSecond(60)//录视频时长60秒
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * Copies the checked type key and priority, e.g. priority index 0 saves significance 1, then
     * checks title, time, source and content in that order, stopping with a toast at the first
     * empty one. Needs clueTypeList filled by fillClueInfo, since the checked index is looked up
     * in it.
     */
    public void saveClue() {
        saveParams.setType(clueTypeList.get(clueTypes.getCheckedItems()[0]).getKey());
        saveParams.setSignificance(cluePriorities.getCheckedItems()[0] + 1);
        if (TextUtils.isEmpty(saveParams.getTitle())) {
            ToastUtils2.showShort("请输入标题");
            return;
        }
        if (TextUtils.isEmpty(saveParams.getOccurtime())) {
            ToastUtils2.showShort("请选择发生时间");
            return;
        }
        if (TextUtils.isEmpty(saveParams.getSourceName())) {
            ToastUtils2.showShort("请选择线索来源");
            return;
        }
        if (TextUtils.isEmpty(saveParams.getContent())) {
            ToastUtils2.showShort("请输入正文");
            return;
        }
        presenter.saveClueInfo(saveParams);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        tvTitleLength.setText(getString(R.string.string_clue_tilte_length, etTitle.getText().toString().length()));
        tvContentLength.setText(getString(R.string.string_clue_content_length, etContent.getText().toString().length()));
        saveParams.setTitle(etTitle.getText().toString());
        saveParams.setContent(etContent.getText().toString());
        saveParams.setSourceName(tvSource.getText().toString());
    }

    /**
     * Builds the source picker from the server's list, using an empty list for null. A submit
     * writes the chosen name to tvSource, which reaches saveParams through afterTextChanged.
     */
    private void showSourceDialog(List<ClueDeptBean> secections) {
        sourceDialog = new ClueDeptDialog();
        if (secections == null) {
            sourceDialog.setDepts(new ArrayList<>());
        } else {
            sourceDialog.setDepts(secections);
        }
        sourceDialog.setListener(new SelectionListener() {
            @Override
            public void onSubmit(BaseBottomDialog dialog, UploadStatus SingleSection) {
                tvSource.setText(SingleSection.message);
            }

            @Override
            public void onSelectedChannel(BaseBottomDialog dialog, Pair<String, String> SingleSection) {

            }

            @Override
            public void onSelectedSection(BaseBottomDialog dialog, Pair<String, String> SingleSection) {

            }
        });
        // Preselects the clue's current source; needs clueDetail already set by fillClueInfo.
        sourceDialog.setDeptName(clueDetail.getSourceName());
    }
}

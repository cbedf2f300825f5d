/*
 * Shows one news clue (title, creator, contact, time, type, content and attachments) and offers
 * edit, delete and topic creation from a header menu. initData injects clueId through ARouter and
 * calls initContentView, which asks the presenter for the detail. The presenter answers through
 * handleClueDetail or handleError, and answers a finished delete through handleDeleteCule, which
 * closes the screen. handleClueDetail stores the clue and phone number that the menu and contact
 * dialog read later, then rebuilds the attachment grid. A tapped attachment is routed by its type
 * to an image viewer, audio player, video page, local PDF viewer or download screen, and the
 * detail is requested again on every onRestart.
 */
package com.dravator.ydrm.work.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.artifex.mupdf.viewer.DocumentActivity;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.AppUtils;
import com.dravator.ydrm.common.util.DateUtil;
import com.dravator.ydrm.common.util.ClickUtils;
import com.dravator.ydrm.common.util.StorageUtil2;
import com.dravator.ydrm.common.util.StorageUtils;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.core.widget.popup.ConfirmPopup;
import com.dravator.ydrm.core.widget.popup.ListPopup;
import com.dravator.ydrm.dao.logic.work.RequestClueDetailLogic;
import com.dravator.ydrm.dao.model.params.work.ClueDetailDeleteParams;
import com.dravator.ydrm.dao.model.params.work.ClueDetailParams;
import com.dravator.ydrm.dao.model.response.work.AttachBean;
import com.dravator.ydrm.dao.model.response.work.ClueDetailBean;
import com.dravator.ydrm.dao.model.response.work.ClueDetailResponse;
import com.dravator.ydrm.dao.model.response.work.ImageModel;
import com.dravator.ydrm.dao.presenter.work.ClueDetailPresenter;
import com.dravator.ydrm.dao.wrapper.work.ClueDetailWrapper;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.adapter.AttachAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 新闻素材 - 详情
 */

@Route(path = "/work/ClueDetailActivity")
public class ClueDetailActivity extends BaseActivity<ClueDetailPresenter> implements ClueDetailWrapper.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_creator)
    TextView tvCreator;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.ll_contact)
    LinearLayout llContact;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.recyclerview)
    LRecyclerView recyclerView;

    /**
     * Left package-private so the ARouter injector can assign it; it must be set before the first
     * detail request.
     */
    @Autowired
    String clueId;

    /**
     * Stays null until a response carries a clue; the topic menu action falls back to empty
     * strings while it is null.
     */
    private ClueDetailBean clue;
    /**
     * The order here fixes the indices used by the menu switch: 0 edit, 1 delete, 2 create topic.
     */
    private static final String[] popupItems = {"编辑", "删除", "生成选题"};
    private ListPopup popupMenu;
    public ConfirmPopup confirmPopView;
    /**
     * Copied from the clue's contact in handleClueDetail and read by the contact dialog; null
     * until a clue arrives.
     */
    public String mPhoneNum;
    private List<AttachBean> attaches;
    /**
     * Holds only image attachments (type 1) in attachment order, so a tapped image's position here
     * is the index sent to the picture viewer.
     */
    public ArrayList<ImageModel> mImgList;
    /**
     * initRecycleView runs on every detail response, and this flag keeps the spacing decoration
     * from being added more than once.
     */
    private boolean decorationAdded;

    @Override
    protected int getContentView() {
        return R.layout.activity_clue_detail;
    }

    @Override
    protected void initData() {
        // Builds the presenter only when none has been assigned yet, for example through
        // setPresenter.
        if (presenter == null) {
            presenter = new ClueDetailPresenter(mContext, this);
        }
        // Injection has to come before initContentView, because the request reads clueId.
        ARouter.getInstance().inject(this);
        setHeaderResources(R.drawable.ic_left_back, R.string.web_detail, 0);
        emptyView.setErrorType(2);
        // A tap on the empty view sends the detail request again, which serves as a retry.
        emptyView.setOnLayoutClickListener(v -> {
            initContentView();
        });
        leftBtn.setOnClickListener(v -> finish());
        rightBtn.setOnClickListener(v -> showMorePopup());
        rightBtn.setImageResource(R.drawable.ic_right_more_blue);
        rightBtn.setVisibility(View.VISIBLE);
        llContact.setOnClickListener(v -> showContactDialog());

        initContentView();
    }

    private void showMorePopup() {
        // A new popup is built on each open; its callback receives the index into popupItems,
        // ignores rapid repeat taps through isFastClick, and dismisses the popup whatever was
        // chosen.
        popupMenu = new ListPopup<>(mContext, Arrays.asList(popupItems), integer -> {
            switch (integer) {
                case 0:
                    if (!ClickUtils.isFastClick()) {
                        ARouter.getInstance().build("/work/ClueEditActivity")
                                .withString("clueId", clueId)
                                .navigation();
                    }
                    break;
                case 1:
                    if (!ClickUtils.isFastClick()) {
                        showDeletePop();
                    }
                    break;
                case 2:
                    if (!ClickUtils.isFastClick()) {
                        // The topic screen gets the loaded clue's own id and title rather than the
                        // injected clueId.
                        ARouter.getInstance().build("/work/TopicEditActivity")
                                .withBoolean("isCreateByClue", true)
                                .withString("clueId", clue != null ? clue.getId() : "")
                                .withString("title", clue != null ? clue.getTitle() : "").navigation();
                    }
                    break;
            }
            popupMenu.dismiss();
        });
        popupMenu.showPopupWindow(rightBtn);
    }

    /**
     * Shows the stored phone number in a bottom sheet. ACTION_DIAL only opens the dialer with the
     * number filled in and does not place the call.
     */
    private void showContactDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(mContext);
        dialog.setContentView(R.layout.dialog_clue_phone);

        TextView tvPhone = dialog.findViewById(R.id.tv_phone);
        tvPhone.setText(mPhoneNum);
        dialog.findViewById(R.id.video_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                //url:统一资源定位符
                //uri:统一资源标示符（更广）
                intent.setData(Uri.parse("tel:" + mPhoneNum));
                //开启系统拨号器
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.findViewById(com.dravator.ydrm.core.R.id.cancel_tv).setOnClickListener(view -> dialog.dismiss());

        dialog.show();
    }

    private void showDeletePop() {
        // The right button confirms. The popup is dismissed before the delete request is sent.
        confirmPopView = new ConfirmPopup(mContext, "是否确认删除？", "取消", "确定", new ConfirmPopup.ConfirmListener() {
            @Override
            public void onRightClick() {
                confirmPopView.dismiss();
                deleteClue();
            }

            @Override
            public void onleftClick() {
                confirmPopView.dismiss();
            }
        });
        confirmPopView.showPopupWindow();
    }

    /**
     * Used at start, on the empty-view retry tap and on onRestart, each time with the injected
     * clueId.
     */
    private void initContentView() {
        ClueDetailParams params = new ClueDetailParams();
        params.setClueId(clueId);
        presenter.requestClueDetailReal(params);
    }

    @Override
    public void handleClueDetail(ClueDetailResponse t) {
        // The empty view is switched before the null check, so a response without a clue still
        // changes it while the fields keep their earlier text.
        emptyView.setErrorType(4);
        clue = t.getClue();
        if (clue == null) {
            return;
        }
        tvTitle.setText(clue.getTitle());
        // The label strings are joined with the values, so a null creator or contact shows as the
        // text "null" after its label.
        tvCreator.setText(getString(R.string.clue_creator) + clue.getCreator());
        tvContact.setText(getString(R.string.clue_contact) + clue.getContact());
        mPhoneNum = clue.getContact();
        // The time is set only when present; otherwise the previous text stays.
        if (!TextUtils.isEmpty(clue.getOccurtime())) {
            tvTime.setText(DateUtil.formatDateShort(clue.getOccurtime()));
        }
        tvType.setText(clue.getType());
        tvContent.setText(clue.getContent());
        // Rebuilds the attachment grid on every response, which picks up attachments changed by an
        // edit.
        initRecycleView();
    }

    private void initRecycleView() {
        // Lays attachments out in three columns that scroll vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        if (!decorationAdded) {
            decorationAdded = true;
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 4, true));
        }
        // A new read-only adapter is created on each call and wrapped for LRecyclerView; tapping
        // an item reports it through the callback below.
        AttachAdapter attachAdapter = new AttachAdapter(mContext);
        attachAdapter.setEditable(false);
        recyclerView.setAdapter(new LRecyclerViewAdapter(attachAdapter));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        attachAdapter.setCallback(new AttachAdapter.AttachCallback() {
            @Override
            public void onAttachChanged(int selectMax, AttachBean bean) {
                // 1: image, 2: audio, 3: video, 4: file
                if (bean.getType() == 1) {
                    // Images open the viewer only when at least one image was collected; the
                    // Bundle is nested under the "item_data" extra.
                    if (mImgList != null && mImgList.size() > 0) {
                        // Example: images with paths a, b and c, and a tap on b, give index 1.
                        int mImgIndex = getImgPathIndex(mImgList, bean.getPath());
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("item_data", mImgList);
                        bundle.putInt("INDEX", mImgIndex);
                        bundle.putInt("TYPE", 2);
                        if (mImgList.isEmpty()) {
                            return;
                        }
                        ARouter.getInstance().build("/work/PicturesDetailsActivity")
                                .withBundle("item_data", bundle).navigation();
                    }
                } else if (bean.getType() == 2) {
                    ARouter.getInstance().build("/work/AudioPlayActivity")
                            .withString("audioUrl", bean.getPath())
                            .withString("audioName", bean.getName())
                            .withString("coverImg", bean.getCover())
                            .navigation();
                } else if (bean.getType() == 3) {
                    ARouter.getInstance().build("/work/videoSingleDetail")
                            .withString("videoUrl", bean.getPath())
                            .withString("videoImg", bean.getCover()).navigation();
                } else if (bean.getType() == 4) {

                    // A file counts as local only when a file of the same name exists in the
                    // "nim/file" folder under the storage path. Only such a file that also ends in
                    // ".pdf" opens in DocumentActivity; everything else goes to the download
                    // screen.
                    String nimFileDir = StorageUtil2.getStoragePath(AppUtils.getContext()) + "/nim/file/";
                    String checkFilePath = nimFileDir + bean.getName();
                    if (isPdfFile(checkFilePath) && StorageUtils.isFileExists(checkFilePath)) {
                        DocumentActivity.start(ClueDetailActivity.this, checkFilePath);
                    } else {
                        ARouter.getInstance().build("/work/FileDownloadActivity")
                                .withString("downloadUrl", bean.getPath())
                                .withString("fileCover", bean.getCover())
                                .withString("fileName", bean.getName())
                                .withInt("fileType", bean.getType())
                                .navigation();
                    }

                }
            }
        });
        // getAttaches() must not be null here. With an empty list the new adapter gets no data, so
        // the grid shows nothing.
        if (clue.getAttaches().size() > 0) {
            mImgList = new ArrayList<>();
            attaches = new ArrayList<>();
            for (int i = 0; i < clue.getAttaches().size(); i++) {
                // Type 1 is an image, per the type legend in the callback above.
                if (1 == clue.getAttaches().get(i).getType()) {
                    mImgList.add(new ImageModel(clue.getAttaches().get(i).getPath()));
                }

            }

            attaches.addAll(clue.getAttaches());
            attachAdapter.setData(true, attaches);
        }
    }

    /**
     * Linear search that returns the first image whose path equals path; it returns 0 when nothing
     * matches. Example: paths [a, b, c] and path "c" give 2, and path "x" gives 0.
     */
    public int getImgPathIndex(ArrayList<ImageModel> imgList, String path) {
        int selectedPosition = 0;
        for (int i = 0; i < imgList.size(); i++) {
            if (TextUtils.equals(path, imgList.get(i).getImgPath())) {
                selectedPosition = i;
                break;
            }
        }
        return selectedPosition;
    }

    @Override
    public void handleDeleteCule(BaseResponse t) {
        ToastUtils2.showShort("删除成功");
        finish();
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> apiClazz, int code, String errMsg) {
        // Only a failed detail request switches the empty view and hides the menu button. A failed
        // delete just shows its message, and every error shows a toast.
        if (RequestClueDetailLogic.class.getName().equalsIgnoreCase(apiClazz.getName())) {
            emptyView.setErrorType(9);
            rightBtn.setVisibility(View.GONE);
        }
        ToastUtils2.showShort(errMsg);
    }

    @Override
    public void setPresenter(ClueDetailWrapper.Presenter presenter) {
        // Throws ClassCastException unless the presenter given is a ClueDetailPresenter.
        this.presenter = ((ClueDetailPresenter) presenter);
    }

    /**
     * Deletes by the injected clueId, not by the loaded clue's id.
     */
    public void deleteClue() {
        ClueDetailDeleteParams params = new ClueDetailDeleteParams();
        params.setClueId(clueId);
        presenter.deleteClue(params);
    }

    /**
     * Takes the text from the last dot and compares it case-insensitively. Example:
     * "/x/Report.PDF" gives ".pdf", which is true; "/a.b/file" gives ".b/file", which is false; a
     * path with no dot is false.
     */
    public boolean isPdfFile(final String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        if (filePath.contains(".")) {
            final String fileExt = filePath.substring(filePath.lastIndexOf(".")).toLowerCase();
            return fileExt.equals(".pdf");
        }
        return false;
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onRestart() {
        // Requests the detail again when the screen comes back into view, so changes saved on the
        // edit screen are shown.
        super.onRestart();
        initContentView();
    }

}

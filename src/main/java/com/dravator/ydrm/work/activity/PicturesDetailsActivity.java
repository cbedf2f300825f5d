/*
 * Shows a manuscript's pictures in a swipeable pager with a caption and a more-options menu of
 * review actions, plus picture cropping and format conversion when enabled. Launch arguments
 * arrive in the itemData Bundle. TYPE 1 fetches the item through ContentDetailPresenter, whose
 * detailCallback fills the pictures and builds the menu from the item's state; other types show
 * the passed list at once. Menu labels flow from showMoreOptionsPopup into reuqest, which either
 * opens a ConfirmPopup whose confirm calls CheckManusPresenter (answered in handleSuccess or
 * handleError) or routes to another screen through ARouter. Crop and conversion decode and save on
 * a background thread, then formatComplete writes the new path into picList and the activity
 * result.
 */
package com.dravator.ydrm.work.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.dialog.PictureDialog;
import com.dravator.xinhuasdk.utils.HToast;
import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.common.base.FragmentBackHelper;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.ClickUtils;
import com.dravator.ydrm.common.util.ClickUtils2;
import com.dravator.ydrm.common.util.ConfigUtils;
import com.dravator.ydrm.common.util.LogUtils;
import com.dravator.ydrm.common.util.StatusBarUtils;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.core.widget.popup.ConfirmPopup;
import com.dravator.ydrm.core.widget.popup.InputConfirmPopup;
import com.dravator.ydrm.core.widget.popup.ListPopup;
import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.dao.model.events.CancelMaunsEvent;
import com.dravator.ydrm.dao.model.events.ContentFragmentRefreshEvent;
import com.dravator.ydrm.dao.model.events.PhotoClickEvent;
import com.dravator.ydrm.dao.model.params.work.CmsManusCheckParams;
import com.dravator.ydrm.dao.model.params.work.DetailParams;
import com.dravator.ydrm.dao.model.params.work.MaunsCheckParams;
import com.dravator.ydrm.dao.model.response.work.ContentItem;
import com.dravator.ydrm.dao.model.response.work.ImageModel;
import com.dravator.ydrm.dao.presenter.work.CheckManusPresenter;
import com.dravator.ydrm.dao.presenter.work.ContentDetailPresenter;
import com.dravator.ydrm.dao.wrapper.work.CheckManusWrapper;
import com.dravator.ydrm.dao.wrapper.work.ContentDetailWrapper;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.adapter.ImagePagerAdapter;
import com.lantavel.picture_edit.callback.BitmapEditListener;
import com.lantavel.picture_edit.fragment.CropFragment;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered under this route so callers open it through ARouter, passing a Bundle under the
 * "item_data" extra that the generated injector copies into itemData.
 */
@Route(path = "/work/PicturesDetailsActivity")
public class PicturesDetailsActivity extends BaseActivity<CheckManusPresenter> implements ViewPager.OnPageChangeListener, CheckManusWrapper.View {
    @BindView(6684)
    FrameLayout frameLayout;
    @BindView(7132)
    LinearLayout ll_edit;
    @BindView(6282)
    TextView btn_pic_edit;
    @BindView(6283)
    TextView btn_pic_format;
    @BindView(7137)
    LinearLayout mInfoLayout;
    @BindView(6835)
    ViewPager mPager;
    @BindView(7964)
    RelativeLayout titleLayout;
    @BindView(8227)
    TextView tvShortTitle;
    @BindView(8122)
    TextView tvImageDesc;
    @BindView(7598)
    ImageButton rightPhotoBtn;

    /**
     * Launch arguments read in initData: "item_data" (picture list), "INDEX", "TYPE", "CONTENT",
     * "MANUS_ID", "position" and the edit-mode flag. The field is null until ARouter injection
     * runs, so nothing may read it before initData's inject call.
     */
    @Autowired(name = "item_data")
    Bundle itemData;
    /**
     * Pictures behind the pager. handleDetails replaces the list from the server response when
     * type is 1, and formatComplete rewrites the current entry's path after a crop or conversion.
     */
    ArrayList<ImageModel> picList;
    /**
     * Start page, applied only on the non-type-1 path in initData.
     */
    int index;
    private int pendingCode;
    ImagePagerAdapter adapter;
    String content;
    /**
     * 1 loads details from the server and enables the review menu. Any other value shows only the
     * passed list, and 2 also stops onPageSelected from changing the caption.
     */
    int type;
    public InputConfirmPopup goBackPop;
    PictureDialog pleaseDialog;
    /**
     * Read from the launch bundle only while picture editing is enabled in config, and checked
     * again with that switch before the edit and format buttons are set up.
     */
    private boolean editMode;
    /**
     * Created only on the type-1 path in initData. The return popup built in doNothing fills in
     * its opinion before sending it.
     */
    public CmsManusCheckParams checkParams;
    public ConfirmPopup mPopView;
    public ListPopup listPopView;
    /**
     * Labels for the more-options popup, rebuilt by setTitleLayout in display order. The popup
     * maps a clicked index back to a label, and reuqest switches on that exact text, so the
     * strings here and in reuqest must match.
     */
    public List<String> moreOptions = new ArrayList<>();
    String pendingText;
    public String manusId;
    public ContentItem data;
    public ContentDetailPresenter mPresenter;
    /**
     * Caller-supplied position that formatComplete echoes back in the result intent.
     */
    int position;

    /**
     * A separate view object for ContentDetailPresenter, because the activity itself already
     * implements the CheckManusWrapper view, whose handleError has the same signature.
     */
    ContentDetailWrapper.View detailCallback = new ContentDetailWrapper.View() {
        @Override
        public void setPresenter(ContentDetailWrapper.Presenter presenter) {
            mPresenter = (ContentDetailPresenter) presenter;
        }

        @Override
        public void handleDetails(ContentItem mData) {
            // Keeps the response so the menu handlers can later read its site id, channel id and
            // content type. The menu is rebuilt from its state before the pictures are shown.
            data = mData;
            setTitleLayout(data);
            picList = data.getPicList();
            // The adapter is created and attached only on the first response. Later responses,
            // such as the reload in onActivityResult, only call notifyDataSetChanged.
            if (adapter == null) {
                adapter = new ImagePagerAdapter(PicturesDetailsActivity.this, picList);
                mPager.setAdapter(adapter);
            }
            adapter.notifyDataSetChanged();
            // The caption follows the first picture because this path does not move the pager. It
            // is hidden when that picture has neither a title nor a description.
            if (picList.get(0).getTitle().isEmpty() && picList.get(0).getDescription().isEmpty()) {
                mInfoLayout.setVisibility(View.GONE);
            } else {
                mInfoLayout.setVisibility(View.VISIBLE);
                tvImageDesc.setText(picList.get(0).getDescription());
                // The counter is 1-based, with three trailing spaces before the title: for 4
                // pictures it reads "1/4   ".
                String title = 1 + "/" + picList.size() + "   ";
                tvShortTitle.setText(title + picList.get(0).getTitle());
            }
        }

        @Override
        public <T extends BaseLogic> void handleError(Class<T> type, int code, String msg) {
            LogUtils.log(code + "-----" + msg);
            HToast.showReusable(msg);
        }

    };

    /**
     * type selects the presenter call made on confirm: 1 calls checkManus, 2 submitManus and 3
     * unPublishManus. Both "下线" and "撤稿" pass 3. The confirm branch does not dismiss the popup;
     * handleSuccess dismisses it and finishes the screen.
     */
    private void showConfirmPopup(String content, final int type) {
        mPopView = new ConfirmPopup(this, content, "取消", "确定", new ConfirmPopup.ConfirmListener() {
            @Override
            public void onRightClick() {
                // The request is skipped whenever ClickUtils2.isFastClick() returns true.
                if (ClickUtils2.isFastClick()) {
                    return;
                }
                MaunsCheckParams params = new MaunsCheckParams();
                params.setContentIds(manusId);
                if (type == 1) {
                    presenter.checkManus(params);
                } else if (type == 2) {
                    presenter.submitManus(params);
                } else if (type == 3) {
                    presenter.unPublishManus(params);
                }
            }

            @Override
            public void onleftClick() {
                mPopView.dismiss();
            }
        });
        mPopView.showPopupWindow();
    }

    /**
     * Expects options filled by a bounds-only decode and returns 1 when the image fits both
     * limits. The first guess divides the shorter side by its matching limit; the loop then raises
     * the factor until the subsampled pixel count is at most twice reqWidth times reqHeight. For
     * example, 4000x3000 against 1440x2560 exceeds the width, guesses round(3000/2560)=1, finds
     * 12,000,000 above 7,372,800, and moves to 2, where 3,000,000 fits.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (width > reqWidth || height > reqHeight) {
            if (width > height) {
                inSampleSize = Math.round((float)height / (float)reqHeight);
            } else {
                inSampleSize = Math.round((float)width / (float)reqWidth);
            }
            float totalPixels = width * height;
            float maxReqPixels = 2 * reqHeight * reqWidth;
            // A first guess of 0 (for example round(1000/2560)) is lifted to 1 here, because the
            // float division by zero gives infinity, which is above the limit.
            while (totalPixels / (inSampleSize * inSampleSize) > maxReqPixels) {
                inSampleSize++;
            }
        }
        return inSampleSize; }

    /**
     * Shows the edit bar and sends the edit button to the crop flow. initData calls it only in
     * edit mode.
     */
    private void initContentView() {
        ll_edit.setVisibility(View.VISIBLE);
        btn_pic_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCropFragment();
            }
        });
    }

    /**
     * Returns the text after the last dot with its case kept, or "" when the path is empty, has no
     * dot, or its last dot comes before the last separator. For example, "/a/photo.WebP" gives
     * "WebP" and "/a.b/photo" gives "".
     */
    public static String getFileExtension(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        int lastDotPosition = path.lastIndexOf('.');
        int lastPathSepPosition = path.lastIndexOf(File.separator);
        if (lastDotPosition == -1 || lastPathSepPosition >= lastDotPosition) {
            return "";
        }
        return path.substring(lastDotPosition + 1);
    }

    /**
     * Builds the return popup without showing it; reuqest shows it right after this call. Confirm
     * copies the typed opinion into checkParams, sends requestManusCheck and dismisses.
     * checkParams exists here because moreOptions is filled only by setTitleLayout, which runs
     * only after a type-1 detail load.
     */
    private void doNothing() {
        goBackPop = new InputConfirmPopup(mContext, "退回", "审核意见 ", "取消", "退回", "", new InputConfirmPopup.InputListener() {
            @Override
            public void onConfirm(String input) {
                checkParams.setOpinion(input);
                presenter.requestManusCheck(checkParams);
                goBackPop.dismiss();
            }
        });
    }

    /**
     * Shows the format button only when the current picture's extension is something other than
     * jpg, jpeg or png, in any case, and hides it for those three. A missing path or extension
     * leaves the button as it is. onPageSelected does not call this, so the button reflects the
     * page that was current when initData ran.
     */
    private void showFormatButton() {
        if (null != mPager && null != picList) {
            final String imgPath = picList.get(mPager.getCurrentItem()).getImgPath();
            if (TextUtils.isEmpty(imgPath)) {
                return;
            }
            String extension = getFileExtension(imgPath);
            if (TextUtils.isEmpty(extension)) {
                return;
            }
            // The extension is lowercased, so the dialog and listener receive "webp" for "WEBP".
            extension = extension.toLowerCase();
            if ("jpg".equalsIgnoreCase(extension)
                    || "jpeg".equalsIgnoreCase(extension)
                    || "png".equalsIgnoreCase(extension)) {
                btn_pic_format.setVisibility(View.GONE);
            } else {
                btn_pic_format.setVisibility(View.VISIBLE);
                btn_pic_format.setOnClickListener(new FormatButtonClickListener(this, extension,
                        imgPath));
            }
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_pictures;
    }

    @Override
    protected void initData() {
        // Injection must run first because it sets itemData, which every read below depends on.
        ARouter.getInstance().inject(this);
        StatusBarUtils.fitTitleLayout(this, 1, titleLayout);
        picList = itemData.getParcelableArrayList("item_data");
        index = itemData.getInt("INDEX", 0);
        type = itemData.getInt("TYPE", 1);
        content = itemData.getString("CONTENT");
        manusId = itemData.getString("MANUS_ID");
        position = itemData.getInt("position", 0);
        if (ConfigUtils.isPictureEditEnabled()) {
            editMode = itemData.getBoolean("key_picture_preview_edit_mode");
        }
        // Each presenter is created only when none has been assigned yet.
        if (presenter == null) {
            presenter = new CheckManusPresenter(mContext, this);
        }
        if (mPresenter == null) {
            mPresenter = new ContentDetailPresenter(mContext, detailCallback);
        }
        // The type-1 path fetches details by manusId with content type 2. The pictures, caption
        // and menu arrive later in detailCallback.handleDetails, so neither the adapter nor INDEX
        // is applied here.
        if (type == 1) {
            DetailParams detailParams = new DetailParams();
            detailParams.setId(manusId);
            detailParams.setContentType(2);
            mPresenter.getContentDetail(detailParams);
            checkParams = new CmsManusCheckParams();
            checkParams.setContentId(manusId);
        } else {
            // For other types the caption comes only from CONTENT, with the short title hidden,
            // and is hidden altogether when CONTENT is empty.
            if(TextUtils.isEmpty(content)){
                mInfoLayout.setVisibility(View.GONE);
            }else {
                mInfoLayout.setVisibility(View.VISIBLE);
                tvShortTitle.setVisibility(View.GONE);
                tvImageDesc.setText(content);
            }

            adapter = new ImagePagerAdapter(PicturesDetailsActivity.this, picList);
            mPager.setAdapter(adapter);
            mPager.setCurrentItem(index);
        }
        // Attached on both paths. On type 1 the adapter appears later, when handleDetails runs.
        mPager.addOnPageChangeListener(this);

        // Edit controls need both the launch flag and the config switch.
        if (editMode && ConfigUtils.isPictureEditEnabled()) {
            initContentView();
            showFormatButton();
        }
    }

    /**
     * 1000 is the request code the "转审" route is launched with. On RESULT_OK the details are
     * reloaded, so setTitleLayout rebuilds the menu for the item's new state.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1000) {
            DetailParams detailParams = new DetailParams();
            detailParams.setId(manusId);
            detailParams.setContentType(2);
            mPresenter.getContentDetail(detailParams);
        }
    }

    @Override
    public void setPresenter(CheckManusWrapper.Presenter presenter) {
        this.presenter = (CheckManusPresenter) presenter;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> type, int code, String msg) {
        LogUtils.log(code + "----" + msg);
        HToast.showReusable(msg);
    }

    /**
     * A successful review action from CheckManusPresenter ends here. It shows the server message,
     * posts CancelMaunsEvent to EventBus subscribers, closes any confirm popup and finishes the
     * screen.
     */
    @Override
    public void handleSuccess(CommonResponse data) {
        HToast.showReusable(data.msg);

        EventBus.getDefault().post(new CancelMaunsEvent());

        if (null != mPopView) {
            mPopView.dismiss();
        }

        finish();
    }

    /**
     * Hides the edit container before the default back handling, which also pops the crop
     * fragment's back-stack entry when one is present.
     */
    @Override
    public void onBackPressed() {
        frameLayout.setVisibility(View.GONE);
        super.onBackPressed();
    }

    /**
     * Stops the detail presenter and unregisters from EventBus, pairing with the registration in
     * onStart.
     */
    @Override
    protected void onDestroy() {
        if (null != mPresenter) {
            mPresenter.stop();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Registers only when not already registered, because onStart runs each time the activity
     * returns to the foreground while onDestroy unregisters once.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Toggles the caption on a photo tap. From VISIBLE, alpha fades 0.9 to 0.5 and the caption
     * then becomes INVISIBLE. Any other state, GONE included, fades 0.5 to 0.9 and then becomes
     * VISIBLE.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PhotoClickEvent event) {
        if (null != mInfoLayout) {
            if (mInfoLayout.getVisibility() == View.VISIBLE) {
                animateInfoLayout(View.INVISIBLE, 0.9f, 0.5f);
            } else {
                animateInfoLayout(View.VISIBLE, 0.5f, 0.9f);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    /**
     * Refreshes the caption for the newly selected page, skipping empty lists. Type 2 keeps the
     * CONTENT caption set in initData.
     */
    @Override
    public void onPageSelected(int arg0) {
        if (picList.isEmpty()) {
            return;
        }

        ImageModel model = picList.get(arg0);

        if (type == 2) {
            return ;
        }
        if (model.getTitle().isEmpty() && model.getDescription().isEmpty()) {
            mInfoLayout.setVisibility(View.GONE);
        } else {
            mInfoLayout.setVisibility(View.VISIBLE);
            tvImageDesc.setText(model.getDescription());
            // Page index 2 of 5 gives the prefix "3/5   " before the title.
            String title = (arg0 + 1) + "/" + picList.size() + "   ";
            tvShortTitle.setText(title + model.getTitle());
        }
    }

    /**
     * The back button posts ContentFragmentRefreshEvent and then finishes; the right button opens
     * the options menu built by setTitleLayout.
     */
    @OnClick({6902, 7598})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_back) {
            EventBus.getDefault().post(new ContentFragmentRefreshEvent());
            finish();
        } else if (viewId == R.id.right_photo_btn) {
            showMoreOptionsPopup();
        }
    }

    /**
     * 处理选项点击事件的方法。
     *
     * @param option 选项字符串。
     */
    public void reuqest(String option) {
        // The ClickUtils fast-click check guards every option below.
        if(ClickUtils.isFastClick()){
            return;
        }
        switch (option) {
            case "审核":
                showConfirmPopup("是否确认审核通过该稿件？", 1);
                break;
            // doNothing must run first, because it creates the goBackPop instance shown on the
            // next line.
            case "退回":
                doNothing();
                goBackPop.showPopupWindow();
                break;
            case "提交":
                showConfirmPopup("是否确认提交该稿件？", 2);
                break;
            case "下线":
                showConfirmPopup("是否确认下线该稿件？", 3);
                break;
            case "撤稿":
                showConfirmPopup("是否确认撤回该稿件？", 3);
                break;
            // Opened for a result with code 1000, which onActivityResult uses to reload details.
            // It reads the site and channel from data, so it needs a loaded detail response.
            case "转审":
                ARouter.getInstance().build("/work/CmsTransferActivity")
                        .withString("id", manusId)
                        .withString("siteId", data.getSiteId())
                        .withString("channelId", data.getChannelId())
                        .withInt("REQUEST_TYPE", 1)
                        .navigation(activity, 1000);
                break;
            case "流转":
                ARouter.getInstance().build("/work/PassOnActivity")
                        .withString("CONTENT_ID", manusId)
                        .withString("type", "cms")
                        .navigation();
                break;
            case "签发":
                ARouter.getInstance().build("/work/IssueChannelActivity")
                        .withString("SOURCE_TYPE", "cms")
                        .withInt("CONTENT_TYPE", data.getContentType())
                        .withString("MANUS_ID", manusId)
                        .navigation();
                break;
            case "签发记录":
                ARouter.getInstance().build("/work/IssueRecordActivity")
                        .withString("type", "cms")
                        .withString("CONTENT_ID", manusId)
                        .navigation();
                break;
            case "分享":
                ARouter.getInstance().build("/work/ShareActivity")
                        .withString("SOURCE_TYPE", "cms")
                        .withString("MANUS_ID", manusId)
                        .navigation();
                break;
        }
    }

    /**
     * Writes the bitmap at quality 100, as PNG when format is true and as JPEG otherwise, to a
     * file named like "picture_<millis>.png" under a cache folder in the app's external Pictures
     * directory. It returns null when that directory is unavailable, or when cache exists as a
     * non-directory or cannot be created.
     */
    @SuppressLint("WrongThread")
    public File saveImage(Bitmap bitmap, boolean format) {
        Bitmap.CompressFormat pictureFormat = format ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        String imageExtension = format ? ".png" : ".jpg";
        String fileName = "picture_" + new Date().getTime() + imageExtension;
        File picturesDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (picturesDir == null) {
            return null;
        }
        String sdCardPath = picturesDir + "";
        boolean isCreated = false;
        String dest = sdCardPath + "/cache";
        File pathFile = new File(dest);
        // isCreated ends true only when cache is already a directory or mkdirs succeeds.
        if(pathFile.exists()){
            if(pathFile.isDirectory()){
                isCreated = true;
            }
        }else{
            isCreated = pathFile.mkdirs();
        }
        if(!isCreated){
            return null;
        }
        File f = new File(pathFile, fileName);
        // Any file with the same name is deleted first; names repeat only within one millisecond.
        if (f.exists()) {
            f.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(f);
            bitmap.compress(pictureFormat, 100, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return f;
    }

    /**
     * Rebuilds the menu from the item's state; list order is display order. States 1 and 4 offer
     * "提交", plus "审核" when isAblePublish is 1, and 4 also adds "流转". State 2 adds "审核", "转审" and
     * "退回" when publishable, plus "流转". State 5 adds "审核", "退回" and "转审" only when publishable and
     * getReviewerId() contains the current user id, plus "流转". Other states leave the list empty,
     * yet the more button is still shown.
     */
    public void setTitleLayout(ContentItem mData){
        moreOptions.clear();
        switch (mData.getState()) {
            case 1:
                moreOptions.add("提交");
                if( 1== mData.getIsAblePublish()){
                    moreOptions.add("审核");
                }
                break;
            case 2:
                if( 1== mData.getIsAblePublish()){
                    moreOptions.add("审核");
                    moreOptions.add("转审");
                    moreOptions.add("退回");
                }
                moreOptions.add("流转");
                break;
            case 3:
                if(1 == mData.getIsAbleUnPublish()){
                    moreOptions.add("下线");
                }
                // "分享" is offered only when the item's userId equals the session user's id.
                if(mData.getUserId().equals(UserSession.getInstance().getUserId())){
                    moreOptions.add("分享");
                }
                moreOptions.add("流转");
                moreOptions.add("签发");
                moreOptions.add("签发记录");
                // 判断权限是否有撤稿权限
                if(1 == mData.getIsAbleUnPublish()){
                    moreOptions.add("撤稿");
                }
                break;
            case 4:
                moreOptions.add("提交");
                if( 1== mData.getIsAblePublish()){
                    moreOptions.add("审核");
                }
                moreOptions.add("流转");
                break;
            case 5:
                if( 1== mData.getIsAblePublish() && mData.getReviewerId().contains(UserSession.getInstance().getUserId())){
                    moreOptions.add("审核");
                    moreOptions.add("退回");
                    moreOptions.add("转审");
                }
                moreOptions.add("流转");
                break;
            default:
                break;
        }
        rightPhotoBtn.setImageResource(R.drawable.ic_right_more_blue);
        rightPhotoBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Decodes the current picture on a new thread, writes it as a temporary PNG and, back on the
     * main thread, opens CropFragment inside frameLayout on that file's Uri. The progress dialog
     * shows from the start until onNext, onError or onComplete runs.
     */
    public void showCropFragment() {
        if (null != mPager && null != picList) {
            final String imgPath = picList.get(mPager.getCurrentItem()).getImgPath();
            if (TextUtils.isEmpty(imgPath)) {
                return;
            }
            showPleaseDialog();
            Observable.just(imgPath).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).map(new Function<String, File>() {
                @Override
                public File apply(String filePath) throws Exception {
                    String extension = getFileExtension(imgPath);
                    if (!TextUtils.isEmpty(extension))
                        extension = extension.toLowerCase();
                    Bitmap bitmap;
                    // getFileExtension returns "" rather than null, so this equals always has a
                    // value to test. SVG pages are taken from the adapter's bitmap for the current
                    // page, and every other type is decoded from the file.
                    if (extension.equals("svg")) {
                        bitmap = adapter.getBitmapAt(mPager.getCurrentItem());
                    } else {
                        bitmap = decodeFileByPath(imgPath);
                    }
                    // Always saved as PNG, whatever the source format, before being handed to the
                    // crop fragment.
                    return saveImage(bitmap, true);
                }
            }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new Observer<File>() {
                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable d) {
                }

                @Override
                public void onNext(File value) {
                    dismissDialog();
                    final File file = value;
                    Uri uri = Uri.fromFile(file);
                    if (null != uri) {
                        frameLayout.setVisibility(View.VISIBLE);
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        CropFragment pictureEditFragment = new CropFragment();
                        pictureEditFragment.setCallback(new BitmapEditListener() {
                            // Cancel pops the crop fragment through the back dispatch, then hides
                            // its container.
                            @Override
                            public void bitmapEditCancel() {
                                FragmentBackHelper.dispatchActivityBackPressed(PicturesDetailsActivity.this);
                                frameLayout.setVisibility(View.GONE);
                            }

                            // Deletes the temporary input file and saves the edited bitmap as a
                            // new PNG, then applies its path through formatComplete without
                            // finishing. The format button is hidden because the result is already
                            // PNG. A null bitmap just closes the editor.
                            @Override
                            public void bitmapEditFinish(Bitmap bitmap) {
                                FragmentBackHelper.dispatchActivityBackPressed(PicturesDetailsActivity.this);
                                if (null != file) {
                                    file.delete();
                                }
                                frameLayout.setVisibility(View.GONE);
                                if (null == bitmap) {
                                    return;
                                }
                                File f = saveImage(bitmap, true);
                                if (null != f) {
                                    btn_pic_format.setVisibility(View.GONE);
                                    formatComplete(f.getAbsolutePath(), false);
                                } else {
                                    HToast.showLong("图片保存失败");
                                }
                            }
                        });
                        Bundle bundleBtn = new Bundle();
                        bundleBtn.putParcelable("EXTRA_PIC_EDIT_IMAGE_URI", uri);
                        pictureEditFragment.setArguments(bundleBtn);
                        // The transaction is added to the back stack so that a back press or
                        // dispatchActivityBackPressed removes the fragment again.
                        ft.addToBackStack("PictureCropFragment");
                        ft.add(com.lantavel.picture_edit.R.id.frameLayout, pictureEditFragment);
                        ft.commit();
                    } else {
                        HToast.showLong("图片编辑异常");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    dismissDialog();
                    HToast.showLong("图片编辑异常");
                }

                @Override
                public void onComplete() {
                    dismissDialog();
                }
            });
        }
    }

    /**
     * Decodes in two passes: bounds only first, then a real decode subsampled for a 1440x2560
     * target through calculateInSampleSize. BitmapFactory returns null when the file cannot be
     * decoded.
     */
    public Bitmap decodeFileByPath(String imgPath) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, opts);
        opts.inSampleSize = calculateInSampleSize(opts, 1440, 2560);
        opts.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(imgPath, opts);
    }

    /**
     * Any earlier dialog is dismissed before a new one is created, so pleaseDialog always refers
     * to the dialog on screen. Nothing is shown once the activity is finishing.
     */
    protected void showPleaseDialog() {
        if (!isFinishing()) {
            dismissDialog();
            pleaseDialog = new PictureDialog(this);
            pleaseDialog.show();
        }
    }

    /**
     * Any exception from dismiss is printed and not rethrown, because this runs from asynchronous
     * callbacks.
     */
    protected void dismissDialog() {
        try {
            if (pleaseDialog != null
                    && pleaseDialog.isShowing()) {
                pleaseDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts the picture at imagePath off the main thread, saves it as PNG or JPEG according to
     * pngFormat and emits the new path. It emits an error when saveImage returns null. On success
     * the dialog closes, the format button is hidden, a toast is shown and the path is applied
     * through formatComplete.
     */
    public void executePicFormat(final String imagePath, final boolean pngFormat) {
        showPleaseDialog();
        Observable.just(imagePath).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).flatMap(new Function<String, io.reactivex.ObservableSource<String>>() {
            @Override
            public io.reactivex.ObservableSource<String> apply(String s) throws Exception {
                String extension = PicturesDetailsActivity.getFileExtension(imagePath);
                if (!TextUtils.isEmpty(extension))
                    extension = extension.toLowerCase();
                Bitmap bitmap;
                // SVG input is taken from the adapter's bitmap for the pager's current page, not
                // from imagePath.
                if (extension.equals("svg")) {
                    bitmap = adapter.getBitmapAt(mPager.getCurrentItem());
                } else {
                    bitmap = decodeFileByPath(imagePath);
                }
                File file = saveImage(bitmap, pngFormat);
                if (null == file) {
                    return Observable.error(new Throwable());
                } else {
                    return Observable.just(file.getPath());
                }

            }
        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onNext(String value) {
                dismissDialog();
                btn_pic_format.setVisibility(View.GONE);
                HToast.showLong("格式转换成功");
                formatComplete(value, false);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                dismissDialog();
                HToast.showLong("格式转换失败");
            }

            @Override
            public void onComplete() {
                dismissDialog();
            }
        });
    }

    /**
     * Replaces the current page's path with the new file, refreshes the pager and sets RESULT_OK
     * with the path under "XY_PICTURE_EDIT_RESULT" and the launch position. Both callers in this
     * class pass false for needExit, so the screen stays open.
     */
    public void formatComplete(String complete, boolean needExit) {
        picList.get(mPager.getCurrentItem()).setImgPath(complete);
        adapter.notifyDataSetChanged();
        Intent intent = new Intent();
        intent.putExtra("XY_PICTURE_EDIT_RESULT", complete);
        intent.putExtra("position", position);
        setResult(RESULT_OK, intent);
        if (needExit) {
            finish();
        }
    }

    /**
     * Fades mInfoLayout's alpha from `from` to `to` over 100 ms. The target visibility is applied
     * only when the animation ends, so a fade-out stays visible while it runs.
     */
    private void animateInfoLayout(final int visibility, float from, float to) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(mInfoLayout, "alpha", from, to)
                .setDuration(100);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (null != mInfoLayout) {
                    mInfoLayout.setVisibility(visibility);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        animator.start();
    }

    // 列表菜单弹窗
    private void showMoreOptionsPopup() {
        // A new popup is built from moreOptions on each open and anchored to the right button. A
        // clicked index is turned back into its label and passed to reuqest before the popup is
        // dismissed.
        listPopView = new ListPopup(mContext, moreOptions, new ListPopup.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                String selectedOption = moreOptions.get(position);
                reuqest(selectedOption);
                listPopView.dismiss();
            }
        });

        listPopView.showPopupWindow(rightPhotoBtn);
    }

    /**
     * Approve dialog with "拒绝" and "通过" buttons. The right button calls checkManus for manusId and
     * dismisses at once, after the same fast-click check; the left button only dismisses.
     */
    private void showCheckPopup() {
        mPopView = new ConfirmPopup(this, "是否确认审核通过该稿件？", "拒绝", "通过", new ConfirmPopup.ConfirmListener() {
            @Override
            public void onRightClick() {
                if (ClickUtils2.isFastClick()) {
                    return;
                }
                MaunsCheckParams params = new MaunsCheckParams();
                params.setContentIds(manusId);
                presenter.checkManus(params);
                mPopView.dismiss();
            }

            @Override
            public void onleftClick() {
                mPopView.dismiss();
            }
        });
        mPopView.showPopupWindow();
    }
}

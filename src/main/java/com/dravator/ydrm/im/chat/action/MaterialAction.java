/*
 * Lets a user pick images, videos or audio and hand them to FileSubmitActivity instead of sending
 * them straight into the chat. A debounced tap asks for storage permission, then shows a bottom
 * popup with three media rows and a cancel row. Each media row closes the popup, restores the
 * window alpha and opens the media picker under request code 16. onActivityResult wraps each
 * picked file in a FileBean with name, path, formatted size and modified time, then starts the
 * submit screen with the task id read from the host GroupChatDetailActivity. popupWindow,
 * popupView and isPopupShowing are shared between showPopup and its listeners.
 */
package com.dravator.ydrm.im.chat.action;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.dravator.ydrm.common.util.ClickUtils;
import com.dravator.ydrm.core.utils.FileSizeUtils;
import com.dravator.ydrm.core.utils.PermissionUtils2;
import com.dravator.ydrm.dao.wrapper.im.FileBean;
import com.dravator.ydrm.im.activity.FileSubmitActivity;
import com.dravator.ydrm.im.activity.GroupChatDetailActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class MaterialAction extends BaseAction {
    /**
     * Replaced on each showPopup call; the listeners read this field, so they act on the newest
     * popup.
     */
    public PopupWindow popupWindow;
    private String taskId;
    /**
     * Set true when the popup is shown and false when it is closed through a row or dismissed;
     * public, so code outside the class can read it.
     */
    public Boolean isPopupShowing = false;
    // 当前目录
    private String currentPath;
    // 当前目录下的文件(夹)
    private List<FileBean> currentFileList = new ArrayList<>();
    // 已选择的文件
    private List<FileBean> selectedFiles = new ArrayList<>();
    private List<FileBean> fileList = new ArrayList<>();
    /**
     * Inflated popup layout, kept so the click and dismiss listeners can clear its entry
     * animation.
     */
    View popupView;

    public MaterialAction() {
        super(R.drawable.ic_im_material, R.string.pdmi_input_panel_material);
    }

    /**
     * Casts the host activity to GroupChatDetailActivity and follows its task info chain. Any
     * exception on the way, such as a different host activity or a null link, is printed and null
     * is returned. That null is then passed on to FileSubmitActivity.
     */
    private String getTaskId2() {
        try {
            return ((GroupChatDetailActivity) getActivity()).getTaskInfo().getContent().getData().getTaskId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onClick() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        // Both storage permissions are requested; only a grant opens the popup, and the denial and
        // settings callbacks do nothing.
        PermissionUtils2.requestPermissions(getActivity(), "存储", new PermissionUtils2.PermissionCallback() {
            @Override
            public void permissionGranted() {
                showPopup();
            }

            @Override
            public void permissionDenied(boolean alwaysDenied) {

            }

            @Override
            public void permissionSettting() {

            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Returns null instead of throwing when the file cannot be opened; MediaPlayer.create can
     * itself return null, so callers check for null.
     */
    private MediaPlayer getVideoMediaPlayer(File file) {
        try {
            return MediaPlayer.create(getActivity(), Uri.fromFile(file));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Inflates a new view and builds a new PopupWindow on every call, so nothing from an earlier
     * popup is reused.
     */
    public void showPopup() {
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        popupView = layoutInflater.inflate(com.dravator.ydrm.im.R.layout.item_popupwindows, null);

        // The root of the decor view serves only as the anchor for showAtLocation.
        View rootview = getActivity().getWindow().getDecorView().getRootView();

        Animation animation_in = AnimationUtils.loadAnimation(getActivity(), com.dravator.ydrm.im.R.anim.activity_translate_in);

        popupView.startAnimation(animation_in);
        popupWindow = new PopupWindow(
                popupView,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Dims the whole activity window to half opacity while the popup is up; each close path
        // sets it back to 1.0.
        setWindowAlpha(0.5f);
        isPopupShowing = true;
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        // 如果不设置PopupWindow的背景，点击屏幕什么地方都不会响应onDismiss()
        // 如果设置了背景，点击屏幕其它地方弹出框才会消失
        popupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                isPopupShowing = false;
                setWindowAlpha(1.0f);
                popupView.clearAnimation();
            }
        });
        // Width is MATCH_PARENT and both offsets are 0, so the popup sits flush along the bottom
        // edge of the screen.
        popupWindow.showAtLocation(rootview, Gravity.LEFT | Gravity.BOTTOM, 0, 0);

        RelativeLayout mChoosePhotoRelative = popupView.findViewById(com.dravator.ydrm.im.R.id.item_popupwindows_photo);
        RelativeLayout mTakePhotoRelative = popupView.findViewById(com.dravator.ydrm.im.R.id.item_popupwindows_camera);
        RelativeLayout mRecordingRelative = popupView.findViewById(com.dravator.ydrm.im.R.id.item_popupwindows_audio);

        RelativeLayout mCancleRelative = popupView.findViewById(com.dravator.ydrm.im.R.id.item_cancel);


        // Each media row closes the popup first and then opens the picker filtered to one type.
        // All three rows share request code 16, so the result handler cannot tell which row was
        // chosen.
        mChoosePhotoRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                isPopupShowing = false;
                setWindowAlpha(1.0f);
                popupView.clearAnimation();
                openGallery4(PictureMimeType.ofImage());
            }
        });
        // Despite its camera id, this row opens the picker for videos.
        mTakePhotoRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                isPopupShowing = false;
                setWindowAlpha(1.0f);
                popupView.clearAnimation();
                openGallery4(PictureMimeType.ofVideo());
            }
        });

        // This row opens the picker for audio files.
        mRecordingRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                isPopupShowing = false;
                setWindowAlpha(1.0f);
                popupView.clearAnimation();
                openGallery4(PictureMimeType.ofAudio());
            }
        });

        // Cancel only closes the popup and restores the window; no picker opens.
        mCancleRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                isPopupShowing = false;
                setWindowAlpha(1.0f);
                popupView.clearAnimation();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
                popupView.clearAnimation();
            }
        });
        // Handles dismissals not made through a row, such as an outside touch, by resetting the
        // flag, the alpha and the animation.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isPopupShowing = false;
                setWindowAlpha(1.0f);
                popupView.clearAnimation();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results reach the switch, so a cancelled picker changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 16 matches the code given to makeRequestCode in openGallery4.
                case 16:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.isEmpty()) {
                        return;
                    }
                    // Cleared before filling so files from an earlier pick are not submitted
                    // again.
                    selectedFiles.clear();
                    if (!selectList.isEmpty()) {
                        for (LocalMedia media : selectList) {
                            // Prefers the compressed copy when the picker made one, otherwise the
                            // original path; an uncompressed video keeps its own path.
                            String mPath = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
                            File music = new File(mPath);
                            MediaPlayer mp = getVideoMediaPlayer(music);
                            if (mp != null) {
                                mp.getDuration();
                            }
                            if (mp != null) {
                                mp.getVideoHeight();
                            }
                            if (mp != null) {
                                mp.getVideoWidth();
                                mp.release();
                            }
                            FileBean fileBean = new FileBean();
                            fileBean.file = music;
                            fileBean.fileName = music.getName();
                            fileBean.filePath = music.getPath();
                            // Size and time stay null for anything that is not a regular file, per
                            // getFileSize and getFileTime.
                            fileBean.fileSize = getFileSize(music);
                            fileBean.fileTime = getFileTime(music);
                            selectedFiles.add(fileBean);
                        }
                        if (selectedFiles.size() > 0) {
                            // 101 is the request code for the submit screen; the switch above
                            // handles only 16, so that screen's result is not processed here.
                            FileSubmitActivity.startForResult(getActivity(), getTaskId2(), selectedFiles, 101);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Formats the last-modified time, with seconds for image files and as a date only for others.
     * Returns null for directories or files that do not exist.
     */
    private String getFileTime(File file) {
        String fileTime = null;
        if (file.isFile()) {
            long modifiedDate = file.lastModified();
            SimpleDateFormat sdf = null;
            // The suffix starts at the last dot, e.g. a.b.jpg yields .jpg. A name without a dot
            // yields the whole name, because lastIndexOf returns -1 and Math.max clamps it to 0.
            if (PictureMimeType.isSuffixOfImage(file.getName().substring(Math.max(0, file.getName().lastIndexOf('.'))))) {
                sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            } else {
                sdf = new SimpleDateFormat("yyyy-MM-dd");
            }
            // format accepts the millisecond long as a Number.
            fileTime = sdf.format(modifiedDate);
        }
        return fileTime;
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setWindowAlpha(float alpha) {
        // Changes the activity window rather than the popup, so the chat screen behind the popup
        // dims.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Opens a multi-select picker of up to 9 items of the given type, with a camera entry and
     * compression. The selection returns to onActivityResult under request code 16.
     */
    public void openGallery4(int mimeType) {
        PictureSelector.create(getActivity()).openGallery(mimeType)
                .theme(R.style.picture_default_style)
                .maxSelectNum(9)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)
                .hideBottomControls(true)     //是否显示 uCrop 工具栏，默认不显示
                .isGif(false)
                .freeStyleCropEnabled(true)//裁剪框是否可拖拽 true or false
                .previewEggs(true)
                .minimumCompressSize(1000)// 小于1000kb的图片不压缩
                .recordVideoSecond(60)//视频录制多少秒
                .forResult(makeRequestCode(16));
    }

    /**
     * Replaces currentFileList with the listing of mPath. If listing selected exactly one entry,
     * the one whose path equals currentPath, that entry goes to the submit screen; the selection
     * is cleared either way.
     */
    private void handleDirectory(String mPath) {
        currentFileList.clear();
        currentFileList = listFiles2(mPath);
        if (selectedFiles.size() == 1) {
            FileSubmitActivity.startForResult(getActivity(), getTaskId2(), selectedFiles, 101);
        }
        selectedFiles.clear();
    }

    /**
     * Lists the direct children of path as FileBeans. A missing or unreadable directory, where
     * listFiles returns null, or an empty one gives an empty list. As a side effect, a child whose
     * path equals currentPath is added to selectedFiles.
     */
    private List<FileBean> listFiles2(String path) {
        List<FileBean> fileList = new ArrayList<FileBean>();
        File[] files = new File(path).listFiles();
        if (files != null && files.length > 0) {
            for (File file : files) {
                FileBean fileBean = new FileBean();
                fileBean.file = file;
                fileBean.fileName = file.getName();
                fileBean.filePath = file.getPath();
                fileBean.fileSize = getFileSize(file);
                fileBean.fileTime = getFileTime(file);
                fileList.add(fileBean);
                if (file.getPath().equals(currentPath)) {
                    selectedFiles.add(fileBean);
                }
            }
        }
        return fileList;
    }

    /**
     * 获取文件大小
     */
    private String getFileSize(File file) {
        String fileSize = null;
        // Directories and files that do not exist get null instead of a size.
        if (file.isFile()) {
            fileSize = FileSizeUtils.formatFileSize(file.length());
        }
        return fileSize;
    }
}

/*
 * Sends videos as chat messages. A tap asks for camera and audio-recording permission, then opens
 * a multi-select video picker under request code 2. On a successful result, each video is copied
 * into video storage under an MD5-derived name and sent with its duration and frame size. onPicked
 * builds image messages the same way PhotoAction does.
 */
package com.dravator.ydrm.im.chat.action;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.common.util.file.AttachmentStore;
import com.netease.nim.uikit.common.util.file.FileUtil;
import com.netease.nim.uikit.common.util.storage.StorageType;
import com.netease.nim.uikit.common.util.storage.StorageUtil;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.core.utils.PermissionUtils2;

import java.io.File;
import java.util.List;

public class VideoAction extends BaseAction {

    public VideoAction() {
        super(R.drawable.ic_im_video, R.string.input_panel_take);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are read, so a cancelled picker sends nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 2 matches the code given to makeRequestCode in openVideoPicker.
                case 2:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.isEmpty()) {
                        return;
                    }
                    if (!selectList.isEmpty()) {
                        for (int i = 0; i < selectList.size(); i++) {
                            LocalMedia media = selectList.get(i);
                            // Uses the compressed copy when one exists, otherwise the original
                            // file.
                            String mPath = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
                            // Items whose MIME type is not a video are skipped.
                            if (PictureMimeType.isHasVideo(media.getMimeType())) {
                                // The MD5 result names the copy in video storage and the source
                                // extension is kept, e.g. clip.mp4 becomes that MD5 plus .mp4; the
                                // same MD5 is the message name.
                                String name = com.netease.nim.uikit.common.util.string.MD5.getStreamMD5(mPath);
                                String md5 = name + "." + FileUtil.getExtensionName(mPath);
                                final String destPath = StorageUtil.getWritePath(md5, StorageType.TYPE_VIDEO);
                                long targetSize = AttachmentStore.copy(mPath, destPath);
                                // A copy result of -1 marks failure; a toast is shown and the loop
                                // moves on to the next item.
                                if (targetSize != -1) {
                                    File music = new File(destPath);
                                    sendVideoMessage(music, name);
                                } else {
                                    ToastUtils2.showShortRes(R.string.video_exception);
                                }

                            }

                        }

                    }
                    break;
            }

        }
    }

    @Override
    public void onClick() {
        // Both camera and audio recording must be granted; refusal leaves the picker closed, since
        // the other callbacks are empty.
        PermissionUtils2.requestPermissions(getActivity(), "录像", new PermissionUtils2.PermissionCallback() {
            @Override
            public void permissionGranted() {
                openVideoPicker();
            }

            @Override
            public void permissionDenied(boolean alwaysDenied) {

            }

            @Override
            public void permissionSettting() {

            }
        }, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);

    }

    // 该参数无效
    protected int getRequestCode() {
        return 0;
    }

    /**
     * Chat rooms get a chat-room image message keyed by the room id, and other sessions get a
     * regular image message for their session type.
     */
    protected void onPicked(File file) {
        IMMessage message = null;
        if (getContainer() != null && getContainer().sessionType == SessionTypeEnum.ChatRoom) {
            message = ChatRoomMessageBuilder.createChatRoomImageMessage(
                    getAccount(), // 聊天室 id
                    file,
                    file.getName());
        } else {
            message = MessageBuilder.createImageMessage(
                    getAccount(), // 聊天对象的 ID，如果是单聊，为用户帐号，如果是群聊，为群组 ID
                    getSessionType(), // 聊天类型，单聊或群聊
                    file, // 一个有效的本地图片文件路径
                    file.getName() // 显示在消息列表中的图片标题（可为 null）
            );
        }

        sendMessage(message);
    }

    private MediaPlayer getVideoMediaPlayer(File file) {
        try {
            return MediaPlayer.create(getActivity(), Uri.fromFile(file));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Duration in milliseconds and frame size come from a MediaPlayer released right after
     * reading. When the file cannot be opened, all three fall back to 0 and the message is still
     * sent.
     */
    public void sendVideoMessage(File file, String name) {
        MediaPlayer mediaPlayer = getVideoMediaPlayer(file);
        long duration = (mediaPlayer == null) ? 0 : mediaPlayer.getDuration();
        int height = (mediaPlayer == null) ? 0 : mediaPlayer.getVideoHeight();
        int width = (mediaPlayer == null) ? 0 : mediaPlayer.getVideoWidth();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        IMMessage videoMessage = MessageBuilder.createVideoMessage(
                getAccount(),
                getSessionType(),
                file,
                duration,
                width,
                height,
                name);
        sendMessage(videoMessage);
    }

    /**
     * Videos only, with camera recording capped at 60 seconds; the selection returns under request
     * code 2.
     */
    public void openVideoPicker() {
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofVideo())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()
                .theme(R.style.picture_default_style)// 主题样式设置 具体参考 values/styles
                .maxSelectNum(9)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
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
                .forResult(makeRequestCode(2));
    }

}

/*
 * Handles a choice from the attachment dialog by opening the matching picker for the clue being
 * edited. Video, audio and file choices are refused with a short toast when the fragment's
 * isContains finds that kind already in the adapter's attachment list, so each of these kinds is
 * limited to one attachment; the image branch makes no such check. Every branch acts through the
 * fragment, which also receives the pickers' results.
 */
package com.dravator.ydrm.work.fragment;

import android.content.Intent;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureMimeType;
import com.dravator.ydrm.core.filechoose.FileChooseManager;
import com.dravator.ydrm.core.widget.SelectImgDiaLog;
import com.dravator.ydrm.dao.model.response.work.AttachBean;
import com.dravator.ydrm.work.activity.FilePickActivity;

import java.util.List;

class ClueEditAttachListener implements SelectImgDiaLog.ItemPickListener {
    /**
     * Owning fragment whose adapter, selection list and picker methods every branch uses.
     */
    final ClueEditFragment fragment;

    ClueEditAttachListener(ClueEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemPicked(int position) {
        // Read once before branching; only the video, audio and file checks use it.
        List<AttachBean> dataList = fragment.itemAdapter.getDataList();
        if (position == 0) {//图片
            fragment.openPictureSelector(PictureMimeType.ofImage(), 9, fragment.selectList, true);
        } else if (position == 1) {//视频
            if (fragment.isContains(3, dataList)) {
                Toast.makeText(fragment.getContext(), "视频只能上传一个", Toast
                        .LENGTH_SHORT).show();
            } else {
                fragment.openPictureSelector(PictureMimeType.ofVideo(), 1, fragment.selectList, true);
            }
        } else if (position == 2) {//音频
            if (fragment.isContains(2, dataList)) {
                Toast.makeText(fragment.getContext(), "音频只能上传一个", Toast
                        .LENGTH_SHORT).show();
            } else {
                fragment.openPictureSelector(PictureMimeType.ofAudio(), 1, fragment.selectList, false);
            }
        } else if (position == 3) {//文件
            if (fragment.isContains(4, dataList)) {
                Toast.makeText(fragment.getContext(), "文件只能上传一个", Toast
                        .LENGTH_SHORT).show();
            } else {
                // The file picker reads its limit from the shared FileChooseManager singleton, so
                // the limit is set to one before launching; the result returns to the fragment's
                // onActivityResult under request code 9.
                FileChooseManager.getInstance().setMaxCount(1);
                Intent intent = new Intent(fragment.getContext(), FilePickActivity.class);
                fragment.startActivityForResult(intent, 9);
            }

        }
    }
}

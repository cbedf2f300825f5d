/*
 * Lets the user pick a cover frame from the video at the "FILE_PATH" extra and returns it to the
 * caller as a JPEG path. initData reads the duration and fills a strip of evenly spaced thumbnails
 * under the preview. Dragging across the strip moves the slider and maps its position to a time,
 * and lifting the finger loads that frame into the preview. Each frame lookup opens and releases
 * its own MediaMetadataRetriever. The chosen Bitmap is kept in cover until "complete" writes it to
 * the cache folder or delete clears it.
 */
package com.dravator.ydrm.video.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravator.xinhuasdk.widget.rclayout.RCImageView;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.video.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Picks the cover of the video FILE_PATH: a strip of frames under the preview, a slider over it
 * chooses the frame; "complete" writes it as a JPEG and returns its path (EXTRA_COVER_PATH).
 */
public class VideoCoverActivity extends BaseActivity {
    public static final String EXTRA_COVER_PATH = "COVER_PATH";
    private static final int FRAME_COUNT = 8;

    TextureView mTextureView;
    View mSlider;
    LinearLayout mThumbnailList;
    RelativeLayout rlTitle;
    RCImageView ivAlbum;
    ImageView ivDelete;
    TextView tvPlaceholder;

    private String filePath;
    private long durationMs;
    private long coverTimeMs;
    private Bitmap cover;

    @Override
    protected int getContentView() {
        return R.layout.activity_video_cover;
    }

    @Override
    protected void initData() {
        filePath = getIntent().getStringExtra("FILE_PATH");
        ivDelete.setVisibility(View.GONE);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A missing duration leaves durationMs at 0, so every thumbnail and the slider all ask
            // for the first frame.
            durationMs = duration == null ? 0 : Long.parseLong(duration);
            for (int i = 0; i < FRAME_COUNT; i++) {
                ImageView frame = new ImageView(this);
                frame.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // getFrameAtTime takes microseconds, hence the *1000. For a 16000 ms video,
                // thumbnail i=3 asks for 16000*1000*3/8 = 6,000,000 µs, which is 6 s. The last
                // thumbnail stops at 7/8 of the length.
                frame.setImageBitmap(retriever.getFrameAtTime(durationMs * 1000 * i / FRAME_COUNT));
                // Width 0 with weight 1 gives the eight thumbnails equal shares of the strip.
                mThumbnailList.addView(frame, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            }
            showFrame(retriever, 0);
        } catch (RuntimeException e) {
            ToastUtils2.showShort("无法读取视频");
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        mThumbnailList.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) {
                // x is clamped to the strip's width. With a width of 800, x = 200 and a 16000 ms
                // video, coverTimeMs becomes 16000*200/800 = 4000.
                float x = Math.max(0, Math.min(event.getX(), v.getWidth()));
                mSlider.setTranslationX(x);
                coverTimeMs = v.getWidth() == 0 ? 0 : (long) (durationMs * x / v.getWidth());
                // During a drag only the slider and time are updated. The frame is decoded just
                // once, on release, which keeps moves cheap.
                if (event.getAction() == MotionEvent.ACTION_UP) pickFrame();
            }
            // Returning true consumes ACTION_DOWN, which the view needs to do to keep receiving
            // the MOVE and UP events of the same gesture.
            return true;
        });
    }

    /**
     * Decodes the frame at the last slider time into the preview. A read error is only logged and
     * leaves the previous cover in place.
     */
    private void pickFrame() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            showFrame(retriever, coverTimeMs);
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private void showFrame(MediaMetadataRetriever retriever, long timeMs) {
        // OPTION_CLOSEST_SYNC snaps to the nearest key frame, so the cover may come from a little
        // before or after the slider time. A null result leaves the previous cover and preview
        // untouched.
        cover = retriever.getFrameAtTime(timeMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        if (cover != null) {
            ivAlbum.setImageBitmap(cover);
            tvPlaceholder.setVisibility(View.GONE);
        }
    }

    public void myClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_left) {
            finish();
        } else if (id == R.id.btn_complete) {
            if (cover == null) {
                ToastUtils2.showShort("请选择封面");
                return;
            }
            // A timestamped name gives every save its own file in the app cache, so an earlier
            // cover is never overwritten.
            File file = new File(getCacheDir(), "cover_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                cover.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                ToastUtils2.showShort("封面保存失败");
                return;
            }
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_COVER_PATH, file.getAbsolutePath()));
            finish();
        } else if (id == R.id.iv_album || id == R.id.tv_placeholder) {
            pickFrame();
        } else if (id == R.id.iv_delete) {
            // Clearing cover makes "complete" refuse until a frame is picked again.
            cover = null;
            ivAlbum.setImageDrawable(null);
            tvPlaceholder.setVisibility(View.VISIBLE);
        }
    }
}

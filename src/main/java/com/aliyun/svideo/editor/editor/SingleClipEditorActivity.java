/*
 * Lets the user trim one imported clip. The launch helpers pack encoding settings and a MediaInfo
 * list into Intent extras, and initData rebuilds them into an import project and video parameters.
 * initEditor then opens an editor on that project, with a thumbnail strip and a RangeSeekBar over
 * it. onCreate must run initData, initView and initEditor in that order, since the view setup
 * reads the entry flags and the editor setup needs the surface and list views. The selection lives
 * in leftProgress and rightProgress, with scrollPos as the strip offset; the editor callback, the
 * seek bar listener and the scroll listener all read and update them, and playback loops inside
 * the selected range until the range is returned as a result or passed to EditorActivity.
 */
package com.aliyun.svideo.editor.editor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.apsaravideo.music.utils.NotchScreenUtil;
import com.aliyun.common.utils.DeviceUtils;
import com.aliyun.demo.crop.VideoEditAdapter;
import com.aliyun.editor.EditorCallBack;
import com.aliyun.qupai.editor.AliyunIEditor;
import com.aliyun.qupai.editor.impl.AliyunEditorFactory;
import com.aliyun.qupai.import_core.AliyunIImport;
import com.aliyun.qupai.import_core.AliyunImportCreator;
import com.aliyun.svideo.base.widget.RangeSeekBar;
import com.aliyun.svideo.editor.R;
import com.aliyun.svideo.editor.bean.AlivcEditInputParam;
import com.aliyun.svideo.editor.util.FixedToastUtils;
import com.aliyun.svideo.media.MediaInfo;
import com.aliyun.svideo.sdk.external.struct.common.AliyunImageClip;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoClip;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;
import com.aliyun.svideo.sdk.external.thumbnail.AliyunIThumbnailFetcher;
import com.aliyun.svideo.sdk.external.thumbnail.AliyunThumbnailFetcherFactory;
import com.dravator.ydrm.common.util.ScreenUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SingleClipEditorActivity extends FragmentActivity implements View
    .OnClickListener {

    /**
     * Built in initData from the Intent extras; the next button reuses it, replacing its media
     * list, to launch the full editor.
     */
    private AlivcEditInputParam mInputParam;

    /**
     * Output settings taken from mInputParam, using the mix-record variant when the isMixRecord
     * extra is set; its output width and height fix the preview aspect, and it is also given to
     * the importer.
     */
    private AliyunVideoParam mVideoParam;

    private ImageView mBtnBackBottom;
    private ImageView mBtnRight;
    private ImageView mBtnBack;
    private TextView mBtnNext;
    private ImageView mBtnDelete;

    public ImageView positionIcon;
    private SurfaceView mSurfaceView;
    public TextView mTvTotalDuration;
    public LinearLayout seekBarLayout;
    public RecyclerView mRecyclerView;
    public RangeSeekBar seekBar;
    private TextView rateVerySlowTxt;
    private TextView rateSlowTxt;
    private TextView rateStandardTxt;
    private TextView rateFastTxt;
    private TextView rateVeryFastTxt;
    private int mScreenWidth;
    /**
     * Start of the selection in milliseconds on the editor timeline; the editor itself is seeked
     * with this value times 1000.
     */
    public long leftProgress;
    /**
     * End of the selection in milliseconds; once playback progress passes it, playback restarts
     * from leftProgress.
     */
    public long rightProgress;
    /**
     * Milliseconds the thumbnail strip is scrolled past its start; the seek bar holds leftProgress
     * and rightProgress minus this offset.
     */
    public long scrollPos;
    /**
     * Screen width less 15dp on each side; the strip width when the media is no longer than a day,
     * e.g. 990 px on a 1080 px screen where 15dp is 45 px.
     */
    private int mMaxWidth;
    /**
     * Thumbnail count, possibly fractional: 8 for media of at most a day, proportionally more for
     * longer media.
     */
    private double thumbnailsCount;
    /**
     * The two scales are reciprocal: 10000 ms across a 1000 px strip gives averageMsPx 10 and
     * averagePxMs 0.1.
     */
    public double averageMsPx;//每px所占用的ms毫秒
    public double averagePxMs;//每毫秒所占的px
    /**
     * Id of the current rate time effect; setRate deletes it before adding a new one, and before
     * the first rate change it holds the field default 0.
     */
    private int mRateId;


    private int mThumbnailSize;

    private AliyunIThumbnailFetcher mThumbnailFetcher;
    private Uri mUri;
    public AliyunIEditor mAliyunIEditor;
    /**
     * Scroll steps of the strip smaller than this slop are ignored by the scroll listener.
     */
    public int mScaledTouchSlop;
    private VideoEditAdapter videoEditAdapter;
    /**
     * Strip offset in pixels at the last accepted scroll, compared with each new offset to apply
     * the touch slop.
     */
    public int lastScrollX;
    /**
     * Editor times are turned into milliseconds by dividing by this, and back by multiplying.
     */
    private final int THOUSAND = 1000;

    /**
     * Starts the trimmer without expecting a result; nothing happens when the parameter or its
     * media list is null or empty. The extra keys must match those read in initData.
     */
    public static void startSingleEdit(Activity activity, AlivcEditInputParam alivcEditInputParam) {
        if (alivcEditInputParam != null && alivcEditInputParam.getMediaInfos() != null && alivcEditInputParam.getMediaInfos().size() != 0) {
            Intent intent = new Intent(activity, SingleClipEditorActivity.class);
            // 视频参数
            intent.putExtra("mFrame", alivcEditInputParam.getFrameRate());
            intent.putExtra("mGop", alivcEditInputParam.getGop());
            intent.putExtra("mRatioMode", alivcEditInputParam.getRatio());
            intent.putExtra("mVideoQuality", alivcEditInputParam.getVideoQuality());
            intent.putExtra("mResolutionMode", alivcEditInputParam.getResolutionMode());
            intent.putExtra("mVideoCodec", alivcEditInputParam.getVideoCodec());
            intent.putExtra("mCrf", alivcEditInputParam.getCrf());
            intent.putExtra("mScaleRate", alivcEditInputParam.getScaleRate());
            intent.putExtra("mScaleMode", alivcEditInputParam.getScaleMode());
            // 其他参数
            intent.putExtra("mHasTailAnimation",
                alivcEditInputParam.isHasTailAnimation());
            intent.putExtra("canReplaceMusic", alivcEditInputParam.isCanReplaceMusic());
            intent.putExtra("hasWaterMark", alivcEditInputParam.isHasWaterMark());
            intent.putExtra("isMixRecord", alivcEditInputParam.isMixRecorder());
            // 记录导入路径
            intent.putParcelableArrayListExtra("mediaInfos", alivcEditInputParam.getMediaInfos());
            activity.startActivity(intent);
        }
    }

    /**
     * Same extras as startSingleEdit plus the multi-entry flag, which in initView hides the top
     * bar and rate bar and shows the bottom bar; isSingle false also shows the delete button.
     * Launched for a result so the confirm and delete buttons can report back.
     */
    public static void startSingleEditForMultiEnter(Activity activity, AlivcEditInputParam alivcEditInputParam, int requestCode, boolean isSingle) {
        if (alivcEditInputParam != null && alivcEditInputParam.getMediaInfos() != null && alivcEditInputParam.getMediaInfos().size() != 0) {
            Intent intent = new Intent(activity, SingleClipEditorActivity.class);
            // 视频参数
            intent.putExtra("mFrame", alivcEditInputParam.getFrameRate());
            intent.putExtra("mGop", alivcEditInputParam.getGop());
            intent.putExtra("mRatioMode", alivcEditInputParam.getRatio());
            intent.putExtra("mVideoQuality", alivcEditInputParam.getVideoQuality());
            intent.putExtra("mResolutionMode", alivcEditInputParam.getResolutionMode());
            intent.putExtra("mVideoCodec", alivcEditInputParam.getVideoCodec());
            intent.putExtra("mCrf", alivcEditInputParam.getCrf());
            intent.putExtra("mScaleRate", alivcEditInputParam.getScaleRate());
            intent.putExtra("mScaleMode", alivcEditInputParam.getScaleMode());
            // 其他参数
            intent.putExtra("mHasTailAnimation",
                alivcEditInputParam.isHasTailAnimation());
            intent.putExtra("canReplaceMusic", alivcEditInputParam.isCanReplaceMusic());
            intent.putExtra("hasWaterMark", alivcEditInputParam.isHasWaterMark());
            intent.putExtra("isMixRecord", alivcEditInputParam.isMixRecorder());
            // 记录导入路径
            intent.putParcelableArrayListExtra("mediaInfos", alivcEditInputParam.getMediaInfos());
            // 多段录制入口flag
            intent.putExtra("BUNDLE_KEY_MULTI_ENTER", true);
            intent.putExtra("BUNDLE_KEY_IS_SINGLE", isSingle);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Adds each media item to an importer in list order: videos as clips from 0 to their total
     * time, images with their stored duration; items whose MIME type starts with neither prefix
     * are skipped. The importer writes the project configuration, its path is returned, and the
     * importer is released first.
     */
    private String getProjectJsonPath(List<MediaInfo> mediaInfos) {
        AliyunIImport importor = AliyunImportCreator.getImportInstance(this);
        importor.setVideoParam(mVideoParam);
        int count = mediaInfos.size();
        for (int i = 0; i < count; i++) {
            MediaInfo mediaInfo = mediaInfos.get(i);
            if (mediaInfo.mimeType.startsWith("video")) {
                AliyunVideoClip clip = new AliyunVideoClip.Builder()
                    .source(mediaInfo.filePath)
                    .startTime(0)
                    .endTime(mediaInfo.totalTime)
                    .build();
                importor.addMediaClip(clip);
            } else if (mediaInfo.mimeType.startsWith("image")) {
                AliyunImageClip clip = new AliyunImageClip.Builder()
                    .source(mediaInfo.filePath)
                    .duration(mediaInfo.duration)
                    .build();
                importor.addMediaClip(clip);
            }
        }
        String projectJsonPath = importor.generateProjectConfigure();
        importor.release();
        return projectJsonPath;
    }

    /**
     * Start and length in milliseconds of the initial selection, taken from the first media item
     * and reset by setRate.
     */
    private long mStartTime;
    private int mDuration;

    /**
     * Reads each extra with a fallback default, so a missing extra still yields a full parameter
     * set. Only the first media item is trimmed; its startTime, duration and scroll restore a
     * selection saved by an earlier confirm. The project path computed here becomes mUri, which
     * both the editor and the thumbnail fetcher open.
     */
    private void initData() {
        Intent intent = this.getIntent();
        boolean isMultiple = intent.getBooleanExtra("BUNDLE_KEY_MULTI_ENTER", false);
        boolean isSingle = intent.getBooleanExtra("BUNDLE_KEY_IS_SINGLE", false);
        mIsMultiEnter = isMultiple;
        mIsSingle = isSingle;
        //视频参数
        int frameRate = intent.getIntExtra("mFrame", 30);
        int gop = intent.getIntExtra("mGop", 250);
        int cropMode = intent.getIntExtra("mRatioMode", 2);
        VideoQuality videoQuality = (VideoQuality) intent
            .getSerializableExtra("mVideoQuality");
        if (videoQuality == null) {
            videoQuality = VideoQuality.SSD;
        }

        int resolutionMode = intent.getIntExtra("mResolutionMode", 3);
        VideoCodecs encodeMode = (VideoCodecs) intent
            .getSerializableExtra("mVideoCodec");
        if (encodeMode == null) {
            encodeMode = VideoCodecs.H264_HARDWARE;
        }
        int crf = intent.getIntExtra("mCrf", 23);
        float scaleRate = intent.getFloatExtra("mScaleRate", 1.0f);
        VideoDisplayMode scaleMode = (VideoDisplayMode) intent
            .getSerializableExtra("mScaleMode");
        if (scaleMode == null) {
            scaleMode = VideoDisplayMode.FILL;
        }
        //其他参数
        boolean hasTailAnimation = intent.getBooleanExtra(
            "mHasTailAnimation", false);
        boolean canReplaceMusic = intent.getBooleanExtra("canReplaceMusic", true);
        // 导入的资源
        ArrayList<MediaInfo> mediaInfos = intent.getParcelableArrayListExtra("mediaInfos");
        boolean hasWatermark = false;
        boolean isMixRecord = intent.getBooleanExtra("isMixRecord", false);
        mInputParam = new AlivcEditInputParam.Builder()
            .setFrameRate(frameRate)
            .setGop(gop)
            .setRatio(cropMode)
            .setVideoQuality(videoQuality)
            .setResolutionMode(resolutionMode)
            .setVideoCodec(encodeMode)
            .setCrf(crf)
            .setScaleRate(scaleRate)
            .setScaleMode(scaleMode)
            .setHasTailAnimation(hasTailAnimation)
            .setCanReplaceMusic(canReplaceMusic)
            .addMediaInfos(mediaInfos)
            .setHasWaterMark(hasWatermark)
            .setIsMixRecorder(isMixRecord)
            .build();
        if (isMixRecord) {
            mVideoParam = mInputParam.generateMixVideoParam();
        } else {
            mVideoParam = mInputParam.generateVideoParam();
        }

        mThumbnailSize = getResources()
            .getDimensionPixelOffset(R.dimen.aliyun_editor_size_square_thumbnail);
        ViewConfiguration configuration = ViewConfiguration.get(this);
        mScaledTouchSlop = configuration.getScaledTouchSlop();
        DisplayMetrics dm = DeviceUtils.getScreenPix(this);
        mScreenWidth = dm.widthPixels;
        mMaxWidth = mScreenWidth - DeviceUtils.dip2px(this, 15) * 2;
        mUri = Uri.fromFile(new File(getProjectJsonPath(mInputParam.getMediaInfos())));
        mCurrentMediaInfo = mInputParam.getMediaInfos().get(0);
        mStartTime = mCurrentMediaInfo.startTime;
        mDuration = mCurrentMediaInfo.duration;
        scrollPos = mCurrentMediaInfo.scroll;
    }

    /**
     * The render-callback setting is placed on the callback before the editor is created with it.
     * If init returns non-zero, a toast is shown and the activity finishes before any thumbnails
     * or seek bar exist. Otherwise initSeekBar must run before the adapter is built, because it
     * computes thumbnailsCount.
     */
    private void initEditor() {
        mEditorCallback.mNeedRenderCallback = 2;
        mAliyunIEditor = AliyunEditorFactory.creatAliyunEditor(mUri, mEditorCallback);
        initGlSurfaceView();
        VideoDisplayMode  displayModel = mVideoParam.getScaleMode();
        int code = mAliyunIEditor.init(mSurfaceView, this);
        mAliyunIEditor.setDisplayMode(displayModel);
        mAliyunIEditor.setVolume(50);
        mAliyunIEditor.setFillBackgroundColor(0xFF000000);
        if (code != 0) {
            FixedToastUtils.show(this, getResources().getString(R.string.alivc_editor_edit_tip_init_failed));
            finish();
            return;
        }
        // The fetcher must exist before the adapter, which is handed it.
        initThumbnailFetcher(mUri);

        initSeekBar();
        videoEditAdapter = new VideoEditAdapter(this,
            mMaxWidth, thumbnailsCount, mThumbnailFetcher);
        mRecyclerView.setAdapter(videoEditAdapter);
        // After a 100 ms delay the saved strip offset is converted from milliseconds to pixels: a
        // scroll of 5000 ms with averagePxMs 0.1 scrolls 500 px.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.scrollBy((int) (mCurrentMediaInfo.scroll * averagePxMs), 0);
            }
        }, 100);
        mTvTotalDuration.setText(convertDuration2Text(rightProgress - leftProgress));
        // Starts playback at the selection start.
        videoReplay();

    }

    /**
     * Fills the screen width and keeps the output aspect: a 720x1280 output on a 1080 px wide
     * screen gives a 1920 px high surface. Does nothing if mVideoParam is null.
     */
    private void initGlSurfaceView() {
        if (mVideoParam == null) {
            return;
        }
        int videoWidthVideo = mVideoParam.getOutputWidth();
        int videoHeight = mVideoParam.getOutputHeight();

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mSurfaceView.getLayoutParams();
        params.width = ScreenUtils2.getScreenWidth(this);
        params.height = Math.round(mScreenWidth * (float) videoHeight / videoWidthVideo);
        mSurfaceView.setLayoutParams(params);
    }

    /**
     * Derives the strip width and the ms/px scales from the editor duration, then rebuilds the
     * seek bar and spacing decoration, so it can run again after a rate change. Media up to a day
     * gets 8 thumbnails across mMaxWidth and a seek bar over the whole duration with no scroll
     * listener. Longer media gets a proportionally wider scrollable strip, a seek bar fixed to one
     * day, and the scroll listener that shifts scrollPos.
     */
    private void initSeekBar() {
        long duration = mAliyunIEditor.getDuration() / THOUSAND;
        boolean isLong = duration > 86400000;
        // 缩略图区域的总宽度(px)
        double seekBarWidth;
        if (!isLong) {
            thumbnailsCount = 8;
            seekBarWidth = mMaxWidth;
        } else {
            // For example, two days of media gives 16 thumbnails and a strip twice mMaxWidth, so 8
            // thumbnails span one day, matching the seek bar range.
            thumbnailsCount = duration * 1.0 / (24 * 60 * 60 * 1000L) * 8;
            seekBarWidth = mMaxWidth * 1.0 * thumbnailsCount / 8;
        }
        averageMsPx = duration / seekBarWidth;//每px所占用的ms毫秒
        leftProgress = mStartTime;
        // The selection is capped at one day from its start: a 30-hour duration still ends 24
        // hours after mStartTime.
        if (mDuration > 60 * 60 * 24 * 1000) {
            rightProgress = mStartTime + 60 * 60 * 24 * 1000;
        } else {
            rightProgress = mStartTime + mDuration;
        }
        averagePxMs = seekBarWidth / duration;
        // Cleared first so repeated calls do not stack scroll listeners.
        mRecyclerView.clearOnScrollListeners();
        if (!isLong) {
            seekBar = new RangeSeekBar(this, 0L, duration);
            // Seek bar values are relative to the visible part of the strip, so the scroll offset
            // is subtracted.
            seekBar.setSelectedMinValue(leftProgress - scrollPos);
            seekBar.setSelectedMaxValue(rightProgress - scrollPos);
        } else {
            seekBar = new RangeSeekBar(this, 0L, 86400000L);
            //设置截取区域
            seekBar.setSelectedMinValue(leftProgress - scrollPos);
            seekBar.setSelectedMaxValue(rightProgress - scrollPos);
            mRecyclerView.addOnScrollListener(mOnScrollListener);
        }

        //最小截取区域
        seekBar.setMin_cut_time(5000);
        seekBar.setNotifyWhileDragging(true);
        //区域滑动监听
        seekBar.setOnRangeSeekBarChangeListener(mOnRangeSeekBarChangeListener);
        // The previous seek bar is removed so only the new one is shown.
        seekBarLayout.removeAllViews();
        seekBarLayout.addView(seekBar);
        // Only one decoration is kept: the old one is dropped before adding one for the new
        // thumbnail count, rounded up.
        if (mRecyclerView.getItemDecorationCount() > 0) {
            mRecyclerView.removeItemDecorationAt(0);
        }
        mRecyclerView.addItemDecoration(new EditSpacingItemDecoration(DeviceUtils.dip2px(this, 15),
                (int) Math.ceil(thumbnailsCount)));
    }

    /**
     * Reads the same project configuration as the editor and produces square thumbnails of
     * mThumbnailSize pixels.
     */
    private void initThumbnailFetcher(Uri uri) {
        mThumbnailFetcher = AliyunThumbnailFetcherFactory.createThumbnailFetcher();
        mThumbnailFetcher.fromConfigJson(uri.getPath());
        mThumbnailFetcher.setParameters(mThumbnailSize, mThumbnailSize,
            AliyunIThumbnailFetcher.CropMode.Mediate, VideoDisplayMode.SCALE, 1);
    }

    /**
     * Layout params of positionIcon, fetched in initView and changed in place on each progress
     * update.
     */
    public FrameLayout.LayoutParams mPositionParams;

    /**
     * The first media item; confirm and next overwrite its startTime and duration with the
     * selection.
     */
    public MediaInfo mCurrentMediaInfo;

    /**
     * onEnd and onPlayProgress post their work to the main thread before touching views or the
     * editor.
     */
    private final EditorCallBack mEditorCallback = new EditorCallBack() {


        // Restarting at leftProgress when playback ends keeps the preview looping.
        @Override
        public void onEnd(int type) {
            seekBarLayout.post(new Runnable() {
                @Override
                public void run() {
                    videoReplay();
                }
            });
        }


        @Override
        public void onDataReady() {

        }

        // Only logs the error code; playback state is left unchanged.
        @Override
        public void onError(int errorCode) {
            Log.e("EditorActivity", "play error " + errorCode);
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                }
            });
        }


        // Progress is divided by 1000 into milliseconds. Past rightProgress, playback restarts at
        // leftProgress; otherwise the marker is placed 15dp plus the scaled offset from the
        // visible strip start. With 15dp as 45 px, time 8000 ms, scrollPos 3000 and averagePxMs
        // 0.1, the margin is 45 + 500 = 545 px.
        @Override
        public void onPlayProgress(final long time, long totalDuration) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // videoPause hides the marker during drags and scrolls; the next progress
                    // report shows it again.
                    if (positionIcon.getVisibility() == View.GONE) {
                        positionIcon.setVisibility(View.VISIBLE);
                    }
                    long newTime = time / THOUSAND;
                    if (newTime > rightProgress) {
                        videoReplay();
                    } else {
                        double dip2px = DeviceUtils.dip2px(SingleClipEditorActivity.this, 15);
                        mPositionParams.leftMargin = (int) (dip2px + ((newTime - scrollPos) * averagePxMs));
                        positionIcon.setLayoutParams(mPositionParams);
                    }
                }
            });
        }

        @Override
        public int onTextureRender(int textureId, int width, int height) {
            return 0;
        }

        @Override
        public int onCustomRender(int textureId, int width, int height) {
            return textureId;
        }
    };

    /**
     * Finds views and wires every button and rate label to onClick. It reads mIsMultiEnter and
     * mIsSingle, so initData must run first, and it must run before initEditor, which sizes
     * mSurfaceView and fills mRecyclerView.
     */
    private void initView() {
        seekBarLayout = findViewById(R.id.id_seekBarLayout);
        positionIcon = findViewById(R.id.positionIcon);
        mRecyclerView = findViewById(R.id.id_rv_id);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mSurfaceView = (SurfaceView) findViewById(R.id.play_view);
        mTvTotalDuration = findViewById(R.id.tv_duration_value);
        LinearLayout rateLayout = findViewById(R.id.aliyun_rate_bar);
        rateVerySlowTxt = findViewById(R.id.aliyun_rate_quarter);
        rateVerySlowTxt.setOnClickListener(this);
        rateSlowTxt = findViewById(R.id.aliyun_rate_half);
        rateSlowTxt.setOnClickListener(this);
        rateStandardTxt = findViewById(R.id.aliyun_rate_origin);
        rateStandardTxt.setOnClickListener(this);
        rateFastTxt = findViewById(R.id.aliyun_rate_double);
        rateFastTxt.setOnClickListener(this);
        rateVeryFastTxt = findViewById(R.id.aliyun_rate_double_power2);
        rateVeryFastTxt.setOnClickListener(this);

        FrameLayout topLayout = findViewById(R.id.layout_top);
        FrameLayout bottomLayout = findViewById(R.id.layout_operate_container);
        mBtnBackBottom = findViewById(R.id.iv_back_bottom);
        mBtnBackBottom.setOnClickListener(this);
        mBtnRight = (ImageView) findViewById(R.id.iv_right_bottom);
        mBtnRight.setOnClickListener(this);
        mBtnBack = (ImageView) findViewById(R.id.iv_back);
        mBtnBack.setOnClickListener(this);
        mBtnNext = (TextView) findViewById(R.id.tv_right);
        mBtnNext.setOnClickListener(this);
        mBtnDelete = findViewById(R.id.btn_delete);
        mBtnDelete.setOnClickListener(this);
        if (mIsMultiEnter) {
            topLayout.setVisibility(View.GONE);
            rateLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
            if (!mIsSingle) {
                //是否开启delete按钮
                mBtnDelete.setVisibility(View.VISIBLE);
            }
        }

        // Kept so onPlayProgress can move the marker by changing leftMargin alone.
        mPositionParams = (FrameLayout.LayoutParams) positionIcon.getLayoutParams();
    }

    /**
     * Stops playback and replaces the previous rate effect with one spanning 0 to 1000*1000*1000
     * in editor time. It then resets the selection to start at 0 with the new editor duration and
     * leaves the strip unscrolled. The seek bar, adapter data and duration label are rebuilt
     * before playback restarts.
     */
    private void setRate(View view, float rate) {
        setSelectRateItem(view);
        mAliyunIEditor.stop();
        mAliyunIEditor.deleteTimeEffect(mRateId);
        boolean reverse = false;
        mRateId =
                mAliyunIEditor.rate(rate, 0, 1000 * 1000 * 1000, reverse);
        mStartTime = 0;
        mDuration = (int) (mAliyunIEditor.getDuration() / 1000);
        scrollPos = 0;
        initSeekBar();
        videoEditAdapter.setData(thumbnailsCount, mThumbnailFetcher);
        mTvTotalDuration.setText(convertDuration2Text(rightProgress - leftProgress));
        mRecyclerView.scrollToPosition(0);
        videoReplay();
    }

    /**
     * Clears all five rate labels so only the tapped one shows as selected.
     */
    private void setSelectRateItem(View view) {
        rateVerySlowTxt.setSelected(false);
        rateSlowTxt.setSelected(false);
        rateStandardTxt.setSelected(false);
        rateFastTxt.setSelected(false);
        rateVeryFastTxt.setSelected(false);
        view.setSelected(true);
    }

    /**
     * Fullscreen is requested only when NotchScreenUtil reports no notch; the screen is kept on
     * while editing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (!NotchScreenUtil.checkNotchScreen(this)) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.alivc_editor_acitvity_single_clip_edit);
        initData();
        initView();
        initEditor();
    }

    /**
     * Releases the fetcher if it was created, then the editor; the scroll listener is removed in
     * case initSeekBar added it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mThumbnailFetcher != null) {
            mThumbnailFetcher.release();
        }
        mAliyunIEditor.onDestroy();
        mRecyclerView.removeOnScrollListener(mOnScrollListener);
    }


    @Override
    protected void onPause() {
        super.onPause();
        playingPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback restarts from the selection start rather than the paused position.
        videoReplay();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Pauses without hiding the marker, unlike videoPause.
     */
    protected void playingPause() {
        if (mAliyunIEditor.isPlaying()) {
            mAliyunIEditor.pause();
        }
    }

    public void videoPause() {
        if (mAliyunIEditor.isPlaying()) {
            mAliyunIEditor.pause();
        }
        if (positionIcon.getVisibility() == View.VISIBLE) {
            positionIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Plays only from the paused state; when stopped or already playing it does nothing.
     */
    public void videoPlay() {
        if (mAliyunIEditor.isPaused()) {
            mAliyunIEditor.play();
        }
    }

    /**
     * With leftProgress 2000 ms the editor is seeked to 2000000.
     */
    public void videoReplay() {
        mAliyunIEditor.seek(leftProgress * 1000);
        mAliyunIEditor.play();
    }

    /**
     * Attached only for media longer than a day, where scrolling the strip moves the window the
     * seek bar covers.
     */
    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // When scrolling stops, playback resumes from the position onScrolled sought to; while
            // scrolling, it pauses only once movement has passed the touch slop.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                videoPlay();
            } else {
                // 如果 当前移动到了 手动滑动的状态，或者 惯性滑动暂停的状态
                if (isOverScaledTouchSlop) {
                    if (mAliyunIEditor.isPlaying()) {
                        videoPause();
                    }
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int scrollX = getScrollXDistance();
            //移动距离小于最小滑动距离时忽略
            if (Math.abs(lastScrollX - scrollX) < mScaledTouchSlop) {
                isOverScaledTouchSlop = false;
                return;
            } else {
                isOverScaledTouchSlop = true;
            }
            if (scrollX == -DeviceUtils.dip2px(SingleClipEditorActivity.this, 15)) {
            //初始状态
                scrollPos = 0;
            } else {
                if (mAliyunIEditor.isPlaying()) {
                    videoPause();
                }
                //毫秒数
                scrollPos = (long) (averageMsPx * (DeviceUtils.dip2px(SingleClipEditorActivity.this, 15) + scrollX));
                // With 15dp as 45 px, scrollX 455 and averageMsPx 10, scrollPos is 5000 ms; both
                // ends of the selection shift by it while the seek bar thumbs stay put.
                leftProgress = seekBar.getSelectedMinValue() + scrollPos;
                rightProgress = seekBar.getSelectedMaxValue() + scrollPos;
                // Seeks to the new selection start so the preview follows the scroll.
                mAliyunIEditor.seek(leftProgress * THOUSAND);
            }
            lastScrollX = scrollX;
        }

    };


    /**
     * Written by onScrolled and read by onScrollStateChanged.
     */
    public boolean isOverScaledTouchSlop;
    private boolean mIsMultiEnter;
    private boolean mIsSingle;

    /**
     * Estimates the strip's horizontal scroll in pixels from the first visible item, taking every
     * item as wide as that one: item 3 of width 100 px with its left edge at -20 gives 320. An
     * unscrolled strip whose first item sits 15dp in yields minus 15dp, the value onScrolled
     * treats as the start.
     */
    public int getScrollXDistance() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisibleChildView = layoutManager.findViewByPosition(position);
        int itemWidth = firstVisibleChildView.getWidth();
        return (position) * itemWidth - firstVisibleChildView.getLeft();
    }


    /**
     * seekBar 的变化监听
     */
    private final RangeSeekBar.OnRangeSeekBarChangeListener mOnRangeSeekBarChangeListener = new RangeSeekBar.OnRangeSeekBarChangeListener() {
        // Both thumbs are turned back into timeline milliseconds by adding scrollPos on every
        // event. Pressing pauses and hides the marker, releasing replays from the new start, and
        // moving seeks to the dragged thumb's time and refreshes the duration label.
        @Override
        public void onRangeSeekBarValuesChanged(RangeSeekBar bar, long minValue, long maxValue, int action, boolean isMin, RangeSeekBar.Thumb pressedThumb) {
            leftProgress = minValue + scrollPos;
            rightProgress = maxValue + scrollPos;
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    videoPause();
                    break;
                    //滑动结束的时候开启视频播放
                case MotionEvent.ACTION_UP:
                    videoReplay();
                    break;
                case MotionEvent.ACTION_MOVE:
                    //同步播放的位置。因为是双指针模式，所以需要判断当前的响应的左右的指针
                    mAliyunIEditor.seek((int) (pressedThumb == RangeSeekBar.Thumb.MIN ? leftProgress * 1000 : rightProgress * 1000));
                    mTvTotalDuration.setText(convertDuration2Text(rightProgress - leftProgress));
                    break;
            }
        }
    };

    /**
     * 将毫秒时长转换为已选取时长的显示文本
     */
    public String convertDuration2Text(long duration) {
        // Rounds to whole seconds first, so 59500 ms becomes 60 s and prints "已选取 01:00". Under a
        // minute only seconds print (59000 gives "已选取 59s"); under an hour, minutes and seconds;
        // from an hour up, hours, minutes and seconds, so 3725000 gives "已选取 01:02:05".
        int durationSecond = Math.round(duration / 1000f);
        String durationStr = "已选取 %ds";
        if (durationSecond < 60) {
            return String.format(durationStr, durationSecond);
        } else if (durationSecond < 60 * 60) {
            int minute = durationSecond / 60 % 60;
            int second = durationSecond % 60;
            return String.format("已选取 %s:%s", String.format("%02d", minute), String.format("%02d", second));
        } else {
            int hour = durationSecond / 3600;
            int minute = durationSecond / 60 % 60;
            int second = durationSecond % 60;
            return String.format("已选取 %s:%s:%s", String.format("%02d", hour),
                String.format("%02d", minute), String.format("%02d", second));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnBackBottom) {
            finish();
        } else if (v == mBtnBack) {
            finish();
        } else if (v == mBtnRight) {
            // Confirm: saves the selection start, length and strip offset into the media item and
            // returns it under RESULT_KEY_MEDIA_PARAM.
            mCurrentMediaInfo.startTime = leftProgress;
            mCurrentMediaInfo.duration = (int) (rightProgress - mCurrentMediaInfo.startTime);
            mCurrentMediaInfo.scroll = scrollPos;
            Intent intent = new Intent();
            intent.putExtra("RESULT_KEY_MEDIA_PARAM", mCurrentMediaInfo);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (v == mBtnNext) {
            // Next: stores start and length but not the strip offset, narrows the input to this
            // one item and opens EditorActivity without finishing this activity.
            ArrayList<MediaInfo> currentMediaInfos = new ArrayList<>();
            mCurrentMediaInfo.startTime = leftProgress;
            mCurrentMediaInfo.duration = (int) (rightProgress - mCurrentMediaInfo.startTime);
            currentMediaInfos.add(mCurrentMediaInfo);
            mInputParam.setMediaInfos(currentMediaInfos);
            EditorActivity.startEdit(this, mInputParam);
        } else if (v == mBtnDelete) {
            // Delete: returns RESULT_OK but, unlike confirm, with no media extra.
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        } else if (v == rateVerySlowTxt) {
            // The five rate labels map to 0.5, 0.75, 1, 1.5 and 2 times speed; each rebuilds the
            // selection through setRate.
            setRate(v, 0.5f);
        } else if (v == rateSlowTxt) {
            setRate(v, 0.75f);
        } else if (v == rateStandardTxt) {
            setRate(v, 1.0f);
        } else if (v == rateFastTxt) {
            setRate(v, 1.5f);
        } else if (v == rateVeryFastTxt) {
            setRate(v, 2.0f);
        }
    }


}

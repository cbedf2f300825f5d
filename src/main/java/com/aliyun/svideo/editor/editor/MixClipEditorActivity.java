/*
 * Lets the user preview several imported clips as one timeline, pick a time window on it, and
 * reorder, trim, delete or add clips before handing the chosen window to EditorActivity. startEdit
 * packs the input parameters into intent extras, and onCreate rebuilds them in initData.
 * initEditor then builds an editor and clip constructor from a generated project JSON file. Each
 * reorder, addition or deletion is applied to both the selected-media adapter and the clip
 * constructor, and then the project JSON, thumbnail fetcher and preview are rebuilt, plus the seek
 * bar when the total length can change. leftProgress, rightProgress and scrollPos hold the
 * selected window in milliseconds and are shared by the seek bar, the thumbnail strip scroll and
 * the playback callback.
 */
package com.aliyun.svideo.editor.editor;

import android.app.Activity;
import android.content.Context;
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
import androidx.recyclerview.widget.ItemTouchHelper;

import com.aliyun.apsaravideo.music.utils.NotchScreenUtil;
import com.aliyun.common.utils.DeviceUtils;
import com.aliyun.demo.crop.VideoEditAdapter;
import com.aliyun.editor.EditorCallBack;
import com.aliyun.qupai.editor.AliyunIEditor;
import com.aliyun.qupai.editor.AliyunPasterManager;
import com.aliyun.qupai.editor.impl.AliyunEditorFactory;
import com.aliyun.qupai.import_core.AliyunIImport;
import com.aliyun.qupai.import_core.AliyunImportCreator;
import com.aliyun.svideo.base.widget.RangeSeekBar;
import com.aliyun.svideo.editor.MediaActivity;
import com.aliyun.svideo.editor.R;
import com.aliyun.svideo.editor.bean.AlivcEditInputParam;
import com.aliyun.svideo.editor.util.FixedToastUtils;
import com.aliyun.svideo.media.MediaImageLoader;
import com.aliyun.svideo.media.MediaInfo;
import com.aliyun.svideo.sdk.external.struct.AliyunIClipConstructor;
import com.aliyun.svideo.sdk.external.struct.common.AliyunClip;
import com.aliyun.svideo.sdk.external.struct.common.AliyunImageClip;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoClip;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;
import com.aliyun.svideo.sdk.external.thumbnail.AliyunIThumbnailFetcher;
import com.aliyun.svideo.sdk.external.thumbnail.AliyunThumbnailFetcherFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * editor composite activity
 */
public class MixClipEditorActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Thumbnail strip width: the screen width minus a 15 dp margin on each side, e.g. a 1080 px
     * screen at density 3 gives 1080 - 2 * 45 = 990 px.
     */
    private int mMaxWidth;
    private AliyunVideoParam mVideoParam;
    public TextView mTvTotalDuration;
    /**
     * Adapter position of the clip last opened in the single-clip editor; onActivityResult case 1
     * uses it to delete or retrim the matching clip in the constructor and adapter.
     */
    public int mClickPosition;

    private int mThumbnailSize;
    public AlivcEditInputParam mInputParam;
    private AliyunPasterManager mPasterManager;
    public AliyunIClipConstructor mAliyunIClipConstructor;
    public VideoEditAdapter videoEditAdapter;
    private SurfaceView mSurfaceView;
    public AliyunIThumbnailFetcher mThumbnailFetcher;
    private ImageView backBtn;
    private TextView nextBtn;
    /**
     * Trailing "add" tile kept as the last adapter entry; it is removed before picked media are
     * appended and re-added afterwards so it stays last.
     */
    private MediaInfo mAddMediaItem;

    public LinearLayout seekBarLayout;
    public ImageView positionIcon;
    public FrameLayout.LayoutParams mPositionParams;
    public RangeSeekBar seekBar;
    private ConstraintLayout mGlSurfaceContainer;
    private RecyclerView rvSelectedVideo;
    private RecyclerView mRecyclerView;
    public MixClipSelectedMediaAdapter mSelectedVideoAdapter;
    /**
     * Factor between the seek-bar unit (milliseconds) and the time unit passed to the editor's
     * seek and reported by its progress and duration.
     */
    public int THOUSAND = 1000;
    /**
     * Start and end of the selected window in timeline milliseconds: the seek bar thumb values
     * plus scrollPos.
     */
    public long leftProgress;
    public long rightProgress;
    /**
     * Milliseconds scrolled past on the left of the thumbnail strip, added to both thumb values to
     * get timeline positions.
     */
    public long scrollPos;
    /**
     * Thumbnail count for the strip: 8 for timelines up to 24 hours, larger and possibly
     * fractional beyond that.
     */
    public double thumbnailsCount;
    private int mScreenWidth;
    /**
     * Pixels per millisecond and milliseconds per pixel of the strip, reciprocals of each other,
     * both set by initSeekBar.
     */
    public double averagePxMs;
    public double averageMsPx;
    /**
     * Scroll offset at the last scroll event that passed the touch slop; smaller moves are
     * measured against this value and so accumulate.
     */
    public int lastScrollX;
    public int mScaledTouchSlop;
    public boolean isOverScaledTouchSlop;
    public Uri mUri;
    public AliyunIEditor mAliyunIEditor;
    private boolean isNeedResume = true;
    private int mVolume = 50;

    /**
     * @param context    caller
     * @param inputParam publish param
     */
    public static void startEdit(Context context, AlivcEditInputParam inputParam) {
        // Returns without launching when there is no media, so this entry point never opens the
        // screen with an empty clip list.
        if (inputParam == null || inputParam.getMediaInfos() == null || inputParam.getMediaInfos().size() == 0) {
            return;
        }
        // Each parameter travels as its own extra, and initData reads it back by the same key with
        // its own default; a key added here must be read there too.
        Intent intent = new Intent(context, MixClipEditorActivity.class);
        intent.putExtra("mFrame", inputParam.getFrameRate());
        intent.putExtra("mGop", inputParam.getGop());
        intent.putExtra("mRatioMode", inputParam.getRatio());
        intent.putExtra("mVideoQuality", inputParam.getVideoQuality());
        intent.putExtra("mResolutionMode", inputParam.getResolutionMode());
        intent.putExtra("mVideoCodec", inputParam.getVideoCodec());
        intent.putExtra("mCrf", inputParam.getCrf());
        intent.putExtra("mScaleRate", inputParam.getScaleRate());
        intent.putExtra("mScaleMode", inputParam.getScaleMode());
        intent.putExtra("mHasTailAnimation", inputParam.isHasTailAnimation());
        intent.putExtra("canReplaceMusic", inputParam.isCanReplaceMusic());
        intent.putExtra("hasWaterMark", inputParam.isHasWaterMark());
        intent.putExtra("mRatioMode", inputParam.getRatio());
        intent.putExtra("isMixRecord", inputParam.isMixRecorder());
        intent.putParcelableArrayListExtra("mediaInfos", inputParam.getMediaInfos());
        context.startActivity(intent);
    }

    private void initData() {
        Intent intent = getIntent();
        // Defaults apply when an extra is absent: 30 fps, GOP 250, CRF 23 and scale rate 1.0.
        int frame = intent.getIntExtra("mFrame", 30);
        int gop = intent.getIntExtra("mGop", 250);
        int ratioMode = intent.getIntExtra("mRatioMode", 2);
        // Enum extras come back as Serializable and are null when missing, hence the explicit
        // fallbacks below.
        VideoQuality videoQuality = (VideoQuality) intent.getSerializableExtra("mVideoQuality");
        if (videoQuality == null) {
            videoQuality = VideoQuality.HD;
        }
        int resolutionMode = intent.getIntExtra("mResolutionMode", 3);
        VideoCodecs codec = (VideoCodecs) intent.getSerializableExtra("mVideoCodec");
        if (codec == null) {
            codec = VideoCodecs.H264_HARDWARE;
        }
        int crf = intent.getIntExtra("mCrf", 23);
        float rate = intent.getFloatExtra("mScaleRate", 1.0f);
        VideoDisplayMode scaleMode = (VideoDisplayMode) intent.getSerializableExtra("mScaleMode");
        if (scaleMode == null) {
            scaleMode = VideoDisplayMode.FILL;
        }
        boolean hasTailAnimation = intent.getBooleanExtra("mHasTailAnimation", false);
        boolean canReplaceMusic = intent.getBooleanExtra("canReplaceMusic", true);
        ArrayList<MediaInfo> mediaInfos = intent.getParcelableArrayListExtra("mediaInfos");
        intent.getBooleanExtra("hasWaterMark", false);
        boolean isMixRecord = intent.getBooleanExtra("isMixRecord", false);
        mInputParam = new AlivcEditInputParam.Builder()
                .setFrameRate(frame)
                .setGop(gop)
                .setRatio(ratioMode)
                .setVideoQuality(videoQuality)
                .setResolutionMode(resolutionMode)
                .setVideoCodec(codec)
                .setCrf(crf)
                .setScaleRate(rate)
                .setScaleMode(scaleMode)
                .setHasTailAnimation(hasTailAnimation)
                .setCanReplaceMusic(canReplaceMusic)
                .addMediaInfos(mediaInfos)
                .setHasWaterMark(false)
                .setIsMixRecorder(isMixRecord)
                .build();
        // Mixed-recording input uses a separate generator; the resulting video parameters
        // configure the import client in getProjectJsonPath.
        if (isMixRecord) {
            mVideoParam = mInputParam.generateMixVideoParam();
        } else {
            mVideoParam = mInputParam.generateVideoParam();
        }

        mInputParam.isHasTailAnimation();
        mInputParam.isCanReplaceMusic();
        mInputParam.isMixRecorder();
        mThumbnailSize = getResources().getDimensionPixelOffset(R.dimen.aliyun_editor_size_square_thumbnail);
        // Touch slop in pixels; the strip's scroll listener ignores movements smaller than this.
        mScaledTouchSlop = ViewConfiguration.get(this).getScaledTouchSlop();
        // get screen width
        DisplayMetrics dm = DeviceUtils.getScreenPix(this);
        mScreenWidth = dm.widthPixels;
        mMaxWidth = mScreenWidth - DeviceUtils.dip2px(this, 15) * 2;

        // The editor, the thumbnail fetcher and the clip constructor all start from this project
        // JSON file built from the incoming media list.
        mUri = Uri.fromFile(new File(getProjectJsonPath(mInputParam.getMediaInfos())));

    }

    private void initEditor() {
        mEditorCallback.mNeedRenderCallback = 2;
        // The callback is attached at creation, so progress and end events drive the cursor and
        // looping playback from here on.
        mAliyunIEditor = AliyunEditorFactory.creatAliyunEditor(mUri, mEditorCallback);
        initGlSurfaceView();
        VideoDisplayMode scaleMode = mVideoParam.getScaleMode();
        int result = mAliyunIEditor.init(mSurfaceView, this);
        mAliyunIEditor.setDisplayMode(scaleMode);
        mAliyunIEditor.setVolume(mVolume);
        mAliyunIEditor.setFillBackgroundColor(0xff000000);
        // On a non-zero init result a toast is shown and the activity finishes before any clip UI
        // is built.
        if (result != 0) {
            FixedToastUtils.show(this, getResources().getString(R.string.alivc_editor_edit_tip_init_failed));
            finish();
            return;
        }

        //参数初始化
        mAliyunIClipConstructor = mAliyunIEditor.getSourcePartManager();
        initThumbnailFetcher(mUri);
        // initSeekBar reads the editor's duration and sets thumbnailsCount, so it has to follow
        // editor init and precede the thumbnail adapter created next.
        initSeekBar();
        videoEditAdapter = new VideoEditAdapter(this, mMaxWidth, thumbnailsCount, mThumbnailFetcher);
        mRecyclerView.setAdapter(videoEditAdapter);
        mSelectedVideoAdapter = new MixClipSelectedMediaAdapter(new MediaImageLoader(this), 900000L);
        rvSelectedVideo.setAdapter(mSelectedVideoAdapter);
        // Long-press drag reorders the selected tiles; swiping is disabled by
        // isItemViewSwipeEnabled.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(
                new ItemTouchHelper.Callback() {

                    // Set when a swap happens during the current drag, so the rebuild in clearView
                    // runs once per drag instead of on every step.
                    boolean isChange;

                    // 12 is ItemTouchHelper LEFT (4) | RIGHT (8), and 3 is UP (1) | DOWN (2); the
                    // swipe flags have no effect while swiping is disabled.
                    @Override
                    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                        // drag: left | right, swipe: up | down
                        return ItemTouchHelper.Callback.makeMovementFlags(12, 3);
                    }

                    @Override
                    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                        final MixClipSelectedMediaViewHolder holder = (MixClipSelectedMediaViewHolder) viewHolder;
                        final MixClipSelectedMediaViewHolder targetHolder = (MixClipSelectedMediaViewHolder) target;
                        final int toPosition = targetHolder.getAdapterPosition();
                        // A target whose adapter position equals the adapter data size is accepted
                        // without swapping anything.
                        if (toPosition == mSelectedVideoAdapter.getAdapterData().size()) {
                            return true;
                        }
                        // Tiles and clips are swapped together so adapter order and clip order
                        // stay aligned; onClick relies on matching indexes.
                        mSelectedVideoAdapter.swap(holder, targetHolder);
                        mAliyunIClipConstructor.swap(holder.getCustomPosition(), targetHolder.getCustomPosition());
                        isChange = true;
                        return true;
                    }

                    @Override
                    public boolean isLongPressDragEnabled() {
                        return true;
                    }

                    @Override
                    public boolean isItemViewSwipeEnabled() {
                        return false;
                    }

                    @Override
                    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                    }

                    // Runs when the drag ends: the engine applies the reordered clips, and the
                    // project JSON is regenerated from the new tile order. Thumbnails and playback
                    // then restart; the seek bar is kept because reordering leaves the total
                    // length unchanged.
                    @Override
                    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                        super.clearView(recyclerView, viewHolder);
                        if (isChange) {
                            mAliyunIEditor.applySourceChange();
                            mUri = Uri.fromFile(new File(getProjectJsonPath(mSelectedVideoAdapter.getAdapterData())));
                            initThumbnailFetcher(mUri);
                            videoEditAdapter.setData(thumbnailsCount, mThumbnailFetcher);
                            videoReplay();
                        }
                        isChange = false;
                    }
                });
        itemTouchHelper.attachToRecyclerView(rvSelectedVideo);
        mSelectedVideoAdapter.setItemViewCallback(new MixClipSelectedMediaAdapter.OnItemViewCallback() {
            @Override
            public void onItemPhotoClick(MediaInfo mediaInfo, int position) {
                // The last tile is the add tile; tapping it opens the media picker with request
                // code 100, handled in onActivityResult.
                if (position == mSelectedVideoAdapter.getItemCount() - 1) {
                    MediaActivity.startImportForAdd(MixClipEditorActivity.this, 100, mInputParam);
                } else {
                    mClickPosition = position;
                    // Clips of 5000 ms or less only get a toast saying clips under 5 seconds
                    // cannot be trimmed, and no editor opens.
                    if (mediaInfo.duration <= 5000) {
                        String toast = "视频小于5秒，不支持裁剪";
                        FixedToastUtils.show(MixClipEditorActivity.this, toast);
                    } else {
                        ArrayList<MediaInfo> mediaInfos = new ArrayList<>();
                        mediaInfos.add(mediaInfo);
                        // mInputParam's media list now holds only the tapped item;
                        // onActivityResult case 1 reads it back to compare the returned trim
                        // against.
                        mInputParam.setMediaInfos(mediaInfos);
                        // Two tiles means one clip plus the add tile.
                        boolean isOnlyOne = mSelectedVideoAdapter.getItemCount() == 2;
                        SingleClipEditorActivity
                                .startSingleEditForMultiEnter(MixClipEditorActivity.this, mInputParam, 1,
                                        isOnlyOne);
                    }
                }
            }

            @Override
            public void onItemDeleteClick(MediaInfo mediaInfo, int position) {
            }

            @Override
            public void onDurationChange(long duration, boolean isOnlyOne) {
                mTvTotalDuration.setText(convertDuration2Text(duration));
            }
        });
        // Initial clips go in first, in the same order as the project JSON, and the add tile goes
        // last.
        for (MediaInfo mediaInfo : mInputParam.getMediaInfos()) {
            mSelectedVideoAdapter.addMedia(mediaInfo);
        }
        mSelectedVideoAdapter.addMedia(mAddMediaItem);
        // Shows the full length here, because initSeekBar has just set the window to the whole
        // timeline.
        mTvTotalDuration.setText(convertDuration2Text(rightProgress - leftProgress));
        videoReplay();
    }

    private void initGlSurfaceView() {
        if (mVideoParam == null) {
            return;
        }
    }

    public void initThumbnailFetcher(Uri uri) {
        // The previous fetcher is released before the field is replaced, since no other reference
        // to it is kept here.
        if (mThumbnailFetcher != null) {
            mThumbnailFetcher.release();
        }
        mThumbnailFetcher = AliyunThumbnailFetcherFactory.createThumbnailFetcher();
        mThumbnailFetcher.fromConfigJson(uri.getPath());
        // Square thumbnails, mThumbnailSize pixels on each side, read from the project JSON at the
        // given path.
        mThumbnailFetcher.setParameters(
                mThumbnailSize, mThumbnailSize, AliyunIThumbnailFetcher.CropMode.Mediate, VideoDisplayMode.SCALE, 1);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void initView() {
        backBtn = (ImageView) findViewById(R.id.iv_back);
        nextBtn = (TextView) findViewById(R.id.tv_right);
        backBtn.setOnClickListener(this);
        nextBtn.setOnClickListener(this);

        seekBarLayout = (LinearLayout) findViewById(R.id.id_seekBarLayout);
        positionIcon = (ImageView) findViewById(R.id.positionIcon);
        mRecyclerView = (RecyclerView) findViewById(R.id.id_rv_id);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // Added here, but initSeekBar clears all scroll listeners and re-adds this one only for
        // timelines longer than 24 hours.
        mRecyclerView.addOnScrollListener(mOnScrollListener);
        mSurfaceView = (SurfaceView) findViewById(R.id.play_view);
        rvSelectedVideo = (RecyclerView) findViewById(R.id.rv_selected_video);
        mTvTotalDuration = (TextView) findViewById(R.id.tv_duration_value);
        rvSelectedVideo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mGlSurfaceContainer = (ConstraintLayout) findViewById(R.id.glsurface_view);
        // The cast requires positionIcon's parent to be a FrameLayout; onPlayProgress moves the
        // playback cursor by changing this leftMargin.
        mPositionParams = (FrameLayout.LayoutParams) positionIcon.getLayoutParams();
    }

    @Override
    public void onClick(View v) {
        if (v == backBtn) {
            finish();
        } else if (v == nextBtn) {
            // Turns the selected window into one trimmed entry per clip it touches. Example: clips
            // of 10000 ms (trim start 0) and 8000 ms (trim start 1000) with window 4000..15000.
            // Clip 0 spans 0..10000 and gets start 4000, duration 6000. Clip 1 spans 10000..18000
            // and holds the right edge, so it gets start 1000, duration 5000, and the loop stops.
            List<AliyunClip> clipList = mAliyunIClipConstructor.getAllClips();
            long currentStartTime = 0;
            ArrayList<MediaInfo> mediaInfoList = new ArrayList<>();
            // Clip i and adapter item i must describe the same media; every clip is cast to a
            // video clip.
            for (int i = 0; i < clipList.size(); i++) {
                MediaInfo mediaInfo = mSelectedVideoAdapter.getAdapterData().get(i);
                AliyunVideoClip clip = (AliyunVideoClip) clipList.get(i);
                long duration = clip.getEndTime() - clip.getStartTime();
                long currentEndTime = currentStartTime + duration;
                // Clips that end before the window's left edge are skipped.
                if (currentEndTime >= leftProgress) {
                    MediaInfo realMedia;
                    try {
                        // A clone keeps the media's other fields; if cloning throws, a bare video
                        // entry is used instead.
                        realMedia = (MediaInfo) mediaInfo.clone();
                    } catch (Exception e) {
                        realMedia = new MediaInfo();
                        realMedia.mimeType = "video";
                    }
                    realMedia.filePath = clip.getSource();
                    // The clip holding the left edge starts at the selected offset; any later
                    // clip starts at its own trim start.
                    long selectedStart = Math.max(currentStartTime, leftProgress);
                    realMedia.startTime = clip.getStartTime() + selectedStart - currentStartTime;
                    // This clip holds the right edge, so its duration runs only up to
                    // rightProgress and later clips are dropped.
                    if (currentEndTime >= rightProgress) {
                        realMedia.duration = (int) (rightProgress - selectedStart);
                        mediaInfoList.add(realMedia);
                        break;
                    }
                    // The clip holding the left edge loses the part before leftProgress.
                    if (currentStartTime < leftProgress) {
                        duration -= leftProgress - currentStartTime;
                    }
                    realMedia.duration = (int) duration;
                    mediaInfoList.add(realMedia);
                }
                // The next clip starts where this one ends on the combined timeline.
                currentStartTime = currentEndTime;
            }
            // The trimmed list replaces the input media, and the full editor starts from it.
            mInputParam.setMediaInfos(mediaInfoList);
            EditorActivity.startEdit(this, mInputParam);
        }
    }

    //视频播放progress监听，更新seekbar
    private EditorCallBack mEditorCallback = new EditorCallBack() {
        @Override
        public int onCustomRender(int textureId, int width, int height) {
            return textureId;
        }

        @Override
        public int onTextureRender(int textureId, int width, int height) {
            return 0;
        }

        private int count;

        @Override
        public void onEnd(int i) {
            // Playback that reaches the end restarts from leftProgress on the UI thread, so the
            // preview loops the selected window.
            seekBarLayout.post(new Runnable() {
                @Override
                public void run() {
                    videoReplay();
                }
            });
        }

        @Override
        public void onError(final int errorCode) {
            // Errors are only logged.
            Log.e("EditorActivity", "play error " + errorCode);
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        @Override
        public void onPlayProgress(final long currentPlayTime, long totalTime) {
            // runOnUiThread runs the view updates on the main thread, whichever thread reports
            // progress.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // videoPause hides the cursor, and the first progress event after playback
                    // resumes shows it again.
                    if (positionIcon.getVisibility() == View.GONE) {
                        positionIcon.setVisibility(View.VISIBLE);
                    }
                    // Dividing by 1000 puts second in milliseconds, the unit of leftProgress and
                    // rightProgress.
                    long second = currentPlayTime / 1000;

                    // Passing the right edge loops back to the window start, so playback stays
                    // inside the selection.
                    if (second > rightProgress) {
                        videoReplay();
                    } else {
                        // Cursor x is the 15 dp margin plus pixels for the time past scrollPos:
                        // with width 990 px and duration 30000 ms, averagePxMs is 0.033, so at
                        // 9000 ms it sits 297 px past the margin.
                        int leftMargin = (int) (DeviceUtils.dip2px(MixClipEditorActivity.this, 15) +
                                (averagePxMs * (second - scrollPos)));
                        mPositionParams.leftMargin = leftMargin;
                        positionIcon.setLayoutParams(mPositionParams);
                    }
                }
            });
        }

        @Override
        public void onDataReady() {
        }
    };

    /**
     * Resumes a paused editor, otherwise starts playing; does nothing while already playing.
     */
    private void playingResume() {
        if (!mAliyunIEditor.isPlaying()) {
            if (mAliyunIEditor.isPaused()) {
                mAliyunIEditor.resume();
            } else {
                mAliyunIEditor.play();
            }
        }
    }

    protected void playingPause() {
        if (mAliyunIEditor.isPlaying()) {
            mAliyunIEditor.pause();
        }
    }

    /**
     * Drives the selected window from the thumbnail strip's scroll; it is attached only while the
     * timeline exceeds 24 hours.
     */
    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // When scrolling settles, videoPlay resumes only a paused editor, without seeking.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                videoPlay();
            } else {
                // Pausing during a drag or fling happens only after a move larger than the touch
                // slop.
                if (isOverScaledTouchSlop && mAliyunIEditor.isPlaying()) {
                    videoPause();
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int scrollX = getScrollXDistance();

            // Moves under the slop return early without updating lastScrollX, so they add up until
            // they pass it.
            if (Math.abs(lastScrollX - scrollX) < mScaledTouchSlop) {
                isOverScaledTouchSlop = false;
                return;
            }
            isOverScaledTouchSlop = true;
            // scrollX equals -15 dp when item 0 is first visible with its left edge 15 dp in, i.e.
            // the strip is at its start; the window is then left unchanged.
            if (scrollX == -DeviceUtils.dip2px(MixClipEditorActivity.this, 15)) {
                scrollPos = (long) (0);
            } else {
                if (mAliyunIEditor.isPlaying()) {
                    videoPause();
                }
                // Pixels scrolled, counted from the strip's start, times ms per pixel: with 45 px
                // for 15 dp, scrollX 255 and 100 ms/px, scrollPos is 300 * 100 = 30000 ms.
                scrollPos = (long) (averageMsPx * (DeviceUtils.dip2px(MixClipEditorActivity.this, 15) + scrollX));
                leftProgress = seekBar.getSelectedMinValue() + scrollPos;
                rightProgress = seekBar.getSelectedMaxValue() + scrollPos;
                mAliyunIEditor.seek(leftProgress * THOUSAND);

            }
            lastScrollX = scrollX;
        }

    };

    /**
     * Assumes every thumbnail has the same width and at least one is visible: position 3, width
     * 100, left -40 gives 3 * 100 + 40 = 340.
     */
    public int getScrollXDistance() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisibleChildView = layoutManager.findViewByPosition(position);
        int itemWidth = firstVisibleChildView.getWidth();
        return (position) * itemWidth - firstVisibleChildView.getLeft();
    }

    //seekbar scroll listener
    private final RangeSeekBar.OnRangeSeekBarChangeListener mOnRangeSeekBarChangeListener =
            new RangeSeekBar.OnRangeSeekBarChangeListener() {
                @Override
                public void onRangeSeekBarValuesChanged(RangeSeekBar bar, long minValue, long maxValue, int action,
                                                        boolean isMin, RangeSeekBar.Thumb pressedThumb) {
                    // Thumb values are relative to the visible window; adding scrollPos gives
                    // timeline milliseconds.
                    leftProgress = minValue + scrollPos;
                    rightProgress = maxValue + scrollPos;

                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                            videoPause();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // While dragging, the preview seeks to the dragged thumb's time, and
                            // the duration text updates live.
                            mAliyunIEditor.seek((int) (pressedThumb == RangeSeekBar.Thumb.MIN ? leftProgress * THOUSAND : rightProgress * THOUSAND));
                            mTvTotalDuration.setText(convertDuration2Text(rightProgress - leftProgress));
                            break;
                        // On release, playback restarts from the new left edge.
                        case MotionEvent.ACTION_UP:
                            videoReplay();
                            break;
                        default:
                            break;
                    }
                }
            };

    //video replay
    public void videoReplay() {
        // Always seeks before playing, so the preview starts at the window start whatever the
        // editor's state.
        mAliyunIEditor.seek(leftProgress * THOUSAND);
        mAliyunIEditor.play();
    }

    //video pause
    public void videoPause() {
        // Hiding the cursor marks the paused state; onPlayProgress shows it again.
        if (mAliyunIEditor.isPlaying()) {
            mAliyunIEditor.pause();
        }
        if (positionIcon.getVisibility() == View.VISIBLE) {
            positionIcon.setVisibility(View.GONE);
        }
    }

    //video start play
    public void videoPlay() {
        // Only a paused editor is started, from its current position.
        if (mAliyunIEditor.isPaused()) {
            mAliyunIEditor.play();
        }
    }

    public String convertDuration2Text(long duration) {
        // Rounds milliseconds to whole seconds, e.g. 59500 becomes 60 and takes the mm:ss branch
        // as "01:00", and 3725400 becomes 3725 and shows "01:02:05". The text reports the selected
        // length and says that tapping a clip edits it alone and a long press reorders.
        duration = Math.round(duration / 1000f);
        String text;
        if (duration < 60) {
            text = "已选取 " + duration + "s，点击下列片段可进行单段编辑，长按可排序";
        } else if (duration < 60 * 60) {
            long minute = (duration / 60) % 60;
            long second = duration % 60;
            text = "已选取 " + String.format("%02d:%02d", minute, second) + "，点击下列片段可进行单段编辑，长按可排序";
        } else {
            long hour = duration / 3600;
            long minute = (duration / 60) % 60;
            long second = duration % 60;
            text = "已选取 " + String.format("%02d:%02d:%02d", hour, minute, second) + "，点击下列片段可进行单段编辑，长按可排序";
        }
        return text;
    }

    private void initSeekBar() {
        double width = mMaxWidth;
        boolean isOverScreen = false;
        // The editor's duration divided by 1000 gives milliseconds, the seek-bar unit.
        long duration = mAliyunIEditor.getDuration() / 1000;
        // Up to 24 hours, 8 thumbnails fill mMaxWidth; beyond that the count grows in proportion,
        // e.g. 48 hours gives 16 thumbnails on a strip twice mMaxWidth wide.
        if (duration <= 24 * 60 * 60 * 1000) {
            thumbnailsCount = 8;

        } else {
            isOverScreen = true;
            thumbnailsCount = 8 * ((duration * 1.0) / (24 * 60 * 60 * 1000));
            width = (mMaxWidth * 1.0 * thumbnailsCount / 8);
        }
        // Clearing first prevents duplicate listeners; only the over-24-hour case re-adds one, so
        // shorter timelines never change scrollPos by scrolling.
        mRecyclerView.clearOnScrollListeners();
        if (isOverScreen) {
            // A long timeline gets a seek bar fixed to a 24-hour window, moved along the strip by
            // scrolling.
            seekBar = new RangeSeekBar(this, 0L, 24L * 60 * 60 * 1000);
            seekBar.setSelectedMinValue(0L);
            seekBar.setSelectedMaxValue(24L * 60 * 60 * 1000);
            mRecyclerView.addOnScrollListener(mOnScrollListener);
        } else {
            seekBar = new RangeSeekBar(this, 0L, duration);
            seekBar.setSelectedMinValue(0L);
            seekBar.setSelectedMaxValue(duration);
        }
        // The selected window cannot shrink below 5000 ms.
        seekBar.setMin_cut_time(5000L);
        seekBar.setNotifyWhileDragging(true);
        seekBar.setOnRangeSeekBarChangeListener(mOnRangeSeekBarChangeListener);
        // The previous bar is removed so only the newly built one stays in the layout.
        seekBarLayout.removeAllViews();
        seekBarLayout.addView(seekBar);
        // E.g. 30000 ms over 990 px gives about 30.3 ms per pixel and 0.033 px per ms.
        averageMsPx = duration / width;
        averagePxMs = width / duration;
        // The window is reset to cover the whole bar range.
        leftProgress = 0;
        if (isOverScreen) {
            rightProgress = 24L * 60 * 60 * 1000;
        } else {
            rightProgress = duration;
        }

        // The previous decoration is replaced, so spacing does not stack up across rebuilds.
        if (mRecyclerView.getItemDecorationCount() > 0) {
            mRecyclerView.removeItemDecorationAt(0);
        }
        mRecyclerView.addItemDecoration(
                new EditSpacingItemDecoration(DeviceUtils.dip2px(this, 15), (int) Math.ceil(thumbnailsCount)));
    }

    public String getProjectJsonPath(List<MediaInfo> mediaInfoList) {
        AliyunIImport importClient = AliyunImportCreator.getImportInstance(this);
        importClient.setVideoParam(mVideoParam);
        // Video items become clips trimmed to startTime..startTime + duration, image items become
        // clips of the given duration, and other mime types are skipped.
        for (int i = 0, size = mediaInfoList.size(); i < size; i++) {
            MediaInfo mediaInfo = mediaInfoList.get(i);
            if (mediaInfo.mimeType.startsWith("video")) {
                importClient.addMediaClip(new AliyunVideoClip.Builder().source(mediaInfo.filePath)
                        .startTime(mediaInfo.startTime)
                        .endTime(mediaInfo.startTime + mediaInfo.duration)
                        .build());
            } else if (mediaInfo.mimeType.startsWith("image")) {
                importClient.addMediaClip(new AliyunImageClip.Builder()
                        .source(mediaInfo.filePath)
                        .duration(mediaInfo.duration).build());
            }
        }

        // Each call uses its own import client, releases it after writing the config and returns
        // the path of the new file.
        String configPath = importClient.generateProjectConfigure();
        importClient.release();
        return configPath;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; full screen is set only on
        // screens without a notch.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (!NotchScreenUtil.checkNotchScreen(this)) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.alivc_editor_acitvity_mix_clip_edit);
        // The add tile must exist before initEditor puts it in the adapter.
        mAddMediaItem = new MediaInfo();
        // Views come first, then data (mUri, mVideoParam), then the editor, which needs both.
        initView();
        initData();
        initEditor();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume restarts playback from the window start.
        videoReplay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The fetcher and editor are released here, and the strip listener is detached.
        if (mThumbnailFetcher != null) {
            mThumbnailFetcher.release();
        }
        mAliyunIEditor.onDestroy();
        mRecyclerView.removeOnScrollListener(mOnScrollListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The preview is paused while the activity is in the background.
        isNeedResume = mAliyunIEditor.isPlaying();
        playingPause();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results leave the clips untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Result from the media picker.
                case 100:
                    List<MediaInfo> mediaInfos = data.getParcelableArrayListExtra("RESULT_KEY_MEDIA_PARAM");
                    if (mediaInfos != null) {
                        // The add tile is removed so new media go in before it. Each picked item
                        // joins both the adapter and the clip constructor as a trimmed video clip,
                        // and the tile is then put back last.
                        mSelectedVideoAdapter.removeMedia(mAddMediaItem);
                        for (MediaInfo mediaInfo : mediaInfos) {
                            mSelectedVideoAdapter.addMedia(mediaInfo);
                            AliyunVideoClip videoClip = new AliyunVideoClip.Builder()
                                    .source(mediaInfo.filePath)
                                    .startTime(mediaInfo.startTime)
                                    .endTime(mediaInfo.startTime + mediaInfo.duration)
                                    .build();
                            mAliyunIClipConstructor.addMediaClip(videoClip);
                        }
                        mSelectedVideoAdapter.addMedia(mAddMediaItem);
                        // The added clips change the total length, so the seek bar is rebuilt
                        // along with the project JSON, thumbnails and duration text.
                        mAliyunIEditor.applySourceChange();
                        mUri = Uri.fromFile(new File(getProjectJsonPath(mSelectedVideoAdapter.getAdapterData())));
                        initThumbnailFetcher(mUri);
                        initSeekBar();
                        videoEditAdapter.setData(thumbnailsCount, mThumbnailFetcher);
                        mTvTotalDuration.setText(convertDuration2Text(rightProgress - leftProgress));
                        videoReplay();
                    }
                    break;
                // Result from the single-clip editor for the tile at mClickPosition.
                case 1:
                    MediaInfo mediaInfo = data.getParcelableExtra("RESULT_KEY_MEDIA_PARAM");
                    MediaInfo rawInfo = mInputParam.getMediaInfos().get(0);
                    // An unchanged trim needs no rebuild.
                    if (mediaInfo != null && rawInfo.startTime == mediaInfo.startTime && rawInfo.duration == mediaInfo.duration) {
                        break;
                    }
                    // A null result deletes the clip at mClickPosition from both the constructor
                    // and the adapter data.
                    if (mediaInfo == null) {
                        mAliyunIClipConstructor
                                .deleteMediaClip(mClickPosition);
                        mSelectedVideoAdapter.getAdapterData().remove(mClickPosition);
                    } else {
                        // Otherwise the new trim is copied into the reference entry and applied to
                        // the video clip, e.g. start 2000 and duration 6000 give 2000..8000.
                        rawInfo.startTime = mediaInfo.startTime;
                        rawInfo.duration = mediaInfo.duration;
                        rawInfo.scroll = mediaInfo.scroll;
                        AliyunClip clip = mAliyunIClipConstructor
                                .getMediaPart(mClickPosition);
                        if (clip instanceof AliyunVideoClip) {
                            ((AliyunVideoClip) clip).setStartTime(rawInfo.startTime);
                            ((AliyunVideoClip) clip).setEndTime(rawInfo.startTime + rawInfo.duration);
                        }
                    }
                    // The engine applies the change, then the project JSON, thumbnails and seek
                    // bar are rebuilt, and playback restarts at the window start.
                    mAliyunIEditor.applySourceChange();
                    mSelectedVideoAdapter.notifyDataSetChanged();
                    mUri = Uri.fromFile(new File(getProjectJsonPath(mSelectedVideoAdapter.getAdapterData())));
                    initThumbnailFetcher(mUri);
                    initSeekBar();
                    videoEditAdapter.setData(thumbnailsCount, mThumbnailFetcher);
                    mTvTotalDuration.setText(convertDuration2Text(rightProgress - leftProgress));
                    videoReplay();
                    break;
                default:
                    break;
            }
        }
    }
}

/*
 * Provides a custom layout for picking background music for a recording: a horizontal track list,
 * a waveform scroller for choosing a start offset, and two seek bars that balance original sound
 * against music. Building the view inflates the layout, wires the list and listeners, and asks the
 * presenter for page one of the user's media list. The reply becomes a list whose first row is a
 * "more" entry. Remote tracks are downloaded before selection, and onMusicSelected prepares a
 * MediaPlayer to read the duration. Reports reach musicSelectListener through a runnable posted on
 * the main looper, so only the latest start time is delivered. Cache fields snapshot the selection
 * on detach and restore it on the back key.
 */
package com.aliyun.apsaravideo.music.music;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.apsaravideo.music.MusicListener;
import com.aliyun.apsaravideo.music.R;
import com.aliyun.apsaravideo.music.utils.MusicListUtil;
import com.aliyun.apsaravideo.music.widget.MusicHorizontalScrollView;
import com.aliyun.apsaravideo.music.widget.MusicWaveView;
import com.aliyun.common.utils.ToastUtil;
import com.aliyun.downloader.FileDownloaderCallback;
import com.aliyun.svideo.base.http.MusicFileBean;
import com.aliyun.svideo.base.widget.beauty.seekbar.IndicatorSeekBar;
import com.aliyun.svideo.common.utils.DensityUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.model.params.work.MusicListParams;
import com.dravator.ydrm.dao.model.response.work.MusicItemBean;
import com.dravator.ydrm.dao.model.response.work.MusicListResponse;
import com.dravator.ydrm.dao.model.response.work.MusicTagListResponse;
import com.dravator.ydrm.dao.presenter.work.MusicPresenter;
import com.dravator.ydrm.dao.wrapper.work.MusicWrapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 音乐选择
 */
public class HotMusicChooseView extends RelativeLayout implements View.OnClickListener {


    public Context mContext;

    public RecyclerView mRvMusicList;

    public HotMusicAdapter mHotMusicAdapter;

    public ImageView mIvVoice, mIvCut;
    private RelativeLayout mRlBottomVoice, mRlBottomCut, mRlTopBack, mRlTopHome;

    /**
     * Panel state: 1 shows the track list, 2 the cut panel and 3 the volume panel; onClick
     * switches between them, and back or complete return to 1.
     */
    private int mEditState = 1;

    private RelativeLayout mRlBottomList;

    /**
     * Created on each attach and released on detach, so prepareMusicInfo must only run while the
     * view is attached; it is used to read the chosen file's duration.
     */
    private MediaPlayer mMediaPlayer;

    // 主线程上投递音乐选择回调
    private Handler mPlayHandler = new Handler(Looper.getMainLooper());
    public MusicWaveView musicWave;
    public MusicHorizontalScrollView scrollBar;
    private TextView musicStartTxt;
    private TextView musicEndTxt;
    public IndicatorSeekBar mSbOriginal, mSbMusic;
    /**
     * Scroll offset in pixels of the waveform scroller that matches mStartTime, computed as
     * startTime * waveform width / track duration.
     */
    public int mScrollX;
    public MusicSelectListener musicSelectListener;
    private ImageView mIvBack;
    private ImageView mIvComplete;
    public MusicLoader musicLoader;
    MusicWrapper.Presenter presenter;


    public OnClickMoreListener mOnClickMoreListener;


    boolean isShowed;

    /**
     * While this stays empty, each show asks musicLoader for another page of online music.
     */
    private ArrayList<EffectBody<MusicFileBean>> mOnlineMusicList = new ArrayList<>();


    /**
     * 原声和音乐的比例
     */
    public int soundWeight = 50;
    /**
     * Default is an even split; both weights are sent together to onMusicVolume when either seek
     * bar is released.
     */
    public int musicWeight = 50;
    /**
     * While true, download callbacks for remote tracks skip progress updates and auto-selection.
     */
    public boolean isLocalMusic = false;
    public boolean isVisible;
    /**
     * 当前选中的音乐
     */
    public MusicFileBean mSelectMusic;
    /**
     * Adapter index of the chosen row; index 0 is the "more" entry, not a track.
     */
    public int mSelectPosition;

    /**
     * 录制时长
     */
    private int mRecordTime = 10000;
    private boolean isViewAttached;

    /**
     * Each constructor stores the context and runs the same init sequence.
     */
    public HotMusicChooseView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public HotMusicChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public HotMusicChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * initView must run first because every later step uses the views it looks up.
     */
    private void init() {

        initView();
        initList();
        initData();
        initCut();
        initVoice();

    }

    /**
     * Maps the scroller's pixel offset to a time in the track: with a waveform 1000 px wide, a
     * 60000 ms track and scrollX 250, progress is 0.25 and the start becomes 15000 ms.
     */
    private void initCut() {
        scrollBar.setScrollViewListener(new MusicHorizontalScrollView.ScrollViewListener() {
            // Keeps the last offset because onScrollStop receives no position; it also skips
            // redundant label updates when the offset has not changed.
            private int scrollX;

            @Override
            public void onScrollChanged(HorizontalScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (this.scrollX != scrollX) {
                    this.scrollX = scrollX;
                    setDurationTxt(scrollX, mSelectMusic.duration);
                }
            }

            @Override
            public void onScrollStop() {
                float progress = scrollX / (float) musicWave.getMusicLayoutWidth();
                onVoiceSeekStop((long) (progress * mSelectMusic.duration));
            }
        });
    }

    private void initData() {
        if (musicLoader == null) {
            musicLoader = new MusicLoader(getContext());
        }

    }


    private void initList() {
        // Items are laid out horizontally with a 10 dp transparent gap, including one after the
        // last item.
        mRvMusicList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mRvMusicList.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration.Builder(mContext)
                .size(DensityUtils.dip2px(mContext, 10))
                .color(ContextCompat.getColor(mContext, R.color.alivc_common_bg_transparent))
                .showLastDivider().build());
        mHotMusicAdapter = new HotMusicAdapter();
        mHotMusicAdapter.setStreamDuration(mRecordTime);
        mHotMusicAdapter.setOnMusicSeekListener(new HotMusicAdapter.OnMusicSeek() {
            @Override
            public void onSeekStop(long time) {
                onVoiceSeekStop(time);
            }

            @Override
            public void onSelectMusic(final int position, final EffectBody<MusicFileBean> effectBody) {
                final MusicFileBean item = effectBody.getData();
                // Position 0 is the placeholder that handleMyMediaList inserts, so tapping it
                // opens "more" instead of selecting music.
                if (position == 0) {
                    if (mOnClickMoreListener != null)
                        mOnClickMoreListener.onMore();
                    return;
                }
                // Edit buttons stay hidden until the track is ready; onMusicSelected shows them
                // again.
                mIvVoice.setVisibility(GONE);
                mIvCut.setVisibility(GONE);
                mSelectMusic = item;
                mSelectPosition = position;
                // Local items already have a usable path and are selected at once; remote items
                // are downloaded first.
                if (effectBody.isLocal()) {
                    onMusicSelected(item, position);
                } else {

                    // Clears the loading flag on every row before a new download starts.
                    for (int i = 0; i < mHotMusicAdapter.getItemCount(); i++) {
                        EffectBody body = mHotMusicAdapter.getDataList().get(i);
                        body.setLoading(false);

                    }
                    musicLoader.downloadMyMusic(item, new FileDownloaderCallback() {
                        @Override
                        public void onError(BaseDownloadTask task, Throwable e) {
                            super.onError(task, e);
                            ToastUtil.showToast(mContext, e.getMessage());
                        }


                        @Override
                        public void onFinish(int taskId, String path) {
                            super.onFinish(taskId, path);
                            // Replaces the server URL that dealListData stored with the path the
                            // downloader reports, so later preparation reads the downloaded file.
                            effectBody.getData().setPath(path);
                            if (mHotMusicAdapter == null) {
                                return;
                            }
                            // The finished track is selected only if its row is still the
                            // adapter's selection; if another row was tapped meanwhile, only this
                            // row's download state is updated.
                            if (position == mHotMusicAdapter.getSelectIndex()) {
                                if (!isLocalMusic) {
                                    onMusicSelected(effectBody.getData(), position);
                                }
                            }
                            mHotMusicAdapter.notifyDownloadingComplete((HotMusicAdapter.MusicViewHolder) mRvMusicList.findViewHolderForAdapterPosition(position), effectBody, position);

                        }

                        @Override
                        public void onProgress(int taskId, long soFarBytes, long totalBytes, long speed, int percentProgress) {
                            super.onProgress(taskId, soFarBytes, totalBytes, speed, percentProgress);
                            if (!isLocalMusic) {
                                mHotMusicAdapter.updateProcess((HotMusicAdapter.MusicViewHolder) mRvMusicList.findViewHolderForAdapterPosition(position), percentProgress, position);
                            }

                        }

                        @Override
                        public void onStart(int taskId, long soFarBytes, long totalBytes, int speed) {
                            super.onStart(taskId, soFarBytes, totalBytes, speed);
                            if (!isLocalMusic) {
                                mHotMusicAdapter.notifyDownloadingStart(effectBody);
                            }

                        }
                    });
                }
            }

            @Override
            public void stopMusic() {
                // Clearing the selection reports an empty MusicFileBean with start time 0 and
                // stores it as the saved selection.
                MusicListUtil.setSelectPosition(new MusicFileBean());
                musicSelectListener.onMusicSelect(new MusicFileBean(), 0);
            }
        });
        mRvMusicList.setAdapter(mHotMusicAdapter);
        // The presenter is created once; only handleError and handleMyMediaList act on replies.
        if (presenter == null) {
            presenter = new MusicPresenter(mContext, new MusicWrapper.View() {
                @Override
                public void setPresenter(MusicWrapper.Presenter presenter) {

                }

                @Override
                public <T extends BaseLogic> void handleError(Class<T> funClass, int code, String error) {
                    ToastUtil.showToast(getContext(), error);
                }

                @Override
                public void handleMusicSearch(MusicListResponse response) {

                }

                @Override
                public void handleQueryMyTags(MusicTagListResponse response) {

                }

                @Override
                public void handleQueryPubTags(MusicTagListResponse response) {

                }

                @Override
                public void handlePublicMediaList(MusicListResponse response) {

                }

                @Override
                public void handleMyMediaList(MusicListResponse response) {
                    // A placeholder with the local flag set goes first, so it becomes position 0;
                    // converted server items follow.
                    ArrayList<EffectBody<MusicFileBean>> list = new ArrayList<>();

                    MusicFileBean dummy = new MusicFileBean();
                    list.add(new EffectBody<>(dummy, true));

                    ArrayList<EffectBody<MusicFileBean>> data = dealListData(response);
                    if (data != null && !data.isEmpty())
                        list.addAll(data);
                    // The list is stored as the shared hot list because addDownloadList rebuilds
                    // the adapter from that copy, not from this local list.
                    MusicListUtil.addHotList(list);

                    mHotMusicAdapter.setData(list);
                    addDownloadList();
                }

                @Override
                public void handleAtMeMediaList(MusicListResponse response) {

                }
            });
        }

        // Requests page 1 with 10 items and type 2; no other page is requested from this view.
        MusicListParams musicListParams1 = new MusicListParams();
        musicListParams1.setCurrentPage(1);
        musicListParams1.setPageSize(10);
        musicListParams1.setType(2);

        presenter.QueryMyMediaList(musicListParams1);
    }

    private void initView() {
        // Inflates into this layout, so the ids below are looked up among its children.
        LayoutInflater.from(mContext).inflate(R.layout.layout_hot_music_list, this);

        mRlTopHome = findViewById(R.id.container_top_home);
        mRlTopBack = findViewById(R.id.container_top_back);
        mRlBottomCut = findViewById(R.id.container_bottom_cut);
        mRlBottomList = findViewById(R.id.container_bottom_list);
        mRlBottomVoice = findViewById(R.id.container_bottom_voice);

        mIvVoice = findViewById(R.id.iv_music_voice);
        mIvCut = findViewById(R.id.iv_music_cut);
        mIvBack = findViewById(R.id.iv_back);
        mIvComplete = findViewById(R.id.iv_complete);

        mRvMusicList = findViewById(R.id.rv_hot_music);

        musicWave = findViewById(R.id.aliyun_wave_view);
        scrollBar = findViewById(R.id.aliyun_scroll_bar);
        musicStartTxt = findViewById(R.id.aliyun_music_start_txt);
        musicEndTxt = findViewById(R.id.aliyun_music_end_txt);
        mSbOriginal = findViewById(R.id.sb_original);
        mSbMusic = findViewById(R.id.sb_music);
        mIvVoice.setOnClickListener(this);
        mIvCut.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        mIvComplete.setOnClickListener(this);
    }


    private void initVoice() {
        mSbOriginal.setOnSeekChangeListener(mOnSeekBarChangeListener);
        mSbMusic.setOnSeekChangeListener(mOnSeekBarChangeListener);
    }


    /**
     * 选择音频出现,初始化mediaPlayer
     */
    private void prepareMusicInfo(MusicFileBean selectMusic, String path)
            throws IOException, IllegalStateException {
        // Cancels any pending report so a stale start time is not sent, and resets the player so a
        // new data source can be set.
        mPlayHandler.removeCallbacks(mMusciRunnable);
        mMediaPlayer.reset();
        // With an empty path the player stays reset and the stored duration is left unchanged.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        mMediaPlayer.setDataSource(path);
        // prepare() is synchronous, so the call returns only after the source is ready and
        // getDuration is valid.
        mMediaPlayer.prepare();
        int totaltime = mMediaPlayer.getDuration();
        // When called from onMusicSelected, mSelectMusic and selectMusic are the same object, so
        // both writes set one duration in milliseconds.
        mSelectMusic.duration = totaltime;
        selectMusic.setDuration(totaltime);
    }


    public void setMusicSelectListener(MusicSelectListener musicSelectListener) {
        this.musicSelectListener = musicSelectListener;
    }


    public void setOnClickMoreListener(OnClickMoreListener onClickMoreListener) {
        mOnClickMoreListener = onClickMoreListener;
    }


    // 视频分段拍摄Block音频的开始时间
    public int mStartTime;
    /**
     * Snapshot taken on detach and restored by onKeyDown on back; mCachePosition also decides in
     * onMusicSelected whether the start offset is kept.
     */
    private MusicFileBean mCacheMusic;
    private boolean mCacheIsLocalMusic;
    private int mCacheStartTime;
    private int mCachePosition;
    private MusicListener mMusicListener;

    /**
     * Rebuilds the adapter from a copy of the shared hot list, then inserts downloaded items that
     * are not already present at index 1, just after the placeholder. Example: hot list [more, A,
     * B] and download list [C, A] give [more, C, A, B] and return 1. Returns the number of items
     * inserted, or 0 when none are new. It also restores both start-time fields from the saved
     * value.
     */
    public int addDownloadList() {
        List<EffectBody<MusicFileBean>> hotList = MusicListUtil.getHotList();
        ArrayList<EffectBody<MusicFileBean>> arrayList = new ArrayList<>(hotList);


        mHotMusicAdapter.setData(arrayList);
        List<EffectBody<MusicFileBean>> downloadList = MusicListUtil.getDownloadList();
        mCacheStartTime = MusicListUtil.getStartTime();
        mStartTime = MusicListUtil.getStartTime();
        if (downloadList != null && !downloadList.isEmpty()) {
            List<EffectBody<MusicFileBean>> newDataList = new ArrayList<>(downloadList);
            List<EffectBody<MusicFileBean>> dataList = mHotMusicAdapter.getDataList();
            // removeAll drops downloaded items that are already listed, according to EffectBody
            // equality.
            newDataList.removeAll(dataList);
            if (newDataList.isEmpty()) {
                return 0;
            }
            dataList.addAll(1, newDataList);
            mHotMusicAdapter.notifyDataSetChanged();
            mHotMusicAdapter.UpdateArraySize();
            return newDataList.size();
        }
        return 0;
    }

    /**
     * Maps each server item to a MusicFileBean whose path is the remote URL and marks it
     * non-local, so selecting it triggers a download. The title fills both the display name and
     * the title.
     */
    public ArrayList<EffectBody<MusicFileBean>> dealListData(MusicListResponse response) {
        ArrayList<EffectBody<MusicFileBean>> list = new ArrayList<>();
        List<MusicItemBean> resultList = response.getList();

        for (MusicItemBean bean : resultList) {
            MusicFileBean musicFileBean = new MusicFileBean();
            musicFileBean.setArtist(bean.getCreator());
            musicFileBean.setDuration(bean.getDuration());
            musicFileBean.setImage(bean.getThumbnail());
            musicFileBean.setPath(bean.getUrl());
            musicFileBean.setSize(bean.getFileSize());
            musicFileBean.setDisplayName(bean.getTitle());
            musicFileBean.setTitle(bean.getTitle());
            musicFileBean.setMusicId(bean.getId());
            list.add(new EffectBody<>(musicFileBean, false));
        }
        return list;
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mHotMusicAdapter != null && mHotMusicAdapter.getItemCount() > 0) {
            addDownloadList();
            int selectPosition = MusicListUtil.getSelectPosition();
            if (selectPosition > -1) {
                if (selectPosition == 0) {
                    mIvVoice.setVisibility(GONE);
                    mIvCut.setVisibility(GONE);
                } else {
                    mIvVoice.setVisibility(VISIBLE);
                    mIvCut.setVisibility(VISIBLE);
                }
                mCachePosition = selectPosition;
                mSelectPosition = selectPosition;
                // Reads the row at the saved position, so that position must be within the rebuilt
                // list.
                mCacheMusic = mHotMusicAdapter.getDataList().get(selectPosition).getData();
                mSelectMusic = mHotMusicAdapter.getDataList().get(selectPosition).getData();
            }

        }
        isViewAttached = true;
        // A new player is needed because onDetachedFromWindow releases the old one.
        mMediaPlayer = new MediaPlayer();
        // isViewAttached is already true, so this call sets isShowed before the check below, which
        // then highlights either the cached row at its start time or row 0.
        setVisibleStatus(true);
        if (isShowed && mCacheMusic != null && mHotMusicAdapter != null) {
            mHotMusicAdapter.notifySelectPosition(mCacheStartTime, mCachePosition);
            mRvMusicList.scrollToPosition(mCachePosition);
        } else if (isShowed) {
            if (mHotMusicAdapter != null) {
                mHotMusicAdapter.notifySelectPosition(0, 0);
                mRvMusicList.scrollToPosition(0);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mIvBack) {
            if (mEditState == 3) {
                mRlTopHome.setVisibility(VISIBLE);
                mRlBottomList.setVisibility(VISIBLE);
                mRlTopBack.setVisibility(GONE);
                mRlBottomVoice.setVisibility(GONE);
                setSeekBarIndicatorStay(false);
            } else if (mEditState == 2) {
                mRlTopHome.setVisibility(VISIBLE);
                mRlBottomList.setVisibility(VISIBLE);
                mRlTopBack.setVisibility(GONE);
                mRlBottomCut.setVisibility(GONE);
                if (mScrollX != 0 || mStartTime != 0) {
                    mScrollX = 0;
                    onVoiceSeekStop(0);
                }
            }
            mEditState = 1;
        } else if (v == mIvComplete) {
            if (mEditState == 3) {
                mRlTopHome.setVisibility(VISIBLE);
                mRlBottomList.setVisibility(VISIBLE);
                mRlTopBack.setVisibility(GONE);
                mRlBottomVoice.setVisibility(GONE);
                setSeekBarIndicatorStay(false);
            } else if (mEditState == 2) {
                mRlTopHome.setVisibility(VISIBLE);
                mRlBottomList.setVisibility(VISIBLE);
                mRlTopBack.setVisibility(GONE);
                mRlBottomCut.setVisibility(GONE);
                // Multiplies before dividing to avoid integer truncation: a cached start of 15000
                // ms with a 1000 px waveform and a 60000 ms track gives 250.
                mScrollX = mCacheStartTime * musicWave.getMusicLayoutWidth() / mSelectMusic.duration;
            }
            mEditState = 1;
            if (musicSelectListener != null) {
                musicSelectListener.onCancel();
            }
        } else if (v == mIvVoice) {
            mEditState = 3;
            mRlTopHome.setVisibility(GONE);
            mRlBottomList.setVisibility(GONE);
            mRlTopBack.setVisibility(VISIBLE);
            mRlBottomVoice.setVisibility(VISIBLE);
            setSeekBarIndicatorStay(true);
        } else if (v == mIvCut) {
            mEditState = 2;
            mRlTopHome.setVisibility(GONE);
            mRlBottomList.setVisibility(GONE);
            mRlTopBack.setVisibility(VISIBLE);
            mRlBottomCut.setVisibility(VISIBLE);
            // The waveform is sized with the recording length as its window and the track duration
            // as its total; layout() must run before getMusicLayoutWidth is read.
            musicWave.setDisplayTime(mRecordTime);
            musicWave.setTotalTime(mSelectMusic.duration);
            musicWave.layout();
            musicWave.setVisibility(VISIBLE);
            mScrollX = mCacheStartTime * musicWave.getMusicLayoutWidth() / mSelectMusic.duration;
            // Posted so the scroll is applied after the newly shown panel has been laid out.
            scrollBar.post(new Runnable() {
                @Override
                public void run() {
                    scrollBar.scrollTo(mScrollX, 0);
                }
            });
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setVisibleStatus(false);
        mMediaPlayer.release();
        mPlayHandler.removeCallbacks(mMusciRunnable);


        mCacheMusic = mSelectMusic;
        mCacheStartTime = mStartTime;
        mCachePosition = mSelectPosition;
        mCacheIsLocalMusic = isLocalMusic;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                mSelectMusic = mCacheMusic;
                mStartTime = mCacheStartTime;
                mSelectPosition = mCachePosition;
                isLocalMusic = mCacheIsLocalMusic;
                break;
        }

        return super.onKeyDown(keyCode, event);
    }


    /**
     * Choosing a different row than the cached one resets the start to 0; choosing the same row
     * keeps the cached start and recomputes the scroll offset.
     */
    public void onMusicSelected(MusicFileBean musicInfo, final int position) {
        if (mIvVoice.getVisibility() == GONE) {
            mIvVoice.setVisibility(VISIBLE);
        }
        if (mIvCut.getVisibility() == GONE) {
            mIvCut.setVisibility(VISIBLE);
        }
        mSelectMusic = musicInfo;
        mSelectPosition = position;
        if (mCachePosition != position) {
            mCacheStartTime = 0;
            mStartTime = 0;
            onVoiceSeekStop(0);
        } else {
            mStartTime = mCacheStartTime;
            mScrollX = mStartTime * musicWave.getMusicLayoutWidth() / mSelectMusic.duration;
        }


        try {
            // prepareMusicInfo removes the runnable that onVoiceSeekStop posted, so a report is
            // posted again only when the view is visible. Exceptions are printed and swallowed
            // after the selection fields have already changed.
            prepareMusicInfo(musicInfo, musicInfo.path);
            if (isVisible) {
                mHotMusicAdapter.notifyItemChanged(position);
                mPlayHandler.postDelayed(mMusciRunnable, 0);
            } else {
                if (isShowed) {
                    mHotMusicAdapter.notifyItemChanged(position);
                }
            }


        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Runs on the main looper and reads mSelectMusic and mStartTime when it runs, not when it was
     * posted; it reports only while isVisible is true.
     */
    private Runnable mMusciRunnable = new Runnable() {

        @Override
        public void run() {
            synchronized (MusicChooseView.class) {
                if (isVisible) {
                    musicSelectListener.onMusicSelect(mSelectMusic, mStartTime);
                }
            }
        }
    };

    /**
     * Applies the stay flag and restores the saved weights to both bars, so leaving the volume
     * panel shows the last released values.
     */
    private void setSeekBarIndicatorStay(boolean show) {
        mSbOriginal.getBuilder().setIndicatorStay(show).setProgress(soundWeight).apply();
        mSbMusic.getBuilder().setIndicatorStay(show).setProgress(musicWeight).apply();
    }


    /**
     * Converts the pixel offset to a start time and formats both labels as minutes:seconds.
     * Example: scrollX 250, width 1000 and 60000 ms give 15000, shown as "00:15"; with a 10000 ms
     * recording the end is "00:25". With totalDuration 0, the start is 00:00.
     */
    public void setDurationTxt(int scrollX, int totalDuration) {
        int startTime = (int) ((float) scrollX / musicWave.getMusicLayoutWidth() * (totalDuration));
        int endTime = startTime + mRecordTime;
        int startTimeFormat = startTime / 1000;
        int startSeconds = startTimeFormat / 60;
        int startMIllis = startTimeFormat % 60;
        musicStartTxt.setText(String.format("%1$02d:%2$02d", startSeconds, startMIllis));
        int endTimeFormat = endTime / 1000;
        int endSeconds = endTimeFormat / 60;
        int endMIllis = endTimeFormat % 60;
        musicEndTxt.setText(String.format("%1$02d:%2$02d", endSeconds, endMIllis));
    }


    /**
     * Removes any pending report before storing the new start, so rapid seeks yield one report
     * with the latest value; the time in milliseconds is truncated to int.
     */
    public void onVoiceSeekStop(long time) {
        mPlayHandler.removeCallbacks(mMusciRunnable);
        mStartTime = (int) time;
        mPlayHandler.postDelayed(mMusciRunnable, 0);
    }

    /**
     * Only releasing a bar changes the weights; the other callbacks just log.
     */
    private IndicatorSeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener = new IndicatorSeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch) {
            Log.e(HotMusicChooseView.class.getSimpleName(), "onProgressChanged: progress=" + progress);
        }

        @Override
        public void onSectionChanged(IndicatorSeekBar seekBar, int thumbPosOnTick, String textBelowTick, boolean fromUserTouch) {
        }

        @Override
        public void onStartTrackingTouch(IndicatorSeekBar seekBar, int thumbPos) {
            Log.e(HotMusicChooseView.class.getSimpleName(), "onStartTrackingTouch: VALUE=");
        }

        @Override
        public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
            Log.e(HotMusicChooseView.class.getSimpleName(), "onStopTrackingTouch: VALUE=");

            if (seekBar == mSbOriginal) {
                soundWeight = seekBar.getProgress();
            } else if (seekBar == mSbMusic) {
                musicWeight = seekBar.getProgress();
            }
            if (isVisible) {
                musicSelectListener.onMusicVolume(soundWeight, musicWeight);
            }
        }
    };


    /**
     * Resets the labels to a zero start using the new length and passes the length on to the
     * adapter once it exists.
     */
    public void setStreamDuration(int streamDuration) {
        this.mRecordTime = streamDuration;
        setDurationTxt(0, 0);
        if (mHotMusicAdapter != null) {
            mHotMusicAdapter.setStreamDuration(streamDuration);
        }
    }


    /**
     * When attached, showing requests more online music while the list is empty and marks the view
     * as shown; hiding cancels any pending report. isVisible takes the new status even when the
     * view is not attached.
     */
    public void setVisibleStatus(boolean status) {
        if (isViewAttached) {
            if (status) {
                if (mOnlineMusicList.isEmpty()) {
                    // 列表请求分页数据
                    musicLoader.loadMoreOnlineMusic();

                }
                mPlayHandler.removeCallbacks(mMusciRunnable);
                isShowed = true;
            } else {
                mPlayHandler.removeCallbacks(mMusciRunnable);
                synchronized (MusicChooseView.class) {
                    isVisible = false;
                }
            }
        }
        isVisible = status;
    }

    /**
     * Called when the placeholder row at position 0 is tapped.
     */
    public interface OnClickMoreListener {
        void onMore();
    }
}

/*
 * Shows one refreshable, paged music list per tag in a ViewPager and previews the chosen track
 * with one shared MediaPlayer. instantiateItem builds each page and its presenter callbacks, which
 * fill the list page by page. Selecting a track either downloads it first or plays it at once.
 * onMusicSelected and prepareMusicInfo then set a preview window of mLoopTime milliseconds
 * starting at mStartTime. mMusciRunnable replays that window on mPlayHandler, and setVisibleStatus
 * or changePlayStatus pause and resume it. setType must be called before any page is built,
 * because getListData reads type on the first request.
 */
package com.aliyun.apsaravideo.music.music;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.aliyun.apsaravideo.music.R;
import com.aliyun.apsaravideo.music.utils.MusicListUtil;
import com.aliyun.common.utils.ToastUtil;
import com.aliyun.downloader.FileDownloaderCallback;
import com.aliyun.svideo.base.http.MusicFileBean;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.dao.model.params.work.MusicListParams;
import com.dravator.ydrm.dao.model.response.work.MusicItemBean;
import com.dravator.ydrm.dao.model.response.work.MusicListResponse;
import com.dravator.ydrm.dao.model.response.work.MusicTagListResponse;
import com.dravator.ydrm.dao.presenter.work.MusicPresenter;
import com.dravator.ydrm.dao.wrapper.work.MusicWrapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MusicTypePagerAdapter extends PagerAdapter {

    public Context mContext;
    public MusicTagListResponse mChannels;
    /**
     * Maps a page position to its inflated view so selectNoMusic can reach that page's
     * RecyclerView; entries are added in instantiateItem.
     */
    private Map<Integer, View> mAllMusicTypeMap;
    public MediaPlayer mMediaPlayer;  // 播放器
    /**
     * Gates setVisibleStatus: true from both constructors, and set false by isDetachFromWindow.
     */
    private boolean isViewAttached;
    private int currentShowPage;
    public boolean isVisible;
    public MusicLoader musicLoader;//音乐加载类
    public Handler mPlayHandler = new Handler(Looper.getMainLooper());
    private MusicFileBean mCacheMusic;
    private int mCacheStartTime;
    private int mCachePosition;
    /**
     * Milliseconds already played in the current window when playback was paused; the next loop
     * restart is scheduled mLoopTime - playedTime later.
     */
    private int playedTime;
    private MusicSelectListener musicSelectListener;
    /**
     * Length of the preview window in milliseconds; prepareMusicInfo sets it to the smaller of the
     * track duration and mRecordTime.
     */
    public int mLoopTime = 10000;
    /**
     * Offset in milliseconds at which every loop of the preview starts; it is set by a seek or by
     * onMusicSelected.
     */
    public int mStartTime;
    public int mRecordTime = 10000;
    public MusicFileBean mSelectMusic;
    public int mSelectPosition;
    public boolean isLocalMusic = false;
    boolean isShowed;
    /**
     * Chooses which presenter query getListData sends; it is only set through setType.
     */
    String type;
    /**
     * Seeks back to mStartTime, plays, and reposts itself after mLoopTime, so only the window
     * [mStartTime, mStartTime + mLoopTime) is heard; it shares the MusicChooseView class lock with
     * the pause path.
     */
    public Runnable mMusciRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (MusicChooseView.class) {
                mMediaPlayer.seekTo(mStartTime);
                mMediaPlayer.start();
                mPlayHandler.postDelayed(this, mLoopTime);
            }
        }
    };
    /**
     * Resumes playback only if the adapter is still visible when the 500 ms delay ends, so a quick
     * hide cancels the start.
     */
    Runnable mStartRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (MusicChooseView.class) {
                if (isVisible) {
                mMediaPlayer.start();
                }
            }
        }
    };

    /**
     * Builds a new MediaPlayer for this adapter; isViewAttached is set before
     * setVisibleStatus(true) so the visible branch runs and schedules both runnables.
     */
    public MusicTypePagerAdapter(Context context,MusicTagListResponse mChannels,MediaPlayer mMediaPlayer) {
        this.mChannels = mChannels;
        mContext = context;
        mAllMusicTypeMap = new HashMap<>();
        this.mMediaPlayer = new MediaPlayer();
        musicLoader = new MusicLoader(mContext);
        isViewAttached = true;
        setVisibleStatus(true);
    }
    /**
     * Leaves mChannels null, so getCount is 0 until setmChannels supplies tags.
     */
    public MusicTypePagerAdapter(Context context) {
        mContext = context;
        mAllMusicTypeMap = new HashMap<>();
        musicLoader = new MusicLoader(mContext);
        mMediaPlayer = new MediaPlayer();
        isViewAttached = true;
        setVisibleStatus(true);
    }

    @Override
    public int getCount() {
        return mChannels == null ? 0 : mChannels.getList().size();
    }

    /**
     * Returning POSITION_NONE makes the ViewPager rebuild every page on notifyDataSetChanged, for
     * example after setmChannels.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * Builds a page for one tag: a refresh layout, a RecyclerView with its own MusicAdapter, and a
     * presenter whose callbacks write into this page's list; the adapter's current page drives
     * pagination.
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Log.d("viewpager", "instantiateItem : " + position);
        // Accumulates all loaded pages for this tab; the presenter callbacks below capture it and
        // append to it.
        ArrayList<EffectBody<MusicFileBean>> mOnlineMusicList = new ArrayList<>();
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_music_list, null);
        RefreshLayout refreshLayout = view.findViewById(R.id.smartRefreshLayout);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(container.getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        final MusicAdapter adapter = new MusicAdapter();
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        MusicWrapper.Presenter presenter = new MusicPresenter(container.getContext(), new MusicWrapper.View() {
            @Override
            public void setPresenter(MusicWrapper.Presenter presenter) {

            }

            @Override
            public void handleQueryPubTags(MusicTagListResponse response) {

            }

            @Override
            public void handleQueryMyTags(MusicTagListResponse response) {

            }

            // Page 1 replaces the list and ends the refresh spinner, while later pages append and
            // end the load-more spinner; both reset the selection to row 0 and push mRecordTime
            // into the adapter.
            @Override
            public void handleMyMediaList(MusicListResponse response) {
                if (adapter.getCurrentPage() == 1) {
                    mOnlineMusicList.clear();
                    refreshLayout.finishRefresh();
                    mOnlineMusicList.addAll(dealListData(response));
                    adapter.setData(mOnlineMusicList, 0);
                    adapter.notifySelectPosition(0, 0);
                    adapter.notifyDataSetChanged();
                    adapter.setStreamDuration(mRecordTime);
                }else {
                    refreshLayout.finishLoadMore();
                    mOnlineMusicList.addAll(dealListData(response));
                    adapter.setData(mOnlineMusicList, 0);
                    adapter.notifySelectPosition(0, 0);
                    adapter.setData(mOnlineMusicList);
                    adapter.notifyDataSetChanged();
                    adapter.setStreamDuration(mRecordTime);
                }
                // Stops load-more once the page just shown reaches the last page reported,
                // otherwise advances the page; for example with 3 pages, loading page 2 moves the
                // counter to 3, and after page 3 loads, 3 >= 3 ends paging.
                if (adapter.getCurrentPage() >= (  response.getNavigateLastPage())) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    adapter.setCurrentPage(adapter.getCurrentPage() + 1);
                }
            }

            // Same page-1-versus-append and paging logic as handleMyMediaList, for the public
            // list.
            @Override
            public void handlePublicMediaList(MusicListResponse response) {
                if (adapter.getCurrentPage() == 1) {
                    mOnlineMusicList.clear();
                    refreshLayout.finishRefresh();
                    mOnlineMusicList.addAll(dealListData(response));
                    adapter.setData(mOnlineMusicList, 0);
                    adapter.notifySelectPosition(0, 0);
                    adapter.notifyDataSetChanged();
                    adapter.setStreamDuration(mRecordTime);
                }else {
                    refreshLayout.finishLoadMore();
                    mOnlineMusicList.addAll(dealListData(response));
                    adapter.setData(mOnlineMusicList, 0);
                    adapter.notifySelectPosition(0, 0);
                    adapter.setData(mOnlineMusicList);
                    adapter.notifyDataSetChanged();
                    adapter.setStreamDuration(mRecordTime);
                }
                if (adapter.getCurrentPage() >= (  response.getNavigateLastPage())) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    adapter.setCurrentPage(adapter.getCurrentPage() + 1);
                }
            }

            // Same logic again, for the list that mentions the user.
            @Override
            public void handleAtMeMediaList(MusicListResponse response) {
                if (adapter.getCurrentPage() == 1) {
                    mOnlineMusicList.clear();
                    refreshLayout.finishRefresh();
                    mOnlineMusicList.addAll(dealListData(response));
                    adapter.setData(mOnlineMusicList, 0);
                    adapter.notifySelectPosition(0, 0);
                    adapter.notifyDataSetChanged();
                    adapter.setStreamDuration(mRecordTime);
                }else {
                    refreshLayout.finishLoadMore();
                    mOnlineMusicList.addAll(dealListData(response));
                    adapter.setData(mOnlineMusicList, 0);
                    adapter.notifySelectPosition(0, 0);
                    adapter.setData(mOnlineMusicList);
                    adapter.notifyDataSetChanged();
                    adapter.setStreamDuration(mRecordTime);
                }
                if (adapter.getCurrentPage() >= (  response.getNavigateLastPage())) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    adapter.setCurrentPage(adapter.getCurrentPage() + 1);
                }
            }

            @Override
            public void handleMusicSearch(MusicListResponse response) {

            }

            // Ends both spinners so the user can pull again after a failed request, and shows the
            // server message.
            @Override
            public <T extends BaseLogic> void handleError(Class<T> tClass, int errorStatus, String errorMessage) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ToastUtils2.showShort(errorMessage);
            }
        });
        // A pull-to-refresh resets paging to 1; position is the page index captured when this page
        // was built.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                adapter.setCurrentPage(1);
                getListData(presenter,adapter.getCurrentPage(),mChannels.getList().get(position).getTag());
            }
        });
        // Requests the page the previous response already advanced the counter to.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getListData(presenter,adapter.getCurrentPage(),mChannels.getList().get(position).getTag());
            }
        });
        // Sends the first request as soon as the page is built, with whatever page the new adapter
        // starts at.
        getListData(presenter,adapter.getCurrentPage(),mChannels.getList().get(position).getTag());
        // On seek, the pending loop is cancelled and restarted immediately from the new offset;
        // the offset is also stored on the selected bean.
        adapter.setOnMusicSeekListener(new MusicAdapter.OnMusicSeek() {
            @Override
            public void onSeekStop(long seekTime) {
                mPlayHandler.removeCallbacks(mMusciRunnable);
                mStartTime = (int) seekTime;
                if (mSelectMusic != null){
                    mSelectMusic.setStartTime(seekTime);
                }
                mPlayHandler.postDelayed(mMusciRunnable, 0);
            }

            // Records the selection first, so download callbacks and prepareMusicInfo can use
            // mSelectMusic; remote entries stop the current preview and download, and local
            // entries play directly.
            @Override
            public void onSelectMusic(final int position1,final EffectBody<MusicFileBean> effectBody) {
                MusicFileBean data = effectBody.getData();
                mSelectMusic = data;
                mSelectPosition = position1;
                if (!effectBody.isLocal()) {
                    if (mMediaPlayer != null  &&  mMediaPlayer.isPlaying()){
                        mPlayHandler.removeCallbacks(mMusciRunnable);
                        mMediaPlayer.stop();
                    }
                    musicLoader.downloadMyMusic(data, new FileDownloaderCallback() {
                        @Override
                        public void onStart(int taskId, long soFarBytes, long totalBytes, int remainingSecond) {
                            super.onStart(taskId, soFarBytes, totalBytes, remainingSecond);
                            // Download progress is drawn only while isLocalMusic is false.
                            if (!isLocalMusic){
                                adapter.notifyDownloadingStart(effectBody);
                            }
                        }

                        @Override
                        public void onProgress(int taskId, long remainingBytes, long speedKb, long totalBytes, int percent) {
                            super.onProgress(taskId, remainingBytes, speedKb, totalBytes, percent);
                            if (!isLocalMusic){
                                adapter.updateProcess((MusicAdapter.MusicViewHolder) recyclerView.findViewHolderForAdapterPosition(position1), percent, position1);
                            }
                        }

                        @Override
                        public void onError(BaseDownloadTask baseDownloadTask, Throwable throwable) {
                            super.onError(baseDownloadTask, throwable);
                            ToastUtil.showToast(mContext,throwable.getMessage());
                        }

                        // Stores the downloaded file path, then plays it only if this row is still
                        // the adapter's selected index, so a slow download from an earlier tap
                        // does not replace a later choice.
                        @Override
                        public void onFinish(int taskId, String filePath) {
                            super.onFinish(taskId, filePath);
                           effectBody.getData().setPath(filePath);
                            if (adapter == null){
                                 return;
                            }
                            if (position1 == adapter.getSelectIndex()) {
                                if (!isLocalMusic){
                                    onMusicSelected(adapter,effectBody.getData(),position1);
                                }
                            }
                            adapter.notifyDownloadingComplete((MusicAdapter.MusicViewHolder) recyclerView.findViewHolderForAdapterPosition(position1), effectBody, position1);
                            // The finished item is handed to MusicListUtil.addDownloadItem, the
                            // same call the local branch makes after playing.
                            MusicListUtil.addDownloadItem(effectBody);
                        }
                    });
                } else {
                    onMusicSelected(adapter, data, position1);
                    MusicListUtil.addDownloadItem(effectBody);
                }

            }
        });
        // Adds the page to the container and records it by position for selectNoMusic.
        container.addView(view);
        mAllMusicTypeMap.put(position, view);
        return view;
    }

    /**
     * Starts from 0 when a different row than mCachePosition is chosen, otherwise from
     * mCacheStartTime, then prepares the file and starts the loop; an IOException or
     * IllegalStateException from preparing is only printed.
     */
    public  void onMusicSelected(final MusicAdapter adapter,  final MusicFileBean bean,
                                 final int position1)  {
        if (mCachePosition != position1) {
            mStartTime = 0;
        } else {
            mStartTime = mCacheStartTime;
        }
        if (mSelectMusic != null){
            mSelectMusic.setStartTime(mStartTime);
        }

        try {
            prepareMusicInfo(bean, bean.path);
            adapter.notifyItemChanged(position1);
            // Looping on the player covers a track that ends before mMusciRunnable fires again.
            mMediaPlayer.setLooping(true);
            mPlayHandler.postDelayed(mMusciRunnable, 0);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pause and resume logic as setVisibleStatus, but without the isViewAttached check; on
     * resume it does not change isVisible.
     */
    public  void changePlayStatus(boolean visible) {
        if (visible) {
            mPlayHandler.removeCallbacks(mStartRunnable);
            mPlayHandler.removeCallbacks(mMusciRunnable);
            mPlayHandler.postDelayed(mStartRunnable, 500);
            // Resuming with a delay of mLoopTime - playedTime keeps the loop boundary where it
            // was; for example with a 10000 ms window and 4500 ms played, the restart comes after
            // 5500 ms.
            mPlayHandler.postDelayed(mMusciRunnable, mLoopTime-playedTime);
            isShowed = true;
        } else {
            mPlayHandler.removeCallbacks(mStartRunnable);
            mPlayHandler.removeCallbacks(mMusciRunnable);
            if (mMediaPlayer.isPlaying()) {
                // Position minus window start gives the time spent inside the window; for example
                // a position of 6500 with mStartTime 2000 gives 4500.
                playedTime = mMediaPlayer.getCurrentPosition() - mStartTime;
                synchronized (MusicChooseView.class) {
                    mMediaPlayer.pause();
                    isVisible = false;
                }
            }
        }
    }

    /**
     * Cancels the loop and resets the player before loading the new source; an empty path returns
     * with the player left reset. mSelectMusic must already be set, because the duration is
     * written onto it.
     */
    private void prepareMusicInfo(MusicFileBean data, String path) throws IOException, IllegalStateException {
        mPlayHandler.removeCallbacks(mMusciRunnable);
        mMediaPlayer.reset();
        if (TextUtils.isEmpty(path)) {
            return;
        }
        mMediaPlayer.setDataSource(path);
        mMediaPlayer.prepare();
        int duration = mMediaPlayer.getDuration();
        mSelectMusic.duration = duration;
        // For example, a 7000 ms track with mRecordTime 10000 gives mLoopTime 7000, while a 60000
        // ms track gives 10000.
        if (duration < mRecordTime) {
            mLoopTime = duration;
        } else {
            mLoopTime = mRecordTime;
        }
        data.setDuration(duration);
    }

    public MusicFileBean getmSelectMusic(){
        return mSelectMusic;
    }
    public int getmStartTime(){
        return mStartTime;
    }
    /**
     * Requests 10 items of type 2 for the given tag and page; the query is picked by comparing
     * type with three labels, and any other value sends no request.
     */
    public void getListData(MusicWrapper.Presenter presenter, int currentPage, String tag) {
        MusicListParams params = new MusicListParams();
        params.setCurrentPage(currentPage);
        params.setPageSize(10);
        params.setTag(tag);
        params.setType(2);
        if (type.equals("个人素材")){
            presenter.QueryMyMediaList(params);
        }else if (type.equals("公共素材")){
            presenter.QueryPublicMediaList(params);
        }else if (type.equals("@我的")){
            presenter.QueryAtMeMediaList(params);
        }
    }

    /**
     * Turns each server item into a MusicFileBean whose path is the remote URL and wraps it as
     * non-local, so selecting it goes through the download branch.
     */
    public ArrayList<EffectBody<MusicFileBean>> dealListData(MusicListResponse response){
        ArrayList<EffectBody<MusicFileBean>> mMusicList = new ArrayList<>();
        for (MusicItemBean listBean: response.getList()) {
            MusicFileBean bean = new MusicFileBean();
            bean.setArtist(listBean.getCreator());
            bean.setDuration(listBean.getDuration());
            bean.setImage(listBean.getThumbnail());
            bean.setPath(listBean.getUrl());
            bean.setSize(listBean.getFileSize());
            bean.setDisplayName(listBean.getTitle());
            bean.setTitle(listBean.getTitle());
            bean.setMusicId(listBean.getId());
            mMusicList.add(new EffectBody<MusicFileBean>(bean,false));
        }
        return mMusicList;
    }

    /**
     * Only removes the view from the container.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Log.d("viewpager", "destroyItem : " + position);
        container.removeView((View) object);
    }

    /**
     * Titles each tab with its tag.
     */
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mChannels.getList().get(position).getTag();
    }


    /**
     * Switching tabs stops the current preview and resets the selection in the page now shown.
     */
    public void setCurrentShowPage(int currentShowPage) {
        if (mMediaPlayer != null  &&  mMediaPlayer.isPlaying()){
            mPlayHandler.removeCallbacks(mMusciRunnable);
            mMediaPlayer.stop();
        }
        this.currentShowPage = currentShowPage;
        selectNoMusic();
    }


    /**
     * When attached, hiding cancels both runnables, records playedTime and pauses, while showing
     * schedules a resume after 500 ms and the next loop restart; when detached, only the flag
     * changes.
     */
    public void setVisibleStatus(boolean visible) {
        if (isViewAttached) {
            if (visible) {
                mPlayHandler.removeCallbacks(mStartRunnable);
                mPlayHandler.removeCallbacks(mMusciRunnable);
                mPlayHandler.postDelayed(mStartRunnable, 500);
                mPlayHandler.postDelayed(mMusciRunnable, mLoopTime-playedTime);
                isShowed = true;
            } else {
                mPlayHandler.removeCallbacks(mStartRunnable);
                mPlayHandler.removeCallbacks(mMusciRunnable);
                if (mMediaPlayer.isPlaying()) {
                    playedTime = mMediaPlayer.getCurrentPosition() - mStartTime;
                    synchronized (MusicChooseView.class) {
                        mMediaPlayer.pause();
                        isVisible = false;
                    }
                }
            }
        }
        // isVisible is updated even when detached, so mStartRunnable always checks the latest
        // state.
        this.isVisible = visible;
    }
    public void setType(String type){
        this.type = type;
    }
    /**
     * Handled exactly as a detach: playback stops.
     */
    public void isSearchMusic() {
        isDetachFromWindow();
    }
    /**
     * isViewAttached is cleared first, so the call to setVisibleStatus(false) only clears
     * isVisible; a pending mStartRunnable then does nothing. The loop is cancelled and the player
     * stopped here instead.
     */
    public void isDetachFromWindow() {
        isViewAttached = false;
        setVisibleStatus(false);
        mPlayHandler.removeCallbacks(mMusciRunnable);
        if (mMediaPlayer != null  &&  mMediaPlayer.isPlaying()){
            mMediaPlayer.stop();
        }
    }

    /**
     * Resets the selection on the shown page; if that page has not been built, the map lookup is
     * null and the NullPointerException is swallowed, so the call does nothing.
     */
    public void selectNoMusic() {
        try {
            if (((RecyclerView) mAllMusicTypeMap.get(currentShowPage).findViewById(R.id.recyclerView)).getAdapter() != null) {
                ((MusicAdapter) ((RecyclerView) mAllMusicTypeMap.get(currentShowPage).findViewById(R.id.recyclerView)).getAdapter()).notifySelectPosition(0, 0);
            }
        } catch (NullPointerException e) {

        }

    }

    /**
     * The new length takes effect at the next prepareMusicInfo and the next list response.
     */
    public void setStreamDuration(int mRecordTime) {
        this.mRecordTime = mRecordTime;
    }
    /**
     * Replaces the tag list and triggers a rebuild of all pages, since getItemPosition returns
     * POSITION_NONE.
     */
    public void setmChannels(MusicTagListResponse mChannels){
        this.mChannels = mChannels;
        notifyDataSetChanged();
    }
}

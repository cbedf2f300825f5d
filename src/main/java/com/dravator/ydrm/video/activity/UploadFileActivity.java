/*
 * Lists device media of one kind, chosen by the file_type extra, in a RecyclerView backed by a
 * MediaAdapter. Videos (1) and images (3) are queried synchronously through MediaUtils and shown
 * in a four-column grid. Audio (2) starts a ScanFilesTask on the AsyncTask thread pool, and its
 * adapter is built on fileList, which grows only through notifyDataChange. An empty result hides
 * the list and shows an EmptyLayout message; onDestroy cancels the scan.
 */
package com.dravator.ydrm.video.activity;

import android.Manifest;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.tools.ToastManage;
import com.dravator.ydrm.common.widget.EmptyLayout;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.video.R;
import com.dravator.ydrm.video.adapter.MediaAdapter;
import com.dravator.ydrm.video.media.DividerItemDecoration;
import com.dravator.ydrm.video.media.MediaUtils;
import com.dravator.ydrm.video.model.MediaItem;
import com.dravator.ydrm.video.task.ScanFilesTask;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/video/UploadFileActivity")
public class UploadFileActivity extends BaseActivity {

    String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    @BindView(5539)
    EmptyLayout mEmptyView;
    @BindView(6378)
    RecyclerView mRecycleView;
    @BindView(6915)
    TextView tvSubmit;
    @BindView(6894)
    TextView tvSave;
    @BindView(6920)
    TextView tvTempSave;
    private MediaAdapter adapter;
    private List<MediaItem> fileList = new ArrayList<>();
    private List<MediaItem> loadedFiles;
    private ScanFilesTask loadTask;


    @Override
    protected int getContentView() {
        return R.layout.activity_upload_file;
    }

    @Override
    protected void initData() {
        checkPermission(permissions);
        // The three action buttons start hidden; only image mode shows the submit button again.
        tvSubmit.setVisibility(View.GONE);
        tvSave.setVisibility(View.GONE);
        tvTempSave.setVisibility(View.GONE);
        // Any value other than 1, 2 or 3, including the default 0, leaves the list without a
        // layout manager or adapter.
        int intExtra = getIntent().getIntExtra("file_type", 0);
        if (intExtra == 1) {
            //视频
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
            DividerItemDecoration itemDecoration = new DividerItemDecoration(this);
            mRecycleView.addItemDecoration(itemDecoration);
            mRecycleView.setHasFixedSize(true);
            mRecycleView.setLayoutManager(layoutManager);
            mRecycleView.setAdapter(createVideoAdapter());
        } else if (intExtra == 2) {
            //音频
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            mRecycleView.setLayoutManager(layoutManager);
            mRecycleView.setAdapter(createAudioAdapter());
        } else if (intExtra == 3) {
            //图片
            tvSubmit.setVisibility(View.VISIBLE);
            tvSubmit.setText("确定");
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
            DividerItemDecoration itemDecoration = new DividerItemDecoration(this);
            mRecycleView.addItemDecoration(itemDecoration);
            mRecycleView.setHasFixedSize(true);
            mRecycleView.setLayoutManager(layoutManager);
            mRecycleView.setAdapter(createImageAdapter());
        }
    }


    private RecyclerView.Adapter createImageAdapter() {
        List<MediaItem> mediaItems = MediaUtils.listImages(this);
        adapter = new MediaAdapter(this, mediaItems);
        // The adapter is still returned when the list is empty, so the hidden RecyclerView stays
        // bound.
        if (mediaItems.isEmpty() || mediaItems.size() <= 0) {
            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyView.showErrorState(9, "没有图片文件");
            mRecycleView.setVisibility(View.GONE);
        }
        return adapter;
    }


    private RecyclerView.Adapter createAudioAdapter() {
        // 没有缓存的数据时在后台扫描录音文件
        if (loadedFiles == null || loadedFiles.size() == 0) {
            loadTask = new ScanFilesTask(this);
            loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        } else {
            notifyDataChange(loadedFiles);
        }
        // Built on fileList, which notifyDataChange later extends before calling
        // notifyDataSetChanged.
        adapter = new MediaAdapter(this, fileList);
        return adapter;
    }

    private RecyclerView.Adapter createVideoAdapter() {
        List<MediaItem> mediaItems = MediaUtils.listVideos(this);
        adapter = new MediaAdapter(this, mediaItems);
        if (mediaItems.isEmpty() || mediaItems.size() <= 0) {
            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyView.showErrorState(9, "没有视频文件");
            mRecycleView.setVisibility(View.GONE);
        }
        return adapter;
    }


    @OnClick({5839, 6915})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.tv_submit) {
            // Reports how many paths the adapter has marked selected; for example, 3 selections
            // show 已选择3张图片.
            ToastManage.s(this, "已选择" + adapter.getSelectedPaths().size() + "张图片");
        }
    }


    /**
     * Appends rather than replaces, so entries already in fileList remain. The empty check looks
     * at the incoming list, not the accumulated one.
     */
    public void notifyDataChange(List<MediaItem> fileList) {
        this.fileList.addAll(fileList);
        adapter.notifyDataSetChanged();

        if (fileList.isEmpty() || fileList.size() <= 0) {
            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyView.showErrorState(9, "没有录音文件");
            mRecycleView.setVisibility(View.GONE);
        }
    }

    /**
     * Caches the list in loadedFiles so createAudioAdapter can skip a rescan, then appends it
     * through notifyDataChange.
     */
    public void notifyDataChanged(List<MediaItem> fileList) {
        this.loadedFiles = fileList;
        notifyDataChange(fileList);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadTask != null) {

            // cancel(true) lets the running scan be interrupted; clearing the field drops the
            // activity's reference to the task.
            loadTask.cancel(true);
            loadTask = null;
        }
    }
}

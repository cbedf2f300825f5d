/*
 * Lets the user browse external storage from its root and pick office documents, text files or
 * PDFs. Chosen files go into FileChooseManager's shared selectedFiles list, capped at its
 * maxCount; confirming finishes with RESULT_OK and keeps that list, while closing, or backing out
 * of the root, without confirming clears it. Back steps up one folder at a time and leaves the
 * screen only at the root. initData must create the views, then list files, then attach the click
 * listener, since each step needs the one before.
 */
package com.dravator.ydrm.work.activity;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.ydrm.common.widget.EmptyLayout;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.core.filechoose.ExtensionFileFilter;
import com.dravator.ydrm.core.filechoose.FileAdapter;
import com.dravator.ydrm.core.filechoose.FileChooseManager;
import com.dravator.ydrm.core.filechoose.FileEntity;
import com.dravator.ydrm.core.filechoose.FileUtils;
import com.dravator.ydrm.core.filechoose.OnFileClickListener;
import com.dravator.ydrm.work.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/work/FilePickActivity")
public class FilePickActivity extends BaseActivity {
    private EmptyLayout emptyLayout;
    private RecyclerView recyclerView;
    private String currentPath;
    private String rootPath;

    public List<FileEntity> mListFiles;
    public FileAdapter mAllFileAdapter;

    private ExtensionFileFilter suffixFilter;
    /**
     * Extensions given to ExtensionFileFilter, which decides which files each listing shows.
     */
    private String[] allowedSuffixes = new String[]{"doc", "docx", "dot", "dotx", "ppt", "pptx", "xls", "xlt", "xlsx", "xltx", "txt", "pdf"};

    /**
     * Set only by the confirm button; while false, leaving the screen clears the shared selection.
     */
    public boolean isConfirm;

    private void getData() {
        // Without mounted storage the method returns before setting paths or the adapter, so
        // currentPath and mAllFileAdapter stay null.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(mContext, "内存不可用", Toast.LENGTH_SHORT).show();
            return;
        }
        // Browsing starts at the storage root, which is also where back navigation stops climbing.
        currentPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        suffixFilter = new ExtensionFileFilter(allowedSuffixes);
        mListFiles = listFiles(currentPath);
        mAllFileAdapter = new FileAdapter(mContext, mListFiles);
        recyclerView.setAdapter(mAllFileAdapter);
    }

    private void initView() {
        recyclerView = findViewById(R.id.rv_file);
        emptyLayout = findViewById(R.id.emptyview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    private void initFileClickListener() {
        if (mAllFileAdapter == null) return; // storage unavailable: getData listed nothing
        mAllFileAdapter.setOnFileClickListener(new OnFileClickListener() {
            @Override
            public void onItemClick(int position) {
                FileEntity fileEntity = mListFiles.get(position);
                if (fileEntity.getFile().isDirectory()) {
                    getIntoChildFolder(position);
                } else {
                    // contains and remove rely on FileEntity's equals: a tapped file already in
                    // the shared list is removed, another is added only while the list is below
                    // maxCount, and each change flips the entry's selected flag for the adapter.
                    ArrayList<FileEntity> fileSelected = FileChooseManager.getInstance().selectedFiles;
                    if (fileSelected.contains(fileEntity)) {
                        fileSelected.remove(fileEntity);
                        fileEntity.setSelected(!fileEntity.isSelected());
                    } else if (FileChooseManager.getInstance().selectedFiles.size() < FileChooseManager.getInstance().maxCount) {
                        fileSelected.add(fileEntity);
                        fileEntity.setSelected(!fileEntity.isSelected());
                        // Adding a file enables the confirm button that initData disabled.
                        rightTv.setClickable(true);
                    } else {
                        Toast.makeText(mContext, "最多选择1个文件", Toast.LENGTH_SHORT).show();
                    }
                }
                // Redraws only the tapped row.
                mAllFileAdapter.notifyItemChanged(position);
            }
        });
    }

    private void goToParentDirectory() {
        // A null currentPath, left when storage was unavailable, goes straight to leaving the
        // screen.
        File file = currentPath == null ? null : new File(currentPath);
        String parentDirectory = file == null ? null : file.getParent();
        // For example, from /storage/emulated/0/Documents with root /storage/emulated/0 the list
        // moves up to the root; a further back at the root leaves the screen.
        if (parentDirectory != null && !currentPath.equals(rootPath)) {
            currentPath = parentDirectory;
            mListFiles = listFiles(parentDirectory);
            mAllFileAdapter.setItems(mListFiles);
            mAllFileAdapter.notifyDataSetChanged();
        } else {
            // Calls the framework's back handling directly, since this class overrides
            // onBackPressed to climb folders.
            super.onBackPressed();
            if (!isConfirm)
                FileChooseManager.getInstance().selectedFiles.clear();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_file_pick;
    }

    public void getIntoChildFolder(int position) {
        // Replaces currentPath with the tapped directory, so goToParentDirectory later walks back
        // up from it.
        currentPath = mListFiles.get(position).getFile().getAbsolutePath();
        mListFiles = listFiles(currentPath);
        mAllFileAdapter.setItems(mListFiles);
        mAllFileAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        setBarContent(R.drawable.ic_left_back, "文件选择", "确定");
        initView();
        getData();
        initFileClickListener();
        leftBtn.setOnClickListener(v -> {
            if (!isConfirm)
                FileChooseManager.getInstance().selectedFiles.clear();
            finish();
        });
        // Confirm stays disabled until a file is added.
        rightTv.setClickable(false);
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isConfirm = true;
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        goToParentDirectory();
    }
    private List<FileEntity> listFiles(String currentPath) {
        List<FileEntity> list = FileUtils.listFileEntries(currentPath, suffixFilter);
        // An empty folder sets the empty layout to error type 9; otherwise the layout is hidden.
        if (list.size() < 1) {
            emptyLayout.setErrorType(9);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
        return list;
    }
}

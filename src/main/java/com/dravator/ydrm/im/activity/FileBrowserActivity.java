/*
 * Lets the user pick files from two sources, the IM SDK's received-file cache folder or a walk
 * through external storage, and hands the checked ones to FileSubmitActivity. initData wires a
 * FileAdapter to the recycler view and opens the cache list. The switch popup flips modes, and the
 * mode is kept as switchTv's text, which onBackPressed, onClick and itemLongClick compare with
 * string resources. fileList is the shared list the adapter shows: loadCachedFiles refills it in
 * place, showDirectory swaps in a new one, and row positions from adapter callbacks index into it.
 * When FileSubmitActivity returns for request 101, this activity closes.
 */
package com.dravator.ydrm.im.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.LogUtils;
import com.dravator.ydrm.common.util.ProgressDialogHelper;
import com.dravator.ydrm.common.util.StorageUtil2;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.core.adapter.BaseMultiAdapter;
import com.dravator.ydrm.core.adapter.FileAdapter;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.core.utils.FileIntentUtils;
import com.dravator.ydrm.core.utils.FileSizeUtils;
import com.dravator.ydrm.core.widget.popup.FileCategoryPopup;
import com.dravator.ydrm.core.widget.popup.FileMenuPopup;
import com.dravator.ydrm.core.widget.popup.RenamePopup;
import com.dravator.ydrm.dao.model.response.im.UploadMaterialResult;
import com.dravator.ydrm.dao.wrapper.im.FileBean;
import com.dravator.ydrm.dao.wrapper.im.UploadMaterialWrapper;
import com.dravator.ydrm.im.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the upload view for a presenter and as the listener for the adapter's check, click and
 * long-click events.
 */
public class FileBrowserActivity extends BaseActivity implements
        UploadMaterialWrapper.View,
        FileAdapter.OnFileCheckedListener,
        BaseMultiAdapter.OnItemClickListener<FileBean>,
        BaseMultiAdapter.OnItemLongClickListener<FileBean> {

    @BindView(R.id.recyclerView)
    LRecyclerView recyclerView;
    @BindView(R.id.bottom_view)
    RelativeLayout bottomView;
    @BindView(R.id.switch_tv)
    TextView switchTv;
    @BindView(R.id.select_size)
    TextView selectSizeTv;

    private UploadMaterialWrapper.Presenter presenter;
    private String taskId;
    private FileAdapter adapter;
    /**
     * Last directory opened by showDirectory. It is null until local mode is first entered, is
     * reused when switching back to local files, and is walked upward by onBackPressed.
     */
    private String currentPath;
    /**
     * Set on each long press and appended to the typed text when a rename is confirmed.
     */
    private String fileExtension;
    private FileMenuPopup deletePopup;
    private RenamePopup renamePopup;
    private FileCategoryPopup switchPopup;
    /**
     * External storage root with a trailing slash; local browsing starts here, and back navigation
     * leaves the screen once it reaches it.
     */
    private static final String rootPath = Environment.getExternalStorageDirectory().getPath() + "/";
    /**
     * Rows the adapter shows; each bean's isCheck flag is what the OK button reads, and callback
     * positions index into this list.
     */
    private List<FileBean> fileList = new ArrayList<>();
    /**
     * Checked files, kept in step by onItemChecked and rebuilt from isCheck flags when OK is
     * tapped.
     */
    private List<FileBean> selectedFiles;

    /**
     * The task id travels as "extra_task_id" and is read back in initData; requestCode belongs to
     * the caller.
     */
    public static void startForResult(Activity activity, String taskId, int requestCode) {
        Intent intent = new Intent(activity, FileBrowserActivity.class);
        intent.putExtra("extra_task_id", taskId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_file_browser;
    }

    @Override
    protected void initData() {
        setBarContent(R.drawable.icon_close_left,
                getString(R.string.app_files),
                getString(R.string.ok));
        taskId = getIntent().getStringExtra("extra_task_id");
        fileList = new ArrayList<>();
        selectedFiles = new ArrayList<>();
        adapter = new FileAdapter(mContext);
        adapter.setItemCheckedListener(this);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(new LRecyclerViewAdapter(adapter));
        // Opens in app-files mode, showing the cache folder.
        loadCachedFiles();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code used for FileSubmitActivity, so this screen closes whenever that
        // screen returns, whatever its resultCode.
        if (101 == requestCode) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // In app-files mode back simply leaves; in local mode it walks up one directory at a time.
        if (getResources().getString(R.string.app_files).equals(switchTv.getText())) {
            super.onBackPressed();
        } else {
            // Leaves once currentPath is rootPath or a prefix of it. Example: in rootPath +
            // "Download", back shows its parent, which is rootPath without the trailing slash;
            // rootPath contains that string, so the next back leaves.
            if (rootPath.contains(currentPath)) {
                super.onBackPressed();
            } else {
                showDirectory(new File(currentPath).getParent());
            }
        }
    }

    @OnClick({R.id.left_btn, R.id.right_tv, R.id.switch_view})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.left_btn) {
            finish();
        } else if (id == R.id.right_tv) {
            // Disabled against repeat taps; turned back on when nothing is selected, or by
            // handleUploadMaterial.
            rightTv.setEnabled(false);
            selectedFiles.clear();
            // The selection is rebuilt from the shown rows' isCheck flags, so files checked in a
            // list that has since been replaced are not submitted.
            for (FileBean bean : fileList) {
                if (bean.isCheck)
                    selectedFiles.add(bean);
            }
            if (selectedFiles.size() <= 0) {
                ToastUtils2.showShortRes(R.string.error_no_file_selected);
                rightTv.setEnabled(true);
                return;
            }
            // Both modes open the same submit screen with request code 101, which onActivityResult
            // waits for.
            if (getResources().getString(R.string.local_files).equals(switchTv.getText())) {
                FileSubmitActivity.startForResult(this, taskId, selectedFiles, 101);
            } else if (getResources().getString(R.string.app_files).equals(switchTv.getText())) {
                FileSubmitActivity.startForResult(this, taskId, selectedFiles, 101);
            }
        } else if (id == R.id.switch_view) {
            // The popup is built once and reused; its listener switches mode, reloads the list and
            // dismisses it.
            if (switchPopup == null) {
                switchPopup = new FileCategoryPopup(mContext, popupView -> {
                    int popupViewId = popupView.getId();
                    if (popupViewId == R.id.app_file) {
                        switchTv.setText(R.string.app_files);
                        titleTv.setText(R.string.app_files);
                        loadCachedFiles();
                    } else if (popupViewId == R.id.local_file) {
                        switchTv.setText(R.string.local_files);
                        titleTv.setText(R.string.local_files);
                        // Local mode resumes the last directory, or the root on first use.
                        showDirectory(TextUtils.isEmpty(currentPath) ? rootPath : currentPath);
                    }
                    switchPopup.dismiss();
                });
                switchPopup.showPopupWindow(bottomView);
            } else {
                switchPopup.showPopupWindow(bottomView);
            }
        }
    }

    @Override
    public void setPresenter(UploadMaterialWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> tClass, int error, String msg) {

    }

    @Override
    public void handleUploadProcess(long cur, long total, boolean isComplete) {

    }

    /**
     * Ends the progress dialog, re-enables the OK button and closes the screen; the other
     * presenter callbacks are empty.
     */
    @Override
    public void handleUploadMaterial(UploadMaterialResult model) {
        ProgressDialogHelper.dismissProgress();
        rightTv.setEnabled(true);
        finish();
    }

    @Override
    public void onItemChecked(int position, FileBean bean, boolean isChecked) {
        final File file = bean.file;
        // A missing or unreadable file shows a no-permission toast and leaves selectedFiles
        // unchanged.
        if (file.exists() && file.canRead()) {
            if (isChecked)
                selectedFiles.add(bean);
            else selectedFiles.remove(bean);
        } else {
            ToastUtils2.showShortRes(R.string.no_permission);
        }
    }

    @Override
    public void itemClick(int position, FileBean model) {
        final File file = model.file;
        // Directories open in place; other files are launched with the intent FileIntentUtils
        // builds, and nothing happens when it returns null.
        if (file.exists() && file.canRead()) {
            if (file.isDirectory()) {
                showDirectory(model.filePath);
            } else {
                Intent intent = FileIntentUtils.getFileIntent(mContext, model.filePath);
                if (null != intent) {
                    startActivity(intent);
                }
            }
        } else {
            ToastUtils2.showShortRes(R.string.no_permission);
        }
    }

    @Override
    public void itemLongClick(int position, FileBean model) {
        // Delete and rename are offered only in app-files mode.
        if (getResources().getString(R.string.local_files).equals(switchTv.getText())) {
            return;
        }
        // The child at this index anchors the menu popup.
        final View view = recyclerView.getChildAt(position);
        fileExtension = model.fileName;
        // Takes everything from the first dot on, so "a.b.pdf" yields ".b.pdf", or nothing when
        // there is no dot.
        fileExtension = fileExtension.indexOf(".") >= 0 ? fileExtension.substring(fileExtension.indexOf("."), fileExtension.length()) : "";
        deletePopup = new FileMenuPopup(mContext, targetView -> {
            if (targetView.getId() == R.id.delete) {
                // Delete removes the file from disk, then removes the row at this position from
                // the adapter.
                File targetFile = fileList.get(position).file;
                boolean exists = targetFile.exists();

                boolean deleted = fileList.get(position).file.delete();
                adapter.removeAt(position);
                deletePopup.dismiss();
            } else if (targetView.getId() == R.id.rename) {
                renamePopup = new RenamePopup(mContext, text -> {
                    // A name is refused, with a toast saying the file name already exists, when
                    // any listed file already has the typed text plus the extension.
                    for (int i = 0; i < fileList.size(); i++) {
                        if (fileList.get(i).fileName.equals(text + fileExtension)) {
                            ToastUtils2.showShort("文件名已存在");
                            return;
                        }
                    }
                    String filePath = fileList.get(position).filePath;
                    // Every occurrence of the old name in the path is replaced: "/x/a.pdf" named
                    // "a.pdf", with typed "b" and extension ".pdf", becomes "/x/b.pdf".
                    String newFilePath = filePath.replace(fileList.get(position).fileName, text + fileExtension);
                    // A failed rename leaves the bean as it was.
                    if (!renameFile(filePath, newFilePath)) {
                        return;
                    }
                    // The bean then points at the new path and File, so a later delete or rename
                    // acts on the renamed file.
                    fileList.get(position).filePath = newFilePath;
                    fileList.get(position).file = new File(newFilePath);
                });
                renamePopup.showPopupWindow();
                deletePopup.dismiss();
            }
        });
        deletePopup.showPopupWindow(view);
    }

    /**
     * Replaces fileList with a fresh listing. The view stays hidden for an empty or unreadable
     * directory, and the adapter gets data only when there is at least one row.
     */
    private void showDirectory(String filePath) {
        currentPath = filePath;
        recyclerView.setVisibility(View.GONE);
        fileList.clear();
        fileList = loadFiles(filePath);
        if (!fileList.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setData(true, fileList);
        }
    }

    private List<FileBean> loadFiles(String filePath) {
        final ArrayList<FileBean> list = new ArrayList<FileBean>();
        // listFiles returns null when the path is not a readable directory, which yields an empty
        // list; only one level is read.
        final File[] files = new File(filePath).listFiles();
        if (null != files && files.length > 0) {
            for (File file : files) {
                final FileBean model = new FileBean();
                model.file = file;
                model.fileName = file.getName();
                model.filePath = file.getPath();
                model.fileSize = formatFileSize(file);
                model.fileTime = formatFileTime(file);
                // Text after the last dot, lower-cased: "Report.PDF" gives "pdf", while a name
                // without a dot gives the whole name, e.g. "README" becomes "readme", which
                // matches no listed type.
                final String extension = model.fileName.substring(model.fileName.lastIndexOf(".") + 1, model.fileName.length()).toLowerCase();
                // Listed types and directories pass; everything else is dropped.
                if (extension.equals("ppt") || extension.equals("pptx") ||
                        extension.equals("xls") || extension.equals("xlsx") ||
                        extension.equals("doc") || extension.equals("docx") ||
                        extension.equals("pdf") || extension.equals("chm") ||
                        extension.equals("txt") || extension.equals("png") ||
                        extension.equals("jpg") || extension.equals("rar") ||
                        extension.equals("zip") || extension.equals("7z") ||
                        extension.equals("mp4") || extension.equals("mp3") ||
                        extension.equals("gif") || extension.equals("jpeg") ||
                        file.isDirectory()) {
                    // Zero-length entries are left out; the check applies to directories too.
                    if (file.length() > 0) {
                        list.add(model);
                    }
                }
            }
        }
        return list;
    }

    /**
     * Size text for regular files; directories get null.
     */
    private String formatFileSize(File file) {
        if (file.isFile()) {
            return FileSizeUtils.formatSize(file.length());
        }
        return null;
    }

    private String formatFileTime(File file) {
        if (file.isFile()) {
            long time = file.lastModified();
            // Month and day of last modification in the default locale and time zone, e.g. "03-05"
            // for the fifth of March.
            SimpleDateFormat format = new SimpleDateFormat("MM-dd");
            return format.format(time);
        }
        return null;
    }

    /**
     * Joins the selected names with commas and no trailing comma, e.g. "a.pdf,b.txt", and logs the
     * result.
     */
    private String getFileNames() {
        final StringBuilder builder = new StringBuilder();
        for (int i = 0; i < selectedFiles.size(); i++) {
            if (i == selectedFiles.size() - 1) {
                builder.append(selectedFiles.get(i).fileName);
            } else builder.append(selectedFiles.get(i).fileName + ",");
        }
        LogUtils.log("dev", "getFileNames: " + builder.toString());
        return builder.toString();
    }

    /**
     * Paths of the selected files, in selection order.
     */
    private ArrayList<String> getFilePaths() {
        final ArrayList<String> paths = new ArrayList<>();
        for (FileBean file : selectedFiles) {
            paths.add(file.filePath);
        }
        return paths;
    }

    private void loadCachedFiles() {
        // Refills fileList in place. The list stays hidden when the folder is empty, or when the
        // cache path lookup throws, in which case the stack trace is printed.
        fileList.clear();
        recyclerView.setVisibility(View.GONE);
        try {
            // files received through the IM SDK are stored under <cache>/nim/file
            String path = StorageUtil2.getCachePath(mContext) + "/nim";
            fileList.addAll(loadFiles(path + "/file"));
            if (!fileList.isEmpty()) {
                adapter.setData(true, fileList);
                recyclerView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the canonical external cache directory, or falls back to the external storage root
     * plus "/" and the package name when there is none or canonicalizing throws.
     */
    static String getCachePath(Context context) {
        String cachePath = null;
        try {
            cachePath = context.getExternalCacheDir() != null ? context.getExternalCacheDir()
                    .getCanonicalPath() : null;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return TextUtils.isEmpty(cachePath) ? Environment.getExternalStorageDirectory() + "/" + context.getPackageName() : cachePath;
    }

    /**
     * Empty paths are ignored. Returns whether the file was renamed.
     */
    private boolean renameFile(String oldFilePath, String newFilePath) {
        if (TextUtils.isEmpty(oldFilePath)) {
            return false;
        }
        if (TextUtils.isEmpty(newFilePath)) {
            return false;
        }
        File oldFile = new File(oldFilePath);
        File newFile = new File(newFilePath);
        // renameTo reports failure by returning false rather than throwing.
        return oldFile.renameTo(newFile);
    }
}

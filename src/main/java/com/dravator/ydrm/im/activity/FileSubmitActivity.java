/*
 * Shows the files chosen for a task as a checkable list and uploads their paths in one request,
 * then reports the outcome to the caller through the activity result. A caller launches it with
 * startForResult. initData reads the task id and the file list from the intent, fills the adapter
 * and wires the bar's right text to submitUpload. The presenter answers through
 * handleUploadMaterial or handleError, and both close the screen. Long-pressing a row opens a menu
 * that removes the row or renames the file on disk, and tapping a row opens the file in another
 * app.
 */
package com.dravator.ydrm.im.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.LogUtils;
import com.dravator.ydrm.common.util.ProgressDialogHelper;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.core.adapter.BaseMultiAdapter;
import com.dravator.ydrm.core.adapter.FileAdapter;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.core.utils.FileIntentUtils;
import com.dravator.ydrm.core.widget.popup.FileMenuPopup;
import com.dravator.ydrm.core.widget.popup.RenamePopup;
import com.dravator.ydrm.dao.model.params.im.UploadTeamMaterialParams;
import com.dravator.ydrm.dao.model.response.im.UploadMaterialResult;
import com.dravator.ydrm.dao.presenter.im.UploadMaterialPresenter;
import com.dravator.ydrm.dao.wrapper.im.FileBean;
import com.dravator.ydrm.dao.wrapper.im.UploadMaterialWrapper;
import com.dravator.ydrm.im.R;
import com.dravator.ydrm.im.R2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileSubmitActivity extends BaseActivity implements UploadMaterialWrapper.View, BaseMultiAdapter.OnItemClickListener<FileBean>,
        BaseMultiAdapter.OnItemLongClickListener<FileBean> {

    /**
     * Rebuilt on every long press, so its callbacks capture that row's position and FileBean.
     */
    private FileMenuPopup fileActionPopup;
    private UploadMaterialWrapper.Presenter uploadPresenter;
    private FileAdapter fileListAdapter;
    /**
     * Suffix of the long-pressed file name, including the dot; the rename callback reads it, and
     * every long press overwrites it.
     */
    private String fileExtension;
    private RenamePopup renamePopup;


    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Both are read from intent extras in initData, and selectedFiles also seeds the adapter.
     */
    private String taskId;
    private ArrayList<FileBean> selectedFiles;


    /**
     * Joins the file names with commas and no trailing separator: a.pdf and b.doc give
     * "a.pdf,b.doc".
     */
    private String initContentView() {
        StringBuilder fileNames = new StringBuilder();
        for (int i = 0; i < selectedFiles.size(); i++) {
            if (i == selectedFiles.size() - 1) {
                fileNames.append(selectedFiles.get(i).fileName);
            } else {
                fileNames.append(selectedFiles.get(i).fileName + ",");
            }
        }
        Log.e("dev", "getFileNames: " + fileNames.toString());
        return fileNames.toString();
    }


    private void submitUpload() {
        // Disabled first so repeated taps cannot send a second upload; it is re-enabled only on
        // the empty-list branch, because success and error both finish the activity.
        rightTv.setEnabled(false);
        if (fileListAdapter.getDataList() != null && fileListAdapter.getItemCount() > 0) {
            ProgressDialogHelper.showProgress(mContext, "上传中...");
            UploadTeamMaterialParams params = new UploadTeamMaterialParams();
            // Paths come from the adapter's current list, so rows deleted from the menu are not
            // sent and renamed rows send their new path.
            params.setFilePaths(doNothing());
            params.setTaskId(taskId);
            uploadPresenter.uploadMaterial(params);
        } else {
            ToastUtils2.showShortRes(R.string.error_no_file_selected);
            rightTv.setEnabled(true);
        }
    }

    /**
     * Collects each adapter row's filePath in list order and keeps duplicates.
     */
    private ArrayList<String> doNothing() {
        ArrayList<String> filePaths = new ArrayList<>();
        for (FileBean fileBean : fileListAdapter.getDataList()) {

            filePaths.add(fileBean.filePath);
        }
        return filePaths;
    }


    /**
     * The list is cast to ArrayList for the extra, so it must be an ArrayList at runtime or the
     * cast throws ClassCastException; the extra keys must match the ones initData reads.
     */
    public static void startForResult(Activity activity, String taskId, List<FileBean> selectedFiles, int requestCode) {
        Intent intent = new Intent(activity, FileSubmitActivity.class);
        intent.putExtra("extra_task_id", taskId);
        intent.putParcelableArrayListExtra("extra_selected", (ArrayList<? extends Parcelable>) selectedFiles);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_file_submit;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> flag, int errorCode, String message) {
        // Finishes without calling setResult, so the caller receives RESULT_CANCELED.
        ProgressDialogHelper.dismissProgress();
        ToastUtils2.showShort(message);
        finish();
    }

    @Override
    public void handleUploadMaterial(UploadMaterialResult result) {
        ProgressDialogHelper.dismissProgress();
        // RESULT_OK tells the activity that called startForResult that the upload went through.
        setResult(RESULT_OK);
        ToastUtils2.showShortRes(R.string.upload_success);
        finish();
    }

    @Override
    public void handleUploadProcess(long currentSize, long totalSize, boolean completed) {
        LogUtils.log("currentSize" + currentSize + "totalSize" + totalSize);

    }

    @Override
    protected void initData() {
        setBarContent(R.drawable.ic_left_close, getString(R.string.file_select_title), getString(R.string.upload));
        rightTv.setTextColor(getResources().getColor(R.color.black));
        taskId = getIntent().getStringExtra("extra_task_id");
        selectedFiles = getIntent().getParcelableArrayListExtra("extra_selected");
        uploadPresenter = new UploadMaterialPresenter(mContext, this);
        fileListAdapter = new FileAdapter(mContext);
        fileListAdapter.setCheckable(true);
        fileListAdapter.setOnItemClickListener(this);
        fileListAdapter.setOnItemLongClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(fileListAdapter);
        // The list starts with the files passed in the intent.
        fileListAdapter.setData(true, selectedFiles);
        rightTv.setOnClickListener(v -> submitUpload());
    }

    @OnClick({R2.id.left_btn})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.left_btn) {
            finish();
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The null check skips start and stop while no presenter has been assigned.
        if (uploadPresenter != null) {
            uploadPresenter.start();
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        if (uploadPresenter != null) {
            uploadPresenter.stop();
        }
    }

    @Override
    public void itemClick(int position, FileBean fileBean) {
        File file = fileBean.file;
        // Only an existing, readable file is handed to an opener; when getOpenFileIntent returns
        // null, the tap does nothing.
        if (file.exists() && file.canRead()) {
            Intent intent = FileIntentUtils.getOpenFileIntent(mContext, fileBean.filePath);
            if (intent != null) {
                startActivity(intent);
            }
        } else {
            ToastUtils2.showShortRes(R.string.no_permission);
        }


    }


    @Override
    public void itemLongClick(int position, FileBean fileBean) {
        // This row view serves as the anchor for the popup.
        View targetView = recyclerView.getChildAt(position);
        fileExtension = fileBean.fileName;
        // 无扩展名时保留空后缀
        int dotIndex = fileExtension.lastIndexOf(".");
        // Only the last dot counts: "report.final.pdf" gives ".pdf" and "README" gives "".
        fileExtension = dotIndex >= 0 ? fileExtension.substring(dotIndex, fileExtension.length()) : "";
        fileActionPopup = new FileMenuPopup(mContext, v -> {
            final int id = v.getId();
            if (id == R.id.delete) {
                // Removes the row from the adapter only; the file on disk stays where it is.
                fileListAdapter.removeAt(position);
                fileActionPopup.dismiss();
            } else if (id == R.id.rename) {
                renamePopup = new RenamePopup(mContext, name -> {
                    String path = fileListAdapter.getDataList().get(position).filePath;
                    File file = new File(path);
                    // Strips the old name from the path to get the directory, then appends the
                    // typed base name and the old suffix: "/sdcard/docs/report.pdf" renamed to
                    // "final" becomes "/sdcard/docs/final.pdf".
                    String parentPath = path.replace(fileBean.fileName, "");
                    String currentRenamePath = parentPath + name + fileExtension;
                    File newFile = new File(currentRenamePath);
                    //重命名
                    if (!file.renameTo(newFile)) {
                        // When renameTo fails, the rename popup stays open and the list keeps its
                        // old name and path.
                        return;
                    }
                    // The list changes only after the disk rename succeeds, so the name and path
                    // shown still match the file.
                    fileListAdapter.updateFileName(position, name + fileExtension);
                    fileListAdapter.getDataList().get(position).filePath = currentRenamePath;
                    //刷新媒体库
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + parentPath)));
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(newFile)));
                    renamePopup.dismiss();

                });
                renamePopup.showPopupWindow();
                fileActionPopup.dismiss();
            }
        });
        fileActionPopup.showPopupWindow(targetView);


    }

    @Override
    public void setPresenter(UploadMaterialWrapper.Presenter presenter) {
        // Replaces the presenter that initData created whenever this method is called.
        this.uploadPresenter = presenter;
    }


}

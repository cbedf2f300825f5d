/*
 * Confirmation dialog for one material: showDialog stores type and id as arguments, onCreateDialog
 * starts a ResourcePresenter and builds either a rename form or a delete prompt, onStart takes
 * over the positive button, and submit sends the rename or delete request. The presenter answers
 * through handleSuccess, which toasts, posts CancelMaunsEvent and closes, or handleError, which
 * only toasts. The presenter lives from onCreateDialog until onDestroy.
 */
package com.dravator.ydrm.core.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.dao.model.events.CancelMaunsEvent;
import com.dravator.ydrm.dao.model.params.work.ResourceParams;
import com.dravator.ydrm.dao.presenter.work.ResourcePresenter;
import com.dravator.ydrm.dao.wrapper.work.ResourceWrapper;

import org.greenrobot.eventbus.EventBus;

/**
 * Deletes (type 1) or renames (type 2) one material. Stays open until the server answers; on
 * success the material lists reload (CancelMaunsEvent).
 */
public class ResourceDialog extends DialogFragment implements ResourceWrapper.View {
    private ResourcePresenter presenter;
    private EditText nameEdit;

    /**
     * The class name is used as the fragment tag.
     */
    public static void showDialog(FragmentManager manager, int type, String id) {
        ResourceDialog dialog = new ResourceDialog();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("id", id);
        dialog.setArguments(args);
        dialog.show(manager, ResourceDialog.class.getName());
    }

    /**
     * Any type other than 2, including a missing argument read as 0, takes the delete path.
     */
    private boolean isRename() {
        return requireArguments().getInt("type") == 2;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        presenter = new ResourcePresenter(requireContext(), this);
        presenter.start();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null);
        if (isRename()) {
            // Created only for rename; submit reads it only on that path.
            nameEdit = new EditText(requireContext());
            nameEdit.setHint("请输入素材名称");
            builder.setTitle("重命名").setView(nameEdit);
        } else {
            builder.setTitle("删除").setMessage("确认删除该素材？");
        }
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Replaces the auto-dismissing click so the dialog waits for the reply.
        ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> submit());
    }

    private void submit() {
        ResourceParams params = new ResourceParams();
        params.setResourceId(requireArguments().getString("id"));
        if (isRename()) {
            // Whitespace is trimmed, so a name of only spaces counts as empty and nothing is sent.
            String name = nameEdit.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtils2.showShort("请输入素材名称");
                return;
            }
            params.setName(name);
            presenter.renameResource(params);
        } else {
            // Delete goes out as the same params type with the delete flag set.
            params.setDelete(true);
            presenter.deleteResource(params);
        }
    }

    @Override
    public void handleSuccess(CommonResponse response) {
        ToastUtils2.showShort(isRename() ? "重命名成功" : "删除成功");
        EventBus.getDefault().post(new CancelMaunsEvent());
        // State loss is allowed because the reply can arrive after the host has saved its state.
        dismissAllowingStateLoss();
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> clz, int eCode, String eMsg) {
        // The dialog stays open, so the user can tap confirm again or cancel.
        ToastUtils2.showShort("操作失败");
    }

    @Override
    public void setPresenter(ResourceWrapper.Presenter presenter) {
    }

    @Override
    public void onDestroy() {
        // Null if the dialog was destroyed before onCreateDialog ran.
        if (presenter != null) presenter.stop();
        super.onDestroy();
    }
}

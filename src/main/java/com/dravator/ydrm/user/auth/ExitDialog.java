/*
 * Bottom-sheet confirmation for logging out. A cancel button only dismisses the sheet. A confirm
 * button calls LogoutListener.logout and leaves dismissing to the caller through dismiss(). After
 * dismiss() the dialog is dropped, and show() rebuilds it on demand.
 */
package com.dravator.ydrm.user.auth;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dravator.ydrm.user.R;

public class ExitDialog {
    private Activity activity;
    private LayoutInflater inflater;
    private BottomSheetDialog dialog;
    private LogoutListener listener;

    public ExitDialog(Activity activity, LogoutListener listener) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.listener = listener;
        initView();
    }

    private void initView() {
        dialog = new BottomSheetDialog(activity);
        View view = inflater.inflate(R.layout.item_exit, null, false);
        // Cancel path closes the sheet without notifying the listener.
        view.findViewById(R.id.tv_exit).setOnClickListener(v -> dialog.dismiss());
        // Confirm does not close the sheet itself; the listener is expected to call dismiss().
        view.findViewById(R.id.tv_exit_confirm).setOnClickListener(v -> listener.logout());
        dialog.setContentView(view);
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Nulling here forces the next show() to go through initView and inflate a fresh view.
        dialog = null;
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        } else if (dialog == null) {
            initView();
            dialog.show();
        }
    }

    public interface LogoutListener {
        void logout();
    }

}

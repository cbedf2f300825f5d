/*
 * Rename dialog with a name field, a clear icon and confirm and cancel buttons. One click handler
 * routes by view id: clear empties the field and cancel dismisses. Confirm trims the name, rejects
 * an empty result with an error toast and otherwise hands the name to the listener. Confirm leaves
 * the popup open, so dismissing after a successful rename is up to the listener.
 */
package com.dravator.ydrm.core.widget.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.core.R;

import razerdp.basepopup.BasePopupWindow;

public class RenamePopup extends BasePopupWindow {

    /**
     * Public so callers can read or change the field directly; setName prefills it.
     */
    public EditText nameEdit;

    private ImageView clearView;

    private TextView confirmView;
    private TextView cancelView;

    /**
     * May be null. Confirm then still validates the name but reports it to nobody.
     */
    public RenameListener listener;

    public RenamePopup(Context context, RenameListener listener) {
        super(context);

        this.listener = listener;

        nameEdit = (EditText) findViewById(R.id.name);
        clearView = (ImageView) findViewById(R.id.clear);
        confirmView = (TextView) findViewById(R.id.confirm);
        cancelView = (TextView) findViewById(R.id.cancel);

        bindView();
    }

    private void bindView() {

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.clear) {
                    nameEdit.setText("");
                } else if (id == R.id.confirm) {
                    String name = nameEdit.getText().toString().trim();
                    // Whitespace-only names such as "   " trim to empty and stop here with the
                    // rename error toast, before the listener is reached.
                    if(TextUtils.isEmpty(name)) {
                        ToastUtils2.showShortRes(R.string.error_file_rename);
                        return;
                    }
                    if(listener != null) {
                        listener.onConfirm(name);
                    }

                } else if (id == R.id.cancel) {
                    dismiss();
                }
            }
        };

        setViewClickListener(clickListener, clearView, confirmView, cancelView);
    }

    /**
     * Replaces the whole field content, for example to show the current name before editing.
     */
    public void setName(String name){
        nameEdit.setText(name);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_rename);
    }

    public interface RenameListener {
        public void onConfirm(String name);
    }
}

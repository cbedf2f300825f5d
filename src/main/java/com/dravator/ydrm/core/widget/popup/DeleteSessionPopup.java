/*
 * Delete-confirmation popup with a reminder line and delete and cancel buttons. Clicks on both
 * buttons go to the caller's single OnClickListener, which must tell them apart by view id; the
 * popup never dismisses itself. setRemainder and setButtonTexts change the texts after
 * construction.
 */
package com.dravator.ydrm.core.widget.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dravator.ydrm.core.R;

import razerdp.basepopup.BasePopupWindow;

public class DeleteSessionPopup extends BasePopupWindow {

    private TextView cancelView;
    private TextView deleteView;
    private TextView remainderView;

    View.OnClickListener clickListener;

    public DeleteSessionPopup(Context context, View.OnClickListener listener) {
        super(context);
        this.clickListener = listener;
        remainderView = findViewById(R.id.del_remainder);
        deleteView = findViewById(R.id.del_tv);
        cancelView = findViewById(R.id.cancel_tv);
        setViewClickListener(listener, deleteView, cancelView);
    }

    public void setRemainder(String remainder) {
        // A null or empty reminder falls back to the del_session_remainder string resource.
        remainderView.setText(TextUtils.isEmpty(remainder) ? getContext().getResources().getString(R.string.del_session_remainder) : remainder);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_del_session);
    }

    /**
     * Both labels are replaced together; passing null or empty leaves that button blank, because
     * there is no fallback here.
     */
    public void setButtonTexts(String deleteStr, String cancelStr) {
        deleteView.setText(deleteStr);
        cancelView.setText(cancelStr);
    }
}

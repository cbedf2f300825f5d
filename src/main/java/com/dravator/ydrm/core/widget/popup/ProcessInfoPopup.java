/*
 * Popup with a single delete button whose clicks go to the caller's listener; getDeleteView
 * returns the button so callers can change it. mode is set to 3 in the constructor, and nothing
 * here changes it, so back press is always consumed.
 */
package com.dravator.ydrm.core.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dravator.ydrm.core.R;

import razerdp.basepopup.BasePopupWindow;

public class ProcessInfoPopup extends BasePopupWindow {

    private View.OnClickListener listener;
    private TextView deleteView;
    private int mode;

    public ProcessInfoPopup(Context context, View.OnClickListener listener) {
        super(context);
        this.listener = listener;
        deleteView = findViewById(R.id.del_tv);
        mode = 3;
        setViewClickListener(listener, deleteView);
    }

    public TextView getDeleteView() {
        return deleteView;
    }

    @Override
    public boolean onBackPressed() {
        // When mode is 3, the back press is consumed and the popup stays open; any other value
        // falls back to the library's default handling.
        if (mode == 3) {
            return true;
        } else {
            return super.onBackPressed();
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_open_processinfo);
    }
}

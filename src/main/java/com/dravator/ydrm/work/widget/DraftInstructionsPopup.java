/*
 * Popup that inflates the draft instructions layout and exposes its text view so callers can set
 * the text to show.
 */
package com.dravator.ydrm.work.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dravator.ydrm.work.R;

import razerdp.basepopup.BasePopupWindow;

public class DraftInstructionsPopup extends BasePopupWindow {
    private TextView instructionsView;

    public DraftInstructionsPopup(Context context) {
        super(context);
        instructionsView = findViewById(R.id.tv_draft_instructions);
    }

    /**
     * Returns the view bound in the constructor; callers put the instructions text into it.
     */
    public TextView getInstructionsView() {
        return instructionsView;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_draft_instructions);
    }
}

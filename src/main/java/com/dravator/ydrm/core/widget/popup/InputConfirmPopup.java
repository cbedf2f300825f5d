/*
 * Shows a text-entry dialog with a title, a hinted input, a live character counter and cancel and
 * confirm buttons. The constructor binds views from the common module's layout and seeds the
 * counter at 0. It then attaches a TextWatcher that rewrites the counter after every edit,
 * including edits made through setContent. Cancel dismisses the popup, while confirm trims the
 * input and passes it on only when something remains, otherwise it may show a toast. Confirm never
 * dismisses, so the listener decides when to close.
 */
package com.dravator.ydrm.core.widget.popup;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dravator.ydrm.common.R;
import com.dravator.ydrm.common.util.AppUtils;
import com.dravator.ydrm.common.util.ToastUtils2;

import razerdp.basepopup.BasePopupWindow;

public class InputConfirmPopup extends BasePopupWindow {

    /**
     * Confirm calls this without a null check, so a listener must be set before the confirm button
     * is tapped.
     */
    public InputListener listener;
    TextView titleView;
    EditText contentEdit;
    TextView leftView, rightView;
    TextView lengthView;
    /**
     * Optional toast text for an empty confirm. When it is empty too, an empty confirm does
     * nothing.
     */
    String emptyTip;

    public InputConfirmPopup(Context context, String titleStr, String etHint, String cancelStr, String confirmStr, String emptyTip, InputListener listener) {
        super(context);
        this.listener = listener;
        titleView = (TextView) findViewById(R.id.tv_title);
        contentEdit = (EditText) findViewById(R.id.ed_content);
        leftView = (TextView) findViewById(R.id.tv_left);
        rightView = (TextView) findViewById(R.id.tv_right);
        lengthView = (TextView) findViewById(R.id.tv_title_length);

        titleView.setText(titleStr);
        contentEdit.setHint(etHint);
        leftView.setText(cancelStr);
        rightView.setText(confirmStr);
        this.emptyTip = emptyTip;

        // Layout ids come from the common module's R, while this format string comes from the core
        // module's R, hence the fully qualified name.
        lengthView.setText(AppUtils.getContext().getString(com.dravator.ydrm.core.R.string.string_goback_tilte_length, 0));

        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts the raw, untrimmed text, so "  ab " shows 5 even though confirm would
                // pass "ab".
                lengthView.setText(AppUtils.getContext().getString(com.dravator.ydrm.core.R.string.string_goback_tilte_length, contentEdit.getText().toString().length()));
            }
        });

        bindView();
    }

    private void bindView() {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.tv_left) {
                    dismiss();
                } else if (id == R.id.tv_right) {
                    // Because of the trim, whitespace-only input such as three spaces counts as
                    // empty and never reaches onConfirm.
                    String content = contentEdit.getText().toString().trim();
                    if(!TextUtils.isEmpty(content)) {
                        listener.onConfirm(content);
                    }else if(!TextUtils.isEmpty(emptyTip)){
                        ToastUtils2.showShort(emptyTip);
                    }

                }
            }
        };
        setViewClickListener(clickListener, leftView, rightView);
    }

    /**
     * Goes through the registered TextWatcher, so the counter shows the new length at once.
     */
    public void setContent(String content) {
        contentEdit.setText(content);
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_return);
    }

    public interface InputListener {
        public void onConfirm(String name);
    }

}

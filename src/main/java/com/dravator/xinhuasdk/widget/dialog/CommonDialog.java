/*
 * Shows a dialog whose title, content, buttons and optional input field are set on DialogBuilder
 * and applied once, by the private constructor, to an inflated view binding. The one exception is
 * the confirm handler, which checks the builder's input hint at click time. Both buttons dismiss
 * the dialog first and then call the listener, if there is one. Confirm passes the field's text to
 * onContentInput before calling onConfirmClick, and cancel calls onCancelClick. showDialog and
 * display are plain aliases of show.
 */
package com.dravator.xinhuasdk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.binding.DialogCommonBinding;

/**
 * A title/content dialog with cancel and confirm buttons, or with a text field when an input hint
 * is given (its text goes to {@link DialogListener#onContentInput} on confirm).
 */
public class CommonDialog extends Dialog {

    public interface DialogListener {
        void onCancelClick();

        void onConfirmClick();

        void onContentInput(String content);
    }

    private final DialogCommonBinding binding;

    private CommonDialog(DialogBuilder builder) {
        super(builder.context, R.style.XinhuaCommonDialog);
        binding = DialogCommonBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Defaults to true in the builder; false stops the back key from closing the dialog.
        setCancelable(builder.cancelable);
        // Title and content hide themselves when null or empty, so a dialog given only content
        // shows no title row.
        show(binding.tvTitle, builder.title);
        show(binding.tvContent, builder.content);
        // Zero, the builder default, or a negative value keeps the layout's text size; positive
        // values are in sp.
        if (builder.contentTextSize > 0) {
            binding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize);
        }
        if (builder.contentPadding != null) {
            int[] p = builder.contentPadding;
            // The array is ordered left, top, right, bottom, in pixels, as setContentPadding
            // stored it; when none was set, the layout's padding stays.
            binding.tvContent.setPadding(p[0], p[1], p[2], p[3]);
        }
        // The field shows whenever a hint was set, even an empty one, because only null hides it.
        binding.etInput.setVisibility(builder.inputHint == null ? View.GONE : View.VISIBLE);
        if (builder.inputHint != null) {
            binding.etInput.setHint(builder.inputHint);
        }
        // Null or empty button texts keep the labels from the layout.
        if (!TextUtils.isEmpty(builder.confirmText)) {
            binding.tvConfirm.setText(builder.confirmText);
        }
        if (!TextUtils.isEmpty(builder.cancelText)) {
            binding.tvCancel.setText(builder.cancelText);
        }
        // One-button mode hides cancel and the vertical line between the buttons, leaving only
        // confirm.
        boolean single = builder.singleButton;
        binding.tvCancel.setVisibility(single ? View.GONE : View.VISIBLE);
        binding.vLineVertical.setVisibility(single ? View.GONE : View.VISIBLE);
        DialogListener listener = builder.listener;
        binding.tvCancel.setOnClickListener(v -> {
            // The dialog closes even when no listener is set.
            dismiss();
            if (listener != null) {
                listener.onCancelClick();
            }
        });
        binding.tvConfirm.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                // The hint is checked on the builder when clicked. In input mode the text arrives
                // before onConfirmClick, so the listener can store it before acting on the
                // confirm.
                if (builder.inputHint != null) {
                    listener.onContentInput(binding.etInput.getText().toString());
                }
                listener.onConfirmClick();
            }
        });
    }

    /**
     * The text is set even when empty, so the view is cleared as well as hidden.
     */
    private static void show(android.widget.TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void showDialog() {
        show();
    }

    public void display() {
        show();
    }

    public static class DialogBuilder {
        private final Context context;
        private CharSequence title;
        private CharSequence content;
        private CharSequence confirmText;
        private CharSequence cancelText;
        private CharSequence inputHint;
        /**
         * Zero means not set; see the size check in the constructor.
         */
        private float contentTextSize;
        /**
         * Stays null until setContentPadding is called, which leaves the layout's padding in
         * place.
         */
        private int[] contentPadding;
        private boolean singleButton;
        private boolean cancelable = true;
        private DialogListener listener;

        public DialogBuilder(Context context) {
            this.context = context;
        }

        public DialogBuilder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public DialogBuilder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public DialogBuilder setContentTextSize(float sp) {
            this.contentTextSize = sp;
            return this;
        }

        public DialogBuilder setContentPadding(int left, int top, int right, int bottom) {
            this.contentPadding = new int[]{left, top, right, bottom};
            return this;
        }

        public DialogBuilder setConfirmText(CharSequence text) {
            this.confirmText = text;
            return this;
        }

        /** A single button carrying this text. */
        public DialogBuilder setButtonText(CharSequence text) {
            // This also replaces any setConfirmText value, and single-button mode stays on even if
            // setConfirmText is called later.
            this.confirmText = text;
            this.singleButton = true;
            return this;
        }

        public DialogBuilder setCancelText(CharSequence text) {
            this.cancelText = text;
            return this;
        }

        /**
         * Any non-null hint, including an empty one, switches the dialog to input mode.
         */
        public DialogBuilder setInputHint(CharSequence hint) {
            this.inputHint = hint;
            return this;
        }

        public DialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public DialogBuilder setDialogListener(DialogListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Same as setDialogListener; the last call wins.
         */
        public DialogBuilder setListener(DialogListener listener) {
            return setDialogListener(listener);
        }

        /**
         * Each call makes a new dialog without showing it; create does the same.
         */
        public CommonDialog build() {
            return new CommonDialog(this);
        }

        public CommonDialog create() {
            return build();
        }
    }
}

/*
 * Text sticker that shows an EditableItem in a white TextView and edits it through a TextDialog,
 * receiving the result in onTextEdited.
 */
package com.lantavel.picture_edit.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.lantavel.picture_edit.core.EditableItem;

public class IMGStickerTextView extends IMGStickerView implements TextDialog.TextDialogListener {
    private TextView textView;
    private EditableItem text;
    /**
     * Shared by all instances; -1 means not yet computed, and initialize fills it once, in pixels.
     */
    private static float textSize = -1;
    private TextDialog dialog;

    public IMGStickerTextView(Context context) {
        this(context, null, 0);
    }

    @Override
    public View createContentView(Context context) {
        textView = new TextView(context);

        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // Padding is in raw pixels, not density-scaled.
        textView.setPadding(26, 26, 26, 26);
        textView.setTextColor(Color.WHITE);

        return textView;
    }

    /**
     * Created lazily on the first edit and reused for every later edit of this sticker.
     */
    private TextDialog getDialog() {
        if (dialog == null) {
            dialog = new TextDialog(getContext(), this);
        }

        return dialog;
    }

    @Override
    public void initialize(Context context) {
        // Computed ahead of super.initialize; createContentView applies it as a pixel size, so
        // 16sp at a scaled density of 2.0 gives 32 pixels.
        if (textSize <= 0) {
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    16,
                    context.getResources().getDisplayMetrics());
        }
        super.initialize(context);
    }

    @Override
    public void editContent() {
        TextDialog dialog = getDialog();
        //如果要设置显示的文字要dialog.setText()
        dialog.setText(text);
        dialog.show();
    }

    public EditableItem getText() {
        return text;
    }

    /**
     * Colors the whole view background, unlike setText, which spans only the characters; a null
     * item is stored but leaves the view unchanged, as does a missing textView.
     */
    @Override
    public void onTextEdited(EditableItem text) {
        this.text = text;
        if (text != null) {
            if (textView != null) {
                textView.setText(text.getText());
                textView.setTextColor(this.text.getTextColor());
                textView.setBackgroundColor(this.text.getBackgroundColor());
            }
        }
    }

    public void setText(EditableItem text) {
        this.text = text;

        if (text != null) {
            if (textView != null) {
                // The span runs from 0 to the text length, so for a five-character text only those
                // five characters get the background, not the padding around them.
                SpannableStringBuilder style = new SpannableStringBuilder(this.text.getText());
                style.setSpan(new BackgroundColorSpan(this.text.getBackgroundColor()), 0, this.text.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                textView.setText(style);
                textView.setTextColor(this.text.getTextColor());
            }
        }
    }

    public IMGStickerTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IMGStickerTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}

/*
 * Builds its layout in code and fills the input from the sticker given to setText each time the
 * dialog is shown. On OK it turns the trimmed text and the chosen colour into a new EditableItem.
 * Whether the listener hears onTextConfirmed or onTextEdited depends on the editing flag set by
 * setText, not on whether an item has been built since.
 */
package com.lantavel.picture_edit.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lantavel.picture_edit.core.EditableItem;

/**
 * Dialog for the text of a text sticker: an input, the colour choice and OK. A confirmed
 * non-empty text goes to the listener.
 */
public class TextDialog extends Dialog {
    private static final int[] COLORS = {Color.WHITE, Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE};
    /**
     * Each label pairs with COLORS by index, so both arrays must keep the same length and order.
     */
    private static final String[] COLOR_NAMES = {"白", "黑", "红", "黄", "绿", "蓝"};
    private final TextDialogListener listener;
    private EditText input;
    private int textColor = Color.WHITE;
    /**
     * Holds the sticker being edited. After a confirm it holds the newly built item, so the next
     * show starts from that item.
     */
    private EditableItem text;
    /** Set by setText with a sticker's text; otherwise a confirm creates a new sticker. */
    private boolean editing;

    public interface TextDialogListener {
        default void onTextConfirmed(EditableItem item) {
        }

        default void onTextEdited(EditableItem item) {
        }
    }

    public TextDialog(Context context, TextDialogListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        input = new EditText(getContext());
        root.addView(input);
        LinearLayout colors = new LinearLayout(getContext());
        for (int i = 0; i < COLORS.length; i++) {
            Button button = new Button(getContext());
            button.setText(COLOR_NAMES[i]);
            final int color = COLORS[i];
            // Choosing a colour only updates the preview and the stored colour; nothing is sent
            // until OK is pressed.
            button.setOnClickListener(v -> {
                textColor = color;
                input.setTextColor(color);
            });
            colors.addView(button);
        }
        root.addView(colors);
        Button ok = new Button(getContext());
        ok.setText("确定");
        ok.setOnClickListener(v -> confirm());
        root.addView(ok);
        setContentView(root);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every show, so a sticker passed to setText between shows is picked up.
        // Without a sticker the input clears but keeps the last chosen colour.
        input.setText(text == null ? "" : text.getText());
        if (text != null) textColor = text.getTextColor();
        input.setTextColor(textColor);
    }

    public void setText(EditableItem text) {
        this.text = text;
        editing = text != null;
    }

    void confirm() {
        String value = input.getText().toString().trim();
        // The dialog closes even when the text is blank or whitespace, and in that case no
        // callback fires.
        dismiss();
        if (TextUtils.isEmpty(value) || listener == null) return;
        // A new item is always built. The background colour carries over from the edited sticker
        // and is transparent for a new one.
        EditableItem item = new EditableItem(value, textColor, text == null ? Color.TRANSPARENT : text.getBackgroundColor());
        text = item;
        if (editing) listener.onTextEdited(item);
        else listener.onTextConfirmed(item);
    }
}

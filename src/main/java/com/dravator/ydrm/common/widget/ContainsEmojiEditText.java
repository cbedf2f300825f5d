/*
 * Edit text that rejects typed or pasted text containing spaces or characters outside the allowed
 * ranges, emoji among them. The watcher keeps a snapshot of the text before each change, and when
 * the inserted part fails it shows a toast, restores the snapshot and moves the cursor back. After
 * every change, a restore included, the listener gets the current length.
 */
package com.dravator.ydrm.common.widget;

import android.content.Context;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.dravator.ydrm.common.util.ToastUtils2;

public class ContainsEmojiEditText extends androidx.appcompat.widget.AppCompatEditText {
    private Context context;

    /**
     * Snapshot that a rejection restores; written by beforeTextChanged and by the paste handler.
     */
    public String lastText;
    public boolean pasting;

    public void setOnEmojiEditLisen(OnEmojiEditListener listener) {
        this.listener = listener;
    }

    public OnEmojiEditListener listener;

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initWatcher();
    }

    public ContainsEmojiEditText(Context context) {
        super(context);
        this.context = context;
        initWatcher();

    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initWatcher();

    }

    /**
     * 检测是否有emoji表情
     *
     * @param source
     * @return
     */
    public static boolean containsEmoji(String source) {
        // Checks one UTF-16 char at a time, so a supplementary character such as most emoji shows
        // up as surrogate halves (0xD800-0xDFFF), which fall outside every allowed range: "a"
        // followed by U+1F600 returns true because its high surrogate 0xD83D is rejected. A null
        // source throws.
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isAllowedChar(codePoint)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否为允许输入的字符
     *
     * @param codePoint 比较的单个字符
     * @return
     */
    private static boolean isAllowedChar(char codePoint) {
        // Allows tab, line feed, carriage return and NUL but no other control characters, and
        // excludes 0xFFFE and 0xFFFF.
        return codePoint == 0x0 || codePoint == 0x9 || codePoint == 0xA
                || codePoint == 0xD || codePoint >= 0x20 && codePoint <= 0xD7FF
                || codePoint >= 0xE000 && codePoint <= 0xFFFD
                || codePoint >= 0x10000 && codePoint <= 0x10FFFF;
    }

    private void initWatcher() {
        // Replaces any filters set earlier, such as a length limit from XML, with none.
        setFilters(new InputFilter[0]);

        this.addTextChangedListener(new TextWatcher() {
            int lastLength;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastLength = s.length();
                if (pasting) {
                    pasting = false;
                } else {
                    lastText = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only growing edits are checked, and only the part of the new text beyond the
                // replaced length: typing "ab" after "x" gives start 1, before 0, count 2, so s[1,
                // 3) = "ab" is checked.
                if (lastLength < s.length()) {
                    if (start + before < start + count) {
                        CharSequence sequence = s.subSequence(start + before, start + count);
                        if (ContainsEmojiEditText.containsEmoji(sequence.toString())) {
                            ToastUtils2.showShort("不允许输入表情哦!");
                            setText(lastText);
                            // Puts the cursor where the rejected insertion began, after setText
                            // has reset it.
                            moveCursor(start + before);
                        } else if (sequence.toString().contains(" ")) {
                            ToastUtils2.showShort("不允许输入空格!");
                            setText(lastText);
                            moveCursor(start + before);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reports the full length, not the size of the change.
                int text = getText().length();
                if (listener != null) {
                    listener.update(text);
                }
            }
        });
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste) {
            // The flag makes the next beforeTextChanged keep this snapshot of the current text
            // instead of taking a new one, then clear itself.
            pasting = true;
            ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(
                    Context.CLIPBOARD_SERVICE);
            CharSequence cs = cmb.getText();

            // This snapshot, taken before the paste is applied, is what a rejected paste restores.
            lastText = getText() + "";
        }
        return super.onTextContextMenuItem(id);
    }

    public void moveCursor(int position) {
        Editable text = getText();
        if (text instanceof Spannable) {
            Selection.setSelection(text, position);
        }
    }

    public interface OnEmojiEditListener {
        void update(int count);
    }
}

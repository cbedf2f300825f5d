/*
 * Rejects typed or pasted emoji and spaces, reports the text length after every change, and shows
 * a clear icon on its right side. A TextWatcher records the text before each change and checks
 * only the characters that change inserts. When an insertion is rejected, it shows a toast,
 * restores the recorded text and puts the cursor back where the insertion began. The paste menu
 * path saves the text itself and raises pasteInProgress, so the watcher keeps that saved copy. The
 * clear icon shows only while the view has focus and holds text, and an up-touch over it empties
 * the field.
 */
package com.dravator.ydrm.user.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.user.R;

public class ClearableEditText extends AppCompatEditText {
    private Drawable clearIcon;
    public boolean pasteInProgress;
    /**
     * Text to restore when an insertion is rejected. It is written by beforeTextChanged, or by the
     * paste path when pasteInProgress is set.
     */
    public String lastText;

    public interface TextUpdateListener {
        public void update(int lenght);
    }

    /**
     * Receives the full text length after every change, including the restore after a rejection;
     * when it is null, no callback is made.
     */
    public TextUpdateListener emojiListener;

    public ClearableEditText(Context context) {
        super(context);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Walks each UTF-16 char and returns true at the first one isValidChar rejects. Rejected chars
     * include a surrogate half (0xD800–0xDFFF) from an emoji beyond the basic plane, and control
     * chars other than NUL, tab, line feed and carriage return. An empty string returns false.
     */
    public static boolean containsEmoji(String source) {
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isValidChar(codePoint)) {
                return true;
            }
        }
        return false;
    }


    private static boolean isValidChar(char c) {
        return ((c == 0x0) ||
                (c == 0x9) ||
                (c == 0xA) ||
                (c == 0xD) ||
                ((c >= 0x20) &&
                        (c <= 0xD7FF)) ||
                ((c >= 0xE000) &&
                        (c <= 0xFFFD)) ||
                ((c >= 0x10000) &&
                        (c <= 0x10FFFF)));
    }

    private void init() {
        clearIcon = getResources().getDrawable(R.drawable.ic_clear);
        addTextChangedListener(new TextWatcher() {
            // Length of the text before the current change, so that only changes that lengthen the
            // text are checked.
            int lastLength = 0;

            @Override
            public void afterTextChanged(Editable s) {
                int leng = getText().length();
                if (emojiListener != null) {
                    emojiListener.update(leng);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastLength = s.length();
                // A paste has already put the current text into lastText. The first change after
                // a paste clears the flag and keeps that value instead of overwriting it.
                if (pasteInProgress) {
                    pasteInProgress = false;
                } else {
                    lastText = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Deletions and equal-length replacements skip the check. This also keeps the
                // shorter text written back by setText(lastText) from being checked again.
                if (lastLength < s.length()) {
                    // For example, inserting 2 chars at offset 5 with before 0 gives the range
                    // 5..7. A change with count 0 gives an empty range, and nothing
                    // is checked.
                    int startPos = start;
                    int endPos = start + count;
                    if (startPos >= endPos) {
                        return;
                    }
                    CharSequence added = s.subSequence(startPos, endPos);
                    if (containsEmoji(added.toString())) {
                        ToastUtils2.showShort("不允许输入表情哦!");
                        // Setting the text re-enters this watcher. startPos still lies within
                        // lastText because an insertion begins at or before the old text's end.
                        setText(lastText);
                        setCursorPosition(startPos);
                    } else if (added.toString().contains(" ")) {
                        ToastUtils2.showShort("不允许输入空格!");
                        setText(lastText);
                        setCursorPosition(startPos);
                    }
                }
            }
        });
    }

    private void setClearIconVisible(boolean visible) {
        // getCompoundDrawables returns left, top, right, bottom. Only the right slot (index 2) is
        // swapped, and the other three are passed back unchanged.
        setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0], getCompoundDrawables()[1], visible ? clearIcon : null, getCompoundDrawables()[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Both focus changes and text changes recompute the icon, so it hides when the field loses
        // focus or becomes empty.
        setClearIconVisible(focused && length() > 0);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        setClearIconVisible(hasFocus() && text.length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Drawable drawable = getCompoundDrawables()[2];
            //如果右边没有图片，不再处理
            if (drawable == null)
                return super.onTouchEvent(event);
            //如果不是按在图标范围内，不处理
            if (event.getX() > getWidth() - getPaddingRight() || event.getX() < getWidth() - getPaddingRight() - drawable.getBounds().width()) {
                return super.onTouchEvent(event);
            }
            // The event still reaches super afterwards, so normal touch handling runs after
            // clearing. setText("") also makes the watcher report length 0 to emojiListener.
            setText("");
        }
        return super.onTouchEvent(event);
    }


    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste) {
            pasteInProgress = true;
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // Keeps the current content so that a rejected paste restores it.
            lastText = getText() + "";
        }
        // The flag and saved text must be set before super performs the paste, because the paste's
        // insertion triggers beforeTextChanged.
        return super.onTextContextMenuItem(id);
    }

    public void setOnEmojiEditLisen(TextUpdateListener emojiListener) {
        this.emojiListener = emojiListener;
    }

    /**
     * Places a collapsed selection at position, which is expected to lie within the current text.
     * Nothing happens if the text is not a Spannable.
     */
    public void setCursorPosition(int position) {
        Editable editable = getText();
        if (editable instanceof Spannable) {
            Spannable spannable = (Spannable) editable;
            Selection.setSelection(spannable, position);
        }
    }
}

/*
 * Keeps one CompoundButton checked at a time in single mode. onViewAdded gives every button child
 * a check listener that calls setCheckedIndex, which sets all the states under the updating guard
 * and then notifies the listener. With setChoiceMode(false) the buttons check independently, and
 * the getters read back whichever ones are checked. Indexes are child indexes, so non-button
 * children count too.
 */
package com.dravator.ydrm.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.List;

/**
 * A row of CompoundButtons of which one is checked at a time; the buttons come from the layout or
 * from setItems.
 */
public class CustomRadioGroup extends LinearLayout {
    private OnCheckChangedListener listener;
    /**
     * True while this class sets the states itself, so the check listeners ignore the events that
     * those setChecked calls fire. Without it, each of those events would call setCheckedIndex
     * again.
     */
    private boolean updating;
    private boolean single = true;

    public CustomRadioGroup(Context context) {
        this(context, null);
    }

    public CustomRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof CompoundButton) {
            ((CompoundButton) child).setOnCheckedChangeListener((button, checked) -> {
                if (updating) return;
                // Only a check in single mode acts. Unchecks, and every event in several-choice
                // mode, change nothing else.
                if (checked && single) setCheckedIndex(indexOfChild(button));
            });
        }
    }

    /**
     * The buttons are built for the mode in force at this moment, so setChoiceMode must be called
     * before setItems. Existing children are removed first.
     */
    public void setItems(List<String> items) {
        removeAllViews();
        for (String item : items) {
            // several-choice rows are toggled by their callers' click listeners, not by the click itself
            RadioButton button = single ? new RadioButton(getContext()) : new RadioButton(getContext()) {
                @Override
                public void toggle() {
                }
            };
            button.setText(item);
            addView(button);
        }
    }

    public void setCheckedIndex(int index) {
        updating = true;
        for (int i = 0; i < getChildCount(); i++) {
            // Every button except the one at index ends unchecked. An index out of range, such as
            // -1, unchecks all of them and notifies nobody.
            if (getChildAt(i) instanceof CompoundButton) ((CompoundButton) getChildAt(i)).setChecked(i == index);
        }
        updating = false;
        // The listener fires with checked true even when the button at index was already checked.
        if (listener != null && index >= 0 && index < getChildCount()) listener.onCheckChanged(this, index, true);
    }

    public void checkItem(int index) {
        // In several-choice mode the button is only checked, never unchecked, and the group's
        // listener is not called.
        if (single) setCheckedIndex(index);
        else if (getChildAt(index) instanceof CompoundButton) ((CompoundButton) getChildAt(index)).setChecked(true);
    }

    /** false: several buttons may be checked at once. */
    public void setChoiceMode(boolean single) {
        this.single = single;
    }

    public void clearCheck() {
        // Unchecks every button without notifying the listener.
        updating = true;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof CompoundButton) ((CompoundButton) getChildAt(i)).setChecked(false);
        }
        updating = false;
    }

    /** Texts of the checked buttons. */
    public List<String> getCheckedValues() {
        List<String> values = new java.util.ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof CompoundButton && ((CompoundButton) getChildAt(i)).isChecked())
                values.add(String.valueOf(((CompoundButton) getChildAt(i)).getText()));
        }
        return values;
    }

    /** Indexes of the checked buttons: single mode one, or {-1}; else all checked (maybe none). */
    public int[] getCheckedItems() {
        if (!single) {
            List<Integer> checked = new java.util.ArrayList<>();
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) instanceof CompoundButton && ((CompoundButton) getChildAt(i)).isChecked()) checked.add(i);
            }
            int[] items = new int[checked.size()];
            for (int i = 0; i < items.length; i++) items[i] = checked.get(i);
            return items;
        }
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof CompoundButton && ((CompoundButton) getChildAt(i)).isChecked()) return new int[]{i};
        }
        return new int[]{-1};
    }

    public void setOnCheckChangedListener(OnCheckChangedListener listener) {
        this.listener = listener;
    }

    public interface OnCheckChangedListener {
        void onCheckChanged(CustomRadioGroup group, int checkedIndex, boolean checked);
    }
}

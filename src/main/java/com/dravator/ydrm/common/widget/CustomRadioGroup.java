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
    private boolean updating;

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
                if (checked) setCheckedIndex(indexOfChild(button));
            });
        }
    }

    public void setItems(List<String> items) {
        removeAllViews();
        for (String item : items) {
            RadioButton button = new RadioButton(getContext());
            button.setText(item);
            addView(button);
        }
    }

    public void setCheckedIndex(int index) {
        updating = true;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof CompoundButton) ((CompoundButton) getChildAt(i)).setChecked(i == index);
        }
        updating = false;
        if (listener != null && index >= 0 && index < getChildCount()) listener.onCheckChanged(this, index, true);
    }

    /** Indexes of the checked buttons (one, or none). */
    public int[] getCheckedItems() {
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

/*
 * Shows an edit field with a live "typed/max" counter under it, where the same max also caps how
 * much can be typed. The layout comes from EditTextCountBinding inflated into this vertical
 * LinearLayout. Every text change reaches afterTextChanged, which calls updateCount. setMaxNum
 * both swaps the length filter and redraws the counter, so maxNum must only change through it.
 * Setters return this so calls can be chained.
 */
package com.dravator.xinhuasdk.widget.text;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.dravator.xinhuasdk.binding.EditTextCountBinding;

/**
 * A text field limited to a number of characters, with a "count/max" line under it.
 */
public class FJEditTextCount extends LinearLayout {
    private final EditTextCountBinding binding;
    /**
     * Default cap of 100 characters, applied by the constructor through setMaxNum.
     */
    private int maxNum = 100;

    public FJEditTextCount(Context context) {
        this(context, null);
    }

    public FJEditTextCount(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        binding = EditTextCountBinding.inflate(LayoutInflater.from(context), this, true);
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCount();
            }
        });
        // Runs after binding exists so the filter is in place and the counter reads "0/100" before
        // any input.
        setMaxNum(maxNum);
    }

    public FJEditTextCount setMaxNum(int maxNum) {
        this.maxNum = maxNum;
        // Replaces every filter on etContent with a single LengthFilter. Text already longer than
        // a lowered cap is not shortened, so the counter can read e.g. "120/100" until the text is
        // edited.
        binding.etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxNum)});
        updateCount();
        return this;
    }

    public FJEditTextCount setHint(CharSequence hint) {
        binding.etContent.setHint(hint);
        return this;
    }

    public String getText() {
        return binding.etContent.getText() == null ? "" : binding.etContent.getText().toString();
    }

    public void setText(CharSequence text) {
        // Goes through the length filter and the watcher, so longer text is cut to maxNum and the
        // counter updates.
        binding.etContent.setText(text);
    }

    private void updateCount() {
        // Counts the chars returned by getText(); e.g. 7 typed with maxNum 100 shows "7/100".
        binding.tvNum.setText(getText().length() + "/" + maxNum);
    }
}

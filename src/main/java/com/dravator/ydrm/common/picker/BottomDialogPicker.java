/*
 * Wraps a pickerview TimePickerView configured as a bottom-anchored dialog for choosing a date and
 * time, leaving the confirm action to subclasses. The constructor stores the wheel flags and
 * builds the picker at once. Scrolling a wheel reaches onDateSelected, confirming reaches
 * onDateTimeSelected, and show displays the built dialog.
 */
package com.dravator.ydrm.common.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dravator.ydrm.common.R;

import java.util.Calendar;
import java.util.Date;

/**
 * pickerview 类似于dialog
 *
 */
public abstract class BottomDialogPicker {
    /**
     * Six wheel flags in the order year, month, day, hour, minute, second, passed to setType; it
     * must be assigned before initDialog reads it.
     */
    private boolean[] type;
    private TimePickerView dialog;

    private Context context;

    /**
     * initDialog runs before any subclass constructor body, but the overridable hooks are only
     * called later from picker listeners.
     */
    public BottomDialogPicker(Context context, boolean[] type) {
        this.context = context;
        this.type = type;
        initDialog();
    }

    public BottomDialogPicker(Context context) {
        // Defaults to year through minute wheels, with no seconds wheel.
        this(context, new boolean[]{true, true, true, true, true, false});
    }

    private void initDialog() {
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(System.currentTimeMillis());

        Calendar startDate = Calendar.getInstance();
        startDate.setTimeInMillis(System.currentTimeMillis());
        // The range starts on January 1 (month index 0), fifty years before the current year.
        startDate.set(selectedDate.get(Calendar.YEAR) - 50, 0, 1);

        Calendar endDate = Calendar.getInstance();
        endDate.set(selectedDate.get(Calendar.YEAR) + 50, 12, 30);

        // The built TimePickerView is kept in dialog for show, while its Dialog is taken for
        // window styling; the check below guards a null Dialog.
        Dialog pickerDialog = (dialog = new com.bigkoo.pickerview.builder.TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                onDateTimeSelected(date, v);
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

                onDateSelected(date);
            }
        }).setRangDate(startDate, endDate).setLineSpacingMultiplier(1.5f).setTextColorCenter(ContextCompat.getColor(context, R.color.color_2242BC)).setSubmitColor(ContextCompat.getColor(context, R.color.color_2976C6))
                .setType(type)
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setOutSideCancelable(true)
                .setDate(selectedDate)
                .build())
                .getDialog();
        if (pickerDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = 0;
            params.rightMargin = 0;
            // Full screen width in pixels and bottom gravity make the wheel panel span the bottom
            // edge of the screen.
            params.width = context.getResources().getDisplayMetrics().widthPixels;
            params.gravity = Gravity.BOTTOM;
            dialog.getDialogContainerLayout().setLayoutParams(params);
            final Window dialogWindow = pickerDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                // Only a light dim of 0.1 is applied behind the sheet.
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    /**
     * Optional hook called on every wheel change, before confirmation; it is empty by default.
     */
    protected void onDateSelected(Date date) {
    }

    public void show(View bt) {
        // show does nothing if the picker was not built.
        if (dialog != null) {
            dialog.show(bt);
        }
    }

    protected abstract void onDateTimeSelected(Date date, View v);
}

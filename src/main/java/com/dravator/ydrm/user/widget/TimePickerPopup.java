/*
 * A popup with start and end time wheels, each in its own frame, and two tabs that show one frame
 * at a time. Picking a time writes a label and reports it to listener with type 1 for start or 2
 * for end. Confirm reports type 3 with a null date, and cancel reports cancel and dismisses.
 * listener is called without a null check, so setListener must run before the user interacts.
 */
package com.dravator.ydrm.user.widget;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravator.ydrm.common.util.DateUtil;
import com.dravator.ydrm.common.picker.TimePickerBase;
import com.dravator.ydrm.user.R;

import java.util.Date;

import razerdp.basepopup.BasePopupWindow;

public class TimePickerPopup extends BasePopupWindow implements View.OnClickListener {

    private View contentView;
    public FrameLayout beginFrame;
    public FrameLayout endFrame;
    public TextView beginTimeText;
    public TextView endTimeText;
    private TimePickerBase endPicker;
    private TimePickerBase startPicker;
    private LinearLayout beginTimeLayout;
    private LinearLayout endTimeLayout;
    public TimeSelectListener listener;
    private Activity activity;

    public void setListener(TimeSelectListener listener) {
        this.listener = listener;
    }

    public interface TimeSelectListener {
        void onTimeScrollListener(int timeType, Date date);

        void cancel();

    }

    /**
     * The view lookups rely on the content built by onCreateContentView from item_user_time.
     * initPickers runs last because each picker uses beginFrame or endFrame as its container.
     */
    public TimePickerPopup(Activity activity) {
        super(activity);
        this.activity = activity;
        this.beginFrame = (FrameLayout) findViewById(R.id.frame_begin);
        this.endFrame = (FrameLayout) findViewById(R.id.frame_end);
        this.beginTimeLayout = (LinearLayout) findViewById(R.id.user_time_begin);
        this.endTimeLayout = (LinearLayout) findViewById(R.id.user_time_end);
        this.beginTimeText = (TextView) findViewById(R.id.tv_user_begin_time);
        this.endTimeText = (TextView) findViewById(R.id.tv_user_end_time);
        setPopupWindowFullScreen(false);
        setPopupFadeEnable(true);
        findViewById(R.id.user_time_begin).setOnClickListener(this);
        findViewById(R.id.user_time_end).setOnClickListener(this);
        findViewById(R.id.user_time_confirm).setOnClickListener(this);
        findViewById(R.id.user_time_cancel).setOnClickListener(this);
        initPickers();
    }

    @Override
    public void onClick(View v) {
        // Tapping a tab shows its frame, hides the other and marks only that tab selected.
        // INVISIBLE keeps both frames' layout space reserved.
        if (v.getId() == R.id.user_time_begin) {
            beginFrame.setVisibility(View.VISIBLE);
            endFrame.setVisibility(View.INVISIBLE);
            beginTimeLayout.setSelected(true);
            endTimeLayout.setSelected(false);
        } else if (v.getId() == R.id.user_time_end) {
            beginFrame.setVisibility(View.INVISIBLE);
            endFrame.setVisibility(View.VISIBLE);
            beginTimeLayout.setSelected(false);
            endTimeLayout.setSelected(true);
        } else if (v.getId() == R.id.user_time_confirm) {
            // Confirm leaves the popup open and passes no date; the chosen times have already
            // reached the listener as types 1 and 2.
            listener.onTimeScrollListener(3,null);
        } else if (v.getId() == R.id.user_time_cancel) {
            listener.cancel();
            dismiss();
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.item_user_time);
    }

    private void initPickers() {
        // Both frames start hidden, so no wheel is seen until a tab is tapped, even though show
        // has already attached each picker.
        beginFrame.setVisibility(View.INVISIBLE);
        endFrame.setVisibility(View.INVISIBLE);
        startPicker = new TimePickerBase(activity, true, true) {
            @Override
            protected void onTimeSelected(Date date) {
                beginTimeText.setText("开始 " + DateUtil.formatTime(date));
                // Every wheel change is reported at once, not only on confirm.
                listener.onTimeScrollListener(1, date);
            }

            @Override
            protected FrameLayout buildContainer() {
                return beginFrame;
            }
        };
        startPicker.show(beginFrame);
        endPicker = new TimePickerBase(activity, true, true) {
            @Override
            protected void onTimeSelected(Date date) {
                endTimeText.setText("结束 " + DateUtil.formatTime(date));
                listener.onTimeScrollListener(2, date);
            }

            @Override
            protected FrameLayout buildContainer() {
                return endFrame;
            }
        };
        endPicker.show(endFrame);
    }

}

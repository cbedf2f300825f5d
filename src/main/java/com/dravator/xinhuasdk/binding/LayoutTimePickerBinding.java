/*
 * Binds the layout_time_picker layout. Its LinearLayout root has a RelativeLayout top bar, an
 * inner LinearLayout, cancel, confirm and time TextViews, and nine WheelViews: year, month, week,
 * day, hour, min, second, bucketStart and bucketEnd. inflate builds the tree from the resource and
 * passes it to bind, which looks up all fourteen children by ID. It constructs the binding only
 * when every one is found, so callers can use any field without a null check.
 */
package com.dravator.xinhuasdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.contrarywind.view.WheelView;
import com.dravator.xinhuasdk.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutTimePickerBinding implements ViewBinding {

    /**
     * Root returned by getRoot. bind casts its argument to LinearLayout, so the view it is given
     * must be a LinearLayout or bind throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * bucketStart and bucketEnd are separate wheels. The constructor takes them end first,
     * matching the alphabetical field order, so swapping the arguments would still compile and
     * silently exchange them.
     */
    @NonNull
    public final WheelView bucketEnd;

    @NonNull
    public final WheelView bucketStart;

    @NonNull
    public final WheelView day;

    @NonNull
    public final WheelView hour;

    @NonNull
    public final WheelView min;

    @NonNull
    public final WheelView month;

    @NonNull
    public final RelativeLayout rlTopBar;

    @NonNull
    public final WheelView second;

    /**
     * Found with findViewById, which also matches the view it is called on. If the root itself
     * carries the timepicker ID, this field is the same object as rootView.
     */
    @NonNull
    public final LinearLayout timepicker;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final WheelView week;

    @NonNull
    public final WheelView year;

    /**
     * All parameters after rootView follow alphabetical field order, and nine share the WheelView
     * type, so a misordered call still compiles. bind passes them in exactly this order.
     */
    private LayoutTimePickerBinding(@NonNull LinearLayout rootView,
            @NonNull WheelView bucketEnd, @NonNull WheelView bucketStart,
            @NonNull WheelView day, @NonNull WheelView hour, @NonNull WheelView min,
            @NonNull WheelView month, @NonNull RelativeLayout rlTopBar,
            @NonNull WheelView second, @NonNull LinearLayout timepicker,
            @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvTime,
            @NonNull WheelView week, @NonNull WheelView year) {
        this.rootView = rootView;
        this.bucketEnd = bucketEnd;
        this.bucketStart = bucketStart;
        this.day = day;
        this.hour = hour;
        this.min = min;
        this.month = month;
        this.rlTopBar = rlTopBar;
        this.second = second;
        this.timepicker = timepicker;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTime = tvTime;
        this.week = week;
        this.year = year;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTimePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, and the parent only provides layout params.
        // Attaching happens through addView, which throws NullPointerException if attachToParent
        // is true but parent is null.
        View root = inflater.inflate(R.layout.layout_time_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTimePickerBinding bind(@NonNull View rootView) {
        // missingId holds the name of the view being looked up; it is reported if that view is absent.
        String missingId;
        // The fourteen lookups run in field order, and the first null exits the labeled block,
        // skipping the remaining lookups. For example, if both hour and year are absent, the
        // exception message names hour only.
        missingId: {
            missingId = "bucketEnd";
            WheelView bucketEnd = rootView.findViewById(R.id.bucket_end);
            if (bucketEnd == null) {
                break missingId;
            }

            missingId = "bucketStart";
            WheelView bucketStart = rootView.findViewById(R.id.bucket_start);
            if (bucketStart == null) {
                break missingId;
            }

            missingId = "day";
            WheelView day = rootView.findViewById(R.id.day);
            if (day == null) {
                break missingId;
            }

            missingId = "hour";
            WheelView hour = rootView.findViewById(R.id.hour);
            if (hour == null) {
                break missingId;
            }

            missingId = "min";
            WheelView min = rootView.findViewById(R.id.min);
            if (min == null) {
                break missingId;
            }

            missingId = "month";
            WheelView month = rootView.findViewById(R.id.month);
            if (month == null) {
                break missingId;
            }

            missingId = "rlTopBar";
            RelativeLayout rlTopBar = rootView.findViewById(R.id.rl_top_bar);
            if (rlTopBar == null) {
                break missingId;
            }

            missingId = "second";
            WheelView second = rootView.findViewById(R.id.second);
            if (second == null) {
                break missingId;
            }

            missingId = "timepicker";
            LinearLayout timepicker = rootView.findViewById(R.id.timepicker);
            if (timepicker == null) {
                break missingId;
            }

            missingId = "tvCancel";
            TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
            if (tvCancel == null) {
                break missingId;
            }

            missingId = "tvConfirm";
            TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
            if (tvConfirm == null) {
                break missingId;
            }

            missingId = "tvTime";
            TextView tvTime = rootView.findViewById(R.id.tv_time);
            if (tvTime == null) {
                break missingId;
            }

            missingId = "week";
            WheelView week = rootView.findViewById(R.id.week);
            if (week == null) {
                break missingId;
            }

            missingId = "year";
            WheelView year = rootView.findViewById(R.id.year);
            if (year == null) {
                break missingId;
            }

            // Reached only when all fourteen views were found. The cast throws ClassCastException
            // if the given view is not a LinearLayout.
            return new LayoutTimePickerBinding((LinearLayout) rootView, bucketEnd, bucketStart, day,
                    hour, min, month, rlTopBar, second, timepicker, tvCancel, tvConfirm, tvTime,
                    week, year);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

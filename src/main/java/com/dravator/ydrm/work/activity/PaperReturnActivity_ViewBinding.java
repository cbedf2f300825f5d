/*
 * Binds PaperReturnActivity's fields to views in its layout and routes clicks on five views to its
 * myClick method. The constructor looks each view up by id, assigns the four bound fields and
 * attaches one debouncing listener per clickable view. It keeps those views so that unbind can
 * detach every listener and clear the activity's fields. A second unbind throws.
 */
package com.dravator.ydrm.work.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.dravator.ydrm.common.widget.EmptyLayout;
import com.dravator.ydrm.work.R;

public class PaperReturnActivity_ViewBinding implements Unbinder {
    private PaperReturnActivity activity;
    /**
     * Each clickable view is kept only so unbind can remove its listener later.
     */
    private View viewCalendarContainer;
    private View viewDownload;
    private View viewCalendar;
    private View viewBack;
    private View viewCloseCalendar;

    @UiThread
    public PaperReturnActivity_ViewBinding(PaperReturnActivity activity) {
        // Uses the window's decor view as the root to search, so the layout must already be set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public PaperReturnActivity_ViewBinding(PaperReturnActivity activity, View source) {
        this.activity = activity;
        View view;
        // The label string names the field and method that need this view; the library puts it in
        // the error it throws when the id is missing or has the wrong type.
        view = Utils.findRequiredView(source, R.id.llCalendarContainer, "field 'llCalendarContainer' and method 'myClick'");
        activity.llCalendarContainer = Utils.castView(view, R.id.llCalendarContainer, "field 'llCalendarContainer'", LinearLayout.class);
        viewCalendarContainer = view;
        // Each listener captures the activity, so it keeps the activity reachable until unbind
        // removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.myClick(p0);
            }
        });
        // These two views only fill fields; clicks on them are not routed.
        activity.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", MaterialCalendarView.class);
        activity.emptyLayout = Utils.findRequiredViewAsType(source, R.id.error_empty_layout, "field 'emptyLayout'", EmptyLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_epaper_download, "field 'ivDownload' and method 'myClick'");
        activity.ivDownload = Utils.castView(view, R.id.iv_epaper_download, "field 'ivDownload'", ImageView.class);
        viewDownload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.myClick(p0);
            }
        });
        // The calendar, back and close views have no field in the activity; they are found only to
        // attach the click handler.
        view = Utils.findRequiredView(source, R.id.iv_epaper_calendar, "method 'myClick'");
        viewCalendar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.myClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'myClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.myClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCloseCalendar, "method 'myClick'");
        viewCloseCalendar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.myClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PaperReturnActivity activity;
        activity = this.activity;
        // A null reference means unbind already ran, so a second call fails instead of silently
        // repeating.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared first, so any later call hits the check above.
        this.activity = null;
        activity.llCalendarContainer = null;
        activity.mCalendarView = null;
        activity.emptyLayout = null;
        activity.ivDownload = null;

        // Removing each listener drops its captured reference to the activity before the stored
        // view is released.
        viewCalendarContainer.setOnClickListener(null);
        viewCalendarContainer = null;
        viewDownload.setOnClickListener(null);
        viewDownload = null;
        viewCalendar.setOnClickListener(null);
        viewCalendar = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewCloseCalendar.setOnClickListener(null);
        viewCloseCalendar = null;
    }
}

/*
 * Wires the recording screen's views to the activity's fields and routes their clicks to
 * onViewClicked, then undoes all of it in unbind. The constructor looks up each required view by
 * id in the given root and casts it to the field's type. For clickable views it also keeps the
 * view in a field, so unbind can later remove the DebouncingOnClickListener it installed. unbind
 * may run once; a second call throws.
 */
package com.dravator.ydrm.video.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.ydrm.video.R;
import com.dravator.ydrm.video.view.BarChartView;

public class RecordAudioActivity_ViewBinding implements Unbinder {
  private RecordAudioActivity target;

  private View viewUpload;

  private View viewStartRecord;

  private View viewRecordFinish;

  private View viewNext;

  private View viewPageBack;

  @UiThread
  public RecordAudioActivity_ViewBinding(RecordAudioActivity target) {
    // Uses the window's decor view as the root, so views are searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordAudioActivity_ViewBinding(final RecordAudioActivity target, View source) {
    this.target = target;

    View view;
    target.tvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'tvRecordTime'", TextView.class);
    // Required lookup: a missing id makes the call fail, and the quoted text names the field and
    // method in the error message.
    view = Utils.findRequiredView(source, R.id.iv_start_record, "field 'ivStartRecord' and method 'onViewClicked'");
    target.ivStartRecord = Utils.castView(view, R.id.iv_start_record, "field 'ivStartRecord'", ImageView.class);
    viewStartRecord = view;
    // The debouncing listener collapses near-simultaneous clicks before the activity's own
    // isFastClick check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.tv_record_finish, "field 'ivFinish'", ImageView.class);
    viewRecordFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_upload, "field 'ivUpload' and method 'onViewClicked'");
    target.ivUpload = Utils.castView(view, R.id.iv_upload, "field 'ivUpload'", TextView.class);
    viewUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mAnimView = Utils.findRequiredViewAsType(source, R.id.anim_view, "field 'mAnimView'", BarChartView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back button has no field on the activity; it is kept only in viewPageBack so its
    // listener can be removed.
    view = Utils.findRequiredView(source, R.id.iv_page_back, "method 'onViewClicked'");
    viewPageBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordAudioActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecordTime = null;
    target.ivStartRecord = null;
    target.ivFinish = null;
    target.ivUpload = null;
    target.mAnimView = null;
    target.tvNext = null;

    // Listeners are removed so the views no longer call into the activity after unbinding.
    viewStartRecord.setOnClickListener(null);
    viewStartRecord = null;
    viewRecordFinish.setOnClickListener(null);
    viewRecordFinish = null;
    viewUpload.setOnClickListener(null);
    viewUpload = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewPageBack.setOnClickListener(null);
    viewPageBack = null;
  }
}

/*
 * Binds RevokeActivity's RecyclerView and confirm button from the inflated layout and routes
 * confirm clicks to onViewClicked. unbind undoes both. The single-argument constructor looks views
 * up in the window's decor view, so the activity's layout must already be set when it runs.
 */
package com.dravator.ydrm.work.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.ydrm.work.R;

public class RevokeActivity_ViewBinding implements Unbinder {
  private RevokeActivity target;

  private View btnOkView;

  @UiThread
  public RevokeActivity_ViewBinding(RevokeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RevokeActivity_ViewBinding(final RevokeActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    // A missing btn_ok view makes the lookup throw, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks before passing the view on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RevokeActivity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btnOk = null;

    // Removing the listener releases the anonymous class's reference to the activity.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}

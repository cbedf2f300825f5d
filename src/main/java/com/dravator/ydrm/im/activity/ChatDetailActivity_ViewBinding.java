/*
 * Binds the chat screen's title text and settings button to the activity's fields, using
 * ButterKnife's binding pattern. It routes clicks on the settings button and the back area to the
 * activity's OnClick method. unbind clears those fields and listeners exactly once.
 */
package com.dravator.ydrm.im.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.ydrm.im.R;

public class ChatDetailActivity_ViewBinding implements Unbinder {
  private ChatDetailActivity target;

  private View chatConfigView;

  private View backRlView;

  @UiThread
  public ChatDetailActivity_ViewBinding(ChatDetailActivity target) {
    // Looks up both views in the activity's decor view. A missing id throws IllegalStateException
    // during binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatDetailActivity_ViewBinding(final ChatDetailActivity target, View source) {
    this.target = target;

    View view;
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chat_config, "field 'chat_config' and method 'OnClick'");
    target.chat_config = Utils.castView(view, R.id.chat_config, "field 'chat_config'", ImageView.class);
    chatConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The back area gets a debounced click listener only. No field on the activity is assigned for
    // it.
    view = Utils.findRequiredView(source, R.id.back_rl, "method 'OnClick'");
    backRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatDetailActivity target = this.target;
    // Calling unbind again after the bindings are cleared throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.chat_config = null;

    // Detaching the listeners drops their captured references to the activity.
    chatConfigView.setOnClickListener(null);
    chatConfigView = null;
    backRlView.setOnClickListener(null);
    backRlView = null;
  }
}

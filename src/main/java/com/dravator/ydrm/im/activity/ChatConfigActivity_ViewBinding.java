/*
 * Wires the chat settings screen's views to its fields and sends their clicks to its onClick
 * method. It uses ButterKnife's binding pattern. The constructor looks up each required view in
 * the given root, casts it and stores it on the target. For clickable views it also keeps its own
 * reference so unbind can remove the listener. unbind then reverses all of this once: it clears
 * the target's fields and detaches every listener.
 */
package com.dravator.ydrm.im.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.ydrm.common.widget.AvatarView;
import com.dravator.ydrm.im.R;

/**
 * Holds the activity until unbind runs. A null target marks the bindings as already cleared.
 */
public class ChatConfigActivity_ViewBinding implements Unbinder {
  private ChatConfigActivity target;

  /**
   * These view fields exist only so unbind can detach the click listeners, including on views that
   * have no field on the target.
   */
  private View leftBtnView;

  private View llMoreView;

  private View addIvView;

  private View nameLayoutView;

  private View findMsgView;

  private View exitGroupView;

  private View clearMsgView;

  private View llViewView;

  @UiThread
  public ChatConfigActivity_ViewBinding(ChatConfigActivity target) {
    // Binds against the window's decor view, so every id below must be found somewhere in the
    // activity's whole view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatConfigActivity_ViewBinding(final ChatConfigActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, and the description
    // string is used in that message, so a layout missing any of these views fails right here in
    // binding.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onClick'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageView.class);
    leftBtnView = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until a
    // posted re-enable runs on the main thread, which stops a double tap from opening a screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with a field but no click handler are looked up and cast in one call. A view of the
    // wrong type fails the cast here rather than later in the activity.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'll_more' and method 'onClick'");
    target.ll_more = Utils.castView(view, R.id.ll_more, "field 'll_more'", LinearLayout.class);
    llMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.personalView = Utils.findRequiredViewAsType(source, R.id.personal_view, "field 'personalView'", RelativeLayout.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", ImageView.class);
    target.avatarViewText = Utils.findRequiredViewAsType(source, R.id.avatar_image_text, "field 'avatarViewText'", AvatarView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_iv, "field 'addIv' and method 'onClick'");
    target.addIv = Utils.castView(view, R.id.add_iv, "field 'addIv'", ImageView.class);
    addIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.name_rl, "field 'nameView' and method 'onClick'");
    target.nameView = Utils.castView(view, R.id.name_rl, "field 'nameView'", LinearLayout.class);
    nameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.groupNameTv = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_find_msg, "field 'findMsgTv' and method 'onClick'");
    target.findMsgTv = Utils.castView(view, R.id.ll_find_msg, "field 'findMsgTv'", LinearLayout.class);
    findMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topSwitch = Utils.findRequiredViewAsType(source, R.id.top_switch, "field 'topSwitch'", Switch.class);
    view = Utils.findRequiredView(source, R.id.exit_group, "field 'exitGroupTv' and method 'onClick'");
    target.exitGroupTv = Utils.castView(view, R.id.exit_group, "field 'exitGroupTv'", TextView.class);
    exitGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    // This view and ll_view get a click listener only. No field on the target is assigned for
    // them.
    view = Utils.findRequiredView(source, R.id.ll_clear_msg, "method 'onClick'");
    clearMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_view, "method 'onClick'");
    llViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatConfigActivity target = this.target;
    // A second call to unbind throws. Callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are, so the binding no longer holds the activity
    // even while the rest of this method runs.
    this.target = null;

    // Nulling the target's view fields lets the views be collected along with the layout, but any
    // later use of them in the activity then throws NullPointerException.
    target.leftBtn = null;
    target.titleTv = null;
    target.recyclerView = null;
    target.ll_more = null;
    target.personalView = null;
    target.headView = null;
    target.avatarViewText = null;
    target.nameTv = null;
    target.addIv = null;
    target.nameView = null;
    target.groupNameTv = null;
    target.findMsgTv = null;
    target.topSwitch = null;
    target.exitGroupTv = null;
    target.rlTop = null;

    // Each listener is an anonymous class that captures the target, so removing it keeps the views
    // from holding on to the activity after unbind.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    llMoreView.setOnClickListener(null);
    llMoreView = null;
    addIvView.setOnClickListener(null);
    addIvView = null;
    nameLayoutView.setOnClickListener(null);
    nameLayoutView = null;
    findMsgView.setOnClickListener(null);
    findMsgView = null;
    exitGroupView.setOnClickListener(null);
    exitGroupView = null;
    clearMsgView.setOnClickListener(null);
    clearMsgView = null;
    llViewView.setOnClickListener(null);
    llViewView = null;
  }
}

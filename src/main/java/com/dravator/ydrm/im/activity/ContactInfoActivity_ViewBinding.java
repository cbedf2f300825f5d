/*
 * Binds ContactInfoActivity's views by id and sends clicks on the add, chat, phone and close views
 * to onViewClick through debouncing listeners. The one-argument constructor looks up views from
 * the window's decor view, so the content view must already be set. Each lookup throws with the
 * quoted field name if the view is missing or has the wrong type. unbind undoes every binding and
 * can run only once, because it clears target.
 */
package com.dravator.ydrm.im.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.ydrm.common.widget.AvatarView;
import com.dravator.ydrm.im.R;

public class ContactInfoActivity_ViewBinding implements Unbinder {
  private ContactInfoActivity target;

  /**
   * These view references are kept only so that unbind can remove their click listeners.
   */
  private View viewAddTop;

  private View viewChat;

  private View viewPhone;

  private View viewLeftClose;

  @UiThread
  public ContactInfoActivity_ViewBinding(ContactInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactInfoActivity_ViewBinding(final ContactInfoActivity target, View source) {
    this.target = target;

    View view;
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", AvatarView.class);
    // A single lookup serves both the field and the click binding, so the error text names both.
    view = Utils.findRequiredView(source, R.id.add_top_tv, "field 'addTopTv' and method 'onViewClick'");
    target.addTopTv = Utils.castView(view, R.id.add_top_tv, "field 'addTopTv'", TextView.class);
    viewAddTop = view;
    // The debouncing listener drops repeated clicks that arrive before the previous click has been
    // handled, then passes the clicked view to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.topTv = Utils.findRequiredViewAsType(source, R.id.top_tv, "field 'topTv'", TextView.class);
    target.orgTv = Utils.findRequiredViewAsType(source, R.id.org_tv, "field 'orgTv'", TextView.class);
    target.companyTv = Utils.findRequiredViewAsType(source, R.id.company_tv, "field 'companyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chat_tv, "field 'chatTv' and method 'onViewClick'");
    target.chatTv = Utils.castView(view, R.id.chat_tv, "field 'chatTv'", TextView.class);
    viewChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_tv, "field 'phoneTv' and method 'onViewClick'");
    target.phoneTv = Utils.castView(view, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_close, "field 'left_close' and method 'onViewClick'");
    target.left_close = Utils.castView(view, R.id.left_close, "field 'left_close'", ImageButton.class);
    viewLeftClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind call hits the check above and throws instead of
    // clearing things twice.
    this.target = null;

    target.nameTv = null;
    target.headView = null;
    target.addTopTv = null;
    target.topTv = null;
    target.orgTv = null;
    target.companyTv = null;
    target.chatTv = null;
    target.phoneTv = null;
    target.left_close = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    viewAddTop.setOnClickListener(null);
    viewAddTop = null;
    viewChat.setOnClickListener(null);
    viewChat = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewLeftClose.setOnClickListener(null);
    viewLeftClose = null;
  }
}

/*
 * Binds PicturesDetailsActivity's views by id and wires two click handlers into it. Ten view
 * fields are looked up as required views of the expected type. The right photo button is both a
 * field and a click source, while the back view has no field and only forwards clicks. Both clicks
 * reach the activity's onViewClicked through ButterKnife's debouncing listener, which filters
 * rapid repeat clicks. unbind clears the fields and detaches both listeners, and a second unbind
 * throws.
 */
package com.dravator.ydrm.work.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.ydrm.work.R;

public  class PicturesDetailsActivity_ViewBinding implements Unbinder {
  private PicturesDetailsActivity target;

  /**
   * Held so unbind can remove the listener set on this view after the activity field is cleared.
   */
  private View rightPhotoView;

  /**
   * The back view has no field in the activity, so this is the only reference unbind can use to
   * detach its listener.
   */
  private View backView;

  @UiThread
  public PicturesDetailsActivity_ViewBinding(PicturesDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicturesDetailsActivity_ViewBinding(final PicturesDetailsActivity target, View source) {
    this.target = target;

    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.image_pager, "field 'mPager'", ViewPager.class);
    target.tvShortTitle = Utils.findRequiredViewAsType(source, R.id.tv_short_title, "field 'tvShortTitle'", TextView.class);
    target.tvImageDesc = Utils.findRequiredViewAsType(source, R.id.tv_image_desc, "field 'tvImageDesc'", TextView.class);
    target.mInfoLayout = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'mInfoLayout'", LinearLayout.class);
    View view;
    // Fetched as a plain View first, so the same object can be cast into the field and also kept
    // for the listener.
    view = Utils.findRequiredView(source, R.id.right_photo_btn, "field 'rightPhotoBtn' and method 'onViewClicked'");
    target.rightPhotoBtn = Utils.castView(view, R.id.right_photo_btn, "field 'rightPhotoBtn'", ImageButton.class);
    rightPhotoView = view;
    // onViewClicked receives the clicked view, which is how the activity tells the photo button
    // and the back view apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_edit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'll_edit'", LinearLayout.class);
    target.btn_pic_format = Utils.findRequiredViewAsType(source, R.id.btn_pic_format, "field 'btn_pic_format'", TextView.class);
    target.btn_pic_edit = Utils.findRequiredViewAsType(source, R.id.btn_pic_edit, "field 'btn_pic_edit'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    // Only found, never cast, because no field receives the back view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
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
    PicturesDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.titleLayout = null;
    target.mPager = null;
    target.tvShortTitle = null;
    target.tvImageDesc = null;
    target.mInfoLayout = null;
    target.rightPhotoBtn = null;
    target.ll_edit = null;
    target.btn_pic_format = null;
    target.btn_pic_edit = null;
    target.frameLayout = null;

    // Removing the listeners keeps both views from calling into the activity after unbind.
    rightPhotoView.setOnClickListener(null);
    rightPhotoView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}

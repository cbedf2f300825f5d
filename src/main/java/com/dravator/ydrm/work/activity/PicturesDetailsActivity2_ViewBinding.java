/*
 * Binds PicturesDetailsActivity2's eight view fields to the views with matching ids, and clears
 * them again on unbind. The one-argument constructor searches the activity's whole decor view,
 * while the two-argument one searches a given root. Each lookup uses findRequiredViewAsType, which
 * fails with a message naming the field if the id is missing or the view has another type.
 */
package com.dravator.ydrm.work.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.ydrm.work.R;

public  class PicturesDetailsActivity2_ViewBinding implements Unbinder {
  private PicturesDetailsActivity2 target;

  @UiThread
  public PicturesDetailsActivity2_ViewBinding(PicturesDetailsActivity2 target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicturesDetailsActivity2_ViewBinding(PicturesDetailsActivity2 target, View source) {
    this.target = target;

    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.tvShortTitle = Utils.findRequiredViewAsType(source, R.id.tv_short_title, "field 'tvShortTitle'", TextView.class);
    target.tvImageDesc = Utils.findRequiredViewAsType(source, R.id.tv_image_desc, "field 'tvImageDesc'", TextView.class);
    target.mInfoLayout = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'mInfoLayout'", LinearLayout.class);
    target.rightPhotoBtn = Utils.findRequiredViewAsType(source, R.id.right_photo_btn, "field 'rightPhotoBtn'", ImageButton.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlPics = Utils.findRequiredViewAsType(source, R.id.rl_pics, "field 'rlPics'", RecyclerView.class);
    target.tvNode = Utils.findRequiredViewAsType(source, R.id.tv_node, "field 'tvNode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicturesDetailsActivity2 target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes that check work and drops the reference to the activity.
    this.target = null;
    target.titleLayout = null;
    target.tvShortTitle = null;
    target.tvImageDesc = null;
    target.mInfoLayout = null;
    target.rightPhotoBtn = null;
    target.tvTime = null;
    target.rlPics = null;
    target.tvNode = null;
  }
}

/*
 * Finds each view of the manuscript detail fragment's layout under a given root view and stores it
 * in the matching field of the fragment. unbind() later sets all those fields back to null. The
 * constructor must run before the fragment uses any of these fields. unbind() may succeed only
 * once, because a second call throws.
 */
package com.dravator.ydrm.work.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.ydrm.core.widget.CommonWebView;
import com.dravator.ydrm.core.widget.media.ManusDetailAudioPlayer;
import com.dravator.ydrm.core.widget.media.PdmiVideoPlayer;
import com.dravator.ydrm.work.R;

public class ManusDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind(), which sets it to null to mark the bindings as
   * cleared.
   */
  private ManusDetailFragment target;

  /**
   * Every lookup is required, so one missing id or a view of the wrong class stops the constructor
   * with an exception before the remaining fields are set.
   */
  @UiThread
  public ManusDetailFragment_ViewBinding(ManusDetailFragment target, View source) {
    this.target = target;

    // The quoted text only names the field in the error message if the lookup fails. It has no
    // effect when the view is found.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvNode = Utils.findRequiredViewAsType(source, R.id.tv_node, "field 'tvNode'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", PdmiVideoPlayer.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.manusDetailAudioPlayer = Utils.findRequiredViewAsType(source, R.id.manus_audio_player, "field 'manusDetailAudioPlayer'", ManusDetailAudioPlayer.class);
    target.mAudioTitle = Utils.findRequiredViewAsType(source, R.id.tv_audio_title, "field 'mAudioTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'mWebView'", CommonWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManusDetailFragment target = this.target;
    // Reads and checks the field before clearing it, so a second unbind() fails loudly instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field lets the fragment drop its references to the old view tree. Any
    // code that reads these fields after unbind() sees null.
    target.scrollView = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvDept = null;
    target.tvAuthor = null;
    target.tvNode = null;
    target.ivImg = null;
    target.videoPlayer = null;
    target.tvContent = null;
    target.manusDetailAudioPlayer = null;
    target.mAudioTitle = null;
    target.mWebView = null;
  }
}

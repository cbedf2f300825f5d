/*
 * Binds a QuickAudioActivity to its form layout with ButterKnife. The constructor finds each
 * required view under the source root, casts it to the declared widget type and stores it in the
 * activity. It attaches a debouncing click listener to fifteen views, all forwarding to the
 * activity's one onViewClicked method, which must tell them apart by the view passed in. Four of
 * those clickable views (back, save, audio cover card, task row) are not stored on the activity
 * and are reachable only through this binding's reference fields. unbind may run only once; it
 * nulls the activity's view fields and detaches every listener.
 */
package com.dravator.ydrm.video.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.ydrm.common.widget.FlowLayout;
import com.dravator.ydrm.video.R;

public class QuickAudioActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; null means the bindings are already
   * cleared.
   */
  private QuickAudioActivity target;

  /**
   * One reference per clickable view, in the order listeners are attached; unbind uses them to
   * remove listeners without going through the activity, whose fields it has already nulled by
   * then.
   */
  private View ivFileIconRef;
  private View cardPreviewRef;
  private View ivFileImageRef;
  private View tvSelectChannelRef;
  private View ivScopeSelectorRef;
  private View tvSelectTagRef;
  private View tvTempSaveRef;
  private View tvSubmitRef;
  private View llRelTopicRef;
  private View rlTopicLiveMaunsRef;
  private View tvFileChangeRef;
  private View ivBackRef;
  private View tvSaveRef;
  private View cvAudioCoverRef;
  private View llTaskRef;


  @UiThread
  public QuickAudioActivity_ViewBinding(QuickAudioActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must be set before this
    // runs, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuickAudioActivity_ViewBinding(final QuickAudioActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines the lookup and the cast; a missing id or a view of another
    // class throws IllegalStateException carrying the quoted field description.
    target.edFileName = Utils.findRequiredViewAsType(source, R.id.ed_file_name, "field 'edFileName'", EditText.class);
    // Views that are both fields and click targets take two steps: find the untyped view, then
    // cast it for the field, keeping the untyped view for the listener and the reference field.
    view = Utils.findRequiredView(source, R.id.iv_file_icon, "field 'ivFileIcon' and method 'onViewClicked'");
    target.ivFileIcon = Utils.castView(view, R.id.iv_file_icon, "field 'ivFileIcon'", ImageView.class);
    ivFileIconRef = view;
    // The anonymous listener holds the final target, so the activity stays reachable from this
    // view until unbind removes the listener; the debouncing base drops rapid repeat taps before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id cd_file_preview fills field mCardView, while the reference field is named
    // cardPreviewRef; both point at the same CardView.
    view = Utils.findRequiredView(source, R.id.cd_file_preview, "field 'mCardView' and method 'onViewClicked'");
    target.mCardView = Utils.castView(view, R.id.cd_file_preview, "field 'mCardView'", CardView.class);
    cardPreviewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_file_image, "field 'ivFileImage' and method 'onViewClicked'");
    target.ivFileImage = Utils.castView(view, R.id.iv_file_image, "field 'ivFileImage'", ImageView.class);
    ivFileImageRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_channel, "field 'tvSelectChannel' and method 'onViewClicked'");
    target.tvSelectChannel = Utils.castView(view, R.id.tv_select_channel, "field 'tvSelectChannel'", TextView.class);
    tvSelectChannelRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbTypeQuick = Utils.findRequiredViewAsType(source, R.id.rb_type_quick, "field 'rbTypeQuick'", RadioButton.class);
    target.rbTypeSource = Utils.findRequiredViewAsType(source, R.id.rb_type_source, "field 'rbTypeSource'", RadioButton.class);
    // The id here is type_mauns, without the rb_ prefix its sibling radio buttons use, so the
    // layout must keep that exact id for this lookup to succeed.
    target.rbTypeMauns = Utils.findRequiredViewAsType(source, R.id.type_mauns, "field 'rbTypeMauns'", RadioButton.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_audio_type, "field 'rgType'", RadioGroup.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.ll_type_channel_layout, "field 'mLayout'", LinearLayout.class);
    target.edFileDesc = Utils.findRequiredViewAsType(source, R.id.ed_file_desc, "field 'edFileDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_scope_selector, "field 'ivScopeSelector' and method 'onViewClicked'");
    target.ivScopeSelector = Utils.castView(view, R.id.iv_scope_selector, "field 'ivScopeSelector'", ImageView.class);
    ivScopeSelectorRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_tag, "field 'tvSelectTag' and method 'onViewClicked'");
    target.tvSelectTag = Utils.castView(view, R.id.tv_select_tag, "field 'tvSelectTag'", TextView.class);
    tvSelectTagRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mChanneLayout = Utils.findRequiredViewAsType(source, R.id.ll_channel_layout, "field 'mChanneLayout'", LinearLayout.class);
    // mLine is bound as a plain View with no cast, so any widget type carrying id view_channel
    // satisfies it.
    target.mLine = Utils.findRequiredView(source, R.id.view_channel, "field 'mLine'");
    view = Utils.findRequiredView(source, R.id.tv_temp_save, "field 'btnTempSave' and method 'onViewClicked'");
    target.btnTempSave = Utils.castView(view, R.id.tv_temp_save, "field 'btnTempSave'", TextView.class);
    tvTempSaveRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDescCount = Utils.findRequiredViewAsType(source, R.id.tv_desc_count, "field 'tvDescCount'", TextView.class);
    target.tvTitleCount = Utils.findRequiredViewAsType(source, R.id.tv_title_count, "field 'tvTitleCount'", TextView.class);
    target.tvAudioCover = Utils.findRequiredViewAsType(source, R.id.tv_audio_cover, "field 'tvAudioCover'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAudioCoverLayout = Utils.findRequiredViewAsType(source, R.id.ll_audio_covers, "field 'mAudioCoverLayout'", RelativeLayout.class);
    target.mAudioCover = Utils.findRequiredViewAsType(source, R.id.iv_audio_cover, "field 'mAudioCover'", ImageView.class);
    target.rlTopicLive = Utils.findRequiredViewAsType(source, R.id.rl_topic_live, "field 'rlTopicLive'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_rel_topic, "field 'llRelTopic' and method 'onViewClicked'");
    // llRelTopic is cast to RelativeLayout whatever its prefix suggests; the element with this id
    // must be a RelativeLayout or the cast throws.
    target.llRelTopic = Utils.castView(view, R.id.ll_rel_topic, "field 'llRelTopic'", RelativeLayout.class);
    llRelTopicRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopicName = Utils.findRequiredViewAsType(source, R.id.tv_topic_name, "field 'tvTopicName'", TextView.class);
    // rlTopic and rlTopicMauns are RecyclerViews even though rlTopicLive above is a
    // RelativeLayout; the cast type, not the name, decides what the layout must contain.
    target.rlTopic = Utils.findRequiredViewAsType(source, R.id.rl_topic, "field 'rlTopic'", RecyclerView.class);
    target.tvTopicNameMauns = Utils.findRequiredViewAsType(source, R.id.tv_topic_name_mauns, "field 'tvTopicNameMauns'", TextView.class);
    target.rlTopicMauns = Utils.findRequiredViewAsType(source, R.id.rl_topic_mauns, "field 'rlTopicMauns'", RecyclerView.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", FlowLayout.class);
    target.llMauns = Utils.findRequiredViewAsType(source, R.id.ll_mauns_container, "field 'llMauns'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_topic_live_mauns, "field 'rlTopicLiveMauns' and method 'onViewClicked'");
    target.rlTopicLiveMauns = Utils.castView(view, R.id.rl_topic_live_mauns, "field 'rlTopicLiveMauns'", RelativeLayout.class);
    rlTopicLiveMaunsRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.taskRecycle = Utils.findRequiredViewAsType(source, R.id.recycler_task, "field 'taskRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_file_change, "field 'tvFileChange' and method 'onViewClicked'");
    target.tvFileChange = Utils.castView(view, R.id.tv_file_change, "field 'tvFileChange'", TextView.class);
    tvFileChangeRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the click targets have no activity field; only the reference field keeps them,
    // so without it their listeners, and the activity they capture, could not be released in
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_audio_cover, "method 'onViewClicked'");
    cvAudioCoverRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_task, "method 'onViewClicked'");
    llTaskRef = view;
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
    QuickAudioActivity target = this.target;
    // A repeat call throws because target was cleared on the first call, so callers must unbind
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field the constructor set, so the activity no longer holds references
    // into the view tree after unbind.
    target.edFileName = null;
    target.ivFileIcon = null;
    target.mCardView = null;
    target.ivFileImage = null;
    target.tvSelectChannel = null;
    target.rbTypeQuick = null;
    target.rbTypeSource = null;
    target.rbTypeMauns = null;
    target.rgType = null;
    target.mLayout = null;
    target.edFileDesc = null;
    target.ivScopeSelector = null;
    target.tvSelectTag = null;
    target.mChanneLayout = null;
    target.mLine = null;
    target.btnTempSave = null;
    target.tvDescCount = null;
    target.tvTitleCount = null;
    target.tvAudioCover = null;
    target.tvSubmit = null;
    target.mAudioCoverLayout = null;
    target.mAudioCover = null;
    target.rlTopicLive = null;
    target.llRelTopic = null;
    target.tvTopicName = null;
    target.rlTopic = null;
    target.tvTopicNameMauns = null;
    target.rlTopicMauns = null;
    target.llTag = null;
    target.flowLayout = null;
    target.llMauns = null;
    target.rlTopicLiveMauns = null;
    target.taskRecycle = null;
    target.tvFileChange = null;

    // Listeners are removed after the fields are nulled, using this binding's own references,
    // since each anonymous listener still holds the activity.
    ivFileIconRef.setOnClickListener(null);
    ivFileIconRef = null;
    cardPreviewRef.setOnClickListener(null);
    cardPreviewRef = null;
    ivFileImageRef.setOnClickListener(null);
    ivFileImageRef = null;
    tvSelectChannelRef.setOnClickListener(null);
    tvSelectChannelRef = null;
    ivScopeSelectorRef.setOnClickListener(null);
    ivScopeSelectorRef = null;
    tvSelectTagRef.setOnClickListener(null);
    tvSelectTagRef = null;
    tvTempSaveRef.setOnClickListener(null);
    tvTempSaveRef = null;
    tvSubmitRef.setOnClickListener(null);
    tvSubmitRef = null;
    llRelTopicRef.setOnClickListener(null);
    llRelTopicRef = null;
    rlTopicLiveMaunsRef.setOnClickListener(null);
    rlTopicLiveMaunsRef = null;
    tvFileChangeRef.setOnClickListener(null);
    tvFileChangeRef = null;
    ivBackRef.setOnClickListener(null);
    ivBackRef = null;
    tvSaveRef.setOnClickListener(null);
    tvSaveRef = null;
    cvAudioCoverRef.setOnClickListener(null);
    cvAudioCoverRef = null;
    // The last reference is cleared, so after unbind this binding holds neither a view nor the
    // activity.
    llTaskRef.setOnClickListener(null);
    llTaskRef = null;
  }
}

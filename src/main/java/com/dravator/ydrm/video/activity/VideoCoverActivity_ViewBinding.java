/*
 * Binds views from the video cover screen's layout into fields of VideoCoverActivity and sends
 * clicks on five views to its myClick method. The constructors must run on the UI thread after the
 * layout is set. The clickable views are kept here so that unbind can detach their listeners
 * later. unbind works once: a second call throws.
 */
package com.dravator.ydrm.video.activity;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.xinhuasdk.widget.rclayout.RCImageView;
import com.dravator.ydrm.video.R;

public class VideoCoverActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; null means the bindings are already released.
     */
    private VideoCoverActivity target;

    /**
     * These five fields hold the clickable views apart from the activity's fields, so unbind can
     * still reach them after clearing the activity; tv_left and btn_complete exist only here.
     */
    private View ivAlbumView;

    private View ivDeleteView;

    private View tvPlaceholderView;

    private View tvLeftView;

    private View btnCompleteView;

    @UiThread
    public VideoCoverActivity_ViewBinding(VideoCoverActivity videoCoverActivity) {
        // The window's decor view is the search root, so the activity's content view must already
        // be set or the required lookups below fail.
        this(videoCoverActivity, videoCoverActivity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoCoverActivity videoCoverActivity = this.target;
        if (videoCoverActivity != null) {
            // Clearing target first makes any later unbind call reach the exception below.
            this.target = null;
            videoCoverActivity.mTextureView = null;
            videoCoverActivity.mSlider = null;
            videoCoverActivity.mThumbnailList = null;
            videoCoverActivity.rlTitle = null;
            videoCoverActivity.ivAlbum = null;
            videoCoverActivity.ivDelete = null;
            videoCoverActivity.tvPlaceholder = null;
            // Removing each listener drops the anonymous listeners, each of which captures the
            // activity.
            this.ivAlbumView.setOnClickListener(null);
            this.ivAlbumView = null;
            this.ivDeleteView.setOnClickListener(null);
            this.ivDeleteView = null;
            this.tvPlaceholderView.setOnClickListener(null);
            this.tvPlaceholderView = null;
            this.tvLeftView.setOnClickListener(null);
            this.tvLeftView = null;
            this.btnCompleteView.setOnClickListener(null);
            this.btnCompleteView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }

    @UiThread
    public VideoCoverActivity_ViewBinding(final VideoCoverActivity videoCoverActivity, View view) {
        this.target = videoCoverActivity;
        // Each required lookup fails with an error that names the described field when the id is
        // missing from the view tree, so a layout without one of these ids cannot bind.
        videoCoverActivity.mTextureView = Utils.findRequiredViewAsType(view, R.id.ttv_editor_cover, "field 'mTextureView'", TextureView.class);
        // Bound as a plain View, so no cast check is done for this field.
        videoCoverActivity.mSlider = Utils.findRequiredView(view, R.id.indiator, "field 'mSlider'");
        videoCoverActivity.mThumbnailList = Utils.findRequiredViewAsType(view, R.id.cover_thumbnail_list, "field 'mThumbnailList'", LinearLayout.class);
        videoCoverActivity.rlTitle = Utils.findRequiredViewAsType(view, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        // One lookup serves both the field and the click handler; its description names both for
        // the error message.
        View albumView = Utils.findRequiredView(view, R.id.iv_album, "field 'ivAlbum' and method 'myClick'");
        videoCoverActivity.ivAlbum = Utils.castView(albumView, R.id.iv_album, "field 'ivAlbum'", RCImageView.class);
        this.ivAlbumView = albumView;
        // The debouncing listener ignores a repeat click until it re-enables itself on the main
        // thread, so a quick double tap calls myClick once.
        albumView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // All five handlers call the same method with the clicked view, which lets myClick
                // branch on the view's id.
                videoCoverActivity.myClick(view);
            }
        });
        View deleteView = Utils.findRequiredView(view, R.id.iv_delete, "field 'ivDelete' and method 'myClick'");
        videoCoverActivity.ivDelete = Utils.castView(deleteView, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        this.ivDeleteView = deleteView;
        deleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                videoCoverActivity.myClick(view);
            }
        });
        View placeholderView = Utils.findRequiredView(view, R.id.tv_placeholder, "field 'tvPlaceholder' and method 'myClick'");
        videoCoverActivity.tvPlaceholder = Utils.castView(placeholderView, R.id.tv_placeholder, "field 'tvPlaceholder'", TextView.class);
        this.tvPlaceholderView = placeholderView;
        placeholderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                videoCoverActivity.myClick(view);
            }
        });
        // Only a click handler is bound for this view and the next one, with no activity field.
        View leftView = Utils.findRequiredView(view, R.id.tv_left, "method 'myClick'");
        this.tvLeftView = leftView;
        leftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                videoCoverActivity.myClick(view);
            }
        });
        View completeView = Utils.findRequiredView(view, R.id.btn_complete, "method 'myClick'");
        this.btnCompleteView = completeView;
        completeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                videoCoverActivity.myClick(view);
            }
        });
    }
}

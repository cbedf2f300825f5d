/*
 * Shows one image, whose URL comes from the "photo_detail_imgsrc" argument, in a zoomable
 * PhotoView with a progress bar. initData loads the image with Glide and wires the back button to
 * close the host PhotoDetailActivity. onResume attaches tap listeners that post a PhotoClickEvent
 * on EventBus.
 */
package com.dravator.ydrm.work.fragment;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.bluemobi.dylan.photoview.library.PhotoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.dravator.ydrm.common.util.NetworkUtil;
import com.dravator.ydrm.common.util.SpUtil;
import com.dravator.ydrm.core.base.BaseFragment;
import com.dravator.ydrm.dao.model.events.PhotoClickEvent;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;
import com.dravator.ydrm.work.detail.PhotoDetailActivity;

import org.greenrobot.eventbus.EventBus;

public class PhotoDetailFragment extends BaseFragment {

    @BindView(R2.id.photo_view)
    PhotoView photoView;
    @BindView(R2.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R2.id.left_btn)
    ImageView leftBtn;
    private String imageUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_photo_detail;
    }

    /**
     * Listeners are set only when none are present, so repeated onResume calls do not replace a
     * listener that is already there.
     */
    private void bindTapListeners() {
        if (photoView.getOnPhotoTapListener() == null) {
            // Taps on the photo and taps on the surrounding view both post the same
            // PhotoClickEvent.
            photoView.setOnPhotoTapListener((view, x, y) ->
                    EventBus.getDefault().post(new PhotoClickEvent()));
        }
        if (photoView.getOnViewTapListener() == null) {
            photoView.setOnViewTapListener((view, x, y) ->
                    EventBus.getDefault().post(new PhotoClickEvent()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        bindTapListeners();
    }

    @Override
    public void initData() {

        if (getArguments() != null) {
            // Without arguments imageUrl stays null, and Glide is asked to load null.
            imageUrl = getArguments().getString("photo_detail_imgsrc");
        }

        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // PhotoDetailActivity.
        leftBtn.setOnClickListener(view -> ((PhotoDetailActivity) getActivity()).killSelf());


        progressBar.setVisibility(View.VISIBLE);
        // True only when the stored "WIFI_SWITCH" preference is on and the device is not on Wi-Fi.
        // In that case Glide serves the image from its cache only and does not download it.
        boolean onlyWifi = SpUtil.getBoolean(getContext(), "WIFI_SWITCH") && !NetworkUtil.isWifi(getContext());
        Glide.with(getContext())
                .load(imageUrl).apply(new RequestOptions().onlyRetrieveFromCache(onlyWifi))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                Target<Drawable> target,
                                                boolean isFirstResource) {
                        // Returning false lets Glide run its own failure handling. The progress
                        // bar is not hidden here, so it stays visible after a failure.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model,
                                                   Target<Drawable> target,
                                                   DataSource dataSource,
                                                   boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide put the drawable into photoView itself.
                        return false;
                    }
                })
                .into(photoView);

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

}

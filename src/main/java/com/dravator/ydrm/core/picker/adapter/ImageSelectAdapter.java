/*
 * Grid of exactly three image slots for uploads. Slots below the image count show the image at
 * that index with a delete button. The rest show a placeholder that reports its position to the
 * PositionListener when tapped. Delete taps pass the image's id to the MaunsSelectDialog's
 * deletePicture, and setImages swaps the list and redraws all slots.
 */
package com.dravator.ydrm.core.picker.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.ydrm.common.util.ImageLoader;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.fragment.MaunsSelectDialog;
import com.dravator.ydrm.core.callback.PositionListener;
import com.dravator.ydrm.dao.model.response.work.UploadResult;

import java.util.ArrayList;
import java.util.List;

public class ImageSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so all three slots are placeholders until setImages is called.
     */
    public List<UploadResult> images = new ArrayList<>();

    public PositionListener listener;
    private Context context;
    public MaunsSelectDialog deleteListener;

    public ImageSelectAdapter(Context context, MaunsSelectDialog deleteListener) {
        this.context = context;
        this.deleteListener = deleteListener;
    }

    public void setListener(PositionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder arrayViewHolder = (ImageViewHolder) holder;
        if (images != null && images.size() > 0) {
            int imageSize = images.size();
            String media = "";
            // The loop only acts when i equals position, so in effect it runs once for any
            // position below the image count. For example, with two images, slots 0 and 1 take
            // their paths and show delete, while slot 2 falls through to the next check.
            for (int i = 0; i < imageSize; i++) {
                if (i == position) {
                    media = images.get(position).getPath();
                    // A filled slot's picture is disabled so tapping it does not fire the position
                    // listener; only its delete button responds.
                    arrayViewHolder.imageView.setEnabled(false);
                    arrayViewHolder.deleteButton.setVisibility(View.VISIBLE);
                    arrayViewHolder.deleteButton.setEnabled(true);
                }
            }
            // Positions past the last image are reset to enabled placeholders, undoing any filled
            // state a recycled holder carried.
            if (position > imageSize - 1) {
                arrayViewHolder.imageView.setEnabled(true);
                arrayViewHolder.deleteButton.setVisibility(View.GONE);
                arrayViewHolder.deleteButton.setEnabled(false);
            }
            // An empty or null path still shows the placeholder, even in a filled slot.
            if (TextUtils.isEmpty(media)) {
                arrayViewHolder.imageView.setImageResource(R.drawable.ic_cover);
            } else {
                ImageLoader.loadImage(0, context, arrayViewHolder.imageView, media, 0f);
            }
        } else {
            // A null or empty list leaves every slot as an enabled placeholder without a delete
            // button.
            arrayViewHolder.imageView.setImageResource(R.drawable.ic_cover);
            arrayViewHolder.imageView.setEnabled(true);
            arrayViewHolder.deleteButton.setVisibility(View.GONE);
            arrayViewHolder.deleteButton.setEnabled(false);
        }
        arrayViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPositionSelected(position);
            }
        });
        arrayViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete button is visible and enabled only for positions inside the list, so
                // this lookup runs only for bound images.
                deleteListener.deletePicture(images.get(position).getId());
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_image_select, parent, false);
        return new ImageViewHolder(view);
    }

    public void setImages(List<UploadResult> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Fixed at three; with more than three images only the first three appear.
        return 3;
    }

    private static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView, deleteButton;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_image);
            deleteButton = (ImageView) itemView.findViewById(R.id.btn_del);
        }
    }
}

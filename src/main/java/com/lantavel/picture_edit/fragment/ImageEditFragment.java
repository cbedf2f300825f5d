/*
 * Hosts a watermark editor. It inflates the layout and loads the image named by the
 * "EXTRA_PIC_EDIT_IMAGE_URI" argument into an IMGView canvas. It also fills a horizontal list with
 * eight watermark bitmaps decoded from drawables, and picking an item stamps that bitmap onto the
 * canvas through onItemSelected. Save takes the edited bitmap from the canvas, hides the fragment
 * and hands the bitmap to the BitmapEditListener; cancel hides it and reports cancellation.
 * setCallback must be called before either button is tapped, and onDestroy recycles the loaded
 * image and every watermark bitmap.
 */
package com.lantavel.picture_edit.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lantavel.picture_edit.R;
import com.lantavel.picture_edit.adapter.WatermarkAdapter;
import com.lantavel.picture_edit.callback.BitmapEditListener;
import com.lantavel.picture_edit.util.BitmapLoader;
import com.lantavel.picture_edit.view.IMGView;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片编辑
 */
public class ImageEditFragment extends Fragment implements View.OnClickListener,
        WatermarkAdapter.WatermarkListener {
    private IMGView imageCanvas;
    //取消、保存
    //bottom save、cancel按钮的容器
    private LinearLayout bottomContainer;
    //取消、保存按钮
    private ImageButton saveButton;
    private ImageButton cancelButton;
    private TextView titleView;
    private BitmapEditListener callback;

    /**
     * The image shown on the canvas, whether loaded from the argument URI or passed to setBitmap;
     * onDestroy recycles it.
     */
    private Bitmap bitmap;

    private RecyclerView recyclerView;

    private WatermarkAdapter adapter;

    /**
     * Decoded watermarks, in the same order as the adapter positions; this fragment owns them and
     * recycles them in onDestroy.
     */
    private List<Bitmap> watermarks;

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        watermarks = new ArrayList<>();
        // Array order fixes the order shown in the list, so position 0 is
        // icon_picture_edit_watermark_4 and not watermark_1.
        int[] resIds = new int[]{R.drawable.icon_picture_edit_watermark_4,
                R.drawable.icon_picture_edit_watermark_8,
                R.drawable.icon_picture_edit_watermark_1,
                R.drawable.icon_picture_edit_watermark_5,
                R.drawable.icon_picture_edit_watermark_6,
                R.drawable.icon_picture_edit_watermark_2,
                R.drawable.icon_picture_edit_watermark_7,
                R.drawable.icon_picture_edit_watermark_3};

        for (int i = 0; i < resIds.length; i++) {
            watermarks.add(BitmapFactory.decodeResource(getResources(), resIds[i]));
        }

        adapter = new WatermarkAdapter(getActivity(), watermarks);
        // The fragment itself receives selections, which it forwards to the canvas in
        // onItemSelected.
        adapter.setWatermarkListener(this);
        recyclerView.setAdapter(adapter);

    }

    private void removeSelf() {
        // Hides rather than removes, so the fragment and its views stay alive for later setBitmap
        // calls; getActivity must be non-null, so call this only while attached.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.hide(this);
        transaction.commit();

    }

    private void loadArgumentImage() {
        // Requires the fragment to have been created with an arguments Bundle; if the URI is
        // absent or loading returns null, the canvas stays empty and bitmap keeps its previous
        // value.
        Uri imageUri = getArguments().getParcelable("EXTRA_PIC_EDIT_IMAGE_URI");
        if (imageUri != null) {
            Bitmap bitmap = BitmapLoader.loadBitmap(getContext(), imageUri);
            if (bitmap != null) {
                this.bitmap = bitmap;
                imageCanvas.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Ignores null, otherwise replaces the shown image; onCreateView must have run first, since
     * imageCanvas is assigned there.
     */
    public void setBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            this.bitmap = bitmap;
            imageCanvas.setImageBitmap(bitmap);
        }

    }

    @Override
    public void onClick(View v) {
        if (v == saveButton) {
            // Reads the edited result first, then hides, then delivers it; callback must already
            // be set through setCallback.
            Bitmap bitmap = imageCanvas.getEditedBitmap();
            removeSelf();
            callback.bitmapEditFinish(bitmap);

        } else if (v == cancelButton) {
            removeSelf();
            callback.bitmapEditCancel();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_add_image, container, false);


        bottomContainer = (LinearLayout) rootView.findViewById(R.id.bottom_container_save_cancel_ll);
        imageCanvas = (IMGView) rootView.findViewById(R.id.image_canvas);
        saveButton = (ImageButton) rootView.findViewById(R.id.ib_picture_edit_bottom_save);
        cancelButton = (ImageButton) rootView.findViewById(R.id.ib_picture_edit_bottom_cancel);

        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        titleView.setText(R.string.watermark_name);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);

        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        // Runs after imageCanvas is found, because loading writes straight into the canvas.
        loadArgumentImage();

        // Decoding happens on every onCreateView, so each new view gets a fresh list of watermark
        // bitmaps.
        initRecyclerView();

        return rootView;
    }

    @Override
    public void onDestroy() {

        // Recycling frees the pixel memory, so nothing else may draw this bitmap afterwards,
        // including one that was handed in through setBitmap.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

        //释放bitmap
        if (watermarks != null) {
            for (Bitmap watermark : watermarks) {
                if (watermark != null && !watermark.isRecycled()) {
                    watermark.recycle();
                }
            }
            // Clearing the list makes a later pass skip the recycle loop.
            watermarks = null;
        }

        imageCanvas = null;
        super.onDestroy();
    }

    public void setCallback(BitmapEditListener callback) {
        this.callback = callback;
    }

    @Override
    public void onItemSelected(int position, Bitmap bitmap) {
        // position is not used; the canvas receives the same bitmap object held in watermarks,
        // which onDestroy later recycles.
        imageCanvas.addWatermark(bitmap);

    }
}

/*
 * Fragment screen that loads an image into an IMGView canvas, switches it to mosaic mode, and
 * returns the edited bitmap through a BitmapEditListener. The image arrives either from the
 * fragment's arguments in onCreateView or later through setBitmap. Save asks the canvas for its
 * bitmap, hides the fragment and passes the bitmap to the listener. Cancel hides the fragment and
 * notifies the listener, and revert calls clear on the canvas. The last bitmap stored is recycled
 * when the fragment is destroyed.
 */
package com.lantavel.picture_edit.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lantavel.picture_edit.R;
import com.lantavel.picture_edit.callback.BitmapEditListener;
import com.lantavel.picture_edit.core.EditMode;
import com.lantavel.picture_edit.util.BitmapLoader;
import com.lantavel.picture_edit.view.IMGView;

public class MosaicFragment extends Fragment implements View.OnClickListener {
    public IMGView canvas;
    private ImageButton saveButton;
    private ImageButton cancelButton;
    private Bitmap bitmap;
    private TextView title;
    private ImageView revertView;
    private BitmapEditListener listener;
    private LinearLayout bottomContainer;

    /**
     * Hides rather than removes the fragment, so the instance and its views stay in the fragment
     * manager and can be shown again with a new image from setBitmap.
     */
    private void closeFragment() {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.hide(this);
        fragmentTransaction.commit();
    }

    /**
     * Expects arguments to be set; a missing URI or a failed load leaves the canvas and the stored
     * bitmap unchanged.
     */
    private void loadImageFromArguments() {
        Uri uri = (Uri) getArguments().getParcelable("EXTRA_PIC_EDIT_IMAGE_URI");
        if (uri != null) {
            Bitmap bitmap = BitmapLoader.load(getContext(), uri);
            if (bitmap != null) {
                this.bitmap = bitmap;
                canvas.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Null is ignored; otherwise the canvas is cleared first so edits made on the previous image
     * do not carry over to the new one.
     */
    public void setBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            this.bitmap = bitmap;
            canvas.clear();
            canvas.setImageBitmap(this.bitmap);
        }
    }

    @Override
    public void onClick(View v) {
        // setListener must have been called before save or cancel is clicked, since listener is
        // used here without a null check.
        if (v == saveButton) {
            Bitmap bitmap = canvas.save();
            closeFragment();
            listener.bitmapEditFinish(bitmap);
        } else if (v == cancelButton) {

            closeFragment();
            listener.bitmapEditCancel();
        } else if (v == revertView) {
            canvas.clear();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_mosaic, container, false);
        bottomContainer = view.findViewById(R.id.bottom_container_save_cancel_ll);
        canvas = view.findViewById(R.id.image_canvas);
        saveButton = view.findViewById(R.id.ib_picture_edit_bottom_save);
        cancelButton = view.findViewById(R.id.ib_picture_edit_bottom_cancel);
        title = view.findViewById(R.id.tv_title);
        revertView = view.findViewById(R.id.mosaic_revert);
        revertView.setOnClickListener(this);
        title.setText(R.string.mosaic_name);
        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        loadImageFromArguments();
        // Posted so the mode is set from the UI thread queue once the view is attached, rather
        // than in the middle of inflation.
        canvas.post(new Runnable() {
            @Override
            public void run() {
                canvas.setMode(EditMode.MOSAIC);
            }
        });

        return view;
    }

    @Override
    public void onDestroy() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        canvas = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public void setListener(BitmapEditListener listener) {
        this.listener = listener;
    }
}

/*
 * Lets the user place text on an image. It loads the image from the "EXTRA_PIC_EDIT_IMAGE_URI"
 * argument into an IMGView canvas and opens a TextDialog as soon as the view is built. Each
 * confirmed EditableItem is added to the canvas with this fragment as its ImageEditCallback, and a
 * reset from the canvas reopens the same dialog. Save and cancel hide the fragment and report to
 * the BitmapEditListener, which must be set through setCallback first.
 */
package com.lantavel.picture_edit.fragment;

import android.content.DialogInterface;
import android.graphics.Bitmap;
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

import com.lantavel.picture_edit.R;
import com.lantavel.picture_edit.callback.BitmapEditListener;
import com.lantavel.picture_edit.callback.ImageEditCallback;
import com.lantavel.picture_edit.core.EditableItem;
import com.lantavel.picture_edit.util.BitmapLoader;
import com.lantavel.picture_edit.view.IMGView;
import com.lantavel.picture_edit.view.TextDialog;

/**
 * 在图片上编辑文字
 */
public class TextEditFragment extends Fragment implements View.OnClickListener,
        TextDialog.TextDialogListener, DialogInterface.OnShowListener, DialogInterface.OnDismissListener, ImageEditCallback {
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
     * Built on the first showDialog call and then reused, so its listeners are attached only once.
     */
    private TextDialog textDialog;

    private Bitmap bitmap;

    private void removeSelf() {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.hide(this);
        transaction.commit();

    }

    private void loadArgumentImage() {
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
     * Creates the dialog lazily, with this fragment as the text, show and dismiss listener, and
     * shows it; later calls only show the existing instance again.
     */
    private void showDialog() {
        if (textDialog == null) {
            textDialog = new TextDialog(getContext(), this);
            textDialog.setOnShowListener(this);
            textDialog.setOnDismissListener(this);
        }

        textDialog.show();
    }

    /**
     * Ignores null; needs onCreateView to have run, since imageCanvas is assigned there.
     */
    public void setBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            this.bitmap = bitmap;
            imageCanvas.setImageBitmap(bitmap);
        }

    }

    /**
     * Reached through the ImageEditCallback passed with each added item, and reopens the text
     * dialog for new input.
     */
    @Override
    public void reset() {
        showDialog();
    }

    @Override
    public void onClick(View v) {
        if (v == saveButton) {
            Bitmap bitmap = imageCanvas.getEditedBitmap();
            // Reads the edited bitmap before hiding and delivers it afterwards; callback must be
            // non-null here.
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
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_add_text, container, false);


        bottomContainer = (LinearLayout) rootView.findViewById(R.id.bottom_container_save_cancel_ll);
        imageCanvas = (IMGView) rootView.findViewById(R.id.image_canvas);
        saveButton = (ImageButton) rootView.findViewById(R.id.ib_picture_edit_bottom_save);
        cancelButton = (ImageButton) rootView.findViewById(R.id.ib_picture_edit_bottom_cancel);
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        titleView.setText(R.string.text_name);

        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        // Must follow the findViewById calls, because loading writes into imageCanvas.
        loadArgumentImage();

        // Opening the dialog here asks for text immediately, before the user touches the canvas.
        showDialog();

        return rootView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    @Override
    public void onShow(DialogInterface dialog) {

    }

    @Override
    public void onDestroy() {
        // Recycles the loaded or injected image, so it must not be drawn after the fragment is
        // destroyed.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

        imageCanvas = null;
        super.onDestroy();
    }

    public void setCallback(BitmapEditListener callback) {
        this.callback = callback;
    }

    @Override
    public void onTextConfirmed(EditableItem editableItem) {
        // Passing this fragment as the callback is what lets the canvas trigger reset and reopen
        // the dialog.
        imageCanvas.addEditableItem(editableItem, this);

    }
}

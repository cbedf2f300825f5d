/*
 * Hosts an IMGView in doodle mode for drawing on a picture that comes from the URI argument or
 * from setBitmap. A color radio group sets the pen color, and two buttons step the canvas back and
 * forward through undo and redo. Save renders the canvas with saveBitmap and passes the result to
 * the BitmapEditListener after hiding the fragment; cancel hides and reports cancellation.
 * setCallback must run before either button is tapped.
 */
package com.lantavel.picture_edit.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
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
import com.lantavel.picture_edit.view.XyColorRadioGroup;

/**
 * 涂鸦fragment
 */
public class DoodleFragment extends Fragment implements View.OnClickListener,
    RadioGroup.OnCheckedChangeListener {

  private ImageButton saveButton;
  private ImageButton cancelButton;
  private TextView title;
  private XyColorRadioGroup colorGroup;

  private LinearLayout bottomContainer;

  private ImageButton mosaicBackButton;
  private ImageButton mosaicForwardButton;

  /**
   * Source image loaded from the URI or given to setBitmap; recycled in onDestroy if still live.
   */
  private Bitmap bitmap;

  public IMGView imageCanvas;
  private BitmapEditListener callback;


  public DoodleFragment() {

  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_doodle, container,
        false);

    bottomContainer = view.findViewById(R.id.bottom_container_save_cancel_ll);
    imageCanvas = view.findViewById(R.id.image_canvas);

    /**
     * 菜单栏区域：取消、标题、保存、撤销、重做
     */
    saveButton = view.findViewById(R.id.ib_picture_edit_bottom_save);
    cancelButton = view.findViewById(R.id.ib_picture_edit_bottom_cancel);
    title = view.findViewById(R.id.tv_title);

    title.setText(R.string.doodle_name);
    cancelButton.setOnClickListener(this);
    saveButton.setOnClickListener(this);
    colorGroup = view.findViewById(R.id.cg_colors);
    colorGroup.setOnCheckedChangeListener(this);

    mosaicBackButton = view.findViewById(R.id.mosaic_back);
    mosaicForwardButton = view.findViewById(R.id.mosaic_forward);
    mosaicBackButton.setOnClickListener(this);
    mosaicForwardButton.setOnClickListener(this);

    loadImage();
    // Doodle mode is set through post, so it applies once the view is attached, after onCreateView
    // has returned.
    imageCanvas.post(new Runnable() {
      @Override
      public void run() {
        imageCanvas.setMode(EditMode.DOODLE);
      }
    });

    return view;
  }

  /**
   * 加载图片
   */
  private void loadImage() {
    // A missing Uri or a failed load leaves bitmap null and the canvas empty.
    Uri uri = getArguments().getParcelable("EXTRA_PIC_EDIT_IMAGE_URI");
    if (uri != null) {
      Bitmap mBitmap = BitmapLoader.loadBitmap(getContext(), uri);
      if (mBitmap != null) {
        bitmap = mBitmap;
        imageCanvas.setImageBitmap(mBitmap);
      }
    }
  }


  private void dismissFragment() {
    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
    transaction.hide(DoodleFragment.this);
    transaction.commit();
  }

  @Override
  public void onDestroy() {
    if (bitmap != null && !bitmap.isRecycled()) {
      bitmap.recycle();
    }
    imageCanvas = null;
    super.onDestroy();
  }

  public void setBitmap(Bitmap bitmap) {
    // Null input changes nothing; otherwise the canvas takes one undo step before receiving the
    // new image, which needs imageCanvas and so works only after onCreateView and before
    // onDestroy.
    if (null != bitmap) {
      this.bitmap = bitmap;
      imageCanvas.undo();
      imageCanvas.setImageBitmap(bitmap);
    }
  }


  public void setCallback(BitmapEditListener callback) {
    this.callback = callback;
  }

  /**
   * 设置画笔颜色
   *
   * @param color 颜色
   */
  public void setPenColor(int color) {
    imageCanvas.setPenColor(color);
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    // checkedId is ignored; the color is read from the group itself, so the pen follows whichever
    // swatch is checked.
    int color = colorGroup.getCheckColor();
    setPenColor(color);
  }

  @Override
  public void onClick(View v) {
    // The rendered bitmap goes to the listener after the hide transaction is committed.
    if (v == saveButton) {
      Bitmap editedBitmap = imageCanvas.saveBitmap();
      dismissFragment();
      callback.bitmapEditFinish(editedBitmap);
    } else if (v == cancelButton) {
      dismissFragment();
      callback.bitmapEditCancel();
    } else if (v == mosaicBackButton) {
      imageCanvas.undo();
    } else if (v == mosaicForwardButton) {
      imageCanvas.redo();
    }
  }
}

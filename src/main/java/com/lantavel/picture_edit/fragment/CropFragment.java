/*
 * Hosts an IMGView in clip mode for cropping a picture that comes from the URI argument or from
 * setBitmap. The bottom menu reduces, rotates, or opens a dialog that sets the crop ratio. Save
 * applies the clip, renders the canvas into a bitmap and hands it to the BitmapEditListener after
 * hiding the fragment; cancel only hides and reports cancellation. The listener must be set
 * through setCallback before either button is used.
 */
package com.lantavel.picture_edit.fragment;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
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

public class CropFragment extends Fragment implements View.OnClickListener {


  /**
   * 菜单栏区域：取消、标题、保存、缩小、旋转、选择比例(1:1,4:3,16:9)
   */
  private ImageButton saveButton;
  private ImageButton cancelButton;
  private TextView title;
  private TextView reduceButton;
  private ImageView rotateButton;
  private ImageView ratioButton;

  /**
   * Source image loaded from the URI or given to setBitmap; recycled in onDestroy if still live.
   */
  private Bitmap bitmap;

  public IMGView imageCanvas;
  private BitmapEditListener callback;


  public CropFragment() {

  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_crop, container,
        false);
    imageCanvas = view.findViewById(R.id.image_canvas);
    /**
     * 菜单栏区域：取消、标题、保存、缩小、旋转、选择比例
     */
    saveButton = view.findViewById(R.id.ib_picture_edit_bottom_save);
    cancelButton = view.findViewById(R.id.ib_picture_edit_bottom_cancel);
    title = view.findViewById(R.id.tv_title);
    reduceButton = view.findViewById(R.id.ib_picture_crop_bottom_reduce);
    rotateButton = view.findViewById(R.id.ib_picture_crop_bottom_rotate);
    ratioButton = view.findViewById(R.id.ib_picture_crop_bottom_ratio);

    title.setText(R.string.crop_name);
    cancelButton.setOnClickListener(this);
    saveButton.setOnClickListener(this);
    reduceButton.setOnClickListener(this);
    rotateButton.setOnClickListener(this);
    ratioButton.setOnClickListener(this);

    loadImage();
    // post defers setMode until the view is attached and queued UI work has run, which is after
    // onCreateView has returned the layout.
    imageCanvas.post(new Runnable() {
      @Override
      public void run() {
        //设置编辑模式为裁剪
        imageCanvas.setMode(EditMode.CLIP);
      }
    });

    return view;
  }

  /**
   * 加载图片
   */
  private void loadImage() {
    // A missing Uri or a failed load leaves bitmap null and the canvas without an image;
    // getArguments itself must be non-null.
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
    transaction.hide(CropFragment.this);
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

  /**
   * Null is ignored; imageCanvas must exist, so this is valid only between onCreateView and
   * onDestroy.
   */
  public void setBitmap(Bitmap bitmap) {
    if (null != bitmap) {
      this.bitmap = bitmap;
      imageCanvas.setImageBitmap(bitmap);
    }
  }


  public void setCallback(BitmapEditListener callback) {
    this.callback = callback;
  }

  @Override
  public void onClick(View v) {
    // The clip is applied before the canvas is rendered with saveBitmap, and the listener is
    // called only after the hide transaction is committed.
    if (v == saveButton) {
      imageCanvas.applyClip();
      Bitmap editedBitmap = imageCanvas.saveBitmap();
      dismissFragment();
      callback.bitmapEditFinish(editedBitmap);
    } else if (v == cancelButton) {
      dismissFragment();
      callback.bitmapEditCancel();
    } else if (v == reduceButton) {
      imageCanvas.reduce();
    } else if (v == rotateButton) {
      imageCanvas.rotate();
    } else if (v == ratioButton) {
      showRatioDialog();
    }
  }


  /**
   * 使用自定义Dialog显示比例 设置裁剪框比例(1:1，4：3，16：9)
   */
  private void showRatioDialog() {
    // A fresh dialog is built on every tap; each ratio option sets the crop ratio and dismisses
    // it, while the cancel option only dismisses.
    final Dialog bottomDialog = new Dialog(getActivity(), R.style.BottomDialog);
    View view = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_dialog, null);
    bottomDialog.setContentView(view);
    view.findViewById(R.id.ratio_1_1).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Each value is the label's second number over its first: 1:1 gives 1, 4:3 gives 3/4 =
        // 0.75, 16:9 gives 9/16 = 0.5625.
        imageCanvas.setCropRatio(1f);
        bottomDialog.dismiss();
      }
    });
    view.findViewById(R.id.ratio_4_3).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        imageCanvas.setCropRatio(0.75f);
        bottomDialog.dismiss();
      }
    });
    view.findViewById(R.id.ratio_16_9).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        imageCanvas.setCropRatio(0.5625f);
        bottomDialog.dismiss();
      }
    });
    view.findViewById(R.id.ratio_cancel).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        bottomDialog.dismiss();
      }
    });
    // The view has layout params only after setContentView has added it, so this must follow that
    // call; the width is stretched to the full screen width and the window pinned to the bottom.
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    layoutParams.width = getResources().getDisplayMetrics().widthPixels;
    view.setLayoutParams(layoutParams);
    Window window = bottomDialog.getWindow();
    window.setGravity(Gravity.BOTTOM);
    bottomDialog.show();
  }
}

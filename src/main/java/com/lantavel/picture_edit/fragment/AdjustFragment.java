/*
 * Shows a picture with three adjustment tabs (brightness, saturation, contrast) that share one
 * seek bar. Dragging the bar feeds its value to an ImageAdjuster and previews the bitmap it
 * returns. The integer mode routes each slider change to the right setter and adjust argument, and
 * each tab's value is stored when a drag ends, so switching tabs restores it. Mode 0 is the idle
 * state: no tab highlighted, slider hidden, all values back to 127 and the adjuster rebound to the
 * current bitmap. This happens on creation and whenever setBitmap supplies a new image. Save and
 * cancel hide the fragment and report to the BitmapEditListener, which must be set beforehand.
 */
package com.lantavel.picture_edit.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lantavel.picture_edit.R;
import com.lantavel.picture_edit.callback.BitmapEditListener;
import com.lantavel.picture_edit.util.BitmapLoader;
import com.lantavel.picture_edit.view.ImageAdjuster;

public class AdjustFragment extends Fragment implements View.OnClickListener {

  public ImageView previewImage;
  /**
   * Latest result: the loaded image at first, then each bitmap the adjuster returns; this is what
   * save hands to the listener and what onDestroy recycles.
   */
  public Bitmap adjustedBitmap;

  private ImageButton saveButton;
  private ImageButton cancelButton;
  private TextView title;
  private LinearLayout seekBarContainer;
  private SeekBar seekBar;
  private TextView brightnessText;
  private TextView contrastText;
  private TextView saturationText;

  /**
   * Last committed slider position for each tab, written in onStopTrackingTouch and pushed back to
   * the seek bar when that tab is tapped; all three reset to defaultProgress in mode 0.
   */
  public int brightness;
  public int contrast;
  public int saturation;
  /**
   * Active tab: 1 brightness, 2 saturation, 3 contrast, 0 none; it stays -1 only until
   * onCreateView calls selectMode(0).
   */
  public int mode = -1;
  public final int defaultProgress = 127;
  public ImageAdjuster adjuster;

  private BitmapEditListener callback;
  /**
   * Filled lazily by applyMode: index 0 is the gray text color, index 1 the normal adjust text
   * color.
   */
  private int[] colors;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_adjust, container,
        false);
    previewImage = view.findViewById(R.id.iv_pic);
    saveButton = view.findViewById(R.id.ib_picture_edit_bottom_save);
    cancelButton = view.findViewById(R.id.ib_picture_edit_bottom_cancel);
    title = view.findViewById(R.id.tv_title);
    seekBarContainer = view.findViewById(R.id.ll_seekbar);
    seekBar = view.findViewById(R.id.seekbar);
    brightnessText = view.findViewById(R.id.tv_brightness);
    contrastText = view.findViewById(R.id.tv_contrast);
    saturationText = view.findViewById(R.id.tv_saturation);
    brightnessText.setOnClickListener(this);
    contrastText.setOnClickListener(this);
    saturationText.setOnClickListener(this);
    cancelButton.setOnClickListener(this);
    saveButton.setOnClickListener(this);


    seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Mode picks both the setter and the argument to adjust: brightness passes 1, saturation
        // 0, contrast 2. Mode 0 or -1 changes nothing, so the programmatic setProgress in the
        // reset path never touches the image or a still-null adjuster.
        switch (mode) {
          case 1:
            adjuster.setBrightness(progress);
            adjustedBitmap = adjuster.adjust(1);
            break;
          case 2:
            adjuster.setSaturation(progress);
            adjustedBitmap = adjuster.adjust(0);
            break;
          case 3:
            adjuster.setContrast(progress);
            adjustedBitmap = adjuster.adjust(2);
            break;
          default:
            break;
        }
        // The preview is refreshed only when there is a bitmap; after a failed load adjustedBitmap
        // stays null and the view is left as is.
        if (null != adjustedBitmap) {
          previewImage.setImageBitmap(adjustedBitmap);
        }
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
        // Only a user drag reaches this callback, so programmatic setProgress calls made while
        // switching tabs never overwrite a stored value.
        switch (mode) {
          case 1:
            brightness = seekBar.getProgress();
            break;
          case 2:
            saturation = seekBar.getProgress();
            break;
          case 3:
            contrast = seekBar.getProgress();
            break;
          default:
            break;
        }
      }
    });
    // The image is loaded before selectMode(0) so the adjuster is built around it; if loading
    // fails the adjuster is created with a null bitmap.
    loadImage();
    title.setText(R.string.adjust_name);
    selectMode(0);
    return view;
  }


  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.tv_brightness) {
      // selectMode runs before setProgress so the progress callback already sees the new mode and
      // reapplies that tab's stored value; e.g. tapping contrast with contrast = 200 sets mode 3,
      // then feeds 200 to setContrast.
      selectMode(1);
      seekBar.setProgress(brightness);
    } else if (id == R.id.tv_saturation) {
      selectMode(2);
      seekBar.setProgress(saturation);
    } else if (id == R.id.tv_contrast) {
      selectMode(3);
      seekBar.setProgress(contrast);
    } else if (id == R.id.ib_picture_edit_bottom_save) {
      // The fragment is hidden first, then the current adjusted bitmap is passed on; setCallback
      // must have been called before save or cancel is tapped.
      dismissFragment();
      callback.bitmapEditFinish(adjustedBitmap);
    } else if (id == R.id.ib_picture_edit_bottom_cancel) {
      dismissFragment();
      callback.bitmapEditCancel();
    }

  }

  /**
   * 切换调节模式
   */
  private void selectMode(int activeId) {
    // Mode is assigned before applyMode so the setProgress(127) issued in mode 0 lands in the
    // callback's default branch and runs no adjustment.
    mode = activeId;
    applyMode(activeId);
  }

  /**
   * 选中对应的模式
   */
  private void applyMode(int activeId) {
    // Colors are resolved once through the context, so the first applyMode call needs the fragment
    // attached.
    if (colors == null) {
      colors = new int[]{getContext().getResources().getColor(R.color.picture_edit_adjust_text_gray),
          getContext().getResources().getColor(R.color.picture_edit_adjust_text)};
    }


    int saturationDrawableId = 0, contrastDrawableId = 0, brightnessDrawableId = 0;
    switch (activeId) {
      case 1:
        brightnessDrawableId = R.drawable.icon_picture_edit_adjust_brightness;
        saturationDrawableId = R.drawable.icon_picture_edit_adjust_gray_saturation;
        contrastDrawableId = R.drawable.icon_picture_edit_adjust_gray_contrast;
        // The active tab gets isSelect false and so the colors[1] text color; the other two get
        // true and the gray colors[0].
        setTabIcon(brightnessText, brightnessDrawableId, false);
        setTabIcon(saturationText, saturationDrawableId, true);
        setTabIcon(contrastText, contrastDrawableId, true);
        seekBarContainer.setVisibility(View.VISIBLE);
        break;
      case 2:
        saturationDrawableId = R.drawable.icon_picture_edit_adjust_saturation;
        contrastDrawableId = R.drawable.icon_picture_edit_adjust_gray_contrast;
        brightnessDrawableId = R.drawable.icon_picture_edit_adjust_gray_brightness;
        setTabIcon(brightnessText, brightnessDrawableId, true);
        setTabIcon(saturationText, saturationDrawableId, false);
        setTabIcon(contrastText, contrastDrawableId, true);
        seekBarContainer.setVisibility(View.VISIBLE);
        break;
      case 3:
        contrastDrawableId = R.drawable.icon_picture_edit_adjust_contrast;
        brightnessDrawableId = R.drawable.icon_picture_edit_adjust_gray_brightness;
        saturationDrawableId = R.drawable.icon_picture_edit_adjust_gray_saturation;
        setTabIcon(brightnessText, brightnessDrawableId, true);
        setTabIcon(saturationText, saturationDrawableId, true);
        setTabIcon(contrastText, contrastDrawableId, false);
        seekBarContainer.setVisibility(View.VISIBLE);
        break;
      case 0:
        brightnessDrawableId = R.drawable.icon_picture_edit_adjust_gray_brightness;
        saturationDrawableId = R.drawable.icon_picture_edit_adjust_gray_saturation;
        contrastDrawableId = R.drawable.icon_picture_edit_adjust_gray_contrast;
        setTabIcon(brightnessText, brightnessDrawableId, true);
        setTabIcon(saturationText, saturationDrawableId, true);
        setTabIcon(contrastText, contrastDrawableId, true);
        seekBarContainer.setVisibility(View.GONE);
        // Reset order: the slider goes back to 127 with no image change because mode is already 0,
        // the stored values follow, then the adjuster takes the current bitmap as its new base for
        // later adjustments.
        seekBar.setProgress(defaultProgress);
        saturation = contrast = brightness = defaultProgress;
        if (adjuster == null) {
          adjuster = new ImageAdjuster(adjustedBitmap);
        } else {
          adjuster.setBitmap(adjustedBitmap);
        }
        break;
      default:
        break;
    }
  }

  @SuppressLint("ResourceAsColor")
  private void setTabIcon(TextView tv, int iconId, boolean isSelect) {
    Drawable drawable = getActivity().getResources().getDrawable(iconId);
    // setCompoundDrawables draws with the drawable's own bounds, so they are set to its minimum
    // size first; without this the icon would have zero size.
    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    tv.setCompoundDrawables(null, drawable, null, null);
    tv.setTextColor(isSelect ? colors[0] : colors[1]);
  }


  /**
   * 加载图片
   */
  private void loadImage() {
    // getArguments must be non-null here; a missing Uri or a failed load leaves adjustedBitmap
    // null and the preview empty.
    Uri uri = getArguments().getParcelable("EXTRA_PIC_EDIT_IMAGE_URI");
    if (uri != null) {

      Bitmap mBitmap = BitmapLoader.loadBitmap(getContext(), uri);
      if (mBitmap != null) {
        adjustedBitmap = mBitmap;
        previewImage.setImageBitmap(mBitmap);
      }
    }
  }


  private void dismissFragment() {
    // hide keeps the fragment and its views alive, so the host can show it again later and push a
    // new image through setBitmap.
    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
    transaction.hide(AdjustFragment.this);
    transaction.commit();
  }


  @Override
  public void onDestroy() {
    // The isRecycled check skips a bitmap that has already been recycled.
    if (adjustedBitmap != null && !adjustedBitmap.isRecycled()) {
      adjustedBitmap.recycle();
    }
    super.onDestroy();
  }


  public void setCallback(BitmapEditListener callback) {
    this.callback = callback;
  }


  /**
   * Requires the view to exist, since previewImage is set in onCreateView. A null bitmap is
   * ignored; otherwise the image becomes the new base through the mode 0 reset, which clears the
   * tab selection and slider values.
   */
  public void setBitmap(Bitmap bitmap) {
    if (null != bitmap) {
      previewImage.setImageBitmap(bitmap);
      adjustedBitmap = bitmap;
      selectMode(0);
    }
  }
}

/*
 * Offers four GPUImage filters in a horizontal list under a large preview. The FilterAdapter is
 * given the original bitmap and reports each result through onFilterApplied, which stores it as
 * filteredBitmap and shows it. Pressing the original-image view shows the unfiltered picture until
 * release. Save hides the fragment and sends filteredBitmap, which is null if no filter has been
 * applied since the last image was set; cancel hides and reports cancellation. setBitmap swaps in
 * a new original, clears the filtered result and passes the image on to the adapter.
 */
package com.lantavel.picture_edit.fragment;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lantavel.picture_edit.R;
import com.lantavel.picture_edit.adapter.FilterAdapter;
import com.lantavel.picture_edit.adapter.FilterItem;
import com.lantavel.picture_edit.callback.BitmapEditListener;
import com.lantavel.picture_edit.util.BitmapLoader;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

/**
 * @Description：Gpu滤镜Fragment
 */
public class FilterFragment extends Fragment implements View.OnClickListener,
    FilterAdapter.FilterListener {

  private ImageView originalImageView;
  public ImageView previewImage;

  private RecyclerView recyclerView;
  private FilterAdapter adapter;

  private LinearLayout bottomContainer;
  /**
   * Unfiltered image, loaded from the URI or passed to setBitmap; it is also the adapter's input
   * and is recycled in onDestroy.
   */
  public Bitmap originalBitmap;

  private ImageButton saveButton;
  private ImageButton cancelButton;
  private TextView title;

  /**
   * Last result from the adapter; null until a filter is applied and again after setBitmap.
   */
  public Bitmap filteredBitmap;
  private BitmapEditListener callback;


  public FilterFragment() {

  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_filter, container,
        false);
    previewImage = view.findViewById(R.id.iv_filter_big_picture);
    originalImageView = view.findViewById(R.id.iv_original);
    recyclerView = view.findViewById(R.id.recycler_view);
    bottomContainer = view.findViewById(R.id.bottom_container_save_cancel_ll);
    saveButton = view.findViewById(R.id.ib_picture_edit_bottom_save);
    cancelButton = view.findViewById(R.id.ib_picture_edit_bottom_cancel);
    title = view.findViewById(R.id.tv_title);
    cancelButton.setOnClickListener(this);
    saveButton.setOnClickListener(this);

    originalImageView.setOnClickListener(this);
    originalImageView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // ACTION_DOWN shows the original and ACTION_UP restores the filtered result, or the
        // original when there is none, so holding a finger down compares before and after.
        switch (event.getAction()) {
          case MotionEvent.ACTION_DOWN:
            previewImage.setImageBitmap(originalBitmap);
            break;
          case MotionEvent.ACTION_UP:
            previewImage.setImageBitmap(null != filteredBitmap ? filteredBitmap : originalBitmap);
            break;
          default:
            break;
        }
        // Returning false leaves the event to the view's own handling, so the click listener set
        // above still receives taps, which onClick does not act on for this view.
        return false;

      }
    });

    // Loading comes first because the adapter is built with originalBitmap; if loading fails the
    // adapter receives null.
    loadImage();
    initRecyclerView();

    return view;
  }

  /**
   * 加载图片
   */
  private void loadImage() {
    Uri uri = getArguments().getParcelable("EXTRA_PIC_EDIT_IMAGE_URI");
    if (uri != null) {
      Bitmap mBitmap = BitmapLoader.loadBitmap(getContext(), uri);
      if (mBitmap != null) {
        originalBitmap = mBitmap;
        previewImage.setImageBitmap(mBitmap);
      }
    }
  }

  /**
   * 初始化RecyclerVIew
   */
  private void initRecyclerView() {
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager
        .HORIZONTAL, false));
    DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(),
        LinearLayoutManager.HORIZONTAL);
    recyclerView.addItemDecoration(itemDecoration);

    List<FilterItem> filterItems = new ArrayList<>();
    List<GPUImageFilter> filters = createFilters();
    // Indexed in step with createFilters: name i labels filter i, so both must keep the same order
    // and length (four each); a filter added without a name would index past the end of this
    // array.
    int[] nameStrRes = new int[]{
        R.string.filter_chongyin,
        R.string.filter_quxian,
        R.string.filter_zongjing,
        R.string.filter_danse
    };
    for (int i = 0, len = filters.size(); i < len; i++) {
      filterItems.add(new FilterItem(getResources().getString(nameStrRes[i]),
          filters.get(i)));
    }

    adapter = new FilterAdapter(getActivity(), filterItems, originalBitmap);
    adapter.setFilterListener(this);
    recyclerView.setAdapter(adapter);
  }


  private void dismissFragment() {
    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
    transaction.hide(FilterFragment.this);
    transaction.commit();
  }

  /**
   * The order of entries here fixes which name each filter gets in initRecyclerView.
   */
  private List<GPUImageFilter> createFilters() {
    List<GPUImageFilter> filters = new ArrayList<>();

      /*虚晕*/
    GPUImageVignetteFilter vignetteFilter = new GPUImageVignetteFilter(
        /*中心点坐标*/
        new PointF(0.5f, 0.5f),
        /*颜色数组*/
        new float[]{0.0f, 0.0f, 0.0f},
        0.3f,
        0.75f
    );
    // Vignette centered at (0.5, 0.5) in normalized image coordinates, black, fading between 0.3
    // and 0.75.
    filters.add(vignetteFilter);
    // Brightness raised by 0.15 on GPUImage's -1 to 1 scale, where 0 leaves the image unchanged.
    filters.add(new GPUImageBrightnessFilter(0.15f));
    // Monochrome at full intensity 1.0, tinted with RGBA (0.6, 0.45, 0.3, 1.0).
    filters.add(new GPUImageMonochromeFilter(1.0f,
        new float[]{0.6f, 0.45f, 0.3f, 1.0f}));
       /*单色*/
    GPUImageGrayscaleFilter monochromeFilter = new GPUImageGrayscaleFilter();

    // The grayscale filter, held in a variable named monochromeFilter, is the fourth entry and
    // pairs with filter_danse.
    filters.add(monochromeFilter);
    return filters;
  }

  @Override
  public void onClick(View v) {
    // setCallback must have been called before either button; save passes filteredBitmap as is,
    // including null.
    if (v.getId() == R.id.ib_picture_edit_bottom_cancel) {
      dismissFragment();
      callback.bitmapEditCancel();
    } else if (v.getId() == R.id.ib_picture_edit_bottom_save) {
      dismissFragment();
      callback.bitmapEditFinish(filteredBitmap);
    }
  }


  @Override
  public void onDestroy() {
    // The adapter, which was given originalBitmap, is released before that bitmap is recycled.
    if (adapter != null) {
      adapter.release();
    }
    if (originalBitmap != null && !originalBitmap.isRecycled()) {
      originalBitmap.recycle();
    }
    if (filteredBitmap != null && !filteredBitmap.isRecycled()) {
      filteredBitmap.recycle();
    }
    super.onDestroy();
  }

  /**
   * Null is accepted: the preview keeps its old image but the adapter gets null. The adapter is
   * created in onCreateView, so this must not be called before it.
   */
  public void setBitmap(Bitmap bitmap) {
    originalBitmap = bitmap;
    filteredBitmap = null;
    if (originalBitmap != null) {
      previewImage.setImageBitmap(originalBitmap);
    }
    adapter.setBitmap(originalBitmap);
  }

  public void setCallback(BitmapEditListener callback) {
    this.callback = callback;
  }


  @Override
  public void onFilterApplied(int index, Bitmap bitmap) {
    // A null result is ignored, keeping the previous filtered image and preview.
    if (bitmap == null) {
      return;
    }
    filteredBitmap = bitmap;
    previewImage.setImageBitmap(filteredBitmap);

  }
}

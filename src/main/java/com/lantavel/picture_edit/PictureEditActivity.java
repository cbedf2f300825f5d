/*
 * Hosts an image editor that reads an image path from the launching intent, compresses it
 * asynchronously and seeds an undo history with the loaded bitmap. Each tool button opens a
 * fragment in the frame container over the picture and hides the top and bottom tool bars. The
 * fragment gets a URI of the current bitmap, written out through BitmapLoader. Fragments report
 * back through bitmapEditFinish or bitmapEditCancel; a finished edit drops any undone steps,
 * appends the new bitmap to bitmapHistory and advances stepIndex, which the back and forward
 * buttons move along. Save writes the current bitmap as a PNG and returns its path as the activity
 * result, and onDestroy recycles the bitmaps and releases the collected URIs.
 */
package com.lantavel.picture_edit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lantavel.picture_edit.callback.BitmapEditListener;
import com.lantavel.picture_edit.fragment.AdjustFragment;
import com.lantavel.picture_edit.fragment.CropFragment;
import com.lantavel.picture_edit.fragment.DoodleFragment;
import com.lantavel.picture_edit.fragment.FilterFragment;
import com.lantavel.picture_edit.fragment.ImageEditFragment;
import com.lantavel.picture_edit.fragment.MosaicFragment;
import com.lantavel.picture_edit.fragment.TextEditFragment;
import com.lantavel.picture_edit.util.BitmapLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PictureEditActivity extends FragmentActivity implements View.OnClickListener, BitmapEditListener {
    /**
     * Set to this activity in onCreate and passed to BitmapLoader when saveBitmapUri writes a
     * bitmap out.
     */
    private Context context;
    private ImageView pictureView;
    private ImageButton cancelButton, saveButton, backButton, forwardButton;
    private ImageButton adjustButton, watermarkButton, mosaicButton, addTextButton, cropButton, filterButton, doodleButton;
    private FragmentManager fragmentManager;
    private FrameLayout fragmentContainer;
    /**
     * The tool fragment opened most recently; onBackPressed hides it and clears it, so a null
     * value means the editor itself should handle back.
     */
    private Fragment currentFragment;
    /**
     * Both containers are toggled together by setToolsVisible and made visible once the first
     * compressed image is loaded.
     */
    public RelativeLayout mTopContainRl;
    public LinearLayout mBottomContainLl;
    /**
     * Adjust and filter fragments are created once and reused; the other tool fragments are
     * rebuilt on every open.
     */
    private AdjustFragment adjustFragment;
    private ImageEditFragment watermarkFragment;
    private MosaicFragment mosaicFragment;
    private DoodleFragment doodleFragment;
    private TextEditFragment addTextFragment;
    private CropFragment cropFragment;
    private FilterFragment filterFragment;
    /**
     * Index into bitmapHistory of the bitmap on screen; starting at -1 makes the first loaded
     * bitmap land at index 0.
     */
    private int stepIndex = -1;
    private List<Bitmap> bitmapHistory;
    /**
     * Collects URIs created or received here, including those written only to feed tool fragments,
     * so onDestroy can release them.
     */
    private List<Uri> savedUris;
    private Bitmap currentBitmap;
    /**
     * Read from the intent extra in onCreate; when it is null, compression is skipped and the
     * picture view and history stay empty.
     */
    String imagePath;

    /**
     * Hides the given fragment in a new transaction and restores the tool bars; onBackPressed uses
     * it to leave an open tool while keeping the fragment attached.
     */
    private void showFragment(Fragment fragment) {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(fragment);
        transaction.commit();
        setToolsVisible(true);
    }

    private void attachFragment(Fragment fragment) {
        setToolsVisible(false);
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (fragment == null) {
            transaction.add(R.id.frameLayout, fragment);
        } else {
            transaction.show(fragment);
        }
        transaction.commit();
    }

    /**
     * Does nothing without an image path. On success the compressed file becomes the first history
     * entry through compressBitmapSuccess, then both tool bars are shown; the null checks guard
     * the containers before they are touched.
     */
    private void compressImage() {
        if (imagePath == null) {
            return;
        }
        ImageCompressor.INSTANCE.compress(this, imagePath, new CompressListener() {
            @Override
            public void onSuccess(@NonNull File file) {
                compressBitmapSuccess(file);
                if (mTopContainRl != null) {
                    mTopContainRl.setVisibility(View.VISIBLE);
                }
                if (mBottomContainLl != null) {
                    mBottomContainLl.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCompletion() {
            }

        });
    }


    /**
     * Each tool stays hidden unless the intent sets its boolean extra to true; a missing extra
     * defaults to false, so a caller passing no flags sees no tool buttons.
     */
    private void updateToolVisibility() {
        adjustButton.setVisibility(getIntent().getBooleanExtra("PICTURE_EDIT_ADJUST", false) ? View.VISIBLE : View.GONE);
        watermarkButton.setVisibility(getIntent().getBooleanExtra("PICTURE_EDIT_WATERMARK", false) ? View.VISIBLE : View.GONE);
        mosaicButton.setVisibility(getIntent().getBooleanExtra("PICTURE_EDIT_MOSAIC", false) ? View.VISIBLE : View.GONE);
        addTextButton.setVisibility(getIntent().getBooleanExtra("PICTURE_EDIT_ADDTEXT", false) ? View.VISIBLE : View.GONE);
        cropButton.setVisibility(getIntent().getBooleanExtra("PICTURE_EDIT_CROP", false) ? View.VISIBLE : View.GONE);
        filterButton.setVisibility(getIntent().getBooleanExtra("PICTURE_EDIT_FILTER", false) ? View.VISIBLE : View.GONE);
        doodleButton.setVisibility(getIntent().getBooleanExtra("PICTURE_EDIT_DOODLE", false) ? View.VISIBLE : View.GONE);
    }

    /**
     * Binds the views and routes all eleven buttons to onClick; back and forward start disabled
     * and are first enabled by updateUndoRedoButtons after an edit.
     */
    private void initWidget() {
        mTopContainRl = (RelativeLayout) findViewById(R.id.top_container);
        mBottomContainLl = (LinearLayout) findViewById(R.id.bottom_container);
        fragmentContainer = (FrameLayout) findViewById(R.id.frameLayout);
        pictureView = (ImageView) findViewById(R.id.iv_picture_edit);
        cancelButton = (ImageButton) findViewById(R.id.ib_picture_edit_cancel);
        saveButton = (ImageButton) findViewById(R.id.ib_picture_edit_save);
        backButton = (ImageButton) findViewById(R.id.ib_picture_edit_back);
        forwardButton = (ImageButton) findViewById(R.id.ib_picture_edit_forward);
        backButton.setEnabled(false);
        forwardButton.setEnabled(false);
        adjustButton = (ImageButton) findViewById(R.id.ib_picture_edit_adjust);
        watermarkButton = (ImageButton) findViewById(R.id.ib_picture_edit_watermark);
        mosaicButton = (ImageButton) findViewById(R.id.ib_picture_edit_mosaic);
        addTextButton = (ImageButton) findViewById(R.id.ib_picture_edit_text);
        cropButton = (ImageButton) findViewById(R.id.ib_picture_edit_crop);
        filterButton = (ImageButton) findViewById(R.id.ib_picture_edit_filter);
        doodleButton = (ImageButton) findViewById(R.id.ib_picture_edit_doodle);
        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        forwardButton.setOnClickListener(this);
        adjustButton.setOnClickListener(this);
        watermarkButton.setOnClickListener(this);
        mosaicButton.setOnClickListener(this);
        addTextButton.setOnClickListener(this);
        cropButton.setOnClickListener(this);
        filterButton.setOnClickListener(this);
        doodleButton.setOnClickListener(this);
    }

    /**
     * A fresh fragment is built on every open, so the tool always starts from the bitmap on screen
     * rather than from an earlier session.
     */
    private void showWatermarkFragment() {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (watermarkFragment != null) {
            watermarkFragment = null;
        }
        watermarkFragment = new ImageEditFragment();
        watermarkFragment.setCallback(this);
        Bundle bundle = new Bundle();
        // saveBitmapUri writes currentBitmap out and records its URI; before the first image has
        // loaded it returns null, so the fragment receives a null URI.
        bundle.putParcelable("EXTRA_PIC_EDIT_IMAGE_URI", saveBitmapUri(currentBitmap));
        watermarkFragment.setArguments(bundle);
        transaction.add(R.id.frameLayout, watermarkFragment);
        currentFragment = watermarkFragment;
        transaction.commit();
        setToolsVisible(false);
    }

    /**
     * Follows the same rebuild-on-open pattern as the watermark tool, passing the current bitmap
     * as a freshly written URI.
     */
    private void showAddTextFragment() {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (addTextFragment != null) {
            addTextFragment = null;
        }
        addTextFragment = new TextEditFragment();
        addTextFragment.setCallback(this);
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_PIC_EDIT_IMAGE_URI", saveBitmapUri(currentBitmap));
        addTextFragment.setArguments(bundle);
        transaction.add(R.id.frameLayout, addTextFragment);
        currentFragment = addTextFragment;
        transaction.commit();
        setToolsVisible(false);
    }

    /**
     * Created once; later opens push currentBitmap in through setBitmap and show the hidden
     * instance again, since adding a fragment already added to the manager makes the transaction
     * throw.
     */
    private void showAdjustFragment() {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (adjustFragment == null) {
            adjustFragment = new AdjustFragment();
            adjustFragment.setCallback(this);
            Bundle bundle = new Bundle();
            bundle.putParcelable("EXTRA_PIC_EDIT_IMAGE_URI", saveBitmapUri(currentBitmap));
            adjustFragment.setArguments(bundle);
            transaction.add(R.id.frameLayout, adjustFragment);
        } else {
            // Keeps the reused fragment in step with undo, redo and edits made by other tools
            // since it was last shown.
            adjustFragment.setBitmap(currentBitmap);
            transaction.show(adjustFragment);
        }
        currentFragment = adjustFragment;
        transaction.commit();
        setToolsVisible(false);
    }

    /**
     * Rebuilt on every open like the watermark tool, with a newly written URI of the current
     * bitmap.
     */
    private void showDoodleFragment() {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (doodleFragment != null) {
            doodleFragment = null;
        }
        doodleFragment = new DoodleFragment();
        doodleFragment.setCallback(this);
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_PIC_EDIT_IMAGE_URI", saveBitmapUri(currentBitmap));
        doodleFragment.setArguments(bundle);
        transaction.add(R.id.frameLayout, doodleFragment);
        currentFragment = doodleFragment;
        transaction.commit();
        setToolsVisible(false);
    }

    /**
     * Reused like the adjust tool: the bitmap URI is written only on first creation, and later
     * opens hand over currentBitmap directly.
     */
    private void showFilterFragment() {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (filterFragment == null) {
            filterFragment = new FilterFragment();
            filterFragment.setCallback(this);
            Bundle bundle = new Bundle();
            bundle.putParcelable("EXTRA_PIC_EDIT_IMAGE_URI", saveBitmapUri(currentBitmap));
            filterFragment.setArguments(bundle);
            transaction.add(R.id.frameLayout, filterFragment);
        } else {
            filterFragment.setBitmap(currentBitmap);
            transaction.show(filterFragment);
        }
        currentFragment = filterFragment;
        transaction.commit();
        setToolsVisible(false);
    }

    /**
     * Rebuilt on every open; unlike the other tools it registers this activity through
     * setListener.
     */
    private void showMosaicFragment() {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (mosaicFragment != null) {
            mosaicFragment = null;
        }
        mosaicFragment = new MosaicFragment();
        mosaicFragment.setListener(this);
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_PIC_EDIT_IMAGE_URI", saveBitmapUri(currentBitmap));
        mosaicFragment.setArguments(bundle);
        transaction.add(R.id.frameLayout, mosaicFragment);
        currentFragment = mosaicFragment;
        transaction.commit();
        setToolsVisible(false);
    }

    /**
     * Rebuilt on every open with a newly written URI of the current bitmap.
     */
    private void showCropFragment() {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (cropFragment != null) {
            cropFragment = null;
        }
        cropFragment = new CropFragment();
        cropFragment.setCallback(this);
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_PIC_EDIT_IMAGE_URI", saveBitmapUri(currentBitmap));
        cropFragment.setArguments(bundle);
        transaction.add(R.id.frameLayout, cropFragment);
        currentFragment = cropFragment;
        transaction.commit();
        setToolsVisible(false);
    }


    @Override
    public void bitmapEditCancel() {
        setToolsVisible(true);
    }

    @Override
    public void bitmapEditFinish(Bitmap bitmap) {
        setToolsVisible(true);
        if (bitmap == null) {
            return;
        }
        if (bitmap == currentBitmap) {
            return;
        }
        // a new edit discards any steps that were undone
        bitmapHistory = truncateList(bitmapHistory, stepIndex);
        currentBitmap = bitmap;
        pictureView.setImageBitmap(currentBitmap);
        // Example: history [A, B, C] after one undo has stepIndex 1; truncation removes C, the new
        // D is appended and stepIndex becomes 2, giving [A, B, D].
        stepIndex++;
        bitmapHistory.add(currentBitmap);
        // The new bitmap is also written out and its URI recorded, so onDestroy can release it.
        Uri uri = saveBitmapUri(currentBitmap);
        savedUris.add(uri);
        // After an edit stepIndex is the last index, which enables back and disables forward.
        updateUndoRedoButtons();
        Log.d("yyq", "mCurrentStep : " + stepIndex + "           mBitmapListsize : " + bitmapHistory.size());
    }

    @Override
    public void onBackPressed() {
        // With a tool open, back hides that tool and restores the bars instead of leaving the
        // activity; otherwise the default behaviour runs.
        if (currentFragment != null) {
            if (fragmentManager == null) {
                fragmentManager = getSupportFragmentManager();
            }
            showFragment(currentFragment);
            currentFragment = null;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ib_picture_edit_cancel) {
            // Finishes without calling setResult, so the caller receives RESULT_CANCELED.
            finish();
        } else if (id == R.id.ib_picture_edit_save) {
            // Save is ignored until a bitmap has loaded, since there is nothing to write.
            if (currentBitmap == null) {
                return;
            }
            File savedFile = saveImage(currentBitmap);
            Intent intent = new Intent();
            // The caller reads the saved PNG's absolute path from this extra.
            intent.putExtra("XY_PICTURE_EDIT_RESULT", savedFile.getAbsolutePath());
            setResult(RESULT_OK, intent);
            Log.d("picture_edit", "file path : " + savedFile.getAbsolutePath());
            finish();
        } else if (id == R.id.ib_picture_edit_back) {
            // Pre-decrement moves stepIndex before the lookup; from index 2 this shows history[1].
            // The index stays in range because updateUndoRedoButtons disables back at index 0.
            currentBitmap = bitmapHistory.get(--stepIndex);
            pictureView.setImageBitmap(currentBitmap);
            updateUndoRedoButtons();
        } else if (id == R.id.ib_picture_edit_forward) {
            // Mirrors undo: from index 1 of a three-entry history this shows history[2], after
            // which forward is disabled.
            currentBitmap = bitmapHistory.get(++stepIndex);
            pictureView.setImageBitmap(currentBitmap);
            updateUndoRedoButtons();
        } else if (id == R.id.ib_picture_edit_adjust) {
            showAdjustFragment();
        } else if (id == R.id.ib_picture_edit_watermark) {
            showWatermarkFragment();
        } else if (id == R.id.ib_picture_edit_mosaic) {
            showMosaicFragment();
        } else if (id == R.id.ib_picture_edit_doodle) {
            showDoodleFragment();
        } else if (id == R.id.ib_picture_edit_text) {
            showAddTextFragment();
        } else if (id == R.id.ib_picture_edit_crop) {
            showCropFragment();
        } else if (id == R.id.ib_picture_edit_filter) {
            showFilterFragment();
        } else if (id == R.id.ib_picture_edit_bottom_save) {
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_edit);
        imagePath = getIntent().getStringExtra("EXTRA_PIC_EDIT_IMAGE_URI");
        bitmapHistory = new ArrayList<>();
        savedUris = new ArrayList<>();
        fragmentManager = getSupportFragmentManager();
        context = this;
        initWidget();

        compressImage();
        updateToolVisibility();
    }

    @Override
    protected void onDestroy() {
        if (currentBitmap != null && !currentBitmap.isRecycled()) {
            currentBitmap.recycle();
        }
        if (bitmapHistory != null) {
            for (Bitmap bitmap : bitmapHistory) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }
        if (savedUris != null && !savedUris.isEmpty()) {
            releaseUris(savedUris, getApplicationContext());
        }
        super.onDestroy();
    }

    @SuppressLint("WrongThread")
    public File saveImage(Bitmap bitmap) {
        String fileName = "picture_" + new Date().getTime() + ".png";
        File file = new File(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                , fileName);
        // Clears any existing file with the same name before writing.
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Hides or shows both bars together; GONE removes them from layout. initWidget must have run
     * first, since both fields are dereferenced unchecked.
     */
    private void setToolsVisible(boolean visible) {
        if (visible) {
            mTopContainRl.setVisibility(View.VISIBLE);
            mBottomContainLl.setVisibility(View.VISIBLE);
        } else {
            mTopContainRl.setVisibility(View.GONE);
            mBottomContainLl.setVisibility(View.GONE);
        }
    }


    // removes every entry after the given index
    private <T> List<T> truncateList(List<T> list, int step) {
        // Returns the list unchanged when it is null, the step is negative, or the step is at or
        // past the last index. Example: size 3 and step 1 removes only index 2.
        if (list == null || step < 0 || list.size() <= step) {
            return list;
        }
        // Removing from the end leaves the lower indices unshifted; the list is changed in place
        // and the same object is returned.
        for (int i = list.size() - 1; i > step; i--) {
            list.remove(i);
        }
        return list;
    }

    /**
     * Called with the compressed file: the loaded bitmap becomes entry 0 as stepIndex goes from -1
     * to 0, and the file's own URI is recorded.
     */
    public void compressBitmapSuccess(File file) {
        currentBitmap = BitmapLoader.loadBitmap(file);
        stepIndex++;
        bitmapHistory.add(currentBitmap);
        pictureView.setImageBitmap(currentBitmap);
        savedUris.add(Uri.fromFile(file));
        Log.d("yyq", "mCurrentStep : " + stepIndex + "           mBitmapListsize : " + bitmapHistory.size());
    }

    /**
     * Example with three entries: index 2 enables only back, index 0 enables only forward, and
     * index 1 enables both.
     */
    private void updateUndoRedoButtons() {
        if (bitmapHistory == null && bitmapHistory.size() == 1) {
            return;
        }
        if (stepIndex == bitmapHistory.size() - 1) {
            forwardButton.setEnabled(false);
            backButton.setEnabled(true);
        } else if (stepIndex == 0) {
            forwardButton.setEnabled(true);
            backButton.setEnabled(false);
        } else {
            forwardButton.setEnabled(true);
            backButton.setEnabled(true);
        }
        Log.d("yyq", "mCurrentStep : " + stepIndex + "           mBitmapListsize : " + bitmapHistory.size());
    }

    /**
     * Returns null for a null bitmap; otherwise writes it through BitmapLoader and records any
     * non-null URI for release in onDestroy.
     */
    private Uri saveBitmapUri(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        if (savedUris == null) {
            savedUris = new ArrayList<>();
        }
        Uri uri = BitmapLoader.saveBitmap(context, bitmap);
        if (uri != null) {
            savedUris.add(uri);
        }
        return uri;
    }

    /**
     * Returns null for a null or empty string; otherwise the parsed URI is recorded alongside the
     * others before being returned.
     */
    private Uri uriFromString(String string) {
        if (string == null || string.length() == 0) {
            return null;
        }
        if (savedUris == null) {
            savedUris = new ArrayList<>();
        }
        Uri uri = Uri.parse(string);
        if (uri != null) {
            savedUris.add(uri);
        }
        return uri;
    }

    /**
     * Passes each URI to BitmapLoader.releaseUri with the given context.
     */
    private void releaseUris(List<Uri> uris, Context context) {
        if (uris != null || uris.size() > 0) {
            for (Uri uri : uris) {
                BitmapLoader.releaseUri(uri, context);
            }
        }
    }
}

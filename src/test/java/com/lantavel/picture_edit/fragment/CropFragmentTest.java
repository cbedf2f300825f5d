/*
 * Checks CropFragment's crop with a 40x20 bitmap in vertical bands: red for x below 10, green for
 * 10 to 29, blue from 30. The PNG is served from a registered content Uri, the fragment is
 * attached to a bare activity, 1:1 is picked in the ratio dialog and saved, and the callback
 * receives the result. A centred 20x20 square spans x 10 to 29, so both tested corners must be
 * green.
 */
package com.lantavel.picture_edit.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.lantavel.picture_edit.R;
import com.lantavel.picture_edit.callback.BitmapEditListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/** Picking the 1:1 ratio and saving crops a 40x20 picture to its centred 20x20 square. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropFragmentTest {
    @Test
    public void squareRatioCropsCentre() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Native graphics mode keeps real pixel values through setPixel, compress and decode,
        // which the colour checks need.
        Bitmap src = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 40; x++)
            for (int y = 0; y < 20; y++) src.setPixel(x, y, x < 10 ? Color.RED : x < 30 ? Color.GREEN : Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless and ignores quality, so decoding yields the bands exactly.
        src.compress(Bitmap.CompressFormat.PNG, 100, png);
        // a content Uri: decodeFile needs java.io opened to Robolectric, which the test JVM does not do
        Uri uri = Uri.parse("content://media/picture/1");
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
        CropFragment crop = new CropFragment();
        Bundle args = new Bundle();
        args.putParcelable("EXTRA_PIC_EDIT_IMAGE_URI", uri);
        crop.setArguments(args);
        Bitmap[] result = new Bitmap[1];
        crop.setCallback(new BitmapEditListener() {
            @Override public void bitmapEditFinish(Bitmap bitmap) { result[0] = bitmap; }
            @Override public void bitmapEditCancel() { }
        });
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, crop).commitNow();
        // Runs any work the fragment posted while loading the image before the ratio button is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();

        crop.getView().findViewById(R.id.ib_picture_crop_bottom_ratio).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ratio_1_1).performClick();
        crop.getView().findViewById(R.id.ib_picture_edit_bottom_save).performClick();

        assertEquals(20, result[0].getWidth());
        assertEquals(20, result[0].getHeight());
        // Result pixel (0,0) maps to source x 10 and (19,19) to x 29, the first and last green
        // columns; an off-centre crop would show red or blue.
        assertEquals(Color.GREEN, result[0].getPixel(0, 0));
        assertEquals(Color.GREEN, result[0].getPixel(19, 19));
    }
}

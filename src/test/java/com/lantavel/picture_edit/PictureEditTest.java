/*
 * Exercises the picture editor on a blank 40×20 PNG written to the cache directory with ImageIO,
 * waiting until the top container is visible before acting. The first test crops to 1:1, undoes
 * the crop with the back button and saves back to a caller waiting for a result. The second checks
 * that the adjust fragment, reopened after a crop, previews the picture now on screen. Bitmaps are
 * compared with assertSame, so the editor must keep and hand back the same instances rather than
 * copies.
 */
package com.lantavel.picture_edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/** A picture is loaded, cropped (one undo step), the crop is undone, and the picture on screen is saved back to the caller. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PictureEditTest {
    /**
     * Polls up to 200 times with 50 ms between, about 10 s, idling the main looper first so posted
     * image loads land. It asserts rather than returning.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    private static Bitmap shown(Activity a) {
        // Assumes the editor's image view holds a BitmapDrawable; any other drawable would fail
        // the cast.
        return ((BitmapDrawable) ((ImageView) a.findViewById(R.id.iv_picture_edit)).getDrawable()).getBitmap();
    }

    @Test
    public void cropUndoSave() throws Exception {
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic.png");
        // 40×20 is wider than tall, so a 1:1 crop must change the shape, for example to 20×20.
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", png);
        Activity caller = Robolectric.setupActivity(Activity.class);
        // Started for a result, request code 388, so the caller can receive a result code and
        // result intent when the editor finishes.
        caller.startActivityForResult(new Intent(caller, PictureEditActivity.class)
                .putExtra("EXTRA_PIC_EDIT_IMAGE_URI", png.getPath()).putExtra("PICTURE_EDIT_CROP", true), 388);
        // The intent the caller started is captured from its shadow and used to build the editor.
        PictureEditActivity edit = Robolectric.buildActivity(PictureEditActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        // The image loads off the click path; the top container becoming visible marks the picture
        // as shown.
        await(() -> edit.mTopContainRl.getVisibility() == View.VISIBLE);
        Bitmap original = shown(edit);

        edit.findViewById(R.id.ib_picture_edit_crop).performClick();
        ShadowLooper.idleMainLooper();
        edit.findViewById(R.id.ib_picture_crop_bottom_ratio).performClick();
        // The ratio picker opens as a dialog, so it is reached as the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.ratio_1_1).performClick();
        edit.findViewById(R.id.ib_picture_edit_bottom_save).performClick();
        ShadowLooper.idleMainLooper();
        Bitmap cropped = shown(edit);
        // Saving the crop must leave a square bitmap on screen and one undo step, which enables
        // back.
        assertEquals(cropped.getWidth(), cropped.getHeight());
        assertTrue(edit.findViewById(R.id.ib_picture_edit_back).isEnabled());

        edit.findViewById(R.id.ib_picture_edit_back).performClick();
        // Undo must restore the very bitmap shown before the crop; with no steps left, back turns
        // disabled.
        assertSame(original, shown(edit));
        assertFalse(edit.findViewById(R.id.ib_picture_edit_back).isEnabled());

        edit.findViewById(R.id.ib_picture_edit_save).performClick();
        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // The result must carry the path of a file the editor wrote.
        assertTrue(new File(shadowOf(edit).getResultIntent().getStringExtra("XY_PICTURE_EDIT_RESULT")).isFile());
    }

    /** Adjust opened again after a crop previews the cropped picture, not the one it showed before. */
    @Test
    public void adjustReopenedPreviewsTheCurrentPicture() throws Exception {
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic.png");
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", png);
        // No caller is needed here; both crop and adjust are enabled through extras.
        PictureEditActivity edit = Robolectric.buildActivity(PictureEditActivity.class, new Intent().putExtra("EXTRA_PIC_EDIT_IMAGE_URI", png.getPath())
                .putExtra("PICTURE_EDIT_CROP", true).putExtra("PICTURE_EDIT_ADJUST", true)).setup().get();
        await(() -> edit.mTopContainRl.getVisibility() == View.VISIBLE);
        edit.findViewById(R.id.ib_picture_edit_adjust).performClick();
        ShadowLooper.idleMainLooper();
        // The adjust fragment's view is kept so that, after it is reopened, the same view can be
        // checked.
        View adjust = edit.getSupportFragmentManager().findFragmentById(R.id.frameLayout).getView();
        adjust.findViewById(R.id.ib_picture_edit_bottom_cancel).performClick();
        ShadowLooper.idleMainLooper();

        edit.findViewById(R.id.ib_picture_edit_crop).performClick();
        ShadowLooper.idleMainLooper();
        View crop = edit.getSupportFragmentManager().findFragmentById(R.id.frameLayout).getView();
        crop.findViewById(R.id.ib_picture_crop_bottom_ratio).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ratio_1_1).performClick();
        crop.findViewById(R.id.ib_picture_edit_bottom_save).performClick();
        ShadowLooper.idleMainLooper();

        edit.findViewById(R.id.ib_picture_edit_adjust).performClick();
        ShadowLooper.idleMainLooper();
        // The kept adjust view's preview must now hold the same bitmap the editor shows after the
        // crop.
        assertSame(shown(edit), ((BitmapDrawable) ((ImageView) adjust.findViewById(R.id.iv_pic)).getDrawable()).getBitmap());
    }
}

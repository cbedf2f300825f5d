package com.dravator.xinhuasdk.imageloader.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.drawable.PictureDrawable;
import android.os.Looper;

import com.bumptech.glide.request.FutureTarget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Checks that an SVG file loaded through GlideUtils' request manager, requested as a
 * PictureDrawable, decodes to a drawable whose intrinsic width is the SVG's 48. The request is
 * submitted as a future and polled for up to ten seconds while the main looper is idled.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GlideConfigurationTest {

    @Test
    public void svgFilesDecodeThroughTheAppModuleAndRequestsComeTyped() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File svg = new File(app.getCacheDir(), "logo.svg");
        Files.write(svg.toPath(), ("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"48\" height=\"24\">"
                + "<rect width=\"48\" height=\"24\" fill=\"#c00\"/></svg>").getBytes(StandardCharsets.UTF_8));

        FutureTarget<PictureDrawable> target = GlideUtils.getRequestManager(app)
                .as(PictureDrawable.class).load(svg).submit();
        long end = System.currentTimeMillis() + 10_000;
        // Glide delivers results through the main thread, which a Robolectric test does not run by
        // itself, so the loop idles it every 10 ms until the request is done or time runs out.
        while (!target.isDone() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(target.isDone());
        // 48 is the width attribute of the SVG root.
        assertEquals(48, target.get().getIntrinsicWidth());
    }
}

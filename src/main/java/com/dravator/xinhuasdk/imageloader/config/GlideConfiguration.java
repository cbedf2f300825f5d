/*
 * Registers custom Glide components from the process-wide ImageConfig settings. When a client was
 * set, URL loads go through OkHttp; when SVG support is on, a stream-to-SVG decoder and an
 * SVG-to-PictureDrawable transcoder are added. Glide reads these settings only while it builds its
 * registry, so ImageConfig must be set up before Glide first initializes.
 */
package com.dravator.xinhuasdk.imageloader.config;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.caverock.androidsvg.SVG;
import com.dravator.xinhuasdk.imageloader.svg.SvgDrawableTranscoder;
import com.dravator.xinhuasdk.imageloader.svg.SvgStreamDecoder;

import java.io.InputStream;

import okhttp3.OkHttpClient;

@GlideModule
public class GlideConfiguration extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from scanning the manifest for older-style modules, so only
        // the components registered here are added.
        return false;
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {

    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        ImageConfig imageConfig = ImageConfig.getInstance();
        //使用okhttp作为网络访问框架
        OkHttpClient okHttpClient = imageConfig.getOkHttpClient();
        // replace swaps Glide's default loader for GlideUrl-to-InputStream; with a null client the
        // default network stack stays.
        if (okHttpClient != null) {
            registry.replace(GlideUrl.class, InputStream.class,
                    new OkHttpUrlLoader.Factory(okHttpClient));
        }
        // svgEnabled starts true, so SVG support is registered unless it is switched off before
        // Glide initializes; append puts the SVG decoder after any InputStream decoders already
        // present.
        if (imageConfig.isSvgEnabled()) {
            // 注册SVG Drawable解析
            registry.register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder())
                    // 注册SVG数据流解码
                    .append(InputStream.class, SVG.class, new SvgStreamDecoder());
        }
    }

}

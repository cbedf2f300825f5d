/*
 * Loads images into an ImageView through Glide, choosing a RequestOptions preset from an integer
 * type code passed to loadImage. When the stored WIFI_SWITCH preference is on and Wi-Fi is not
 * connected, the presets that take isWifiCut read only from Glide's cache. The shorter loadImage
 * overloads forward to the full one with radius 10 and no callback. RoundedCornersTransform
 * center-crops and then draws the bitmap through a rounded rectangle, and it serves both the main
 * request and thumbnails built from the view's current drawable.
 */
package com.dravator.ydrm.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dravator.ydrm.common.R;

import java.io.File;
import java.security.MessageDigest;

public class ImageLoader {

	/**
	 * Center-crops, shows the loading drawable while waiting and on failure, and caches both
	 * source and transformed data.
	 */
	private static com.bumptech.glide.request.RequestOptions imageOptions(ImageView view, boolean isWifiCut) {
		com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions().centerCrop()
				.placeholder(R.drawable.ic_image_loading).error(R.drawable.ic_image_loading).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).onlyRetrieveFromCache(isWifiCut).priority(com.bumptech.glide.Priority.HIGH);
		return options;
	}

	private static com.bumptech.glide.request.RequestOptions audioOptions(ImageView view, boolean isWifiCut) {
		com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions().centerCrop()
				.placeholder(R.drawable.ic_audio_bg).error(R.drawable.ic_audio_bg).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).onlyRetrieveFromCache(isWifiCut).priority(com.bumptech.glide.Priority.HIGH);
		return options;
	}

	private static com.bumptech.glide.request.RequestOptions videoCoverOptions(ImageView view, boolean isWifiCut) {
		com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions().centerCrop()
				.placeholder(R.drawable.ic_video_cover_ver).error(R.drawable.ic_video_cover_ver).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).onlyRetrieveFromCache(isWifiCut).priority(com.bumptech.glide.Priority.HIGH);
		return options;
	}

	/**
	 * Uses the view's drawable at call time as placeholder and error, so the picture already shown
	 * stays until the new one arrives, and also when the load fails.
	 */
	private static com.bumptech.glide.request.RequestOptions drawableThumbOptions(ImageView view, Context context) {
		com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
				.error(view.getDrawable())
				.placeholder(view.getDrawable())
				.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
				.priority(com.bumptech.glide.Priority.HIGH);
		return options;
	}

	/**
	 * No placeholder is set here; case 2 instead shows a rounded thumbnail of the current drawable
	 * while loading.
	 */
	private static com.bumptech.glide.request.RequestOptions roundedOptions(ImageView view, Context context, boolean isWifiCut,float radius) {
		com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
				.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
				.transform(new RoundedCornersTransform(radius))
				.error(view.getDrawable())
				.onlyRetrieveFromCache(isWifiCut)
				.priority(com.bumptech.glide.Priority.HIGH);
		return options;
	}

	private static com.bumptech.glide.request.RequestOptions noAnimOptions(ImageView view, Context context) {
		com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
				.dontAnimate()
				.error(view.getDrawable())
				.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
				.priority(com.bumptech.glide.Priority.HIGH);
		return options;
	}

	private static com.bumptech.glide.request.RequestOptions drawableOptions(ImageView view, Context context) {
		com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
				.error(view.getDrawable())
				.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
				.priority(com.bumptech.glide.Priority.HIGH);
		return options;
	}

	/**
	 * Types 6, 8 and any other value all circle-crop; only type 8 uses the team head icon, and the
	 * other two branches build identical options.
	 */
	private static com.bumptech.glide.request.RequestOptions typeOptions(ImageView view, Context context, int type){
		if (type == 6){
			com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).centerCrop().placeholder(R.mipmap.icon_media).error(R.mipmap.icon_media);
			return options.transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop());
		}else if(type == 8){
			com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).centerCrop().placeholder(R.mipmap.ic_team_head).error(R.mipmap.ic_team_head);
			return options.transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop());
		}else{
			com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).centerCrop().placeholder(R.mipmap.icon_media).error(R.mipmap.icon_media);
			return options.transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop());
		}
	}

	/**
	 * centerInside fits the whole image inside the view without cropping.
	 */
	private static com.bumptech.glide.request.RequestOptions centerCropOptions(ImageView view, Context context) {
		com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
				.centerInside()
				.error(view.getDrawable())
				.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
				.priority(com.bumptech.glide.Priority.HIGH);
		return options;
	}


	/**
	 * 加载图片
	 * @param type  type标识 0：默认 2：圆角 9：视频封面 10：音频封面
	 * @param context 绑定的view上下文
	 * @param view   要显示的图片view
	 * @param object    图片路径
	 * @param radius 圆角半径
	 * @param callback 加载目标，仅type为3、6、8时使用，为空时加载到view
	 */
	public static void loadImage(int type, final Context context, final ImageView view, final Object object, float radius, com.bumptech.glide.request.target.Target callback) {
		// A null view throws IllegalArgumentException, while a null source returns quietly without
		// touching the view.
		if (view == null) {
			throw new IllegalArgumentException("argument error");
		}
		if (object == null) {
			return;
		}
		boolean isWifiCut = false;
		// isWifiCut only affects cases 0, 2, 9 and 10; there a missing cache entry fails the load
		// and the error drawable is shown.
		if (SpUtil.getBoolean(context, "WIFI_SWITCH") && !NetworkUtil.isWifiConnected(context)) {
			isWifiCut = true;
		}
		// Only File and String sources load; any other object type, such as a Uri or a resource
		// id, falls through and nothing happens.
		if (object instanceof File || object instanceof String) {
			com.bumptech.glide.request.RequestOptions options;
			switch (type) {
				case 0:
					//一般默认配置
					options = imageOptions(view, isWifiCut);
					Glide.with(context).load(object).apply(options).into(view);
					break;
				case 1:
					//默认加载
					options = drawableThumbOptions(view, context);
					Glide.with(context).load(object).apply(options).into(view);
					break;
				case 2:
					//圆角默认加载
					options = roundedOptions(view, context, isWifiCut,radius);
					// The thumbnail is the view's current drawable rounded with the same radius,
					// shown until the full image cross-fades in.
					com.bumptech.glide.RequestBuilder request2 = roundedRequest(context, view.getDrawable(), radius);
					Glide.with(context).load(object).apply(options).transition( com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).thumbnail(request2).into(view);
					break;
				case 6:
				case 8:
				case 3:
					// Cases 3, 6 and 8 are the only ones that honour callback; the thumbnail here
					// uses radius 0 and typeOptions supplies the circle crop.
					com.bumptech.glide.RequestBuilder<Drawable> request = Glide.with(context).load(object).thumbnail(roundedRequest(context, view.getDrawable(), 0)).apply(typeOptions(view, context, type));
					if (callback == null) {
						request.into(view);
					} else {
						request.into(callback);
					}
					break;
				case 4:
					// frame takes microseconds, so for a video source Glide decodes the frame 1000
					// µs, i.e. 1 ms, into the video.
					options = drawableThumbOptions(view, context).frame(1000L);
					Glide.with(context).load(object).apply(options).into(view);
					break;
				case 5:
					options = noAnimOptions(view, context);
					Glide.with(context).load(object).apply(options).into(view);
					break;
				case 7:
					options = drawableOptions(view, context);
					Glide.with(context).load(object).apply(options).into(view);
					break;
				case 9:
					//视频封面
					options = videoCoverOptions(view, isWifiCut);
					Glide.with(context).load(object).apply(options).into(view);
					break;
				case 10:
					//音频封面
					options = audioOptions(view, isWifiCut);
					Glide.with(context).load(object).apply(options).into(view);
					break;
				case 11:
					options = centerCropOptions(view, context);
					Glide.with(context).load(object).apply(options).into(view);
					break;
				default:
					// Unknown types load with default options: no placeholder, error image or
					// crop.
					options = new com.bumptech.glide.request.RequestOptions();
					Glide.with(context).load(object).apply(options).into(view);
					break;
			}
		}
	}

	/**
	 * 加载图片
	 * @param type  type标识 0：默认
	 * @param context 绑定的view上下文
	 * @param view   要显示的图片view
	 * @param object    图片路径
	 */
	public static void loadImage(int type, final Context context, final ImageView view, final Object object) {
		// Radius 10 only matters for type 2; a null callback means the image goes into view.
		loadImage(type, context, view, object, 10, null);
	}

	public static void loadImage(int type, final Context context, final ImageView view, final Object object, com.bumptech.glide.request.target.Target callback) {
		loadImage(type, context, view, object, 10, callback);
	}

	public static void loadImage(int type, final Context context, final ImageView view, final Object object, float radius) {
		loadImage(type, context, view, object, radius, null);
	}

	public static void loadRoundedImage(ImageView view,final Object object, float mRadius, boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
		// Uses AppUtils.getContext, so AppUtils.init must have run or this throws
		// NullPointerException; the four corner flags are handed to the transformation.
		RoundedCornersTransformation cornersTransformation = new RoundedCornersTransformation(AppUtils.getContext(), mRadius);
		cornersTransformation.setRoundedCorners(topLeft, topRight, bottomLeft, bottomRight);
		com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions().transform(cornersTransformation);
		Glide.with(AppUtils.getContext()).load(object).apply(options).into(view);
	}

    /**
     * Loads a Drawable rather than a URL or file, with the rounded transform, for use as a
     * thumbnail request.
     */
    private static com.bumptech.glide.RequestBuilder roundedRequest(Context context, Drawable drawable, float radius) {
        return Glide.with(context).load(drawable).apply(new com.bumptech.glide.request.RequestOptions().transform(new RoundedCornersTransform(radius)));
    }

	/**
	 * Extending CenterCrop makes transform first crop to the target size, after which roundCrop
	 * clips the corners.
	 */
	private static class RoundedCornersTransform extends com.bumptech.glide.load.resource.bitmap.CenterCrop {
		/**
		 * Combined with radius in the cache key, equals and hashCode, so Glide treats transforms
		 * with different radii as distinct and never reuses one's cached output for another.
		 */
		private static final String ID = "com.dravator.ydrm.common.util.ImageLoader.RoundedCornersTransform";
		private float radius;

		public RoundedCornersTransform(float radius) {
			this.radius = radius;
		}

		private Bitmap roundCrop(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap source) {
			if (source == null) return null;
			// Reuses a pooled ARGB_8888 bitmap of the same size when the pool has one; otherwise
			// allocates a new one.
			Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
			if (result == null) {
				result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
			}
			Canvas canvas = new Canvas(result);
			Paint paint = new Paint();
			// The shader paints the source only inside the rounded rectangle, so pixels outside
			// the corners are left unpainted.
			paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
			paint.setAntiAlias(true);
			RectF rectF = new RectF(0, 0, source.getWidth(), source.getHeight());
			canvas.drawRoundRect(rectF, radius, radius, paint);
			return result;
		}

		@Override
		protected Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
			Bitmap bitmap = super.transform(pool, toTransform, outWidth, outHeight);
			return roundCrop(pool, bitmap);
		}

		@Override
		public void updateDiskCacheKey(MessageDigest messageDigest) {
			// Must stay in step with equals and hashCode: the same ID and radius give the same key
			// bytes.
			messageDigest.update((ID + radius).getBytes(com.bumptech.glide.load.Key.CHARSET));
		}

		@Override
		public boolean equals(Object o) {
			return o instanceof RoundedCornersTransform && ((RoundedCornersTransform) o).radius == radius;
		}

		@Override
		public int hashCode() {
			return (ID + radius).hashCode();
		}
	}



}

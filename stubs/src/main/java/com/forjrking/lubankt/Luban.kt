// Stand-in for KLuban (com.forjrking.lubankt, not served here): compresses an image (path or Uri) with Luban's sample-size rule off the main thread and reports on the main thread.
package com.forjrking.lubankt

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

class CompressResult<T, R> {
    var onStart: () -> Unit = {}
    var onCompletion: () -> Unit = {}
    var onSuccess: (R) -> Unit = {}
    var onError: (Throwable, T?) -> Unit = { _, _ -> }
}

object Luban {
    /**
     * The activity is only used for its application context, so nothing here ties the work to the
     * activity's lifecycle and callbacks still run after it is destroyed; KLuban binds the request
     * to the activity's lifecycle.
     */
    fun with(context: FragmentActivity): Builder = Builder(context.applicationContext)

    fun with(context: Context): Builder = Builder(context.applicationContext)

    class Builder internal constructor(private val context: Context) {
        fun load(path: String): Request<String> = Request(context, path) { File(path).inputStream() }

        fun load(uri: Uri): Request<Uri> = Request(context, uri) { context.contentResolver.openInputStream(uri)!! }
    }

    class Request<T> internal constructor(private val context: Context, private val source: T, private val open: () -> InputStream) {
        private var downSample = true
        private var format = Bitmap.CompressFormat.JPEG
        private var ignoreKb = 100L
        private var quality = 80
        private var outDir: File? = null
        private val result = CompressResult<T, File>()

        /**
         * The flag is ignored: every launch runs on one new thread of its own, unlike KLuban,
         * which uses it to compress several sources in parallel.
         */
        fun concurrent(concurrent: Boolean): Request<T> = this
        fun useDownSample(use: Boolean): Request<T> = apply { downSample = use }
        fun format(format: Bitmap.CompressFormat): Request<T> = apply { this.format = format }
        fun ignoreBy(sizeKb: Long): Request<T> = apply { ignoreKb = sizeKb }
        fun quality(quality: Int): Request<T> = apply { this.quality = quality }
        fun setOutPutDir(dir: String?): Request<T> = apply { outDir = dir?.let { File(it) } }
        fun compressObserver(block: CompressResult<T, File>.() -> Unit): Request<T> = apply { result.block() }

        /** Starts the compression on a worker thread. */
        fun launch() {
            val main = Handler(Looper.getMainLooper())
            result.onStart()
            Thread {
                try {
                    val file = compress()
                    main.post { result.onSuccess(file); result.onCompletion() }
                } catch (e: Throwable) {
                    main.post { result.onError(e, source); result.onCompletion() }
                }
            }.start()
        }

        private fun compress(): File {
            val bytes = open().use { it.readBytes() }
            val dir = (outDir ?: File(context.cacheDir, "luban_disk_cache")).apply { mkdirs() }
            val ext = when (format) { Bitmap.CompressFormat.PNG -> "png"; Bitmap.CompressFormat.JPEG -> "jpg"; else -> "webp" }
            val out = File(dir, "${System.currentTimeMillis()}_${(Math.random() * 1000).toInt()}.$ext")
            if (bytes.size <= ignoreKb * 1024) {
                if (source is String) return File(source as String)
                out.writeBytes(bytes)
                return out
            }
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
            val options = BitmapFactory.Options().apply { inSampleSize = if (downSample) sampleSize(bounds.outWidth, bounds.outHeight) else 1 }
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options) ?: throw IllegalArgumentException("not an image: $source")
            FileOutputStream(out).use { bitmap.compress(format, quality, it) }
            bitmap.recycle()
            return out
        }

        /** Luban's rule: the sample size from the image's short and long side and their ratio. */
        private fun sampleSize(width: Int, height: Int): Int {
            val w = if (width % 2 == 1) width + 1 else width
            val h = if (height % 2 == 1) height + 1 else height
            val longSide = max(w, h)
            val shortSide = min(w, h)
            if (shortSide <= 0) return 1
            val scale = shortSide.toFloat() / longSide
            return if (scale <= 1 && scale > 0.5625) {
                when {
                    longSide < 1664 -> 1
                    longSide < 4990 -> 2
                    longSide in 4991..10239 -> 4
                    else -> max(1, longSide / 1280)
                }
            } else if (scale <= 0.5625 && scale > 0.5) {
                max(1, longSide / 1280)
            } else {
                ceil(longSide / (1280.0 / scale)).toInt().coerceAtLeast(1)
            }
        }
    }
}

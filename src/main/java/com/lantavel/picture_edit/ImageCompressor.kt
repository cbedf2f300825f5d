/*
 * Compresses one image with the Luban library into PNG output at quality 95, with downsampling,
 * concurrency and an ignoreBy value of 300, and forwards results to a CompressListener. The two
 * branches differ only in how the source is loaded. Both configure the builder the same way and
 * attach an observer that relays onSuccess and onCompletion.
 */
package com.lantavel.picture_edit

import android.graphics.Bitmap
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.forjrking.lubankt.Luban

object ImageCompressor {

    fun compress(context: FragmentActivity, imgPath: String, listener: CompressListener) {
        if (imgPath.startsWith("content://")) {
            Luban.with(context)
                .load(Uri.parse(imgPath))
                .concurrent(true)
                .useDownSample(true)
                .format(Bitmap.CompressFormat.PNG)
                .ignoreBy(300)
                .quality(95)
                .compressObserver {
                    onSuccess = { listener.onSuccess(it) }
                    onStart = {}
                    onCompletion = { listener.onCompletion() }
                    // Errors are only printed and never reach the listener, which has no error
                    // callback.
                    onError = { e, _ -> e.printStackTrace() }
                }.launch()
        } else {
            Luban.with(context)
                .load(imgPath)
                .concurrent(true)
                .useDownSample(true)
                .format(Bitmap.CompressFormat.PNG)
                .ignoreBy(300)
                .quality(95)
                .compressObserver {
                    onSuccess = { listener.onSuccess(it) }
                    onStart = {}
                    onCompletion = { listener.onCompletion() }
                    onError = { e, _ -> e.printStackTrace() }
                }.launch()
        }
    }

}

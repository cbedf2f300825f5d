/*
 * Downloads a remote file to a local path derived from its URL, then reports the outcome through a
 * Callback, through toasts, or by saving it to the gallery. Each public entry point builds an
 * rxdownload4 Task from the name and directory helpers at the bottom of the object. It then checks
 * whether task.file() already exists and starts a download only when it does not. The download
 * runs on the io scheduler and delivers its events on the main thread. The notify helpers turn
 * Progress, errors and completion into Callback calls. Only download uses the HTTP/1.1 request;
 * the save methods use the library's default request.
 */
package com.dravator.ydrm.work.widget.download

import android.content.Context
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import com.dravator.xinhuasdk.utils.HToast
import com.dravator.ydrm.work.widget.MediaStoreUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.reactivestreams.Subscription
import zlc.season.rxdownload4.Progress
import zlc.season.rxdownload4.download
import zlc.season.rxdownload4.file
import zlc.season.rxdownload4.task.Task
import java.io.File

/**
 * 下载的一整套逻辑
 */
object DownloadUtil {
    /**
     * Events from a started download arrive on the main thread, but a file that already exists is
     * reported synchronously on the calling thread; onProgress and onBefore have empty defaults,
     * so implementers only have to supply onSuccess and onFailure.
     */
    interface Callback {
        fun onSuccess(localPath: String?)
        /**
         * progress is a fraction from 0 to 1, not a percentage, and total is the Progress
         * totalSize passed through unchanged.
         */
        fun onProgress(progress: Float, total: Long) {

        }

        fun onFailure()
        fun onBefore() {}
    }


    /**
     * Returns the Disposable of a started download so the caller can cancel it, and returns null
     * for an empty URL or when an existing file was reported instead.
     */
    @JvmStatic
    fun download(context: Context?, downloadUrl: String, callback: Callback?): Disposable? {
        if (TextUtils.isEmpty(downloadUrl)) {
            return null
        }

        val dirName = getDownloadTaskName(downloadUrl)
        val fileName = getDownloadFileName(downloadUrl)
        val savePath = getDownloadSavePathCompat(context)
        // The task name, file name and directory depend only on the URL and the context, so the
        // same URL maps to the same task.file() on every call, which is what lets the existence
        // check below act as a cache.
        val task: Task = Task(
            downloadUrl,
            dirName!!,
            fileName,
            savePath,
            ""
        )
        val file: File = task.file()
        // An existing file counts as finished only when there is a callback to tell; with a null
        // callback the download starts even if the file is already present.
        if (file.exists() && callback != null) {
            callback.onSuccess(file.getPath())
        } else {
            // 使用只走 HTTP/1.1 的请求下载
            return task.download(request = Http1_1Request)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(Consumer { subscription: Subscription? -> notifyBefore(callback, subscription) })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { status: Progress -> notifyProgress(callback, status) },
                    Consumer { e: Throwable? -> notifyFailure(callback, e) },
                    Action { notifySuccess(task, callback) })
        }
        return null
    }

    /**
     * Reached through doOnSubscribe, which sits below subscribeOn(mainThread), so onBefore fires
     * on the main thread at subscription time, before the io-scheduled download begins.
     */
    private fun notifyBefore(callback: Callback?, subscription: Subscription?) {
        if (callback != null) {
            callback.onBefore()
        }
    }

    private fun notifyProgress(callback: Callback?, status: Progress) {
        if (callback == null) {
            return
        }
        // Computed in float, so status.downloadSize of 512 over status.totalSize of 2048 gives 0.25. A zero
        // divisor gives NaN or Infinity, not an exception.
        val progress: Float = status.downloadSize * 1.0f / status.totalSize
        callback.onProgress(progress, status.totalSize)
    }

    /**
     * Reached from the error consumer; in RxJava an error ends the stream, so neither progress nor
     * success follows it.
     */
    private fun notifyFailure(callback: Callback?, e: Throwable?) {
        if (callback == null) {
            return
        }
        callback.onFailure()
    }

    /**
     * Runs on completion and rebuilds the path from task.file(), so it is the same path the
     * existence check tested.
     */
    private fun notifySuccess(task: Task, callback: Callback?) {
        val file: File = task.file()
        callback?.onSuccess(file.getPath())
    }

    /**
     * Saves an image into the Pictures directory and then to the gallery, reporting only by toast;
     * the subscription is not returned, so the caller cannot cancel it.
     */
    fun savePhoto(context: Context?, imgUrl: String) {
        if (TextUtils.isEmpty(imgUrl)) {
            return
        }

        val dirName = getDownloadTaskName(imgUrl)
        val fileName = getDownloadFileName(imgUrl)
        val savePath = getImageSavePathCompat(context)
        val task: Task = Task(
            imgUrl,
            dirName!!,
            fileName,
            savePath,
            ""
        )
        val file: File = task.file()
        // An existing file only triggers the success toast; it is not handed to the gallery again.
        if (file.exists()) {
            HToast.showReusable("保存成功")
        } else {
            task.download()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(Consumer { subscription: Subscription? -> })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { status: Progress? -> },
                    Consumer { throwable: Throwable? ->
                        HToast.showReusable("下载失败")
                    },
                    Action {
                        // The gallery save runs only after the download completes, on the main
                        // thread.
                        MediaStoreUtils.saveToGallery(context, task.file())
                    })
        }
    }

    @JvmOverloads
    fun saveVideo(context: Context?, videoUrl: String, callback: Callback? = null): Disposable? {
        if (TextUtils.isEmpty(videoUrl)) {
            return null
        }

        val dirName = getDownloadTaskName(videoUrl)
        val fileName = getDownloadFileName(videoUrl)
        val savePath = getDownloadSavePathCompat(context)
        val task: Task = Task(
            videoUrl,
            dirName!!,
            fileName,
            savePath,
            ""
        )
        val file: File = task.file()
        if (file.exists()) {
            HToast.showReusable("保存成功")
            callback?.onSuccess(file.getPath())
        } else {
            return task.download()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(Consumer { subscription: Subscription? ->
                    notifyBeforeDownload(callback, subscription)
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { status: Progress ->
                    notifyProgressDownload(callback, status)
                },
                    Consumer { e: Throwable? ->
                        HToast.showReusable("下载失败")
                        // The failure toast shows first, then the callback runs, both on the main
                        // thread.
                        notifyFailure(callback, e)
                    },
                    Action {
                        saveAndNotifySuccess(task, context, callback)
                    })
        }
        return null
    }

    private fun notifyBeforeDownload(callback: Callback?, subscription: Subscription?) {
        callback?.onBefore()
    }

    /**
     * Same fraction as notifyProgress, so a zero totalSize gives the same NaN or Infinity.
     */
    private fun notifyProgressDownload(callback: Callback?, status: Progress) {
        callback?.onProgress(status.downloadSize * 1.0f / status.totalSize, status.totalSize)
    }

    /**
     * The gallery save comes before onSuccess, so the callback only runs after MediaStoreUtils has
     * been given the finished file.
     */
    private fun saveAndNotifySuccess(
        task: Task,
        context: Context?,
        callback: Callback?
    ) {
        val file: File = task.file()
        MediaStoreUtils.saveToGallery(context, file)
        callback?.onSuccess(file.getPath())
    }

    /**
     * Returns the path synchronously only when the file already exists; otherwise it returns null,
     * starts the download, and the path arrives later through onSuccess, with no Disposable handed
     * back and no toast or gallery save.
     */
    @JvmOverloads
    fun saveSplashVideo(
        context: Context?,
        videoUrl: String,
        callback: Callback? = null
    ): String? {
        if (TextUtils.isEmpty(videoUrl)) {
            return null
        }

        val dirName = getDownloadTaskName(videoUrl)
        val fileName = getDownloadFileName(videoUrl)
        val savePath = getDownloadSavePathCompat(context)
        val task: Task = Task(
            videoUrl,
            dirName!!,
            fileName,
            savePath,
            ""
        )
        val file: File = task.file()
        if (file.exists()) {
            return file.getPath()
        } else {
            task.download()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(Consumer { subscription: Subscription? ->
                    notifyBeforeFile(callback, subscription)
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { status: Progress ->
                    notifyProgressFile(callback, status)
                },
                    Consumer { e: Throwable? ->
                        notifyFailureFile(callback, e)
                    },
                    Action {
                        notifySuccessFile(task, callback)
                    })
        }
        return null
    }

    private fun notifyBeforeFile(callback: Callback?, subscription: Subscription?) {
        callback?.onBefore()
    }

    private fun notifyProgressFile(callback: Callback?, status: Progress) {
        callback?.onProgress(status.downloadSize * 1.0f / status.totalSize, status.totalSize)
    }

    /**
     * Mirrors notifyFailure, dropping the Throwable.
     */
    private fun notifyFailureFile(callback: Callback?, e: Throwable?) {
        callback?.onFailure()
    }

    private fun notifySuccessFile(task: Task, callback: Callback?) {
        val file: File = task.file()
        callback?.onSuccess(file.getPath())
    }

    /**
     * 获得下载的存储路径
     */
    fun getDownloadSavePathCompat(context: Context?): String {
        // On Android 10 and later with a context, the app-specific Downloads directory is used,
        // falling back to the public Downloads directory when getExternalFilesDir returns null;
        // the inner return leaves the function early. Below Android 10, or with a null context,
        // the public directory is always used.
        return if (checkedAndroid_Q() && context != null) {
            val external: File? = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            if (external != null) {
                return external.path
            }
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path
        } else {
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS
            ).path
        }
    }

    /**
     * 获得图片下载的存储路径
     */
    fun getImageSavePathCompat(context: Context?): String {
        // Follows the same rules as getDownloadSavePathCompat, using the Pictures directory
        // instead.
        return if (checkedAndroid_Q() && context != null) {
            val external: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            if (external != null) {
                return external.path
            }
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).path
        } else {
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
            ).path
        }
    }

    /**
     * True on API 29 (Android 10) and above.
     */
    fun checkedAndroid_Q(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    /**
     * 获取图片的文件名
     *
     * @param imgUrl 图片地址url
     * @return 文件名
     */
    fun getDownloadFileName(imgUrl: String): String {
        // Strips the fragment, then the query, then keeps what follows the last slash, so
        // "a/b/c.mp4?s=1#t" loses "#t", then "?s=1", leaving "c.mp4". The checks use i > 0, so a
        // '#' or '?' at index 0 is kept, and a string with no slash is returned whole.
        var url = imgUrl
        var i = url.lastIndexOf('#')
        if (i > 0) {
            url = url.substring(0, i)
        }
        i = url.lastIndexOf('?')
        if (i > 0) {
            url = url.substring(0, i)
        }
        i = url.lastIndexOf('/')
        if (i >= 0) {
            url = url.substring(i + 1)
        }
        return url
    }

    /**
     * 获取下载任务名，取不到时使用文件名
     */
    fun getDownloadTaskName(imgUrl: String): String? {
        // Prefers rxdownload4's own name extraction and falls back to getDownloadFileName only
        // when that result is empty.
        val imgFileName = zlc.season.rxdownload4.utils.getFileNameFromUrl(imgUrl)
        return if (TextUtils.isEmpty(imgFileName)) {
            getDownloadFileName(imgUrl)
        } else imgFileName

    }
}

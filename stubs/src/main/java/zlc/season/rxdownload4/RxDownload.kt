// Stand-in for RxDownload4's download()/file() (not served here): downloads for real through the Request, writing to savePath/saveName and emitting progress.
package zlc.season.rxdownload4

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import zlc.season.rxdownload4.request.Request
import zlc.season.rxdownload4.request.RequestImpl
import zlc.season.rxdownload4.task.Task
import java.io.File
import java.io.IOException

fun Task.file(): File = File(savePath, saveName)

fun String.file(): File = Task(this).file()

fun String.download(request: Request = RequestImpl): Flowable<Progress> = Task(this).download(request = request)

/**
 * Always fetches the whole body over one connection and restarts from zero, whereas RxDownload4's
 * download can split a file into ranges over several connections and resume a partial file.
 */
fun Task.download(header: Map<String, String> = emptyMap(), request: Request = RequestImpl): Flowable<Progress> {
    val task = this
    return request.get(url, header).flatMap { response ->
        Flowable.create<Progress>({ emitter ->
            val body = response.body()
            if (!response.isSuccessful || body == null) {
                emitter.onError(IOException("download failed: HTTP " + response.code()))
                return@create
            }
            val target = task.file()
            target.parentFile?.mkdirs()
            val tmp = File(target.path + ".download")
            val progress = Progress(0, body.contentLength(), body.contentLength() < 0)
            try {
                body.byteStream().use { input ->
                    tmp.outputStream().use { out ->
                        val buffer = ByteArray(8192)
                        var last = 0L
                        while (!emitter.isCancelled) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            out.write(buffer, 0, n)
                            progress.downloadSize += n
                            if (progress.downloadSize - last >= 64 * 1024) {
                                last = progress.downloadSize
                                emitter.onNext(Progress(progress.downloadSize, progress.totalSize, progress.isChunked))
                            }
                        }
                    }
                }
                if (emitter.isCancelled) { tmp.delete(); return@create }
                if (progress.totalSize < 0) progress.totalSize = progress.downloadSize
                if (target.exists()) target.delete()
                if (!tmp.renameTo(target)) throw IOException("cannot save " + target)
                emitter.onNext(progress)
                emitter.onComplete()
            } catch (e: Exception) {
                tmp.delete()
                emitter.tryOnError(e)
            }
        }, BackpressureStrategy.LATEST)
    }
}

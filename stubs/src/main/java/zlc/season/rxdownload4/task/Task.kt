// Stand-in for RxDownload4's Task (not served here): what to download and where to save it.
package zlc.season.rxdownload4.task

import zlc.season.rxdownload4.utils.getFileNameFromUrl

open class Task(
    var url: String,
    var taskName: String = getFileNameFromUrl(url),
    var saveName: String = getFileNameFromUrl(url),
    var savePath: String = "",
    var extraInfo: String = ""
) {
    override fun equals(other: Any?): Boolean = other is Task && other.url == url

    override fun hashCode(): Int = url.hashCode()
}

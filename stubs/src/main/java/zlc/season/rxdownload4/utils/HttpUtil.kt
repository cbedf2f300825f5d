// Stand-in for RxDownload4's URL helpers (not served here).
package zlc.season.rxdownload4.utils

/** The last path segment of the URL, without query or fragment. */
fun getFileNameFromUrl(url: String): String {
    var temp = url.substringBefore('#').substringBefore('?')
    temp = temp.substringAfterLast('/')
    return temp
}

// Stand-in for RxDownload4's default RequestImpl (not served here): a plain OkHttp GET.
package zlc.season.rxdownload4.request

import io.reactivex.Flowable
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Response

object RequestImpl : Request {
    private val client = OkHttpClient()

    override fun get(url: String, headers: Map<String, String>): Flowable<Response<ResponseBody>> = Flowable.fromCallable {
        val builder = okhttp3.Request.Builder().url(url)
        headers.forEach { (k, v) -> builder.header(k, v) }
        val raw = client.newCall(builder.build()).execute()
        val body = raw.body()!!
        if (raw.isSuccessful) Response.success(body, raw) else Response.error(body, raw)
    }
}

/*
 * Gives rxdownload4 a Request whose OkHttp client speaks only HTTP/1.1, and DownloadUtil.download
 * uses it. get forwards each call to a Retrofit streaming interface built once on that client,
 * while request builds other Retrofit services that share the same client by default.
 */
package com.dravator.ydrm.work.widget.download

import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.ResponseBody
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Streaming
import retrofit2.http.Url
import zlc.season.rxdownload4.request.Request
import java.util.Collections
import java.util.concurrent.TimeUnit

object Http1_1Request : Request {

    /**
     * This is public because the public inline request uses it as a default argument, and public
     * inline functions cannot reference private members.
     */
    val okHttpClient: OkHttpClient

    init {
        // Limiting protocols to HTTP/1.1 stops OkHttp from negotiating HTTP/2, and the long read
        // and write timeouts leave room for slow large downloads.
        okHttpClient = OkHttpClient()
            .newBuilder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .protocols(Collections.singletonList(Protocol.HTTP_1_1))
            .build()
    }

    interface Api {
        @GET
        @Streaming
        fun get(
            @Url url: String, @HeaderMap headers: Map<String, String>
        ): Flowable<Response<ResponseBody>>
    }

    /**
     * Retrofit requires a base URL even though absolute download URLs override it, and the call
     * adapter executes calls on the io scheduler.
     */
    private val api: Api = Retrofit.Builder()
        .baseUrl(com.dravator.ydrm.common.util.AppConfig.getGatewayUrl())
        .client(okHttpClient)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
        .build()
        .create(Api::class.java)

    override fun get(
        url: String, headers: Map<String, String>
    ): Flowable<Response<ResponseBody>> {
        return api.get(url, headers)
    }

    /**
     * reified T lets retrofit.create receive T::class.java, and every call builds a new Retrofit
     * instance.
     */
    inline fun <reified T : Any> request(
        baseUrl: String = com.dravator.ydrm.common.util.AppConfig.getGatewayUrl(),
        client: OkHttpClient = okHttpClient,
        callAdapterFactory: CallAdapter.Factory = RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()),
        converterFactory: Converter.Factory = retrofit2.converter.gson.GsonConverterFactory.create()
    ): T {

        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addCallAdapterFactory(callAdapterFactory)
            .addConverterFactory(converterFactory)
            .build()
        return retrofit.create(T::class.java)
    }

}

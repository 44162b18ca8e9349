/*
 * Builds a VideoRestApi for any base URL, reusing the OkHttp client that invoke creates with the
 * network interceptor and 60-second connect, write and read timeouts.
 */
package com.jalmetro.newpresscoverage.data.remote

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class VideoRetrofitInstance(private val networkInterceptor: NetworkInterceptor) {

    private lateinit var okHttpClient: OkHttpClient

    // must be called before getInstance
    operator fun invoke() {
        okHttpClient = OkHttpClient.Builder().addInterceptor(networkInterceptor)
            .connectTimeout(60L, TimeUnit.SECONDS)
            .writeTimeout(60L, TimeUnit.SECONDS)
            .readTimeout(60L, TimeUnit.SECONDS).build()
    }

    /**
     * Reading okHttpClient throws UninitializedPropertyAccessException if invoke has not run. Each
     * call makes a new Retrofit instance, and a base URL without a trailing slash is rejected.
     */
    fun getInstance(baseUrl: String): VideoRestApi {

        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(VideoRestApi::class.java)
    }
}

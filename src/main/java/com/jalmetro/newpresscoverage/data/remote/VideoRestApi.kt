/*
 * Declares the video service endpoints as Retrofit suspend functions, each returning a raw
 * Response, so failures arrive as status codes and not as exceptions. The paths are relative, so
 * the base URL given to VideoRetrofitInstance.getInstance decides which host they reach.
 */
package com.jalmetro.newpresscoverage.data.remote

import com.jalmetro.newpresscoverage.data.model.api.videoApiResponse.HeaderTokenResponse
import com.jalmetro.newpresscoverage.data.model.api.videoApiResponse.PostTokenResponse
import com.jalmetro.newpresscoverage.data.model.api.videoApiResponse.VideoChunkResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

interface VideoRestApi {

    @FormUrlEncoded
    @POST("v1/auth/login")
    suspend fun getVideoHeaderTokenResponse(
        @Field("email") email: String,
        @Field("password") password: String
    ): Response<HeaderTokenResponse>

    @POST("v2/postToken")
    suspend fun getPostTokenResponse(
        @Header("authorization") authorization: String
    ): Response<PostTokenResponse>

    /**
     * In this multipart request, file is sent as its own part, and each entry of map is added as a
     * further part named by its key.
     */
    @Multipart
    @POST("upload")
    suspend fun getChunkVideoResponse(
        @Part file: MultipartBody.Part,
        @PartMap map: HashMap<String, RequestBody>
    ): Response<VideoChunkResponse>

}

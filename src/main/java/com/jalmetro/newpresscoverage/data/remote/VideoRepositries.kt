/*
 * Exposes the three video service calls: a login that sends built-in credentials to obtain a
 * header token, a post-token request that carries an authorization header from the caller, and a
 * multipart chunk upload.
 */
package com.jalmetro.newpresscoverage.data.remote

import com.jalmetro.newpresscoverage.data.model.api.videoApiResponse.HeaderTokenResponse
import com.jalmetro.newpresscoverage.data.model.api.videoApiResponse.PostTokenResponse
import com.jalmetro.newpresscoverage.data.model.api.videoApiResponse.VideoChunkResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response

class VideoRepositries(private val videoRestApi: VideoRestApi) {

    suspend fun fetchHeaderToken(): Response<HeaderTokenResponse> =
        videoRestApi.getVideoHeaderTokenResponse("video-uploader@mailhost.example", "VIDEO_API_PASSWORD")


    suspend fun fetchPostHeaderToke(authorization: String): Response<PostTokenResponse> =
        videoRestApi.getPostTokenResponse(authorization)


    /**
     * Passes the file part and the named parts on unchanged; each map key becomes a part name in
     * the same request.
     */
    suspend fun uploadVideoChunks(
        videoPart: MultipartBody.Part,
        chunkMap: HashMap<String, RequestBody>
    ): Response<VideoChunkResponse> =
        videoRestApi.getChunkVideoResponse(videoPart, chunkMap)

}

/*
 * Declares the press coverage backend's POST endpoints as Retrofit suspend functions, and the
 * companion's invoke builds their implementation. Every call goes through one OkHttp client that
 * carries the given NetworkInterceptor, and Gson turns response bodies into the model types. Each
 * method returns the raw Response, so a non-2xx status comes back as a value and not as an
 * exception; SafeApiResponse.apiResponse can turn it into a body or an ApiExceptions.
 */
package com.jalmetro.newpresscoverage.data.remote

import com.jalmetro.newpresscoverage.data.model.api.AddNewsResponse
import com.jalmetro.newpresscoverage.data.model.api.BureauChiefEditResponse
import com.jalmetro.newpresscoverage.data.model.api.ChangePasswordResponse
import com.jalmetro.newpresscoverage.data.model.api.CheckInCheckOutRequest
import com.jalmetro.newpresscoverage.data.model.api.CheckInCheckOutResponse
import com.jalmetro.newpresscoverage.data.model.api.DashboardResponse
import com.jalmetro.newpresscoverage.data.model.api.EditProfileResponse
import com.jalmetro.newpresscoverage.data.model.api.ForgetPasswordResponse
import com.jalmetro.newpresscoverage.data.model.api.GetReportResponse
import com.jalmetro.newpresscoverage.data.model.api.LoginResponse
import com.jalmetro.newpresscoverage.data.model.api.UserListResponse
import com.jalmetro.newpresscoverage.data.model.api.bureauChiefResponse.BureauChiefDataResponse
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface RestApis {

    /**
     * The last two fields have defaults, so callers that pass only three arguments, as
     * UserRepositories does, send account_type normal and user_type external.
     */
    @FormUrlEncoded
    @POST("login")
    suspend fun userLogin(
        @Field("user_id") userId: String,
        @Field("password") password: String,
        @Field("fcm_token") fcmToken: String,
        @Field("account_type") accountType: String = "normal",
        @Field("user_type") userType: String = "external"
    ): Response<LoginResponse>

    @FormUrlEncoded
    @POST("dashboard")
    suspend fun getDashBoardResponse(
        @Field("user_id") userId: String,
        @Field("roleId") roleID: Int
    ): Response<DashboardResponse>

    /**
     * This endpoint is not form-encoded: the Gson converter serializes the request object into a
     * JSON body.
     */
    @POST("sendusercheckinout")
    suspend fun getCheckInCheckOutResponse(
        @Body checkInCheckOutRequest: CheckInCheckOutRequest
    ): Response<CheckInCheckOutResponse>

    @FormUrlEncoded
    @POST("getbureauchiefdata")
    suspend fun getBureauChiefDataResponse(
        @FieldMap map: Map<String, String>
    ): Response<BureauChiefDataResponse>

    @FormUrlEncoded
    @POST("getbureauchiefdata")
    suspend fun getBureauChiefDataEditResponse(
        @FieldMap map: Map<String, String>,
        @Field("caption[]") caption: List<String>,
        @Field("images[]") images: List<String>
    ): Response<BureauChiefEditResponse>

    /**
     * Each list element becomes its own caption[] or images[] field, in list order, alongside the
     * entries of map.
     */
    @FormUrlEncoded
    @POST("addnewsurlencode")
    suspend fun getAddNewsResponse(
        @FieldMap map: HashMap<String, String>,
        @Field("caption[]") caption: List<String>,
        @Field("images[]") images: List<String>
    ): Response<AddNewsResponse>

    @FormUrlEncoded
    @POST("changeuserpassword")
    suspend fun getChangePasswordResponse(
        @Field("emp_id") empId: String,
        @Field("password") password: String
    ): Response<ChangePasswordResponse>


    @FormUrlEncoded
    @POST("adduserbybureauchief")
    suspend fun getUserListResponse(
        @FieldMap map: HashMap<String, String>
    ): Response<UserListResponse>

    @FormUrlEncoded
    @POST("getuserprofile")
    suspend fun editUserProfile(
        @FieldMap map: HashMap<String, String>
    ): Response<EditProfileResponse>

    @FormUrlEncoded
    @POST("getreport")
    suspend fun getReport(
        @FieldMap map: HashMap<String, String>
    ): Response<GetReportResponse>


    @FormUrlEncoded
    @POST("forgetpasswordapi")
    suspend fun forgetPassword(
        @FieldMap map: HashMap<String, String>
    ): Response<ForgetPasswordResponse>

    companion object {
        // Lets callers write RestApis(interceptor). Each call builds a new OkHttp client with
        // OkHttp's default timeouts and a new Retrofit instance. The base URL is read from the
        // press.api.url system property and falls back to a built-in address. Retrofit rejects a
        // base URL that does not end in a slash.
        operator fun invoke(
            networkInterceptor: NetworkInterceptor
        ): RestApis {

            val okHttpClient = OkHttpClient.Builder().addInterceptor(networkInterceptor).build()

            return Retrofit.Builder().client(okHttpClient).baseUrl(System.getProperty("press.api.url", "https://press-service.example/")).addConverterFactory(
                GsonConverterFactory.create()
            ).build().create(RestApis::class.java)
        }


    }


}

/*
 * Wraps each RestApis endpoint in a suspend function that passes its arguments straight through,
 * with no checks or changes. Results stay as raw Retrofit Responses, so handling the status and
 * extracting the body are left to the caller; this class does not extend SafeApiResponse. The only
 * state is the RestApis instance given at construction.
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
import retrofit2.Response

class UserRepositories(private val restApis: RestApis) {
    suspend fun userLogin(userId: String, password: String, fcmToken: String): Response<LoginResponse> =
        restApis.userLogin(userId, password, fcmToken)

    suspend fun fetchDashboardData(userId: String, roleID: Int): Response<DashboardResponse> =
        restApis.getDashBoardResponse(userId, roleID)

    suspend fun fetchCheckInCheckOutResponse(checkInCheckOutRequest: CheckInCheckOutRequest): Response<CheckInCheckOutResponse> =
        restApis.getCheckInCheckOutResponse(checkInCheckOutRequest)

    /**
     * Posts the map to getbureauchiefdata with no extra fields. fetchEditListData hits the same
     * path but also sends the caption and image lists and expects BureauChiefEditResponse.
     */
    suspend fun fetchNewsListData(getBureauChiefDataRequest: HashMap<String, String>): Response<BureauChiefDataResponse> =
        restApis.getBureauChiefDataResponse(getBureauChiefDataRequest)

    suspend fun fetchEditListData(
        getBureauChiefDataRequest: HashMap<String, String>,
        captionList: List<String>,
        imageList: List<String>
    ): Response<BureauChiefEditResponse> {
        return restApis.getBureauChiefDataEditResponse(getBureauChiefDataRequest, captionList, imageList)
    }

    /**
     * Captions and images are forwarded as separate lists and become repeated caption[] and
     * images[] fields, in list order. An empty list contributes no field of that name.
     */
    suspend fun fetchAddNewsResponse(
        addNewsRequestMap: HashMap<String, String>,
        captionList: List<String>,
        imageList: List<String>
    ): Response<AddNewsResponse> = restApis.getAddNewsResponse(addNewsRequestMap, captionList, imageList)

    suspend fun changePasswordResponse(empId: String, password: String): Response<ChangePasswordResponse> =
        restApis.getChangePasswordResponse(empId, password)

    /**
     * Posts the map to the adduserbybureauchief path and parses the reply as UserListResponse.
     */
    suspend fun getUserList(map: HashMap<String, String>): Response<UserListResponse> =
        restApis.getUserListResponse(map)

    /**
     * Sends the map to getuserprofile and parses the reply as EditProfileResponse.
     */
    suspend fun getEditProfileResponse(map: HashMap<String, String>): Response<EditProfileResponse> =
        restApis.editUserProfile(map)

    suspend fun getReportResponse(map: HashMap<String, String>): Response<GetReportResponse> =
        restApis.getReport(map)

    suspend fun forgetPasswordResponse(map: HashMap<String, String>): Response<ForgetPasswordResponse> =
        restApis.forgetPassword(map)

}

/*
 * Loads dashboard figures and check-in/check-out results through UserRepositories in
 * viewModelScope and exposes each as LiveData of Resource. Each request first posts loading. It
 * then posts success with the body's data, or noInternetException when that exception is thrown,
 * or error(null) for an unsuccessful response, a missing body field or any other exception. The
 * three count streams are mapped from dashboardData and pick reporter fields or userNews fields by
 * comparing AppController.USER_TYPE at the moment each value arrives.
 */
package com.jalmetro.newpresscoverage.ui.fragment.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalmetro.newpresscoverage.AppController
import com.jalmetro.newpresscoverage.data.model.api.CheckInCheckOutData
import com.jalmetro.newpresscoverage.data.model.api.CheckInCheckOutRequest
import com.jalmetro.newpresscoverage.data.model.api.DashboardData
import com.jalmetro.newpresscoverage.data.remote.Resource
import com.jalmetro.newpresscoverage.data.remote.UserRepositories
import com.jalmetro.newpresscoverage.utils.NoInternetException
import com.jalmetro.newpresscoverage.utils.UserType
import kotlinx.coroutines.launch

class DashboardViewModel(private val repositories: UserRepositories) : ViewModel() {
    private val dashboard = MutableLiveData<Resource<DashboardData>>()
    private val checkInCheckOutResponse = MutableLiveData<Resource<CheckInCheckOutData>?>()

    val dashboardData: LiveData<Resource<DashboardData>>
        get() = dashboard

    val dash: LiveData<DashboardData?> = Transformations.map(dashboardData) {
        it.data
    }
    /**
     * For a reporter this maps recent_list as the pending value, and any other user type uses
     * userNews_Pending; the result is null whenever the Resource carries no data.
     */
    val pendingCount = Transformations.map(dashboardData) {
        if(AppController.USER_TYPE  == UserType.REPORTER.type) {
            it.data?.dashboard_list_data?.recent_list
        } else {
            it.data?.dashboard_list_data?.userNews_Pending
        }
    }
    val approvedCount = Transformations.map(dashboardData) {
        if(AppController.USER_TYPE  == UserType.REPORTER.type) {
            it.data?.dashboard_list_data?.approved_list
        } else {
            it.data?.dashboard_list_data?.userNews_Approved
        }
    }
    val rejectedCount = Transformations.map(dashboardData) {
        if(AppController.USER_TYPE  == UserType.REPORTER.type) {
            it.data?.dashboard_list_data?.rejected_list
        } else {
            it.data?.dashboard_list_data?.userNews_Reject
        }
    }

    /**
     * Reads the current AppController.USER_ID and USER_TYPE, and a repeat call posts loading again
     * before replacing the previous result.
     */
    fun fetchDashboardData() {
        viewModelScope.launch {
            dashboard.postValue(Resource.loading())
            try {
                val response =
                    repositories.fetchDashboardData(AppController.USER_ID, AppController.USER_TYPE)
                if (response.isSuccessful) {
                    // A null body, dashboard or data throws here, so the general catch posts
                    // error(null) instead of success.
                    response.body()?.dashboard?.data?.let { data ->
                        dashboard.postValue(Resource.success(data))
                    } ?: throw NullPointerException()
                } else {
                    dashboard.postValue(Resource.error(null))
                }
            } catch (e: NoInternetException) {
                dashboard.postValue(Resource.noInternetException())
            } catch (e: Exception) {
                dashboard.postValue(Resource.error(null))
            }
        }
    }

    fun getCheckInCheckOutResponse(checkInCheckOutRequest: CheckInCheckOutRequest) {
        viewModelScope.launch {
            checkInCheckOutResponse.postValue(Resource.loading())
            try {
                val response = repositories.fetchCheckInCheckOutResponse(checkInCheckOutRequest)
                if (response.isSuccessful) {
                    // Follows the same pattern as the dashboard call: a missing user_locations
                    // ends in error(null).
                    response.body()?.user_locations?.let { data ->
                        checkInCheckOutResponse.postValue(Resource.success(data))

                    } ?: throw NullPointerException()
                } else {
                    checkInCheckOutResponse.postValue(Resource.error(null))
                }
            } catch (e: NoInternetException) {
                checkInCheckOutResponse.postValue(Resource.noInternetException())
            } catch (e: Exception) {
                checkInCheckOutResponse.postValue(Resource.error(null))
            }
        }
    }

    /**
     * Returns the backing MutableLiveData itself, so observers see every state that
     * getCheckInCheckOutResponse posts.
     */
    fun getCheckInCheckOutData(): MutableLiveData<Resource<CheckInCheckOutData>?> {
        return checkInCheckOutResponse
    }
}

/*
 * Builds request maps for a single repository call, told apart by a "type" code, and publishes
 * each outcome as a loading, success, error or no-internet Resource through one LiveData. List
 * fetches (types 1 and 5) deliver the returned data, while enable/disable (type 3) and add-user
 * (type 2) deliver success with null data. Add-user first checks the bound form fields and the
 * lateinit selections, posting an error instead of sending when a check fails. Because every
 * request shares one LiveData, observers see only the state of the latest request.
 */
package com.jalmetro.newpresscoverage.ui.fragment.reporterOrInChargeList

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalmetro.newpresscoverage.AppController
import com.jalmetro.newpresscoverage.data.model.api.GerUserData
import com.jalmetro.newpresscoverage.data.remote.Resource
import com.jalmetro.newpresscoverage.data.remote.UserRepositories
import com.jalmetro.newpresscoverage.utils.NoInternetException
import java.util.HashMap
import kotlinx.coroutines.launch

class ReporterOrInChargeListViewModel(private val userRepositories: UserRepositories) :
    ViewModel() {

    /**
     * Written only inside this class; observers read it through the read-only userListData.
     */
    private val userListResponse = MutableLiveData<Resource<GerUserData>>()
    val userListData: LiveData<Resource<GerUserData>>
        get() = userListResponse

    val name = MutableLiveData<String>()
    val email = MutableLiveData<String>()
    val mobile = MutableLiveData<String>()
    val password = MutableLiveData<String>()
    /**
     * These three must be assigned before add-user, which tests them with isInitialized and posts
     * an error instead of throwing.
     */
    lateinit var gender: String
    lateinit var subUnitName: String
    lateinit var unitId: String

    fun fetchUserList() {
        getUserList(HashMap<String, String>().apply {
            put("admin_id", AppController.USER_ID)
            put("emp_id", AppController.USER_ID)
            put("type", "1")
        })
    }

    fun enableOrDisableRequest(reporterId: String, empId: String, isActiveListUser: Boolean) {
        getUserList(HashMap<String, String>().apply {
            put("emp_id", empId)
            put("userId", reporterId)
            put("admin_id", AppController.USER_ID)
            put("type", "3")
            // An active-list user is sent active_inactive=2 and an inactive one 1, so the value
            // asks for the opposite state.
            if (isActiveListUser) {
                put("active_inactive", "2")
            } else {
                put("active_inactive", "1")
            }
        })
    }

    fun fetchUnitSubUnitList() {
        getUserList(HashMap<String, String>().apply {
            put("admin_id", AppController.USER_ID)
            put("type", "5")
        })
    }

    fun onAddUserButtonClicked() {
        addUser()
    }

    private fun addUser() {
        when {
            name.value.isNullOrEmpty() -> {
                userListResponse.postValue(Resource.error("Please fill Name."))
            }
            // A null email becomes an empty string, which fails the pattern and yields this error.
            !Patterns.EMAIL_ADDRESS.matcher(email.value ?: "").matches() -> {
                userListResponse.postValue(Resource.error("Enter valid email."))
            }
            // A null mobile compares as null != 10, so it is rejected. Any 10 characters pass,
            // digits or not.
            mobile.value?.length != 10 -> {
                userListResponse.postValue(Resource.error("Enter valid mobile number."))
            }
            (password.value?.length ?: 0) < 4 -> {
                userListResponse.postValue(Resource.error("Password must be of at least 4 characters."))
            }
            // Unset selections are reported as a network issue.
            !this::gender.isInitialized || !this::subUnitName.isInitialized || !this::unitId.isInitialized -> {
                userListResponse.postValue(Resource.error("Network issue. Try after some time."))
            }
            else -> {
                getUserList(HashMap<String, String>().apply {
                    put("admin_id", AppController.USER_ID)
                    put("emp_id", AppController.USER_ID)

                    // Add user request uses type = 2
                    put("type", "2")

                    // These non-null assertions hold because the checks above reject a null name,
                    // email, mobile or password.
                    put("user_name", name.value!!)
                    put("email", email.value!!)
                    put("password", password.value!!)
                    put("mobile", mobile.value!!)
                    put("gender", gender)
                    // The unit_name key carries unitId, not a name.
                    put("unit_name", unitId)
                    put("unit_sub_name", subUnitName)
                })
            }
        }
    }

    private fun getUserList(userListRequestMap: HashMap<String, String>) {
        viewModelScope.launch {
            try {
                // postValue delivers on the main thread later, so a fast response may replace the
                // loading state before observers see it.
                userListResponse.postValue(Resource.loading())

                val response = userRepositories.getUserList(userListRequestMap)
                // A null body or null getUser throws, and the general catch turns that into
                // error(null).
                response.body()?.getUser?.let {
                    if (it.status == "true") {
                        // Only the list fetches forward data. For example, a type 3 request that
                        // succeeds posts success(null).
                        if (userListRequestMap["type"] == "1" || userListRequestMap["type"] == "5") {
                            userListResponse.postValue(Resource.success(it.data))
                        } else {
                            // Requests other than the list fetches report success without data
                            userListResponse.postValue(Resource.success<GerUserData>(null))
                        }
                    } else {
                        userListResponse.postValue(Resource.error(it.message))
                    }
                } ?: throw NullPointerException()
            } catch (e: NoInternetException) {
                // This catch comes before the general Exception catch, which would otherwise take
                // NoInternetException too.
                userListResponse.postValue(Resource.noInternetException())
            } catch (e: Exception) {
                userListResponse.postValue(Resource.error(null))
            }
        }
    }
}

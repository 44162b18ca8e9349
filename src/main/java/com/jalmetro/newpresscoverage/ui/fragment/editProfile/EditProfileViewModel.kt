/*
 * Loads and updates the logged-in user's profile through one request path. Construction sends a
 * request with only the user id, and the edit button checks the name and phone read from userData
 * before sending the same request with an update flag. Each request posts loading, then one
 * outcome, to editProfileResult. Profile data from a successful response goes to
 * editProfileResponse, which userData exposes as its data field, so editing reads whatever the
 * last load stored.
 */
package com.jalmetro.newpresscoverage.ui.fragment.editProfile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalmetro.newpresscoverage.AppController
import com.jalmetro.newpresscoverage.data.model.api.UserProfile
import com.jalmetro.newpresscoverage.data.model.api.UserProfileData
import com.jalmetro.newpresscoverage.data.remote.Resource
import com.jalmetro.newpresscoverage.data.remote.UserRepositories
import com.jalmetro.newpresscoverage.utils.NoInternetException
import kotlinx.coroutines.launch

class EditProfileViewModel(private val userRepositories: UserRepositories) :
    ViewModel() {

    private val editProfileResponse = MutableLiveData<Resource<UserProfileData?>>()
    val userData = Transformations.map(editProfileResponse) { it.data }

    val editProfileResult = MutableLiveData<Resource<Boolean>>()

    // Loads the current profile of the logged-in user
    init {
        val map: HashMap<String, String> = hashMapOf()
        map["user_id"] = AppController.USER_ID
        requestEditProfile(map)
    }

    fun onEditButtonClicked() {

        // Before any profile has loaded, userData.value is null, both fields become empty, and the
        // name check fails first.
        val userName = userData.value?.user_name ?: ""
        val mobileNumber = userData.value?.user_phone ?: ""
        when {
            userName.length < 3 -> {
                editProfileResult.postValue(Resource.error("Enter valid name"))
            }
            // Only exactly 10 characters pass, so a 12-character prefixed number is rejected.
            mobileNumber.length != 10 -> {
                editProfileResult.postValue(Resource.error("Enter valid Mobile number"))
            }
            else -> {
                val map: HashMap<String, String> = hashMapOf()
                map["user_id"] = AppController.USER_ID
                map["update"] = "1"
                map["user_name"] = userName
                map["user_phone"] = mobileNumber
                requestEditProfile(map)
            }
        }
    }

    private fun requestEditProfile(editProfileRequestMap: HashMap<String, String>) {
        // Both the initial load and an update report through editProfileResult, so observers see
        // loading for either.
        editProfileResult.postValue(Resource.loading())
        viewModelScope.launch {
            try {
                val userProfile =
                    userRepositories.getEditProfileResponse(editProfileRequestMap).body()?.user_profile
                if (userProfile != null) {
                    validateResponse(userProfile)
                } else {
                    editProfileResult.postValue(Resource.error(null))
                }
            } catch (e: NoInternetException) {
                editProfileResult.postValue(Resource.noInternetException())
            } catch (e: java.lang.Exception) {
                editProfileResult.postValue(Resource.error(null))
            }
        }
    }

    private fun validateResponse(userProfile: UserProfile) {
        // status is compared as the string "true". With roleId present, the data is published and
        // the result is success(false). Without roleId, the result is success(true) and userData
        // keeps its old value.
        if (userProfile.status == "true") {
            if (userProfile.data?.roleId != null) {
                editProfileResponse.postValue(Resource.success(userProfile.data))
                editProfileResult.postValue(Resource.success(false))
            } else {
                editProfileResult.postValue(Resource.success(true))
            }
        } else {
            editProfileResult.postValue(Resource.error(userProfile.message))
        }
    }
}

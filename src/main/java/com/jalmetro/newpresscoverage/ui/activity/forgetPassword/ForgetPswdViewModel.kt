/*
 * Drives a two-step forgot-password flow over one LiveData. validateMobileNumber sends the phone
 * number with user_type "1". validateOtp then checks the two password fields and sends the phone,
 * OTP and new password with user_type "2". mobileNo, newsPassword and confirmPassword are public
 * MutableLiveData so bound views can write them. Local validation failures and every server
 * outcome are posted to mobileValidationResponse as Resource states, so the same observer receives
 * the results of both steps.
 */
package com.jalmetro.newpresscoverage.ui.activity.forgetPassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalmetro.newpresscoverage.data.remote.Resource
import com.jalmetro.newpresscoverage.data.remote.UserRepositories
import com.jalmetro.newpresscoverage.utils.NoInternetException

import kotlinx.coroutines.launch

class ForgetPswdViewModel(private val repositories: UserRepositories) : ViewModel() {
    private val _mobileValidationResponse = MutableLiveData<Resource<Boolean>>()
    val mobileValidationResponse: LiveData<Resource<Boolean>>
        get() = _mobileValidationResponse

    val mobileNo: MutableLiveData<String> = MutableLiveData()
    val newsPassword: MutableLiveData<String> = MutableLiveData()
    val confirmPassword: MutableLiveData<String> = MutableLiveData()

    /**
     * The checks run in order: both fields non-blank, new password at least 6 characters, then an
     * exact match. Only the first failure is posted, so "abc12" fails on length even when the
     * confirmation matches.
     */
    private fun validatePassword(): Boolean {
        if (newsPassword.value.isNullOrBlank() || confirmPassword.value.isNullOrBlank()) {
            _mobileValidationResponse.postValue(Resource.error("Enter Password"))
            return false
        }
        if (newsPassword.value!!.length < 6) {
            _mobileValidationResponse.postValue(Resource.error("Password must be of at least 6 characters"))
            return false
        }
        if (!newsPassword.value.equals(confirmPassword.value)) {
            _mobileValidationResponse.postValue(Resource.error("Password do not matched"))
            return false
        }
        return true
    }


    /**
     * A null number posts nothing. A number whose length is not exactly 10, for example 9
     * characters, posts an error without a network call. Only the length is checked, not whether
     * the characters are digits.
     */
    fun validateMobileNumber() {
        val number = mobileNo.value
        number?.let {
            if (it.length != 10) {
                _mobileValidationResponse.postValue(Resource.error("Enter valid number"))
            } else {
                val requestBody = HashMap<String, String>()
                requestBody["user_type"] = "1"
                requestBody["phone_no"] = it
                checkValidation(requestBody)
            }
        }
    }

    fun validateOtp(otp: String) {
        if (validatePassword()) {
            val requestBody = HashMap<String, String>()
            requestBody["user_type"] = "2"
            // Precondition: mobileNo must already hold a number. Otherwise this throws on the
            // caller's thread, outside the coroutine's catch.
            requestBody["phone_no"] = mobileNo.value!!
            requestBody["otp"] = otp
            requestBody["newPassword"] = newsPassword.value!!
            checkValidation(requestBody)
        }
    }

    private fun checkValidation(request: HashMap<String, String>) {
        viewModelScope.launch {
            _mobileValidationResponse.postValue(Resource.loading())
            try {
                val response = repositories.forgetPasswordResponse(request)
                if (response.isSuccessful) {
                    response.body()?.user_status?.let {
                        // status is compared as the string "true". Any other value, including
                        // "True", posts the server message as an error.
                        if (it.status == "true") {
                            _mobileValidationResponse.postValue(Resource.success(true))
                        } else {
                            _mobileValidationResponse.postValue(Resource.error(it.message))
                        }
                    } ?: throw NullPointerException()
                } else {
                    // Non-2xx HTTP responses also map to error(null), so in that case the UI gets
                    // no server message.
                    _mobileValidationResponse.postValue(Resource.error(null))
                }
            } catch (e: NoInternetException) {
                _mobileValidationResponse.postValue(Resource.noInternetException())
            } catch (e: Exception) {
                _mobileValidationResponse.postValue(Resource.error(null))
            }
        }
    }
}

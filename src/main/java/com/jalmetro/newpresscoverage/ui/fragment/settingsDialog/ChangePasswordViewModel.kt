package com.jalmetro.newpresscoverage.ui.fragment.settingsDialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalmetro.newpresscoverage.AppController
import com.jalmetro.newpresscoverage.data.remote.Resource
import com.jalmetro.newpresscoverage.data.remote.UserRepositories
import com.jalmetro.newpresscoverage.utils.NoInternetException

import kotlinx.coroutines.launch

/**
 * Change password view model
 * @constructor
 *
 * Uses for handling all the operation for changing password from settings
 *
 * @param repositories Repository used for the change password request
 */
class ChangePasswordViewModel(private val repositories: UserRepositories) :
  ViewModel() {

  // Representing change password response
  private val changePasswordResponse = MutableLiveData<Resource<Boolean>>()

  // Representing new password
  val newsPassword = MutableLiveData<String>()

  // Representing confirmation about the password
  val confirmPassword = MutableLiveData<String>()

  /**
   * Change password result
   *
   * Uses for notifying the UI about the response of the changes of password
   */
  val changePasswordResult: LiveData<Resource<Boolean>>
    get() = changePasswordResponse

  /**
   * On change password button clicked
   *
   * Uses for notifying the UI about the error and success response
   */
  fun onChangePasswordButtonClicked() {
    // Blank fields end the check with no result posted, so the UI gets no error for them.
    when {
      newsPassword.value.isNullOrBlank() -> {

      }

      confirmPassword.value.isNullOrBlank() -> {

      }

      // Reached only when both fields are non-blank, so the value is non-null here.
      newsPassword.value!!.length < 6 -> {
        changePasswordResponse.postValue(
          Resource.error(
            "Password must be of" +
              " atleast 6 characters"

          )
        )
      }

      // The length rule is checked first, so a mismatch is reported only for passwords of six or
      // more characters.
      newsPassword.value != confirmPassword.value -> {
        changePasswordResponse.postValue(Resource.error("Password do not matched"))

      }

      else -> {
        changePasswordRequest(newsPassword.value!!)
      }

    }
  }

  // Uses for initialize the change password request
  private fun changePasswordRequest(newPassword: String) {

    viewModelScope.launch {

      // Loading is posted before the call, so the UI can show progress until success or error
      // replaces it.
      changePasswordResponse.postValue(Resource.loading())

      try {

        val changePassResponse = repositories.changePasswordResponse(
          AppController.USER_ID,
          newPassword
        )

        // A missing body or status throws here and falls to the general catch, which posts an
        // error without a message.
        when (changePassResponse.body()?.password?.status!!) {

          "true" -> {

            // This coroutine runs on the main thread, so both fields are cleared at once, before
            // success is posted.
            newsPassword.value = ""
            confirmPassword.value = ""

            changePasswordResponse.postValue(Resource.success(true))
          }

          else -> {
            changePasswordResponse.postValue(
              Resource.error(
                changePassResponse.body()?.password?.message
              )
            )
          }
        }
      } catch (e: NoInternetException) {
        // Kept ahead of the general catch so a connectivity failure gets its own result.
        changePasswordResponse.postValue(Resource.noInternetException())
      } catch (e: Exception) {
        changePasswordResponse.postValue(Resource.error(null))
      }
    }
  }
}

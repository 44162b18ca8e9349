/*
 * Drives the login form: the view fills userId and password, and a button click starts a coroutine
 * that calls the repository. Each outcome is published as a Resource on users for the view to
 * observe. A successful login also writes the returned user fields into SharedPref.
 */
package com.jalmetro.newpresscoverage.ui.activity.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalmetro.newpresscoverage.data.local.prefs.SharedPref
import com.jalmetro.newpresscoverage.data.model.api.LoginData
import com.jalmetro.newpresscoverage.data.remote.Resource
import com.jalmetro.newpresscoverage.data.remote.UserRepositories
import com.jalmetro.newpresscoverage.utils.NoInternetException

import kotlinx.coroutines.launch

class LoginViewModel(
    private val repositories: UserRepositories
) : ViewModel() {

    val userId = MutableLiveData<String>()
    val password = MutableLiveData<String>()
    /**
     * Kept private and exposed read-only through users, so only this class posts login states.
     */
    private val mutableUsers = MutableLiveData<Resource<LoginData>>()
    val users: LiveData<Resource<LoginData>>
        get() = mutableUsers

    fun onLoginButtonClicked() {
        fetchUsers()
    }

    private fun fetchUsers() {
        // If either field is unset or blank, the method returns before anything is posted, so the
        // observer sees neither a loading nor an error state.
        if (userId.value.isNullOrEmpty() || password.value.isNullOrEmpty()) {
            return
        }

        viewModelScope.launch {
            // Loading is posted first, and each branch below then posts one final state.
            mutableUsers.postValue(Resource.loading())
            try {
                val apiResponse = repositories.userLogin(
                    userId.value!!,
                    password.value!!,
                    SharedPref.mPreferences.getString("fcm_token", null) ?: ""
                )
                if (apiResponse.isSuccessful) {
                    // A missing body or login object ends up in the generic error path below
                    val login = apiResponse.body()?.login ?: throw NullPointerException()
                    // status is compared as the string "true". A true status with null data still
                    // counts as a failure and posts the server message.
                    if (login.status == "true" && login.data != null) {
                        saveInSharedPreference(login.data)
                        mutableUsers.postValue(Resource.success(login.data))
                    } else {
                        mutableUsers.postValue(Resource.error(login.message))
                    }
                } else {
                    mutableUsers.postValue(Resource.error(null))
                }
            } catch (exception: NoInternetException) {
                mutableUsers.postValue(Resource.noInternetException())
            } catch (exception: Exception) {
                mutableUsers.postValue(Resource.error(null))
            }
        }
    }

    private fun saveInSharedPreference(loginData: LoginData) {
        SharedPref.setValue("userId", loginData.emp_id)
        SharedPref.setValue("id", loginData.id)
        SharedPref.setValue("userName", loginData.user_name)
        SharedPref.setValue("email", loginData.email)
        SharedPref.setValue("login_user_type", loginData.login_user_type)
        SharedPref.setValue("is_login", true)
    }


}

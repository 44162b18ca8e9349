/*
 * Login screen whose form is bound to LoginViewModel through the layout. This activity only
 * watches the users result and navigates. On success it calls AppController.setUserIdAndTYpe, then
 * opens AllUnitReportActivity when AppController.USER_TYPE matches the super admin type, or
 * HomeActivity otherwise. It then finishes itself. The forgot-password link opens OtpActivity on
 * top.
 */
package com.jalmetro.newpresscoverage.ui.activity.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.jalmetro.newpresscoverage.AppController
import com.jalmetro.newpresscoverage.R
import com.jalmetro.newpresscoverage.data.remote.Status
import com.jalmetro.newpresscoverage.databinding.ActivityLoginBinding
import com.jalmetro.newpresscoverage.ui.activity.HomeActivity
import com.jalmetro.newpresscoverage.ui.activity.allUnitReport.AllUnitReportActivity
import com.jalmetro.newpresscoverage.ui.activity.forgetPassword.OtpActivity
import com.jalmetro.newpresscoverage.utils.UserType
import com.jalmetro.newpresscoverage.utils.ViewModelFactory
import com.jalmetro.newpresscoverage.utils.showSnackBar

class LoginActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLoginBinding
    private val loginViewModel: LoginViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(this)).get(LoginViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(AppController.getAppTheme())
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        binding.loginViewModel = loginViewModel
        // Lets LiveData used by the layout's expressions update the views while this activity is
        // active.
        binding.lifecycleOwner = this
        binding.forgotPasswordTv.setOnClickListener {
            // Login stays underneath, so this screen shows again when OtpActivity finishes.
            startActivity(Intent(this, OtpActivity::class.java))
        }
        setUpLoginApiCall()
    }

    private fun setUpLoginApiCall() {
        loginViewModel.users.observe(this) {
            // The bar is visible only during LOADING.
            binding.progressBar.visibility = if (it.status == Status.LOADING) View.VISIBLE else View.GONE
            when (it.status) {
                // The view model has stored the login in the preferences before posting success.
                Status.SUCCESS -> goToNextActivity()
                Status.ERROR -> binding.rootLayout.showSnackBar(
                    it.message ?: getString(R.string.something_went_wrong)
                )
                Status.INTERNET_ISSUE -> binding.rootLayout.showSnackBar(getString(R.string.internet_issue_msg))
                Status.LOADING -> Unit
            }
        }
    }

    // Routes as the launcher does: a super admin to the unit reports, every other role home.
    private fun goToNextActivity() {
        // This runs before USER_TYPE is compared below, so the routing uses the values it sets.
        AppController.setUserIdAndTYpe()
        val next = if (AppController.USER_TYPE == UserType.SUPER_ADMIN.type) {
            AllUnitReportActivity::class.java
        } else {
            HomeActivity::class.java
        }
        startActivity(Intent(this, next))
        // finish takes login off the back stack, so back from the next screen does not return
        // here.
        finish()
    }
}

package com.jalmetro.newpresscoverage.ui.activity.forgetPassword

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.jalmetro.newpresscoverage.AppController
import com.jalmetro.newpresscoverage.R
import com.jalmetro.newpresscoverage.data.remote.Status
import com.jalmetro.newpresscoverage.databinding.ActivityOtpBinding
import com.jalmetro.newpresscoverage.utils.ViewModelFactory
import com.jalmetro.newpresscoverage.utils.showSnackBar
import com.jalmetro.newpresscoverage.utils.showToast

/**
 * Forgot password in two steps on one view model: MobileValidFragment sends the code to the
 * mobile number, then this screen takes the code and the new password.
 */
class OtpActivity : AppCompatActivity() {

    private lateinit var binding: ActivityOtpBinding
    private val forgetPswdViewModel: ForgetPswdViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(this)).get(ForgetPswdViewModel::class.java)
    }

    // Set when this screen starts a request or sees one start; false while the view model holds a
    // success from before this screen was made again, so that success, delivered again after a
    // rotation, is not taken for a new one.
    private var isRequestSent = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(AppController.getAppTheme())
        binding = DataBindingUtil.setContentView(this, R.layout.activity_otp)
        binding.viewModel = forgetPswdViewModel
        binding.lifecycleOwner = this

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, MobileValidFragment())
                .commit()
        } else if (savedInstanceState.getBoolean(KEY_OTP_STEP)) {
            // A view model rebuilt after the process was killed has lost the number.
            if (forgetPswdViewModel.mobileNo.value == null) {
                forgetPswdViewModel.mobileNo.value = savedInstanceState.getString(KEY_MOBILE_NO)
            }
            showOtpStep()
        }

        binding.resetPasswordBtn.setOnClickListener {
            isRequestSent = true
            forgetPswdViewModel.validateOtp(binding.otpEt.text.toString().trim())
        }
        setUpValidationApiCall()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_OTP_STEP, isOtpStep())
        outState.putString(KEY_MOBILE_NO, forgetPswdViewModel.mobileNo.value)
    }

    // Both steps post to mobileValidationResponse; the visible step tells them apart.
    private fun setUpValidationApiCall() {
        isRequestSent = forgetPswdViewModel.mobileValidationResponse.value?.status != Status.SUCCESS
        forgetPswdViewModel.mobileValidationResponse.observe(this) {
            binding.resetPasswordBtn.isEnabled = it.status != Status.LOADING
            when (it.status) {
                Status.SUCCESS -> onValidationSuccess()
                Status.ERROR -> binding.rootLayout.showSnackBar(
                    it.message ?: getString(R.string.something_went_wrong)
                )
                Status.INTERNET_ISSUE -> binding.rootLayout.showSnackBar(getString(R.string.internet_issue_msg))
                Status.LOADING -> {
                    isRequestSent = true
                }
            }
        }
    }

    private fun onValidationSuccess() {
        if (!isRequestSent) return
        isRequestSent = false
        if (isOtpStep()) {
            showToast(getString(R.string.password_reset_success))
            finish()
        } else {
            showOtpStep()
        }
    }

    private fun isOtpStep() = binding.otpLayout.visibility == View.VISIBLE

    private fun showOtpStep() {
        binding.fragmentContainer.visibility = View.GONE
        binding.otpLayout.visibility = View.VISIBLE
    }

    companion object {
        private const val KEY_OTP_STEP = "otp_step"
        private const val KEY_MOBILE_NO = "mobile_no"
    }
}

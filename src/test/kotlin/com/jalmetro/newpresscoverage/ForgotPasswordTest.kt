/*
 * Robolectric tests of the forgot-password flow, from the login screen's link through
 * OtpActivity's mobile step and then its code and new-password step. Each test opens
 * LoginActivity, follows its started intent into OtpActivity, and reads the activity and fragment
 * bindings through DataBindingUtil. The code that was issued is read from the StandIn rule's
 * server store with lastOtp, so a reset can use either the right code or a wrong one, and the
 * store's user record shows whether the password changed.
 */
package com.jalmetro.newpresscoverage

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.jalmetro.newpresscoverage.databinding.ActivityLoginBinding
import com.jalmetro.newpresscoverage.databinding.ActivityOtpBinding
import com.jalmetro.newpresscoverage.databinding.FragmentMobileValidBinding
import com.jalmetro.newpresscoverage.ui.activity.HomeActivity
import com.jalmetro.newpresscoverage.ui.activity.forgetPassword.OtpActivity
import com.jalmetro.newpresscoverage.ui.activity.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {
    @get:Rule
    val standIn = StandIn()

    /**
     * Ten digits; dropping the last one gives the nine-digit number that the first test expects to
     * be refused.
     */
    private val phone = "9810000005" // REP001

    /**
     * The binding is taken from the first child of android.R.id.content, the root set as the
     * content view; the caller's declared type chooses T, and the !! fails if that root has no
     * binding.
     */
    private fun <T : ViewDataBinding> binding(activity: Activity): T =
        DataBindingUtil.getBinding(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    /** The login screen's link opens the forgot-password screen; returns it and its mobile step. */
    private fun openFromLogin(): Triple<OtpActivity, ActivityOtpBinding, FragmentMobileValidBinding> {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        binding<ActivityLoginBinding>(login).forgotPasswordTv.performClick()
        val intent = shadowOf(login).nextStartedActivity
        assertEquals(OtpActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(OtpActivity::class.java, intent).setup().get()
        // The mobile step is a fragment in fragment_container with a binding of its own, separate
        // from the activity's.
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!
        return Triple(activity, binding(activity), DataBindingUtil.getBinding(fragment.requireView())!!)
    }

    private fun sendCode(mobile: FragmentMobileValidBinding, number: String) {
        mobile.mobileEt.setText(number)
        mobile.sendOtpBtn.performClick()
    }

    private fun reset(otp: ActivityOtpBinding, code: String, password: String, confirm: String) {
        // Runs before every attempt; shows searches the texts under rootLayout, where a message
        // from an earlier attempt could otherwise still be found.
        letSnackbarTimeOut()
        otp.otpEt.setText(code)
        otp.newPasswordEt.setText(password)
        otp.confirmPasswordEt.setText(confirm)
        otp.resetPasswordBtn.performClick()
    }

    private fun shows(otp: ActivityOtpBinding, message: String) = waitUntil { message in texts(otp.rootLayout) }

    @Test
    fun aNineDigitNumberIsRefused() {
        val (_, otp, mobile) = openFromLogin()
        sendCode(mobile, phone.dropLast(1))
        shows(otp, "Enter valid number")
        assertEquals(View.GONE, otp.otpLayout.visibility)
        // The store keeps no code for the refused number, so no send request reached it.
        assertNull(standIn.server.store().lastOtp(phone.dropLast(1)))
    }

    @Test
    fun theCodeSetsANewPasswordThatSignsIn() {
        val (activity, otp, mobile) = openFromLogin()
        sendCode(mobile, phone)
        waitUntil { otp.otpLayout.visibility == View.VISIBLE }
        // Using the code last issued for this number must finish the activity and show the
        // password_reset_success toast.
        reset(otp, standIn.server.store().lastOtp(phone), "newpass1", "newpass1")
        waitUntil { activity.isFinishing }
        assertEquals(activity.getString(R.string.password_reset_success), ShadowToast.getTextOfLatestToast())

        // Signing in with the new password and reaching HomeActivity shows that the store saved
        // it.
        val (login, _) = login("REP001", "newpass1")
        waitUntil { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
    }

    @Test
    fun passwordChecksAndAWrongCodeAreRefused() {
        val (activity, otp, mobile) = openFromLogin()
        sendCode(mobile, phone)
        waitUntil { otp.otpLayout.visibility == View.VISIBLE }
        val code = standIn.server.store().lastOtp(phone)
        // With the right code, an empty password, a five-character one and a mismatched pair are
        // each refused, in that order.
        reset(otp, code, "", "")
        shows(otp, "Enter Password")
        reset(otp, code, "12345", "12345")
        shows(otp, "Password must be of at least 6 characters")
        reset(otp, code, "newpass1", "newpass2")
        shows(otp, "Password do not matched")

        // The wrong code is derived from the right one: add 1, wrap at 1,000,000 and pad to six
        // digits, so 123456 becomes 123457 and 999999 becomes 000000; the stored password must
        // then still be rep001@123.
        reset(otp, String.format("%06d", (code.toInt() + 1) % 1_000_000), "newpass1", "newpass1")
        shows(otp, "Invalid OTP.")
        assertFalse(activity.isFinishing)
        assertEquals("rep001@123", standIn.server.store().user("REP001").password)
    }
}

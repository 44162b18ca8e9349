/*
 * Covers profile editing, password change, logout and the language setting, and holds
 * ProfileSteps. Each test signs in through homeAs and opens a screen from the drawer or the edit
 * link. It reads the screen through its data binding, server-side results from the rule's store,
 * and client-side results from SharedPref.
 */
package com.jalmetro.newpresscoverage

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.google.android.material.navigation.NavigationView
import com.jalmetro.newpresscoverage.data.local.prefs.SharedPref
import com.jalmetro.newpresscoverage.databinding.FragmentEditProfileBinding
import com.jalmetro.newpresscoverage.databinding.SettingDialogBinding
import com.jalmetro.newpresscoverage.ui.activity.HomeActivity
import com.jalmetro.newpresscoverage.ui.activity.LauncherActivity
import com.jalmetro.newpresscoverage.ui.activity.login.LoginActivity
import com.jalmetro.newpresscoverage.ui.fragment.editProfile.EditProfileFragment
import com.jalmetro.newpresscoverage.ui.fragment.settingsDialog.SettingDialogFragment
import com.jalmetro.newpresscoverage.utils.LANGUAGE_ENGLISH
import com.jalmetro.newpresscoverage.utils.LANGUAGE_HINDI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.jalmetro.newpresscoverage.ProfileSteps.bindingOf
import com.jalmetro.newpresscoverage.ProfileSteps.openFromDrawer
import com.jalmetro.newpresscoverage.ProfileSteps.shownFragment
import com.jalmetro.newpresscoverage.ProfileSteps.signIn

/** Steps through the app shared by ProfileTest and UsersTest. */
object ProfileSteps {
    /** Taps a drawer item and returns the fragment of that class once its view is up. */
    inline fun <reified F : Fragment> openFromDrawer(activity: HomeActivity, itemId: Int): F {
        // Runs the drawer item's handler, then waits for the fragment in the same way as
        // shownFragment.
        activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(itemId, 0)
        return shownFragment(activity)
    }

    /**
     * Same lookup as PressScreens.shown but without stepping the looper: the last fragment of type
     * F under the nav host that has a view.
     */
    inline fun <reified F : Fragment> shownFragment(activity: HomeActivity): F {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        waitUntil { host.childFragmentManager.fragments.any { it is F && it.view != null } }
        return host.childFragmentManager.fragments.filterIsInstance<F>().last()
    }

    /**
     * B is inferred from the caller; the !! throws if the view has no binding.
     */
    fun <B : ViewDataBinding> bindingOf(fragment: Fragment): B = DataBindingUtil.getBinding(fragment.requireView())!!

    /** Signs in on the login screen; returns the class of the activity it starts, and its texts. */
    fun signIn(userId: String, password: String): Pair<String?, List<String>> {
        // login gives back the login activity and its binding.
        val (activity, binding) = login(userId, password)
        // Stops on either outcome: an activity has started, or a text containing "Invalid" or
        // "inactive" appears.
        waitUntil {
            shadowOf(activity).peekNextStartedActivity() != null ||
                texts(binding.rootLayout).any { "Invalid" in it || "inactive" in it }
        }
        // nextStartedActivity consumes the intent; the class name is null when sign-in failed.
        return shadowOf(activity).nextStartedActivity?.component?.className to texts(binding.rootLayout)
    }
}

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @get:Rule
    val standIn = StandIn()

    private fun user(id: String) = standIn.server.store().user(id)

    /**
     * Lets any earlier snackbar time out first, so the message found comes from this tap.
     */
    private fun click(view: View, root: View, message: String) {
        letSnackbarTimeOut()
        view.performClick()
        waitUntil { texts(root).any { message in it } }
    }

    @Test
    fun profileShowsTheUserAndAnEditIsStored() {
        val activity = homeAs("REP001", 3)
        activity.findViewById<View>(R.id.edit_tv).performClick()
        val b = bindingOf<FragmentEditProfileBinding>(shownFragment<EditProfileFragment>(activity))
        waitUntil { b.nameEt.text.toString() == "Anil Kumar" }
        assertEquals(listOf("REP001", "9810000005", "anil.kumar@press.example"),
            listOf(b.loginId.text.toString(), b.mobileEt.text.toString(), b.emailIdEt.text.toString()))

        b.mobileEt.setText("98100")
        // A five-digit number fails the mobile check.
        click(b.updateProfileBtn, b.rootLayout, "Enter valid Mobile number")
        b.mobileEt.setText("9810000006")
        // A number another user already holds is refused, and the stored phone stays 9810000005.
        click(b.updateProfileBtn, b.rootLayout, "already used")
        assertEquals("9810000005", user("REP001").phone)

        b.nameEt.setText("Anil K Verma")
        b.mobileEt.setText("9810000055")
        click(b.updateProfileBtn, b.rootLayout, activity.getString(R.string.profile_updated))
        assertEquals("Anil K Verma" to "9810000055", user("REP001").name to user("REP001").phone)
    }

    private fun settings(): Pair<HomeActivity, SettingDialogBinding> {
        val activity = homeAs("REP001", 3)
        return activity to bindingOf(openFromDrawer<SettingDialogFragment>(activity, R.id.navigation_settings))
    }

    @Test
    fun passwordChecksThenANewPasswordSignsIn() {
        val (_, b) = settings()
        val shown = texts(b.rootLayout)
        // With both fields empty, the tap must leave every text on screen unchanged.
        b.changePasswordBTN.performClick()
        waitUntil { true }
        assertEquals(shown, texts(b.rootLayout))
        b.newPasswordEt.setText("abcde")
        b.confirmPasswordEt.setText("abcde")
        // Five characters fail the length rule.
        click(b.changePasswordBTN, b.rootLayout, "atleast 6 characters")
        b.newPasswordEt.setText("abcdef")
        // Six characters pass that rule but differ from the five-character confirmation, and the
        // stored password is unchanged.
        click(b.changePasswordBTN, b.rootLayout, "do not matched")
        assertEquals("rep001@123", user("REP001").password)

        b.confirmPasswordEt.setText("abcdef")
        click(b.changePasswordBTN, b.rootLayout, b.root.context.getString(R.string.password_changed))
        // Success clears both fields; the new password then signs REP001 in, while REP002 fails to
        // sign in with it.
        assertEquals("" to "", b.newPasswordEt.text.toString() to b.confirmPasswordEt.text.toString())
        assertEquals(HomeActivity::class.java.name, signIn("REP001", "abcdef").first)
        assertEquals(null, signIn("REP002", "abcdef").first)
    }

    @Test
    fun logoutClearsThePrefsAndReturnsToLogin() {
        val (activity, b) = settings()
        // Logout must start LoginActivity, empty every preference and finish the home activity.
        b.logoutBtn.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(SharedPref.mPreferences.all.isEmpty())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun languageChangeIsStoredAndTheLauncherAppliesIt() {
        // Starting from English, one tap must store Hindi and start LauncherActivity, which then
        // applies that language to its configuration.
        SharedPref.setValue("selected_language", LANGUAGE_ENGLISH)
        val (activity, b) = settings()
        b.changeLangBTN.performClick()
        assertEquals(LANGUAGE_HINDI, SharedPref.mPreferences.getString("selected_language", null))
        assertEquals(LauncherActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        assertEquals(LANGUAGE_HINDI, launcher.resources.configuration.locales[0].language)
    }
}

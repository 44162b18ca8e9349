/*
 * Robolectric tests of where LauncherActivity sends the user and of signing in on LoginActivity
 * against the StandIn rule's server. storeLogin writes the prefs of a stored sign-in with a given
 * type, so each launch can be routed by it: type 4 goes straight to AllUnitReportActivity, while
 * type 3 waits on a check of the store version the server reports. The sign-in tests use the login
 * helper, then check the started activity, the saved prefs and, for a blank field, the
 * LoginViewModel.
 */
package com.jalmetro.newpresscoverage

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.jalmetro.newpresscoverage.data.local.prefs.SharedPref
import com.jalmetro.newpresscoverage.ui.activity.HomeActivity
import com.jalmetro.newpresscoverage.ui.activity.LauncherActivity
import com.jalmetro.newpresscoverage.ui.activity.allUnitReport.AllUnitReportActivity
import com.jalmetro.newpresscoverage.ui.activity.login.LoginActivity
import androidx.lifecycle.ViewModelProvider
import com.jalmetro.newpresscoverage.ui.activity.login.LoginViewModel
import com.jalmetro.newpresscoverage.utils.ViewModelFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LaunchAndLoginTest {
    @get:Rule
    val standIn = StandIn()

    /**
     * Takes the next started intent and gives its class name, or null when nothing was started.
     */
    private fun nextActivity(activity: Activity): String? =
        shadowOf(activity).nextStartedActivity?.component?.className

    private fun storeLogin(type: Int) {
        SharedPref.setValue("is_login", true)
        // userId "X" matches no seeded user; these launcher tests need only a stored login and a
        // type.
        SharedPref.setValue("userId", "X")
        SharedPref.setValue("login_user_type", type)
    }

    @Test
    fun launcherRoutesByStoredLogin() {
        val first = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // With no stored login, the launcher starts LoginActivity with no wait.
        assertEquals(LoginActivity::class.java.name, nextActivity(first))

        storeLogin(4)
        val superAdmin = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        assertEquals(AllUnitReportActivity::class.java.name, nextActivity(superAdmin))
    }

    @Test
    fun launcherChecksTheStoreVersionForOtherRoles() {
        storeLogin(3)
        val same = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // Type 3 needs the wait, since HomeActivity starts only after the version check.
        waitUntil { shadowOf(same).peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, nextActivity(same))

        // With store version "3.0" the launcher shows a dialog and starts nothing.
        standIn.server.store().setStoreVersion("3.0")
        val older = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        waitUntil { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertNull(shadowOf(older).nextStartedActivity)

        // An older store version, or store text that is no version, goes on to home.
        for (version in listOf("2.1.9", "Varies with device")) {
            standIn.server.store().setStoreVersion(version)
            val newer = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
            waitUntil { shadowOf(newer).peekNextStartedActivity() != null }
            assertEquals(HomeActivity::class.java.name, nextActivity(newer))
        }
    }

    @Test
    fun reporterSignsInAndGoesHome() {
        val (activity, _) = login("REP001", "rep001@123")
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // Signing in saves REP001's id, type 3 and the logged-in flag in SharedPref.
        assertEquals("REP001", SharedPref.mPreferences.getString("userId", null))
        assertEquals(3, SharedPref.mPreferences.getInt("login_user_type", -1))
        assertTrue(SharedPref.mPreferences.getBoolean("is_login", false))
    }

    @Test
    fun wrongPasswordShowsTheStandInsMessage() {
        val (activity, binding) = login("REP001", "wrong")
        // The message text comes from the server, so only the word password is required in it.
        waitUntil { texts(binding.rootLayout).any { it.contains("password", ignoreCase = true) } }
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(false, SharedPref.mPreferences.getBoolean("is_login", false))
    }

    @Test
    fun blankFieldSendsNothing() {
        val (activity, _) = login("REP001", "")
        waitUntil { true }
        // The factory and owner give back the activity's LoginViewModel, so a null users value
        // shows that no sign-in result arrived.
        val viewModel = ViewModelProvider(activity, ViewModelFactory(activity)).get(LoginViewModel::class.java)
        assertNull(viewModel.users.value)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}

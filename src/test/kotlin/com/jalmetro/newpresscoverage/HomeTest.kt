/*
 * Robolectric tests of the home screen's drawer, theme switch and add-news menu, plus helpers the
 * other test files use to open and inspect HomeActivity. openHome writes the prefs a sign-in would
 * store for a seeded user of the StandIn rule's server, then calls AppController.setUserIdAndTYpe,
 * builds the activity and waits for the first fragment's list to fill. nav and currentFragment
 * reach the navigation controller and the fragment it is showing, so tests can follow destinations
 * and read the shown view.
 */
package com.jalmetro.newpresscoverage

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.jalmetro.newpresscoverage.data.local.prefs.SharedPref
import com.jalmetro.newpresscoverage.ui.activity.HomeActivity
import com.jalmetro.newpresscoverage.utils.NewsFilingType
import com.jalmetro.newpresscoverage.utils.NewsType
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Stores what a sign-in stores for this seeded user and opens the home screen. */
fun openHome(standIn: StandIn, empId: String): ActivityController<HomeActivity> {
    val user = standIn.server.store().user(empId)
    SharedPref.setValue("is_login", true)
    SharedPref.setValue("userId", user.empId)
    SharedPref.setValue("login_user_type", user.role)
    SharedPref.setValue("userName", user.name)
    SharedPref.setValue("email", user.email)
    // Called after the prefs are written and before the activity is built, so the activity is
    // created only after this call has run for this user.
    AppController.setUserIdAndTYpe()
    val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
    // Returning only once the first screen's list has children lets callers read its cards and
    // bindings straight away.
    waitUntil { controller.get().currentFragment().requireView().findViewById<RecyclerView>(R.id.recycler_view).childCount > 0 }
    return controller
}

fun HomeActivity.nav() = findNavController(R.id.nav_host_fragment)

/**
 * The nav host's primaryNavigationFragment is the fragment for the current destination; each !!
 * fails the test if the host or that fragment is missing.
 */
fun HomeActivity.currentFragment(): Fragment =
    supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:Rule
    val standIn = StandIn()

    /**
     * Lists the visible drawer items by resource entry name, with the navigation_ prefix removed,
     * space-separated and in menu order, so one string compares a role's whole drawer.
     */
    private fun visibleItems(activity: HomeActivity): String {
        val menu = activity.findViewById<NavigationView>(R.id.nav_view).menu
        return (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }
            .joinToString(" ") { activity.resources.getResourceEntryName(it.itemId).removePrefix("navigation_") }
    }

    @Test
    fun drawerShowsTheItemsOfTheRole() {
        // DSK001 lacks breaking_news and draft_news but gains my_approved_news, my_draft_news and
        // both in-charge items.
        assertEquals("dashboard breaking_news pending_news approved_news rejected_news draft_news offline_news settings",
            visibleItems(openHome(standIn, "REP001").get()))
        assertEquals("dashboard pending_news approved_news rejected_news my_approved_news my_draft_news " +
            "active_in_charge in_active_in_charge offline_news settings", visibleItems(openHome(standIn, "DSK001").get()))
    }

    @Test
    fun drawerItemOpensItsDestinationAndClosesTheDrawer() {
        val activity = openHome(standIn, "REP001").get()
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
        val navView = activity.findViewById<NavigationView>(R.id.nav_view)
        drawer.openDrawer(GravityCompat.START, false)
        navView.menu.performIdentifierAction(R.id.navigation_rejected_news, 0)
        // One second of idling runs the navigation queued by the menu action.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The drawer slides shut as the screen is drawn.
        activity.window.decorView.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.navigation_rejected_news, activity.nav().currentDestination?.id)
        assertTrue(navView.menu.findItem(R.id.navigation_rejected_news).isChecked)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
    }

    @Test
    fun themeButtonRecreatesTheScreenInThatTheme() {
        val controller = openHome(standIn, "REP001")
        val before = controller.get()
        before.findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
            .findViewById<Button>(R.id.purple_theme_btn).performClick()
        // Pressing the purple button replaces the activity, so the controller hands back a new
        // instance; both its resolved colorPrimary and AppController's stored theme are then
        // checked.
        waitUntil { controller.get() !== before }
        val primary = TypedValue().also { controller.get().theme.resolveAttribute(R.attr.colorPrimary, it, true) }
        assertEquals(ContextCompat.getColor(before, R.color.colorPrimaryPurple), primary.data)
        assertEquals(R.style.PurpleAppTheme, AppController.getAppTheme())
    }

    /**
     * Opens the add-news dialog, picks the item at index and advances the clock 700 ms to run the
     * work that the pick schedules.
     */
    private fun chooseNews(activity: HomeActivity, index: Int) {
        activity.findViewById<View>(R.id.bmb_button).performClick()
        shadowOf(ShadowDialog.getLatestDialog() as android.app.AlertDialog).clickOnItem(index)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
    }

    @Test
    fun addNewsMenuOpensFileNewsAndBackAsksFirst() {
        val activity = openHome(standIn, "REP001").get()
        chooseNews(activity, 1)
        val entry = activity.nav().currentBackStackEntry!!
        assertEquals(R.id.fileNewsFragment, entry.destination.id)
        // Item 1 puts IMAGE_NEWS and a fresh filing into the back stack entry's arguments, and the
        // add-news button is hidden while filing.
        assertEquals(NewsType.IMAGE_NEWS, entry.arguments?.get("newsType"))
        assertEquals(NewsFilingType.FRESH_NEWS_FILING, entry.arguments?.get("filingType"))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.bmb_button).visibility)

        // Back on the form first asks; the destination stays on the form until the dialog's
        // positive button is pressed.
        activity.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals(R.id.fileNewsFragment, activity.nav().currentDestination?.id)
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { activity.nav().currentDestination?.id == R.id.navigation_dashboard }

        val admin = openHome(standIn, "ADM001").get()
        // For ADM001 the same menu only shows a toast and stays on the dashboard.
        chooseNews(admin, 0)
        assertEquals("News filing not supported for admin", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.navigation_dashboard, admin.nav().currentDestination?.id)
    }
}

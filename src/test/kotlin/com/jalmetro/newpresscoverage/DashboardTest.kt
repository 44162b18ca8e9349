/*
 * Robolectric tests of the dashboard screen opened for a seeded reporter: its profile texts,
 * news-count cards and progress bars, navigation from a card and from the edit link, and check-in
 * and check-out with device location. Each test opens HomeActivity through openHome against the
 * StandIn rule's server, then reads the dashboard's data binding from the current nav fragment's
 * view. NoidaGeocoder replaces Geocoder.getFromLocation so every fix resolves to one fixed
 * address, and the location tests feed fixes through Robolectric's LocationManager shadow.
 * Assertions compare the screen with the server store, which one test also edits directly so that
 * a refresh has something new to pick up.
 */
package com.jalmetro.newpresscoverage

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.navigation.NavigationView
import com.jalmetro.newpresscoverage.databinding.FragmentDashboardBinding
import com.jalmetro.newpresscoverage.databinding.NavHeaderNavigationBinding
import com.jalmetro.newpresscoverage.ui.activity.HomeActivity
import com.karumi.dexter.DexterActivity
import java.time.Duration
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The device's geocoder: every point is in Sector 18, Noida. */
@Implements(Geocoder::class)
class NoidaGeocoder {
    /**
     * Robolectric calls this in place of the real Geocoder method; latitude, longitude and
     * maxResults are ignored, so any fix gets this one address, which is why the check-in test can
     * expect these exact city, state and address-line values.
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(Address(Locale.UK).apply {
            // These three values come back in the stored check-in location as city, state and
            // local_area.
            locality = "Noida"
            adminArea = "Uttar Pradesh"
            setAddressLine(0, "Sector 18, Noida, Uttar Pradesh")
        })
}

/**
 * The Config applies NoidaGeocoder to the whole class, so Geocoder calls in every test here reach
 * it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [NoidaGeocoder::class])
class DashboardTest {
    /**
     * The rule's server store is what the assertions read back and, in the refresh test, edit
     * directly.
     */
    @get:Rule
    val standIn = StandIn()

    /**
     * Returns the activity together with the binding of the fragment shown first; the !! fails the
     * test at once if that view was not inflated through data binding.
     */
    private fun dashboard(empId: String): Pair<HomeActivity, FragmentDashboardBinding> {
        val activity = openHome(standIn, empId).get()
        return activity to DataBindingUtil.getBinding(activity.currentFragment().requireView())!!
    }

    /** Each card's title and count, as shown. */
    private fun cards(recycler: RecyclerView) =
        (0 until recycler.childCount).map { texts(recycler.getChildAt(it)).let { t -> "${t[1]} ${t[0]}" } }

    @Test
    fun reporterSeesProfileBarsAndCardsCountedByTheStandIn() {
        val (activity, binding) = dashboard("REP001")
        assertEquals(listOf("Anil Kumar", "anil.kumar@press.example", "Mb: 9810000005"),
            listOf(binding.nameTv, binding.emailIdTv, binding.mobileTv).map { it.text.toString() })
        // Card order and counts follow REP001's seeded news: 2 breaking, 2 pending, 4 approved, 1
        // rejected and 1 draft.
        assertEquals(listOf("BREAKING NEWS 2", "PENDING NEWS 2", "APPROVED NEWS 4", "REJECTED NEWS 1", "DRAFT NEWS 1"),
            cards(binding.recyclerView))
        // The pending bar's max of 7 equals 2 + 4 + 1, the pending, approved and rejected counts,
        // while each bar's progress is its own card's count.
        assertEquals(listOf(7, 2, 4, 1), listOf(binding.pendingProgress.max, binding.pendingProgress.progress,
            binding.approvedProgress.progress, binding.rejectedProgress.progress))
        // The drawer header has its own binding; its third text shows the employee id, here
        // REP001.
        val header = DataBindingUtil.getBinding<NavHeaderNavigationBinding>(
            activity.findViewById<NavigationView>(R.id.nav_view).getHeaderView(0))!!
        assertEquals(listOf("Anil Kumar", "anil.kumar@press.example", "REP001"),
            listOf(header.nameTv, header.emailIdTv, header.unitNameTv).map { it.text.toString() })

        // Swiping reloads the counts from what the stand-in holds now: the draft is filed.
        standIn.server.store().news().first { it.author == "REP001" && it.status == 0 }.status = 1
        // SwipeRefreshLayout keeps its refresh listener in the private field mListener, read here
        // by reflection so onRefresh can be called without simulating a pull gesture;
        // getDeclaredField throws NoSuchFieldException if the library renames that field.
        val swipe = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (swipe.get(binding.swipeLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Filing the draft moves one item from draft to pending, so draft goes from 1 to 0 and
        // pending from 2 to 3; waiting on the draft card first means the list has been rebound
        // before the pending card is read.
        waitUntil { cards(binding.recyclerView)[4] == "DRAFT NEWS 0" }
        assertEquals("PENDING NEWS 3", cards(binding.recyclerView)[1])
    }

    @Test
    fun cardOpensItsListWithThatManyNewsAndEditOpensProfile() {
        val (activity, binding) = dashboard("REP001")
        // Child 2 is the APPROVED NEWS card with count 4, per the order checked in the first test.
        binding.recyclerView.getChildAt(2).performClick()
        waitUntil { activity.nav().currentDestination?.id == R.id.navigation_approved_news }
        val list = activity.currentFragment().requireView().findViewById<RecyclerView>(R.id.newsListRecycler)
        waitUntil { list.adapter?.itemCount == 4 } // the card's count
        // Opening the list through a card rather than the drawer must still leave the matching
        // drawer item checked.
        assertTrue(activity.findViewById<NavigationView>(R.id.nav_view)
            .menu.findItem(R.id.navigation_approved_news).isChecked)

        // After popping back, the binding is read anew from the current fragment's view, since the
        // earlier view may have been replaced.
        activity.nav().popBackStack()
        waitUntil { activity.nav().currentDestination?.id == R.id.navigation_dashboard }
        DataBindingUtil.getBinding<FragmentDashboardBinding>(activity.currentFragment().requireView())!!.editTv.performClick()
        // No wait is used here, so the navigation is expected to have happened within the click
        // itself.
        assertEquals(R.id.navigation_edit_profile, activity.nav().currentDestination?.id)
    }

    /** The screen's location service, with GPS and network location on. */
    private fun locationManager(activity: HomeActivity) =
        shadowOf(activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager).apply {
            setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        }

    /**
     * Presses whichever of check-in or check-out is enabled and feeds one fix from the given
     * provider; attendance is the number of records the store must then hold, and 2 means
     * check-out is done, so check-in must be enabled again, while 1 means it must still be
     * disabled.
     */
    private fun checkInOut(activity: HomeActivity, binding: FragmentDashboardBinding, attendance: Int,
                           provider: String = LocationManager.GPS_PROVIDER) {
        // Providers are switched on before the click, so the location request made by the press
        // finds them enabled.
        val device = locationManager(activity)
        (if (binding.checkInBtn.isEnabled) binding.checkInBtn else binding.checkOutBtn).performClick()
        // GPS turned off while waiting leaves the fix to the network provider.
        if (provider == LocationManager.NETWORK_PROVIDER) device.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        // The coordinates 28.57 and 77.32 reappear as the strings "28.57" and "77.32" in the
        // stored location map.
        device.simulateLocation(Location(provider).apply {
            latitude = 28.57
            longitude = 77.32
        })
        waitUntil { standIn.server.store().attendance().size == attendance && binding.checkInBtn.isEnabled == (attendance == 2) }
    }

    @Test
    fun checkInThenCheckOutAreRecordedByTheStandIn() {
        // Both permissions are granted first, keeping these check-ins off the permission-request
        // path that the refusal test drives through DexterActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        val (activity, binding) = dashboard("REP001")
        assertFalse(binding.checkOutBtn.isEnabled)
        checkInOut(activity, binding, 1)
        assertTrue(binding.checkOutBtn.isEnabled)
        assertEquals("Sector 18, Noida, Uttar Pradesh", binding.locationTv.text.toString())

        // Back from the profile, the check-in is not applied once more.
        binding.editTv.performClick()
        // Waiting for the old root to detach confirms the profile screen has replaced the
        // dashboard before popping back.
        waitUntil { !binding.root.isAttachedToWindow }
        activity.nav().popBackStack()
        waitUntil { activity.nav().currentDestination?.id == R.id.navigation_dashboard }
        val again = DataBindingUtil.getBinding<FragmentDashboardBinding>(activity.currentFragment().requireView())!!
        assertTrue(again.checkOutBtn.isEnabled)
        // The second press uses the network provider, with GPS switched off after the click, so
        // check-out is shown to accept a network fix.
        checkInOut(activity, again, 2, LocationManager.NETWORK_PROVIDER)
        assertFalse(again.checkOutBtn.isEnabled)

        // Destructuring expects the two records in order; type "1" is the check-in and "2" the
        // check-out.
        val (checkIn, checkOut) = standIn.server.store().attendance()
        assertEquals(listOf("1", "2"), listOf(checkIn.type, checkOut.type))
        assertEquals(listOf("REP001", "Anil Kumar", "anil.kumar@press.example"), listOf(checkIn.empId, checkIn.userName, checkIn.email))
        // location holds a list of maps, and single() fails unless the check-in sent exactly one
        // entry.
        assertEquals(mapOf("latitude" to "28.57", "longitute" to "77.32", "state" to "Uttar Pradesh", "city" to "Noida",
            "local_area" to "Sector 18, Noida, Uttar Pradesh"), checkIn.location.single())
    }

    /**
     * Looks for the location error string among the texts under the activity window's decor view.
     */
    private fun showsLocationError(activity: HomeActivity) =
        texts(activity.window.decorView).contains(activity.getString(R.string.loc_error_msg))

    @Test
    fun refusedPermissionShowsTheLocationMessage() {
        val (activity, binding) = dashboard("REP001")
        binding.checkInBtn.performClick()
        // Without granted permissions the click starts DexterActivity; the test builds it from
        // that started intent and answers its last permission request with PERMISSION_DENIED for
        // each permission asked for.
        val dexter = Robolectric.buildActivity(DexterActivity::class.java,
            shadowOf(activity).nextStartedActivity).setup().get()
        shadowOf(dexter).lastRequestedPermission?.let {
            dexter.onRequestPermissionsResult(it.requestCode, it.requestedPermissions,
                IntArray(it.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        }
        waitUntil { showsLocationError(activity) }
        assertTrue(standIn.server.store().attendance().isEmpty())
    }

    @Test
    fun noLocationWithinTheWaitShowsTheLocationMessage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        val (activity, binding) = dashboard("REP001")
        locationManager(activity)
        binding.checkInBtn.performClick()
        // No fix is ever simulated; idling the main looper for 21 seconds lets the screen's wait
        // for a location run out, so that wait must stay under 21 seconds for this test to pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21))
        waitUntil { showsLocationError(activity) }
        // Neither the refusal nor the timeout may write an attendance record.
        assertTrue(standIn.server.store().attendance().isEmpty())
    }
}

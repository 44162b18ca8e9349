package com.jalmetro.newpresscoverage

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalmetro.newpresscoverage.databinding.FragmentUserAddBinding
import com.jalmetro.newpresscoverage.ui.activity.HomeActivity
import com.jalmetro.newpresscoverage.ui.fragment.reporterOrInChargeList.ReporterOrInChargeListFragment
import com.jalmetro.newpresscoverage.ui.fragment.reporterOrInChargeList.UserAddFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.jalmetro.newpresscoverage.ProfileSteps.bindingOf
import com.jalmetro.newpresscoverage.ProfileSteps.openFromDrawer
import com.jalmetro.newpresscoverage.ProfileSteps.signIn

@RunWith(RobolectricTestRunner::class)
class UsersTest {
    @get:Rule
    val standIn = StandIn()

    private fun user(id: String) = standIn.server.store().user(id)

    /**
     * Waits for a given name because the list stays empty until the app's request returns.
     */
    private fun list(activity: HomeActivity, itemId: Int, name: String): Pair<ReporterOrInChargeListFragment, RecyclerView> {
        val fragment = openFromDrawer<ReporterOrInChargeListFragment>(activity, itemId)
        val recycler = fragment.requireView().findViewById<RecyclerView>(R.id.user_recycler)
        waitUntil { name in texts(recycler) }
        return fragment to recycler
    }

    private fun toggle(recycler: RecyclerView, name: String) {
        // Finds the laid-out row holding the name; first() throws if that row is off screen or
        // gone.
        val row = (0 until recycler.childCount).map { recycler.getChildAt(it) }.first { name in texts(it) }
        row.findViewById<View>(R.id.action_btn).performClick()
    }

    @Test
    fun deactivatedReporterMovesToTheInactiveListAndCannotSignIn() {
        val activity = homeAs("RIC001", 2)
        val (_, active) = list(activity, R.id.navigation_active_reporters, "Anil Kumar")
        assertTrue("Pooja Singh" in texts(active))
        // Vikas Yadav starts inactive, so only the inactive list shows him.
        assertFalse("Vikas Yadav" in texts(active))
        // The first row of the active list offers the disable action.
        assertEquals(activity.getString(R.string.disable), active.getChildAt(0).findViewById<android.widget.Button>(R.id.action_btn).text)

        toggle(active, "Anil Kumar")
        // The row leaves the list once the reply arrives, and the store then records REP001 as
        // inactive.
        waitUntil { "Anil Kumar" !in texts(active) }
        assertFalse(user("REP001").active)

        val (_, inactive) = list(activity, R.id.navigation_in_active_reporters, "Anil Kumar")
        assertTrue("Vikas Yadav" in texts(inactive))
        toggle(inactive, "Vikas Yadav")
        waitUntil { "Vikas Yadav" !in texts(inactive) }
        assertTrue(user("REP003").active)

        // A deactivated user gets no next activity, and a shown message contains "inactive".
        val (started, shown) = signIn("REP001", "rep001@123")
        assertNull(started)
        assertTrue(shown.any { "inactive" in it })
    }

    @Test
    fun addUserChecksItsFieldsThenTheUserIsListed() {
        val activity = homeAs("RIC001", 2)
        val (fragment, active) = list(activity, R.id.navigation_active_reporters, "Anil Kumar")
        activity.findViewById<View>(R.id.add_user_fab).performClick()
        // The sheet is a child fragment of the list fragment, found by its TAG once its view is
        // created.
        waitUntil { fragment.childFragmentManager.findFragmentByTag(UserAddFragment.TAG)?.view != null }
        val sheet = fragment.childFragmentManager.findFragmentByTag(UserAddFragment.TAG)!!
        val b = bindingOf<FragmentUserAddBinding>(sheet)
        // Waits for the three units to load into the spinner before any field is filled.
        waitUntil { b.unitNameSp.adapter?.count == 3 }

        b.nameEt.setText("Ravi Teja")
        b.mobileEt.setText("9810000099")
        b.passwordEt.setText("ravi@123")
        b.addUserBtn.performClick()
        // Without an email the sheet shows its message and adds no one: the store still holds 9
        // users.
        waitUntil { texts(b.rootLayout).any { "Enter valid email." in it } }
        assertEquals(9, standIn.server.store().users().size)

        b.emailIdEt.setText("ravi.teja@press.example")
        // Index 1 in the unit spinner stands for unit 2 in the check below, and the sub-unit
        // spinner then reloads with 2 entries for that unit.
        b.unitNameSp.setSelection(1)
        b.genderSp.setSelection(1)
        waitUntil { b.subUnitNameSp.adapter?.count == 2 }
        b.addUserBtn.performClick()
        // The new user makes three items in the list; position 2 may be off screen, hence the
        // scroll before reading its text.
        waitUntil { active.adapter?.itemCount == 3 }
        active.scrollToPosition(2)
        waitUntil { "Ravi Teja" in texts(active) }
        // The sheet is dismissed after a successful add.
        assertTrue(sheet.isRemoving || !sheet.isAdded)
        val added = standIn.server.store().users().last()
        // No sub-unit is picked, yet the store records 21; reportsTo is the signed-in user.
        assertEquals(listOf("ravi.teja@press.example", "Female", 2, 21, "RIC001"),
            listOf(added.email, added.gender, added.unitId, added.subUnitId, added.reportsTo))
        // The new user can sign in with the typed password and reaches HomeActivity.
        assertEquals(HomeActivity::class.java.name, signIn(added.empId, "ravi@123").first)
    }
}

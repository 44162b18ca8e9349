/*
 * Saves text-news drafts offline through the form, then checks that the offline sheet lists only
 * the signed-in user's drafts, deletes them, survives activity recreation and reopens a draft into
 * the form. saveDrafts reuses PressScreens to open the text form once and refill it for each
 * prefix. drafts reads headlines from the DAO, so each step compares the screen with what the
 * database holds.
 */
package com.jalmetro.newpresscoverage

import androidx.databinding.DataBindingUtil
import com.google.android.material.navigation.NavigationView
import com.jalmetro.newpresscoverage.data.local.db.DatabaseBuilder
import com.jalmetro.newpresscoverage.databinding.AdapterOfflineNewsBinding
import com.jalmetro.newpresscoverage.ui.fragment.offline.OfflineDialogFragment
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OfflineTest {
    @get:Rule
    val standIn = StandIn()

    /**
     * A getter, so the DatabaseBuilder instance is fetched on each use.
     */
    private val db get() = DatabaseBuilder.getInstance(RuntimeEnvironment.getApplication())
    /**
     * Runs the DAO call to completion on the test thread and keeps only the headlines, in the
     * DAO's order.
     */
    private fun drafts(empId: String) = runBlocking { db.getTaskDao().getAllNews(empId) }.map { it.headline }

    /** Fills the text form (no reporting location) and taps the offline button, once a prefix. */
    private fun saveDrafts(empId: String, vararg prefixes: String) {
        val activity = PressScreens.home(empId)
        // Opens the text form (entry 0) once; later prefixes only refill it.
        val b = PressScreens.openForm(activity, 0, prefixes[0], reportingLocation = "")
        for (p in prefixes) {
            PressScreens.fill(b, p, reportingLocation = "")
            b.offlineBtn.performClick()
            // Waits until the database holds the draft; only then must the form show the
            // save-offline message.
            waitUntil { "$p headline" in drafts(empId) }
            assertTrue(activity.getString(R.string.save_offline_msg) in texts(b.rootLayout))
        }
    }

    @Test
    fun draftsAreListedForTheirOwnUserDeletedAndReopenedIntoTheForm() {
        // The database object outlives each test's application.
        thread { db.clearAllTables() }.join()
        // REP002's draft is saved too, so the sheet can be checked to leave it out for REP001.
        saveDrafts("REP001", "First", "Second", "Third")
        saveDrafts("REP002", "Other")
        val home = openHome(standIn, "REP001")
        home.get().findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.navigation_offline_news, 0)
        // Waits for exactly count rows in the sheet's recycler and returns their bindings.
        fun rows(count: Int) = PressScreens.rows(PressScreens.shown<OfflineDialogFragment>(home.get()).requireView()
            .findViewById(R.id.offline_recycler), count).map { DataBindingUtil.getBinding<AdapterOfflineNewsBinding>(it)!! }
        assertEquals(listOf("First headline", "Second headline", "Third headline"), rows(3).map { texts(it.root)[0] })

        // Deleting row 0 twice removes First and then Second, because the list shifts up after the
        // first delete.
        rows(3)[0].deleteNews.performClick()
        rows(2)[0].deleteNews.performClick()
        waitUntil { drafts("REP001") == listOf("Third headline") }
        // Made again, as on turning the device, the sheet lists what the database holds.
        home.recreate()
        // After recreate, the sheet must list only Third, read again from the database.
        assertEquals(listOf("Third headline"), rows(1).map { texts(it.root)[0] })

        // Tapping the row's text-news button opens the form with every filled field restored from
        // the draft.
        rows(1)[0].textNews.performClick()
        val b = PressScreens.form(home.get())
        waitUntil { b.headlineEt.text.toString() == "Third headline" }
        assertEquals(
            listOf("Third title", "Third summary", "Third description", "Third place"),
            listOf(b.auwHeadlineEt, b.summaryEt, b.descriptionEt, b.newsLocationEt).map { it.text.toString() }
        )
    }
}

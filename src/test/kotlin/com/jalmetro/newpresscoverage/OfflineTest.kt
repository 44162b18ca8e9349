package com.jalmetro.newpresscoverage

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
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

    private val db get() = DatabaseBuilder.getInstance(RuntimeEnvironment.getApplication())
    private fun drafts(empId: String) = runBlocking { db.getTaskDao().getAllNews(empId) }.map { it.headline }

    /** Fills the text form (no reporting location) and taps the offline button, once a prefix. */
    private fun saveDrafts(empId: String, vararg prefixes: String) {
        val activity = PressScreens.home(empId)
        val b = PressScreens.openForm(activity, 0, prefixes[0], reportingLocation = "")
        for (p in prefixes) {
            PressScreens.fill(b, p, reportingLocation = "")
            b.offlineBtn.performClick()
            waitUntil { "$p headline" in drafts(empId) }
            assertTrue(activity.getString(R.string.save_offline_msg) in texts(b.rootLayout))
        }
    }

    @Test
    fun draftsAreListedForTheirOwnUserDeletedAndReopenedIntoTheForm() {
        // The database object outlives each test's application.
        thread { db.clearAllTables() }.join()
        saveDrafts("REP001", "First", "Second")
        saveDrafts("REP002", "Other")
        val activity = PressScreens.home("REP001")
        activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.navigation_offline_news, 0)
        val recycler = PressScreens.shown<OfflineDialogFragment>(activity).requireView().findViewById<RecyclerView>(R.id.offline_recycler)
        val rows = PressScreens.rows(recycler, 2).map { DataBindingUtil.getBinding<AdapterOfflineNewsBinding>(it)!! }
        assertEquals(listOf("First headline", "Second headline"), rows.map { texts(it.root)[0] })

        rows[0].deleteNews.performClick()
        waitUntil { recycler.adapter!!.itemCount == 1 }
        assertEquals(listOf("Second headline"), drafts("REP001"))

        DataBindingUtil.getBinding<AdapterOfflineNewsBinding>(PressScreens.rows(recycler, 1)[0])!!.textNews.performClick()
        val b = PressScreens.form(activity)
        waitUntil { b.headlineEt.text.toString() == "Second headline" }
        assertEquals(
            listOf("Second title", "Second summary", "Second description", "Second place"),
            listOf(b.auwHeadlineEt, b.summaryEt, b.descriptionEt, b.newsLocationEt).map { it.text.toString() }
        )
    }
}

package com.jalmetro.newpresscoverage

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.jalmetro.newpresscoverage.ui.activity.allUnitReport.AllUnitReportActivity
import com.jalmetro.newpresscoverage.ui.activity.allUnitReport.ReporterDetailActivity
import com.jalmetro.newpresscoverage.ui.adapter.AllUnitReportAdapter
import com.jalmetro.newpresscoverage.ui.adapter.ReportersReportAdapter
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * A 1200dp-tall screen lets the recycler lay out more rows at once, which matters because rows()
 * sees only laid-out children.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class ReportsTest {
    @get:Rule
    val standIn = StandIn()

    private fun store() = standIn.server.store()

    /**
     * Only views the recycler has laid out, in layout order; items scrolled off screen are not
     * included.
     */
    private fun rows(recycler: RecyclerView) = (0 until recycler.childCount).map { recycler.getChildAt(it) }

    /** Unit name to its "Total" as the rows show them (name, "Total", count, ...). */
    private fun unitTotals(recycler: RecyclerView) = rows(recycler).map(::texts).associate { it[0] to it[2] }

    private fun openUnits(): Pair<AllUnitReportActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(AllUnitReportActivity::class.java).setup().get()
        val recycler = activity.findViewById<RecyclerView>(R.id.unit_report_recycler)
        // Both checks matter: the same recycler later gets a ReportersReportAdapter, and rows
        // appear only after the unit report reply arrives.
        waitUntil { recycler.adapter is AllUnitReportAdapter && recycler.childCount > 0 }
        return activity to recycler
    }

    private fun pick(field: TextView, date: LocalDate) {
        field.performClick()
        // The click must have shown a DatePickerDialog; the cast fails if the latest dialog is of
        // another kind.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months are zero-based, so a monthValue of 3 is passed as 2.
        picker.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits until the field shows the ISO yyyy-MM-dd form that LocalDate.toString gives.
        waitUntil { field.text.toString() == date.toString() }
    }

    private fun filter(activity: AllUnitReportActivity, from: LocalDate, to: LocalDate) {
        activity.findViewById<View>(R.id.filter_btn).performClick()
        // The dialog fragment's view exists only once the looper has run its transaction, so an
        // earlier lookup gives null.
        waitUntil { activity.supportFragmentManager.findFragmentByTag("filter_dialog")?.view != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("filter_dialog") as DialogFragment
        pick(sheet.requireView().findViewById(R.id.from_date_tv), from)
        pick(sheet.requireView().findViewById(R.id.to_date_tv), to)
        // The sheet's own filter_btn applies the range; the activity's button with the same id
        // only opened the sheet.
        sheet.requireView().findViewById<View>(R.id.filter_btn).performClick()
    }

    @Test
    fun unitsShowTheirCountsForTheFilteredRange() {
        val (activity, recycler) = openUnits()
        // Expected total for a unit: news whose status is not 0 and whose author belongs to that
        // unit, recomputed from the store on each call.
        fun filed(unit: Int) = store().news().count { it.status != 0 && store().user(it.author).unitId == unit }.toString()

        val today = LocalDate.now()
        filter(activity, today.minusDays(30), today)
        // Unit 1 is taken as Noida and unit 2 as Lucknow, and both totals must match in the same
        // pass.
        waitUntil { unitTotals(recycler)["Noida"] == filed(1) && unitTotals(recycler)["Lucknow"] == filed(2) }
        // The range label joins the two ISO dates with "to".
        assertEquals("${today.minusDays(30)} to $today", activity.findViewById<TextView>(R.id.date_range_tv).text.toString())

        // A range with no news: every unit must still be listed, each with a total of 0.
        filter(activity, LocalDate.of(2000, 1, 1), LocalDate.of(2000, 1, 31))
        waitUntil { unitTotals(recycler).values.all { it == "0" } }
        assertEquals(setOf("Noida", "Lucknow", "Kanpur"), unitTotals(recycler).keys)
    }

    @Test
    fun aUnitOpensItsReportersAndAReporterHisDetail() {
        val (activity, recycler) = openUnits()
        rows(recycler).first { texts(it)[0] == "Noida" }.performClick()
        waitUntil { recycler.adapter is ReportersReportAdapter && recycler.childCount > 0 }
        val names = rows(recycler).map { texts(it)[0] }
        // Noida's list has Anil Kumar and Pooja Singh but not Deepak Mishra, so the reporters are
        // limited to the tapped unit.
        assertTrue(names.containsAll(listOf("Anil Kumar", "Pooja Singh")) && "Deepak Mishra" !in names)

        rows(recycler).first { texts(it)[0] == "Anil Kumar" }.performClick()
        // The shadow records the started intent instead of launching the detail screen.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ReporterDetailActivity::class.java.name, intent.component?.className)
        // The unit id travels as a string extra and the user id as an int taken from the store.
        assertEquals("1", intent.getStringExtra(ReporterDetailActivity.EXTRA_UNIT_ID))
        assertEquals(store().user("REP001").id, intent.getIntExtra(ReporterDetailActivity.EXTRA_USER_ID, 0))

        // Back from a unit's reporters shows the units again, without leaving the screen.
        activity.onBackPressed()
        // Back swaps the adapter back instead of finishing the activity.
        waitUntil { recycler.adapter is AllUnitReportAdapter }
        assertTrue(!activity.isFinishing && "Lucknow" in unitTotals(recycler))
    }

    @Test
    fun reporterDetailListsTheNewsAndLoadsTheNextPage() {
        // More news than one page: every filed item becomes REP001's.
        synchronized(store()) { store().news().filter { it.status != 0 }.forEach { it.author = "REP001" } }
        val filed = store().news().count { it.status != 0 }
        val today = LocalDate.now()
        val intent = Intent(RuntimeEnvironment.getApplication(), ReporterDetailActivity::class.java)
            .putExtra(ReporterDetailActivity.EXTRA_FROM_DATE, today.minusDays(30).toString())
            .putExtra(ReporterDetailActivity.EXTRA_TO_DATE, today.toString())
            .putExtra(ReporterDetailActivity.EXTRA_UNIT_ID, "1")
            .putExtra(ReporterDetailActivity.EXTRA_USER_ID, store().user("REP001").id)
        val activity = Robolectric.buildActivity(ReporterDetailActivity::class.java, intent).setup().get()
        val recycler = activity.findViewById<RecyclerView>(R.id.reporter_news_recycler)
        // The first page holds 10 items, so the test waits for exactly 10 before reading the
        // screen.
        waitUntil { recycler.adapter!!.itemCount == 10 && recycler.childCount > 0 }
        // The reporter's name and the total filed count both appear somewhere on the screen.
        assertTrue(texts(activity.window.decorView).containsAll(listOf("Anil Kumar", filed.toString())))

        // Scrolling far past the end makes the list ask for the next page.
        recycler.scrollBy(0, 100_000)
        waitUntil { recycler.adapter!!.itemCount == filed }
        // One more looper pass with a condition that already holds, so that any further page load
        // would run before the count is checked again.
        waitUntil { true }
        assertEquals(filed, recycler.adapter!!.itemCount)
    }
}

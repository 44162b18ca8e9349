/*
 * Two-level report screen. It shows units for a date range, then, after a unit tap, that unit's
 * reporters in the same RecyclerView. unitId decides the level: fetchReport sends type "1" with a
 * null id, or type "2" with the id. The single reportData observer routes each success by that
 * same unitId and swaps the adapter. The range and unitId survive recreation through saved state.
 * Fetched units are cached in unitList, so back from reporters redraws them without a call. A
 * filter result clears that cache and fetches again, and a reporter tap passes the range, unit and
 * user to ReporterDetailActivity.
 */
package com.jalmetro.newpresscoverage.ui.activity.allUnitReport

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.jalmetro.newpresscoverage.AppController
import com.jalmetro.newpresscoverage.R
import com.jalmetro.newpresscoverage.data.model.api.GetReportData
import com.jalmetro.newpresscoverage.data.model.api.SingleUserData
import com.jalmetro.newpresscoverage.data.model.api.UnitReportData
import com.jalmetro.newpresscoverage.data.remote.Status
import com.jalmetro.newpresscoverage.ui.adapter.AllUnitReportAdapter
import com.jalmetro.newpresscoverage.ui.adapter.ReportersReportAdapter
import com.jalmetro.newpresscoverage.ui.fragment.FilterDialogFragment
import com.jalmetro.newpresscoverage.utils.FETCH_UNIT_DATE_FORMAT
import com.jalmetro.newpresscoverage.utils.ViewModelFactory
import com.jalmetro.newpresscoverage.utils.showSnackBar
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Super admin home: the report of every unit for a date range, then the reporters of a tapped
 * unit in the same list. A tapped reporter opens ReporterDetailActivity.
 */
class AllUnitReportActivity : AppCompatActivity(), FilterDialogFragment.OnFilterDateListner {

    /**
     * ViewModelProvider scopes it to this activity, so it outlives a rotation and keeps the last
     * reportData.
     */
    private val allUnitReportViewModel: AllUnitReportViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(this)).get(AllUnitReportViewModel::class.java)
    }

    private lateinit var rootLayout: View
    private lateinit var dateRangeTv: MaterialTextView
    private lateinit var unitReportRecycler: RecyclerView
    private lateinit var progressBar: ProgressBar
    private lateinit var emptyTv: MaterialTextView

    /**
     * The dates are held as formatted text. The same strings go to the request, the range label
     * and ReporterDetailActivity.
     */
    private lateinit var fromDate: String
    private lateinit var toDate: String

    // Unit whose reporters are requested or shown; null while the list shows the units.
    private var unitId: String? = null

    // Kept so that back from a unit's reporters shows the units without fetching them again.
    private var unitList: List<UnitReportData>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set before setContentView so that the inflated views use it.
        setTheme(AppController.getAppTheme())
        setContentView(R.layout.activity_all_unit_report)
        setSupportActionBar(ActivityCompat.requireViewById<MaterialToolbar>(this, R.id.toolbar))
        rootLayout = ActivityCompat.requireViewById(this, R.id.root_layout)
        dateRangeTv = ActivityCompat.requireViewById(this, R.id.date_range_tv)
        unitReportRecycler = ActivityCompat.requireViewById(this, R.id.unit_report_recycler)
        progressBar = ActivityCompat.requireViewById(this, R.id.progress_bar)
        emptyTv = ActivityCompat.requireViewById(this, R.id.empty_tv)

        // Default range: the first day of the current month to today.
        val calendar = Calendar.getInstance()
        // Locale.UK fixes the formatting, so the text does not change with the device language.
        val dateFormat = SimpleDateFormat(FETCH_UNIT_DATE_FORMAT, Locale.UK)
        // toDate is formatted before the calendar moves to day 1. In the other order, both dates
        // would be the first of the month.
        toDate = savedInstanceState?.getString(KEY_TO_DATE) ?: dateFormat.format(calendar.time)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        fromDate = savedInstanceState?.getString(KEY_FROM_DATE) ?: dateFormat.format(calendar.time)
        // Restoring unitId means a rebuilt screen inside a unit reloads, or is redelivered, that
        // unit's reporters, not the units.
        unitId = savedInstanceState?.getString(KEY_UNIT_ID)
        showDateRange()

        ActivityCompat.requireViewById<MaterialButton>(this, R.id.filter_btn).setOnClickListener {
            FilterDialogFragment.newInstance().show(supportFragmentManager, FILTER_DIALOG_TAG)
        }
        setUpReportApiCall()
        // After a rotation the view model still holds the last result and delivers it again.
        if (allUnitReportViewModel.reportData.value == null) fetchReport()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_FROM_DATE, fromDate)
        outState.putString(KEY_TO_DATE, toDate)
        // unitList is not saved. After the process is rebuilt, back from a unit fetches the units
        // again.
        outState.putString(KEY_UNIT_ID, unitId)
    }

    override fun onFilterDateSelected(fromDate: String, toDate: String) {
        this.fromDate = fromDate
        this.toDate = toDate
        // The cached units belong to the old range, so clearing them makes back fetch again.
        unitList = null
        showDateRange()
        // unitId is kept, so a filter applied while a unit is open fetches that unit's reporters
        // for the new range.
        fetchReport()
    }

    override fun onBackPressed() {
        // At the units level, back leaves the activity. Inside a unit, it returns to the units.
        if (unitId == null) {
            super.onBackPressed()
            return
        }
        unitId = null
        val units = unitList
        // Without a cache, after a new range or a rebuilt process, the units are fetched. unitId
        // is already null here, so fetchReport picks type "1".
        if (units != null) showUnits(units) else fetchReport()
    }

    private fun showDateRange() {
        dateRangeTv.text = getString(R.string.date_range, fromDate, toDate)
    }

    private fun fetchReport() {
        // The type follows unitId, so callers set or clear unitId before calling this.
        val type = if (unitId == null) TYPE_ALL_UNITS else TYPE_UNIT_REPORTERS
        allUnitReportViewModel.fetchAllUnitReportData(fromDate, toDate, type, unitId)
    }

    private fun setUpReportApiCall() {
        allUnitReportViewModel.reportData.observe(this) {
            // The bar is visible only for LOADING. Every other status hides it.
            progressBar.visibility = if (it.status == Status.LOADING) View.VISIBLE else View.GONE
            when (it.status) {
                Status.SUCCESS -> showReport(it.data)
                Status.ERROR -> {
                    onReportFailed()
                    rootLayout.showSnackBar(it.message ?: getString(R.string.something_went_wrong))
                }
                Status.INTERNET_ISSUE -> {
                    onReportFailed()
                    rootLayout.showSnackBar(getString(R.string.internet_issue_msg))
                }
                Status.LOADING -> {
                    // The empty message is hidden while a request runs. showUnits or showReporters
                    // set it again on success.
                    emptyTv.visibility = View.GONE
                }
            }
        }
    }

    // A unit tap that failed leaves the units list on screen, so go back to that state.
    private fun onReportFailed() {
        // If a filter fetch fails while reporters are shown, unitId is kept, so the reporters stay
        // and back still returns to the units.
        if (unitReportRecycler.adapter !is ReportersReportAdapter) unitId = null
    }

    private fun showReport(data: GetReportData?) {
        // unitId at delivery picks the branch. For example, after openUnit(7) sets "7", the next
        // success is read as unit 7's reporters from singleUserData.
        val id = unitId
        if (id == null) {
            // A null body or missing unitData shows an empty list with the empty message.
            val units = data?.unitData.orEmpty()
            unitList = units
            showUnits(units)
        } else {
            showReporters(id, data?.singleUserData.orEmpty())
        }
    }

    private fun showUnits(units: List<UnitReportData>) {
        unitReportRecycler.adapter = AllUnitReportAdapter(units).apply {
            setOnReportClickListner(object : AllUnitReportAdapter.OnReportClickListner {
                override fun onReportClick(unitId: Int) = openUnit(unitId)
            })
        }
        emptyTv.visibility = if (units.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun showReporters(unitId: String, reporters: List<SingleUserData>) {
        unitReportRecycler.adapter = ReportersReportAdapter(reporters).apply {
            setOnReporterClickListener(object : ReportersReportAdapter.OnReporterClickListener {
                // The listener captures both the unit and the list. A click therefore uses the
                // unit this list was fetched for, and the position indexes that same list.
                override fun clickPosition(position: Int) =
                    openReporter(unitId, reporters[position].userId)
            })
        }
        emptyTv.visibility = if (reporters.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun openUnit(id: Int) {
        // The id is kept as text, so 12 becomes "12", matching what fetchReport sends and
        // onSaveInstanceState stores.
        unitId = id.toString()
        fetchReport()
    }

    private fun openReporter(unitId: String, userId: Int) {
        val intent = Intent(this, ReporterDetailActivity::class.java)
        intent.putExtra(ReporterDetailActivity.EXTRA_FROM_DATE, fromDate)
        intent.putExtra(ReporterDetailActivity.EXTRA_TO_DATE, toDate)
        intent.putExtra(ReporterDetailActivity.EXTRA_UNIT_ID, unitId)
        intent.putExtra(ReporterDetailActivity.EXTRA_USER_ID, userId)
        // The dates are sent as shown, so the detail screen uses the same range as the list.
        startActivity(intent)
    }

    companion object {
        // Report types for getreport: "1" every unit, "2" one unit's reporters ("3", one
        // reporter's news, is sent by fetchReporterDetail).
        private const val TYPE_ALL_UNITS = "1"
        private const val TYPE_UNIT_REPORTERS = "2"

        private const val FILTER_DIALOG_TAG = "filter_dialog"
        private const val KEY_FROM_DATE = "from_date"
        private const val KEY_TO_DATE = "to_date"
        private const val KEY_UNIT_ID = "unit_id"
    }
}

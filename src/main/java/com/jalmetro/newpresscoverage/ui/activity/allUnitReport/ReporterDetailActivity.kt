/*
 * Paged list of one reporter's news. onCreate reads the range, unit and user from the intent and
 * asks for page 1. A scroll listener asks for page currentPage + 1 once the list cannot scroll
 * further down and pages remain. The view model's reportData drives the progress bar, isLoading
 * and the error snackbars, while singleUserData carries each page, which showPage appends only if
 * it is the next one. currentPage, totalPages and isLoading keep the listener from asking while a
 * request runs or after the last page.
 */
package com.jalmetro.newpresscoverage.ui.activity.allUnitReport

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.jalmetro.newpresscoverage.AppController
import com.jalmetro.newpresscoverage.R
import com.jalmetro.newpresscoverage.data.model.api.SingleUserData
import com.jalmetro.newpresscoverage.data.remote.Status
import com.jalmetro.newpresscoverage.databinding.ActivityReporterDetailBinding
import com.jalmetro.newpresscoverage.ui.adapter.ReporterReportDetailAdapter
import com.jalmetro.newpresscoverage.utils.ViewModelFactory
import com.jalmetro.newpresscoverage.utils.showSnackBar

/**
 * One reporter's news for a unit and date range, a page at a time. The next page is fetched when
 * the list reaches its end.
 */
class ReporterDetailActivity : AppCompatActivity() {

    private lateinit var binding: ActivityReporterDetailBinding
    private val allUnitReportViewModel: AllUnitReportViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(this)).get(AllUnitReportViewModel::class.java)
    }
    /**
     * The adapter is created with the activity, so after a rotation it is empty and the list
     * restarts from page 1.
     */
    private val newsAdapter = ReporterReportDetailAdapter()

    private lateinit var fromDate: String
    private lateinit var toDate: String
    private lateinit var unitId: String
    private var userId = 0

    // Last page added to the list, and the page count sent with it.
    private var currentPage = 0
    private var totalPages = 0
    private var isLoading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(AppController.getAppTheme())
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reporter_detail)
        binding.lifecycleOwner = this

        // Missing extras become "" and 0 here instead of failing.
        fromDate = intent.getStringExtra(EXTRA_FROM_DATE).orEmpty()
        toDate = intent.getStringExtra(EXTRA_TO_DATE).orEmpty()
        unitId = intent.getStringExtra(EXTRA_UNIT_ID).orEmpty()
        userId = intent.getIntExtra(EXTRA_USER_ID, 0)

        setRecyclerView()
        setUpReporterApiCall()
        // Pages start at 1. currentPage 0 means nothing is shown yet, so showPage first accepts
        // only page 1.
        fetchPage(1)
    }

    private fun setRecyclerView() {
        binding.reporterNewsRecycler.adapter = newsAdapter
        binding.reporterNewsRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(1) is false at the bottom. For example, at page 2 of 5 the
                // end requests page 3, and at page 5 of 5 nothing is requested.
                if (!recyclerView.canScrollVertically(1) && !isLoading && currentPage < totalPages) {
                    fetchPage(currentPage + 1)
                }
            }
        })
    }

    private fun fetchPage(pageNo: Int) {
        // isLoading is set before the call, so further scroll events do not request the same page
        // again.
        isLoading = true
        allUnitReportViewModel.fetchReporterDetail(fromDate, toDate, unitId, userId, pageNo)
    }

    private fun setUpReporterApiCall() {
        allUnitReportViewModel.reportData.observe(this) {
            // Only LOADING keeps it true. After an error, currentPage is unchanged, so the next
            // scroll to the end retries the same page.
            isLoading = it.status == Status.LOADING
            binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
            when (it.status) {
                Status.ERROR -> binding.rootLayout.showSnackBar(
                    it.message ?: getString(R.string.something_went_wrong)
                )
                Status.INTERNET_ISSUE -> binding.rootLayout.showSnackBar(getString(R.string.internet_issue_msg))
                Status.SUCCESS, Status.LOADING -> Unit
            }
        }
        // A null page is ignored.
        allUnitReportViewModel.singleUserData.observe(this) { it?.let(::showPage) }
    }

    private fun showPage(reporter: SingleUserData) {
        // Only the next page is added. Anything else is an older result delivered again after
        // the screen was rebuilt, which then starts over from page 1.
        if (reporter.current_page != currentPage + 1) return
        // Each page replaces the layout's reporterModel, so its expressions show the latest page's
        // values.
        binding.reporterModel = reporter
        newsAdapter.addReporterNewsList(reporter.news.orEmpty())
        currentPage = reporter.current_page
        // totalPages is taken from every page, so a changed count moves the point where requests
        // stop.
        totalPages = reporter.total_pages
    }

    companion object {
        const val EXTRA_FROM_DATE = "from_date"
        const val EXTRA_TO_DATE = "to_date"
        const val EXTRA_UNIT_ID = "unit_id"
        const val EXTRA_USER_ID = "user_id"
    }
}

/*
 * Shows a paged list of news items loaded through NewsListViewModel, with pull-to-refresh,
 * scroll-to-bottom paging, text filtering, and opening an item (or a merge of selected items) in
 * the file-news screen. The request is built from the current navigation destination id, so the
 * same fragment serves several list destinations. Each load result arrives through the newsData
 * observer, which switches between shimmer, the bottom progress bar, snackbars and appending items
 * to NewsListAdapter. pageNo and totalPageNumber are shared by the scroll listener, the refresh
 * paths and that observer: paging raises pageNo and refreshes set it back to 1.
 */
package com.jalmetro.newpresscoverage.ui.fragment.newsList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jalmetro.newpresscoverage.AppController
import com.jalmetro.newpresscoverage.R
import com.jalmetro.newpresscoverage.data.model.api.bureauChiefResponse.Data
import com.jalmetro.newpresscoverage.data.model.api.bureauChiefResponse.NewsData
import com.jalmetro.newpresscoverage.data.model.others.SharedNewsData
import com.jalmetro.newpresscoverage.data.remote.Status
import com.jalmetro.newpresscoverage.ui.adapter.NewsListAdapter
import com.jalmetro.newpresscoverage.utils.NewsFilingType
import com.jalmetro.newpresscoverage.utils.NewsType
import com.jalmetro.newpresscoverage.utils.SharedNewsViewModel
import com.jalmetro.newpresscoverage.utils.UserType
import com.jalmetro.newpresscoverage.utils.ViewModelFactory
import com.jalmetro.newpresscoverage.utils.showSnackBar
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton

class NewsListFragment : Fragment(), NewsListAdapter.OnNewsListItemClicked,
    androidx.appcompat.widget.SearchView.OnQueryTextListener {

    /**
     * Inflated once and kept across view recreations, so returning to this fragment reuses the
     * same layout and list instead of loading again.
     */
    private var layoutView: View? = null

    /**
     * Resolved from view on first access; because onCreateView keeps returning the cached
     * layoutView, it keeps pointing into that same layout.
     */
    private val shimmerLayout: ShimmerFrameLayout? by lazy {
        view?.findViewById(R.id.shimmerFrameLayout)
    }

    /**
     * Scoped to this fragment, unlike sharedNewsViewModel, which is shared across the activity to
     * hand over selected news and receive refresh requests.
     */
    private val newsListViewModel: NewsListViewModel by viewModels(ownerProducer =  { this }) {
        ViewModelFactory(requireContext())
    }

    private val sharedNewsViewModel: SharedNewsViewModel by activityViewModels()

    /**
     * Read once on first use. It picks which list request is built and is passed to the adapter
     * and the next screen; when it is null, fetchNewsList sends nothing.
     */
    private val currentFragmentId: Int? by lazy {
        findNavController().currentDestination?.id
    }

    private val newsListAdapter: NewsListAdapter by lazy {
        NewsListAdapter(currentFragmentId)
    }

    /**
     * Page count from the last non-empty response; pageNo is the page requested next and only
     * grows while it is below this value.
     */
    private var totalPageNumber = 1
    private var pageNo = 1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The first request is made only when the layout is first inflated, not each time the
        // cached view is handed back.
        if (layoutView == null) {
            layoutView = inflater.inflate(R.layout.fragment_list_news, container, false)
            fetchNewsList()
        }
        //reset selected news every time fragment view created
        newsListAdapter.selectableMap.clear()
        return layoutView
    }

    private fun fetchNewsList() {
        currentFragmentId?.let {
            // Builds the request for this destination and the current pageNo.
            val apiData = NewsListApiRequest(it).getNewsRequestData(pageNo)
            newsListViewModel.fetchNewsData(apiData)
        }
    }

    private fun setRecyclerView() {
        layoutView?.let {
            val newsListRecycle = it.findViewById<RecyclerView>(R.id.newsListRecycler)
            val nestedScrollView = it.findViewById<NestedScrollView>(R.id.nestedScrollView)

            newsListRecycle.adapter = newsListAdapter
            newsListRecycle.isNestedScrollingEnabled = false
            newsListAdapter.setOnNewsItemClickListener(this)
            setPagination(nestedScrollView)
        }
    }

    private fun setPagination(nSV: NestedScrollView) {
        // Setting the listener replaces the one of an earlier view creation instead of adding one.
        nSV.setOnScrollChangeListener { _: NestedScrollView, _: Int, _: Int, _: Int, _: Int ->
            val view =
                nSV.getChildAt(nSV.childCount - 1)
            // Gap between the bottom of the scroll content and the bottom of the visible area;
            // with a content bottom of 2000, a height of 800 and a scrollY of 1200 it is 0.
            val diff =
                (view.bottom - (nSV.height + nSV.scrollY))
            // if diff is zero, then the bottom has been reached
            if (diff == 0) {
                // With pageNo 2 and totalPageNumber 3 this requests page 3; once on page 3 nothing
                // more is requested.
                if (pageNo < totalPageNumber) {
                    pageNo++
                    fetchNewsList()
                }
            }
        }
    }

    /**
     * The newsData observer is attached before the views are wired; a request already sent from
     * onCreateView is still seen, because LiveData delivers its latest value once the view
     * lifecycle starts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpNewsListApiCall()
        setSearchView()
        setSwipeRefreshLayout()
        setRecyclerView()
        observeForRefresh()
        mergeBtnAction(view)
    }

    private fun mergeBtnAction(view: View) {
        val merge_fab: FloatingActionButton = view.findViewById(R.id.merge_fab)

        // the merge button stays hidden for every user type
        if (currentFragmentId != null && currentFragmentId == R.id.navigation_pending_news
            && AppController.USER_TYPE == UserType.REPORTER_IN_CHARGE.type
        ) {
            merge_fab.visibility = View.GONE
        } else
            merge_fab.visibility = View.GONE

        // Merging runs only when at least one item is selected; otherwise an instruction is shown.
        merge_fab.setOnClickListener {
            if (newsListAdapter.getAllSelectedNews() == null
                || newsListAdapter.getAllSelectedNews().isEmpty()
            ) {
                requireView().findViewById<ConstraintLayout>(R.id.root_layout).showSnackBar(
                    getString(R.string.merge_news_instruction)
                )
            } else {
                goToFileNewsFragment(doMergingOfNews())
            }
        }
    }

    //merging the desired news field
    private fun doMergingOfNews(): NewsData {

        // Needs at least one selected item, which the click handler checks. The first selected
        // item is changed in place and returned, with the fields of every other selected item
        // appended to it.
        val allSelectedNews = newsListAdapter.getAllSelectedNews()

        val mergeNews = allSelectedNews[0]

        val headlines = StringBuilder()
        val englishTitle = StringBuilder()
        val summary = StringBuilder()
        val description = StringBuilder()
        val hashTags = StringBuilder()
        val cityName = StringBuilder()
        val userLocation = StringBuilder()

        val captions = ArrayList<String>()
        val thumbnails = ArrayList<String>()

        // Starts at 1 because index 0 is the item being merged into.
        for (i in 1 until allSelectedNews.size) {
            headlines.append(allSelectedNews[i].news_headline + NEW_LINE)
            englishTitle.append(allSelectedNews[i].english_title + NEW_LINE)
            summary.append(allSelectedNews[i].news_summary + NEW_LINE)
            description.append(allSelectedNews[i].news_description + NEW_LINE)
            hashTags.append(allSelectedNews[i].news_tag + " ")
            cityName.append(allSelectedNews[i].news_location + NEW_LINE)
            userLocation.append(allSelectedNews[i].user_location + NEW_LINE)

            captions.addAll(allSelectedNews[i].caption)
            thumbnails.addAll(allSelectedNews[i].news_image)

            // If any appended item is an image item, the merged item becomes image news; otherwise
            // it keeps the first item's own page name and section.
            if (allSelectedNews[i].page_name == PAGE_NAME_IMAGE) {
                mergeNews.file_section = NewsType.IMAGE_NEWS.type
                mergeNews.page_name = PAGE_NAME_IMAGE
            }
        }

        // With selected headlines A, B and C this gives A, a line break, then B and C, each ending
        // with a line break. Tags are joined with spaces instead.
        mergeNews.news_headline += NEW_LINE + headlines
        mergeNews.english_title += NEW_LINE + englishTitle
        mergeNews.news_summary += NEW_LINE + summary
        mergeNews.news_description += NEW_LINE + description
        mergeNews.news_tag += " " + hashTags
        mergeNews.news_location += NEW_LINE + cityName
        mergeNews.user_location += NEW_LINE + userLocation

        // Captions and images of the other items are added after the first item's own lists.
        mergeNews.caption.addAll(captions)
        mergeNews.news_image.addAll(thumbnails)

        return mergeNews
    }

    private fun observeForRefresh() {
        sharedNewsViewModel.refreshNews.observe(viewLifecycleOwner, Observer {
            it?.let {
                if (it == true) {
                    resetAdapter()
                    fetchNewsList()
                    // Set back to false so the same true value, which LiveData redelivers to a new
                    // observer, does not trigger another reload when the view is recreated.
                    sharedNewsViewModel.refreshNews.postValue(false)
                }
            }
        })
    }

    private fun setSwipeRefreshLayout() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).apply {
            setProgressBackgroundColorSchemeColor(
                ContextCompat.getColor(
                    requireContext(),
                    android.R.color.darker_gray
                )
            )
            // A pull reloads from page 1 after clearing the list.
            setOnRefreshListener {
                resetAdapter()
                fetchNewsList()
            }
        }
    }

    private fun setSearchView() {
        val searchView = requireView().findViewById<androidx.appcompat.widget.SearchView>(
            R.id.search_bar
        )
        searchView.setOnQueryTextListener(this)
        searchView.setOnClickListener {
            val view = it as androidx.appcompat.widget.SearchView
            view.isIconified = false
        }
    }

    private fun resetAdapter() {
        // Back to page 1, so the next request fetches the first page and its LOADING state shows
        // the shimmer rather than the bottom progress bar.
        pageNo = 1
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = false
        newsListAdapter.clearNewsList()
    }

    private fun setUpNewsListApiCall() {
        newsListViewModel.newsData.observe(viewLifecycleOwner, Observer {

            // Each load reports its states through this one LiveData, for first pages and later
            // pages alike.
            when (it.status) {
                Status.SUCCESS -> {
                    updateUi(it.data)
                }
                Status.LOADING -> {
                    // The first page shows the full shimmer placeholder; later pages show only the
                    // small progress bar.
                    if (pageNo == 1)
                        showShimmerAnim()
                    else
                        requireView().findViewById<ProgressBar>(R.id.circular_pb).visibility =
                            View.VISIBLE
                }
                Status.ERROR -> {
                    showError(it.message)
                }
                Status.INTERNET_ISSUE -> {
                    stopShimmerAnim()
                    requireView().findViewById<ConstraintLayout>(R.id.root_layout).showSnackBar(
                        getString(R.string.internet_issue_msg)
                    )
                }
            }
        })
    }

    /**
     * Uses the server message when present, else a generic text.
     */
    private fun showError(message: String?) {
        stopShimmerAnim()
        message?.let {
            requireView().findViewById<ConstraintLayout>(R.id.root_layout).showSnackBar(
                message
            )
        } ?: run {
            requireView().findViewById<ConstraintLayout>(R.id.root_layout).showSnackBar(
                resources.getString(R.string.something_went_wrong)
            )
        }
    }

    private fun updateUi(data: Data?) {

        // totalPageNumber is updated only from a non-empty page; an empty list shows a message,
        // and null data only stops the loading indicators.
        data?.news_data?.let {
            if (it.isNotEmpty()) {
                totalPageNumber = data.total_page
                newsListAdapter.apply {
                    addNewsList(it.toMutableList())
                }
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.root_layout).showSnackBar(
                    getString(R.string.empty_list)
                )
            }
        }

        stopShimmerAnim()
    }

    private fun showShimmerAnim() {
        shimmerLayout?.visibility = View.VISIBLE
        shimmerLayout?.startShimmer()
    }

    /**
     * Clears every loading indicator, since any of them may be showing.
     */
    private fun stopShimmerAnim() {
        shimmerLayout?.stopShimmer()
        shimmerLayout?.visibility = View.GONE
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = false
        requireView().findViewById<ProgressBar>(R.id.circular_pb).visibility = View.GONE
    }

    override fun onItemClicked(position: Int) {
        // Opens the tapped item for editing.
        goToFileNewsFragment(newsListAdapter.getSelectedNews(position))
    }

    override fun onImageClicked(position: Int) {
    }

    private fun goToFileNewsFragment(newsData: NewsData) {
        // The state and city lists come from the last loaded response and are null if nothing has
        // loaded.
        val newsDataModel = SharedNewsData(
            newsData,
            newsListViewModel.newsData.value?.data?.stateArr,
            newsListViewModel.newsData.value?.data?.cityArr
        )
        sharedNewsViewModel.newsDataModel.postValue(newsDataModel)

        // A page name of "video" selects VIDEO_NEWS; any unknown name falls back to TEXT_NEWS.
        val newsType = when (newsData.page_name) {
            PAGE_NAME_NEWS -> "newsType" to NewsType.TEXT_NEWS
            PAGE_NAME_IMAGE -> "newsType" to NewsType.IMAGE_NEWS
            PAGE_NAME_VIDEO -> "newsType" to NewsType.VIDEO_NEWS
            else -> "newsType" to NewsType.TEXT_NEWS
        }

        // The next screen receives three keys: fragmentId, filingType and newsType.
        val bundle = bundleOf(
            "fragmentId" to currentFragmentId,
            "filingType" to NewsFilingType.EDIT_NEWS_FILING, newsType
        )
        findNavController().navigate(R.id.fileNewsFragment, bundle)
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Returning false leaves submit handling to the SearchView; filtering happens as the text
        // changes.
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {

        newText?.let {
            newsListAdapter.filter(newText)
            // Redraws the whole list after the adapter filters by the new text.
            newsListAdapter.notifyDataSetChanged()
        }
        return true
    }

    /**
     * Page name values compared against each item's page_name.
     */
    companion object {
        const val NEW_LINE = "\n"
        const val PAGE_NAME_IMAGE = "image"
        const val PAGE_NAME_NEWS = "news"
        const val PAGE_NAME_VIDEO = "video"
    }
}

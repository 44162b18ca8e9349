/*
 * Checks the news lists reached from the drawer: which items each role sees, opening an item into
 * the edit form, page-by-page loading on scroll, search, swipe refresh, and the empty-list and
 * offline messages. The top-level helpers find the nav host's current fragment, read rows through
 * NewsListAdapter.ViewHolder bindings and wait for AlertDialogs; other test files use them too.
 * Tests add items by calling UserRepositories directly against the rule's server, outside the
 * screens.
 */
package com.jalmetro.newpresscoverage

import android.net.ConnectivityManager
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.navigation.NavigationView
import com.jalmetro.newpresscoverage.data.remote.*
import com.jalmetro.newpresscoverage.databinding.FileNewsFragmentBinding
import com.jalmetro.newpresscoverage.ui.activity.HomeActivity
import com.jalmetro.newpresscoverage.ui.adapter.NewsListAdapter
import com.jalmetro.newpresscoverage.ui.fragment.fileNews.FileNewsFragment
import com.jalmetro.newpresscoverage.ui.fragment.newsList.NewsListFragment
import com.jalmetro.newpresscoverage.utils.*
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The last child fragment of the nav host is taken as the one shown; the !! throws if there is no
 * nav host.
 */
internal fun HomeActivity.shown() =
    supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.last()

/** Opens a news list from the drawer and waits for its first page. */
internal fun HomeActivity.openList(id: Int): View {
    findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(id, 0)
    // The first page counts as loaded once the shimmer placeholder is GONE. The safe cast gives
    // null while another fragment is on top, so the wait continues.
    waitUntil { (shown() as? NewsListFragment)?.view?.findViewById<View>(R.id.shimmerFrameLayout)?.visibility == View.GONE }
    return shown().requireView()
}

/**
 * Maps only the attached children, so the result counts the rows the RecyclerView has laid out,
 * not the adapter's total.
 */
internal fun rows(list: View) = list.findViewById<RecyclerView>(R.id.newsListRecycler).let { rv ->
    (0 until rv.childCount).map { (rv.getChildViewHolder(rv.getChildAt(it)) as NewsListAdapter.ViewHolder).binding }
}

internal fun headlines(list: View) = rows(list).map { it.headlineTv.text.toString() }

internal fun HomeActivity.form(): FileNewsFragmentBinding = DataBindingUtil.getBinding(shown().requireView())!!

/** Taps the row showing [headline] and waits for the form to show it. */
internal fun HomeActivity.openItem(list: View, headline: String): FileNewsFragmentBinding {
    // first throws NoSuchElementException if no laid-out row shows the headline.
    rows(list).first { it.headlineTv.text == headline }.newsCard.performClick()
    // Waits for both the switch to FileNewsFragment and the headline being bound, since the form
    // fills after navigation.
    waitUntil { shown() is FileNewsFragment && form().headlineEt.text.toString() == headline }
    return form()
}

/**
 * Waits until the latest dialog is a showing androidx AlertDialog; a platform AlertDialog fails
 * the safe cast and keeps the wait going.
 */
internal fun dialog(): AlertDialog {
    waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
    return ShadowDialog.getLatestDialog() as AlertDialog
}

internal fun pressOk() = dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()

/**
 * Searches every text under the window's decor view for the string resource.
 */
internal fun HomeActivity.shows(text: Int) = getString(text) in texts(window.decorView)

@RunWith(RobolectricTestRunner::class)
class NewsListTest {
    @get:Rule
    val standIn = StandIn()

    // Files an item through the repository without touching the screens, with send_type "50" and
    // empty image and video lists. runBlocking returns once the call completes.
    private fun file(headline: String, author: String) = runBlocking {
        UserRepositories(RestApis(NetworkInterceptor(RuntimeEnvironment.getApplication()))).fetchAddNewsResponse(
            hashMapOf("emp_id" to author, "send_type" to "50", "news_headline" to headline), emptyList(), emptyList())
    }

    @Test
    fun pendingListsFollowTheRoleCodesAndATapOpensTheItemInEditMode() {
        val fire = "Fire at furniture market, no casualties"
        // Reporter: (1, 5), their own items waiting for the reporter-in-charge.
        assertEquals(setOf(fire, "Metro line extension survey begins"),
            headlines(homeAs("REP001", 3).openList(R.id.navigation_pending_news)).toSet())
        // Reporter-in-charge: (1, 1), their reporters' items at that stage.
        val activity = homeAs("RIC001", 2)
        val list = activity.openList(R.id.navigation_pending_news)
        assertEquals(setOf(fire, "Metro line extension survey begins", "Expressway service lane repaired"),
            headlines(list).toSet())

        val form = activity.openItem(list, fire)
        // The form's arguments record the list it came from, edit-mode filing and image news.
        val args = activity.shown().requireArguments()
        assertEquals(listOf(R.id.navigation_pending_news, NewsFilingType.EDIT_NEWS_FILING, NewsType.IMAGE_NEWS),
            listOf(args.get("fragmentId"), args.get("filingType"), args.get("newsType")))
        assertEquals("Sector 18, Noida, Uttar Pradesh", form.reportingLocEt.text.toString())
        assertTrue(form.newsStateSp.adapter.count > 0 && form.imageLayout.isShown)
    }

    @Test
    fun scrollingPagesUntilTheLastPageAndSearchFiltersTheLoadedItems() {
        // These 21 items plus REP001's two pending items make 23, loaded ten per page: 10, then
        // 20, then 23.
        repeat(21) { file("Ward report $it", "REP001") }
        val activity = homeAs("REP001", 3)
        val list = activity.openList(R.id.navigation_pending_news)
        assertEquals(10, rows(list).size)
        // Back from an item, the kept list shows its page once and pages one page at a time.
        activity.openItem(list, headlines(list)[0])
        // After going back, the kept list view must still hold exactly ten items, not a second
        // copy of its page.
        activity.nav().popBackStack()
        waitUntil { activity.shown() is NewsListFragment && list.isAttachedToWindow }
        assertEquals(10, list.findViewById<RecyclerView>(R.id.newsListRecycler).adapter!!.itemCount)
        val scroll = list.findViewById<NestedScrollView>(R.id.nestedScrollView)
        fun toBottom() {
            // Scrolls until the content's bottom meets the view's bottom, the position that asks
            // for the next page.
            scroll.scrollTo(0, scroll.getChildAt(0).height - scroll.height)
            waitUntil { true }
        }
        toBottom()
        waitUntil { rows(list).size == 20 }
        // The pause and a second wait check that no extra page arrives after the second one.
        Thread.sleep(300)
        waitUntil { true }
        assertEquals(20, rows(list).size)
        toBottom()
        waitUntil { rows(list).size == 23 }
        // A third scroll at 23 items must not load anything more, and the empty message stays
        // hidden.
        toBottom()
        assertEquals(23, rows(list).size)
        assertFalse(activity.shows(R.string.empty_list))

        val search = list.findViewById<SearchView>(R.id.search_bar)
        // The match shows that search ignores case and filters only loaded items; clearing the
        // query brings all 23 back.
        search.setQuery("metro", false)
        waitUntil { rows(list).size == 1 }
        assertEquals(listOf("Metro line extension survey begins"), headlines(list))
        search.setQuery("", false)
        waitUntil { rows(list).size == 23 }
    }

    @Test
    fun swipeRefreshReloadsAndAnEmptyListOrNoNetworkShowsTheCodesMessage() {
        val activity = homeAs("REP004", 3)
        val list = activity.openList(R.id.navigation_pending_news)
        // REP004 starts with a single pending item.
        assertEquals(listOf("Tree plantation drive along river"), headlines(list))
        file("Fresh report", "REP004")
        // The pull gesture ends in the layout's own listener.
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(list.findViewById(R.id.swipeLayout)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // After the refresh, the new item is listed first.
        waitUntil { rows(list).size == 2 }
        assertEquals("Fresh report", headlines(list)[0])

        // The draft list for REP004 is empty, so it shows the empty_list message.
        activity.openList(R.id.navigation_draft_news)
        waitUntil { activity.shows(R.string.empty_list) }

        // With no active network info, the approved list shows the internet message and lists no
        // rows.
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val offline = activity.openList(R.id.navigation_approved_news)
        waitUntil { activity.shows(R.string.internet_issue_msg) }
        assertTrue(rows(offline).isEmpty())
    }
}

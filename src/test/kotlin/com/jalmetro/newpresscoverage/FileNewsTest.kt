/*
 * Robolectric tests of filing news and acting on it through the home screen, signed in as each
 * seeded role via homeAs. freshTextForm opens a blank text filing from the add-news menu, buttons
 * lists the action buttons the open item offers, and press clicks one, after which most actions
 * are confirmed with pressOk. Each test then checks the result in the StandIn rule's server store
 * through stored, and often reopens a news list to see where the item now appears. The status
 * numbers asserted are the ones each action leaves in the store.
 */
package com.jalmetro.newpresscoverage

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.speech.RecognizerIntent
import android.view.View
import android.widget.EditText
import com.jalmetro.newpresscoverage.data.local.prefs.SharedPref
import com.jalmetro.newpresscoverage.ui.activity.HomeActivity
import com.jalmetro.newpresscoverage.ui.fragment.dashboard.DashboardFragment
import com.jalmetro.newpresscoverage.ui.fragment.fileNews.FileNewsFragment
import com.jalmetro.newpresscoverage.ui.fragment.newsList.NewsListFragment
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FileNewsTest {
    @get:Rule
    val standIn = StandIn()

    /**
     * single() fails unless exactly one stored news item has this headline, so the headlines used
     * here must each be unique in the store.
     */
    private fun stored(headline: String) = standIn.server.store().news().single { it.headline == headline }

    /** Opens a fresh text filing from the add-news menu once the state and city lookup is in. */
    private fun HomeActivity.freshTextForm() = run {
        // Item 0 of the add-news dialog opens the text form; HomeTest shows that item 1 opens
        // image news.
        findViewById<View>(R.id.bmb_button).performClick()
        shadowOf(ShadowDialog.getLatestDialog() as android.app.AlertDialog).clickOnItem(0)
        // Advancing the main looper by 700 ms runs the delayed work queued by the dialog click
        // before the wait begins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        waitUntil { shown() is FileNewsFragment && (form().newsStateSp.adapter?.count ?: 0) > 0 }
        form()
    }

    /**
     * Collects the resource entry names of the visible touchable views under btn_layout, in layout
     * order, so the role-specific button sets can be compared by id name.
     */
    private fun HomeActivity.buttons() = shown().requireView().findViewById<View>(R.id.btn_layout).touchables
        .filter { it.isShown }.map { resources.getResourceEntryName(it.id) }

    private fun HomeActivity.press(id: Int) = shown().requireView().findViewById<View>(id).performClick()

    @Test
    fun reporterFilesTextNewsOnceValidAndItShowsInTheirPendingList() {
        val activity = homeAs("REP001", 3)
        val form = activity.freshTextForm()
        // A reporter's fresh form offers submit, draft and breaking submit.
        assertEquals(listOf("FileSubmitBTN", "FileDraftBTN", "FileSubmitBreakingBTN"), activity.buttons())
        // Every required field except the headline is filled, so the first submit must be refused
        // with the fill-all-fields message.
        listOf(form.auwHeadlineEt, form.summaryEt, form.descriptionEt, form.newsLocationEt).forEach { it.setText("Bus depot opens") }
        form.reportingLocEt.setText("Sector 63, Noida")
        activity.press(R.id.FileSubmitBTN)
        waitUntil { activity.shows(R.string.please_fill_all_fields) }
        // A 250-character headline is refused even for a draft, with the max_250_characters error
        // set on the field.
        form.headlineEt.setText("h".repeat(250))
        activity.press(R.id.FileDraftBTN)
        assertEquals(activity.getString(R.string.max_250_characters), form.headlineEt.error)
        form.headlineEt.setText("Bus depot opens")
        activity.press(R.id.FileSubmitBTN)
        pressOk()
        waitUntil { activity.shown() is DashboardFragment }
        // Exactly one stored item with this summary shows that submit ran only once.
        assertEquals(1, standIn.server.store().news().count { it.summary == "Bus depot opens" })
        val news = stored("Bus depot opens")
        // Submitting stores status 1 with the reporter as author and the reporting location as
        // userLocation; state and city need only be positive ids.
        assertEquals(listOf(1, "REP001", "Sector 63, Noida"), listOf(news.status, news.author, news.userLocation))
        assertTrue(news.state > 0 && news.city > 0)
        assertTrue("Bus depot opens" in headlines(activity.openList(R.id.navigation_pending_news)))
    }

    @Test
    fun reporterInChargeApprovesAndTheItemLeavesTheirPendingList() {
        val activity = homeAs("RIC001", 2)
        // Approving this seeded item must remove it from RIC001's pending list, leaving 2 rows,
        // and set its status to 2.
        activity.openItem(activity.openList(R.id.navigation_pending_news), "Metro line extension survey begins")
        assertEquals(listOf("FileApproveBTN", "FileRejectBTN"), activity.buttons())
        activity.press(R.id.FileApproveBTN)
        pressOk()
        waitUntil { (activity.shown() as? NewsListFragment)?.view?.let { headlines(it).size == 2 } == true }
        assertTrue("Metro line extension survey begins" !in headlines(activity.shown().requireView()))
        assertEquals(2, stored("Metro line extension survey begins").status)
    }

    @Test
    fun aRejectionNeedsANoteAndCanBeCancelled() {
        val activity = homeAs("RIC001", 2)
        val headline = "Expressway service lane repaired"
        activity.openItem(activity.openList(R.id.navigation_pending_news), headline)
        // Each note attempt presses reject, types into the dialog's only EditText and confirms.
        fun note(text: String) {
            activity.press(R.id.FileRejectBTN)
            dialog().window!!.decorView.touchables.filterIsInstance<EditText>().single().setText(text)
            pressOk()
            waitUntil { true }
        }
        // A note as short as "bad" is refused with the enter_valid_reason toast.
        note("bad")
        assertEquals(activity.getString(R.string.enter_valid_reason), ShadowToast.getTextOfLatestToast())
        note("Source not named")
        // After a valid note the item is still at status 1; only the next reject and confirm store
        // status 5 with that note.
        assertEquals(1, stored(headline).status)
        activity.press(R.id.FileRejectBTN)
        pressOk()
        waitUntil { stored(headline).run { status == 5 && rejectNote == "Source not named" } }

        // A rejected item shows its note card and offers only cancel-reject, which puts it back at
        // status 1.
        val rejected = activity.openItem(activity.openList(R.id.navigation_rejected_news), headline)
        assertTrue(rejected.rejectNoteCard.isShown)
        assertEquals(listOf("FileCancelRejectBTN"), activity.buttons())
        activity.press(R.id.FileCancelRejectBTN)
        pressOk()
        waitUntil { stored(headline).status == 1 }
    }

    @Test
    fun deskAndAdminSeeTheirPublishButtonsOnPendingNews() {
        val headline = "New parking rules for markets"
        // The desk's FileNewsProBTN sets status 3 and newsKey 1; the same item is still in
        // ADM001's pending list, where FileAuwBTN sets status 4 and newsKey 3.
        val desk = homeAs("DSK001", 1)
        desk.openItem(desk.openList(R.id.navigation_pending_news), headline)
        assertEquals(listOf("FileRejectBTN", "FileNewsProBTN", "FileBothBTN"), desk.buttons())
        desk.press(R.id.FileNewsProBTN)
        pressOk()
        waitUntil { stored(headline).status == 3 }
        assertEquals(1, stored(headline).newsKey)

        val admin = homeAs("ADM001", 0)
        admin.openItem(admin.openList(R.id.navigation_pending_news), headline)
        assertEquals(listOf("FileAuwBTN", "FileRejectBTN"), admin.buttons())
        admin.press(R.id.FileAuwBTN)
        pressOk()
        waitUntil { stored(headline).status == 4 }
        assertEquals(3, stored(headline).newsKey)
    }

    @Test
    fun theMicWritesTheRecognisedSpeechIntoTheField() {
        // The language saved before home opens must be passed as EXTRA_LANGUAGE in the speech
        // intent.
        SharedPref.setValue("selected_language", "en")
        val activity = homeAs("REP001", 3)
        val form = activity.freshTextForm()
        form.micSummaryIV.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(listOf(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, "en"),
            listOf(started.action, started.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE)))
        // The result is delivered straight to the activity, and the trimmed field must equal the
        // first recognised string.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("roads reopened")))
        waitUntil { true }
        assertEquals("roads reopened", form.summaryEt.text.toString().trim())
    }
}

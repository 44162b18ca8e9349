/*
 * Drives the file-news form under Robolectric to check that picked images or a picked video reach
 * the StandIn rule's server, are filed, and show again when the item is reopened. PressScreens
 * grants permissions, signs in, opens the form for one add-news entry and fills its text fields.
 * MediaTest then answers the platform picker with files from the cache, works the caption dialog
 * and submits. Each test ends by reading the server's store and comparing the filed news, stored
 * objects and media bytes with the files it wrote.
 */
package com.jalmetro.newpresscoverage

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.ClipData
import android.graphics.Bitmap
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.VideoView
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.Request
import com.google.android.material.navigation.NavigationView
import com.jalmetro.newpresscoverage.databinding.AdapterListNewsBinding
import com.jalmetro.newpresscoverage.databinding.FileNewsFragmentBinding
import com.jalmetro.newpresscoverage.ui.activity.HomeActivity
import com.jalmetro.newpresscoverage.ui.fragment.fileNews.FileNewsFragment
import com.jalmetro.newpresscoverage.ui.fragment.newsList.NewsListFragment
import java.io.File
import java.time.Duration
import kotlin.random.Random
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVideoView
import stubs.backend.Store

/** Signs in and drives the file-news form (media and offline tests). */
internal object PressScreens {
    /**
     * Grants the three permissions on the application shadow before the activity starts, so any
     * permission check the form or picker makes finds them granted. It passes empId and 3 to
     * homeAs, the same pair the reporter tests use.
     */
    fun home(empId: String): HomeActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA)
        return homeAs(empId, 3)
    }

    /**
     * Advances the main looper by 20 ms and runs the tasks due in that window. Calling it inside a
     * waitUntil condition lets UI work move forward between polls.
     */
    fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /**
     * Returns the last fragment of type T under the nav host, so after back-and-forth navigation
     * the newest instance is the one returned. The !! throws if the activity has no nav host.
     */
    inline fun <reified T : Fragment> shown(activity: HomeActivity): T {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        waitUntil { frame(); host.childFragmentManager.fragments.any { it is T && it.view != null } }
        return host.childFragmentManager.fragments.filterIsInstance<T>().last()
    }

    /**
     * Reads the binding attached to the form fragment's root view. The !! throws if that view has
     * no data binding.
     */
    fun form(activity: HomeActivity): FileNewsFragmentBinding =
        DataBindingUtil.getBinding(shown<FileNewsFragment>(activity).requireView())!!

    /** Taps the add-news entry (0 text, 1 image, 2 video), waits for the state lookup and fills the form. */
    fun openForm(activity: HomeActivity, entry: Int, prefix: String, reportingLocation: String = "Sector 18"): FileNewsFragmentBinding {
        // The add button opens a platform AlertDialog list, and clickOnItem picks the entry by its
        // position.
        activity.findViewById<View>(R.id.bmb_button).performClick()
        shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).clickOnItem(entry)
        // Running 600 ms of looper time lets the list dialog close and the navigation to the form
        // finish before the binding is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val b = form(activity)
        // The state lookup counts as done once stateListModel is non-null, and the fields are
        // filled only after that.
        waitUntil { b.stateListModel != null }
        return b.also { fill(it, prefix, reportingLocation) }
    }

    /**
     * Writes "<prefix> <name>" into five fields; for example, prefix Bridge gives "Bridge
     * headline", the headline later searched for in the store. The reporting location is set on
     * its own so callers can pass an empty one.
     */
    fun fill(b: FileNewsFragmentBinding, prefix: String, reportingLocation: String) {
        listOf(b.headlineEt to "headline", b.auwHeadlineEt to "title", b.summaryEt to "summary",
            b.descriptionEt to "description", b.newsLocationEt to "place").forEach { (et, name) -> et.setText("$prefix $name") }
        b.reportingLocEt.setText(reportingLocation)
    }

    /**
     * Polls, stepping the looper each round, until the recycler has exactly count attached
     * children, then returns them in layout order.
     */
    fun rows(recycler: RecyclerView, count: Int): List<View> {
        waitUntil { frame(); recycler.childCount == count }
        return recycler.children.toList()
    }
}

/**
 * Each test signs in as REP001, works the form against the server exposed by the rule, and checks
 * the results in its store.
 */
@RunWith(RobolectricTestRunner::class)
class MediaTest {
    @get:Rule
    val standIn = StandIn()

    /**
     * These are getters, so they read from the current test's rule each time they are used.
     */
    private val store get() = standIn.server.store()
    private val base get() = standIn.server.baseUrl()

    /**
     * Writes a blank square ARGB bitmap as a PNG into the app cache. Files given different sides
     * have different bytes, so the upload check can tell them apart.
     */
    private fun png(name: String, side: Int) = File(RuntimeEnvironment.getApplication().cacheDir, name).apply {
        outputStream().use { Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * The entry is the list position from openForm's doc: 1 for image news, 2 for video news.
     */
    private fun formAs(entry: Int, prefix: String): Pair<HomeActivity, FileNewsFragmentBinding> {
        val activity = PressScreens.home("REP001")
        return activity to PressScreens.openForm(activity, entry, prefix)
    }

    /** Taps the add button and answers the platform picker with these files. */
    private fun pick(activity: HomeActivity, b: FileNewsFragmentBinding, type: String, vararg files: File) {
        b.imageLayout.findViewById<View>(R.id.addImageTV).performClick()
        // Waiting with peek leaves the picker intent queued, so the next line consumes that same
        // request.
        waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT to type, request.intent.action to request.intent.type)
        // The first file seeds the ClipData and each later file is added as an item, the shape of
        // a multi-select result. files must not be empty, or files[0] throws.
        val clip = ClipData.newRawUri(null, Uri.fromFile(files[0]))
        files.drop(1).forEach { clip.addItem(ClipData.Item(Uri.fromFile(it))) }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().apply { clipData = clip })
    }

    /**
     * Looks the dialog up by tag in the form fragment's child manager and waits until its view
     * exists. The cast throws if the tag names a fragment that is not a DialogFragment.
     */
    private fun dialog(activity: HomeActivity, tag: String): DialogFragment {
        val form = PressScreens.shown<FileNewsFragment>(activity)
        waitUntil { form.childFragmentManager.findFragmentByTag(tag)?.view != null }
        return form.childFragmentManager.findFragmentByTag(tag) as DialogFragment
    }

    private fun captionRows(dialog: DialogFragment, n: Int) = PressScreens.rows(dialog.requireView().findViewById(R.id.image_recycler), n)
    /**
     * Returns the Editable itself, so callers can append text straight into the caption field.
     */
    private fun caption(row: View) = row.findViewById<EditText>(R.id.caption_et).text
    private fun click(view: View, id: Int) = view.findViewById<View>(id).performClick()
    private fun strip(b: FileNewsFragmentBinding) = b.imageLayout.findViewById<RecyclerView>(R.id.image_recycler)

    /**
     * Allows up to 30 seconds because filing waits on uploads. Each test's prefix keeps its
     * headline unique.
     */
    private fun filed(headline: String): Store.News {
        waitUntil(30_000) { store.news().any { it.headline == headline } }
        return store.news().first { it.headline == headline }
    }

    @Test
    fun imageNewsIsUploadedFiledAndShownWithItsImages() {
        val images = arrayOf(png("bridge.png", 8), png("crowd.png", 12))
        val (activity, b) = formAs(1, "Bridge")
        pick(activity, b, "image/*", *images)
        val dialog = dialog(activity, "ImageListDialog")
        // Captions go to rows in pick order, so bridge.png gets "Ribbon cut" and crowd.png gets
        // "Crowd".
        captionRows(dialog, 2).zip(listOf("Ribbon cut", "Crowd")).forEach { (row, text) -> caption(row).append(text) }
        click(dialog.requireView(), R.id.updateBtn)
        // Update closes the dialog with the captions; the submit button then files the news.
        click(b.root, R.id.FileSubmitBTN)

        val news = filed("Bridge headline")
        assertEquals(listOf("Ribbon cut", "Crowd"), news.captions)
        assertEquals(2, news.images.size)
        // Each URL must lie under the server's s3/press-coverage-images/news/ path, and the object
        // stored under the path after "s3/" must equal the PNG's bytes. Zipping by position also
        // checks that the upload order is kept.
        news.images.zip(images).forEach { (url, image) ->
            assertTrue(url, url.startsWith(base + "s3/press-coverage-images/news/"))
            assertArrayEquals(image.readBytes(), store.`object`(url.removePrefix(base + "s3/")))
        }
        // Reopening from the pending list must show the same captions, and both the row's
        // thumbnail and the first strip image must finish their Glide loads.
        val (row, first) = openItem(activity, R.id.navigation_pending_news, "Bridge headline")
        assertEquals(news.captions, captionRows(dialog(activity, "ImageListDialog"), 2).map { caption(it).toString() })
        waitUntil { PressScreens.frame(); loaded(row.imageView) && loaded(first.findViewById(R.id.imageView)) }
    }

    @Test
    fun imageFormNeedsAnImageAndItsDialogNeedsCaptionsAndRemovesImages() {
        val (activity, b) = formAs(1, "Market")
        // Submitting with no image shows the please-select message in the form instead of filing.
        click(b.root, R.id.FileSubmitBTN)
        waitUntil { activity.getString(R.string.please_select_atleast_one_image) in texts(b.rootLayout) }

        val images = arrayOf(png("a.png", 4), png("b.png", 6))
        pick(activity, b, "image/*", *images)
        val dialog = dialog(activity, "ImageListDialog")
        val rows = captionRows(dialog, 2)
        // Update with empty captions is refused with a toast, and the dialog stays open.
        click(dialog.requireView(), R.id.updateBtn)
        assertEquals(activity.getString(R.string.caption_valid_msg), ShadowToast.getTextOfLatestToast())
        caption(rows[1]).append("Kept")
        // Cancelling row 0 drops a.png, so after update only b.png remains, captioned "Kept".
        click(rows[0], R.id.cancel_btn)
        click(dialog.requireView(), R.id.updateBtn)
        PressScreens.frame()
        // imageCaptionList is read through the class, so after update it holds only the remaining
        // path and caption pair.
        assertEquals(listOf(images[1].path to "Kept"), FileNewsFragment.imageCaptionList.map { it.imageUrl to it.caption })
        assertEquals(1, strip(b).adapter!!.itemCount)
        // Passes when the dialog is dismissed or is null.
        assertTrue(dialog.dialog?.isShowing != true)
    }

    private fun fileVideo(prefix: String): Pair<HomeActivity, File> {
        // Writes 2 MiB plus 5000 random bytes. Random content makes the later byte comparison of
        // the joined file meaningful.
        val video = File(RuntimeEnvironment.getApplication().cacheDir, "clip.mp4").apply { writeBytes(Random.nextBytes(2 * 1024 * 1024 + 5000)) }
        val (activity, b) = formAs(2, prefix)
        pick(activity, b, "video/*", video)
        waitUntil { strip(b).adapter!!.itemCount == 1 }
        click(b.root, R.id.FileSubmitBreakingBTN)
        return activity to video
    }

    @Test
    fun videoNewsIsSentInChunksJoinedFiledAndPlayed() {
        val (activity, video) = fileVideo("Flood")
        val news = filed("Flood headline")
        // The filed URL is base + "media/" + the server's new name, and the media stored under
        // that name must equal the file byte for byte.
        assertEquals(base + "media/" + news.videoNewName, news.video)
        assertArrayEquals(video.readBytes(), store.media(news.videoNewName))
        val progress = ShadowDialog.getShownDialogs().filterIsInstance<ProgressDialog>().last()
        // The last progress dialog must have a max of 15 + 3 * 10 = 45 and a progress past 15.
        assertTrue(progress.max == 15 + 3 * 10 && progress.progress > 15)

        // Opening from the breaking list and tapping the first strip item shows videoDialog, whose
        // VideoView must hold the filed URL and be started.
        openItem(activity, R.id.navigation_breaking_news, "Flood headline")
        val player = shadowOf(dialog(activity, "videoDialog").requireView().findViewById<VideoView>(R.id.video_preview))
        assertEquals(news.video, player.videoURIString)
        assertEquals(ShadowVideoView.START, player.currentVideoState)
    }

    @Test
    fun wrongVideoTokenIsRefusedAndTheUserSeesTheError() {
        // With forgetVideoLogins(true), the filing must end with the something-went-wrong text and
        // leave no Storm news in the store.
        store.forgetVideoLogins(true)
        val (activity, _) = fileVideo("Storm")
        waitUntil(20_000) { activity.getString(R.string.something_went_wrong) in texts(PressScreens.form(activity).rootLayout) }
        assertTrue(store.news().none { it.headline == "Storm headline" })

        // Sent again with the token taken, the news is filed once.
        store.forgetVideoLogins(false)
        click(PressScreens.form(activity).root, R.id.FileSubmitBreakingBTN)
        // Waits for the AlertDialog that follows a successful filing, using the top-level dialog()
        // from NewsListTest.kt.
        dialog() // the filing's success
        // The sleep and a wait with a true condition give background work and the looper time to
        // run. The count of exactly one then shows that the refused attempt left nothing filed.
        Thread.sleep(500)
        waitUntil { true }
        assertEquals(1, store.news().count { it.headline == "Storm headline" })
    }

    /** Opens an item from one of the user's lists and taps its first image or video. */
    private fun openItem(activity: HomeActivity, listId: Int, headline: String): Pair<AdapterListNewsBinding, View> {
        // performIdentifierAction runs the drawer item's handler, as a tap on it would.
        activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(listId, 0)
        val list = PressScreens.shown<NewsListFragment>(activity).requireView().findViewById<RecyclerView>(R.id.newsListRecycler)
        waitUntil { PressScreens.frame(); list.children.any { headline in texts(it) } }
        // Returns the matched row's binding so callers can check its imageView.
        val row = DataBindingUtil.getBinding<AdapterListNewsBinding>(list.children.first { headline in texts(it) })!!
        row.root.performClick()
        val strip = strip(PressScreens.form(activity))
        waitUntil { strip.adapter!!.itemCount > 0 }
        // The first strip row is clicked as it is returned, which opens its image or video dialog.
        return row to PressScreens.rows(strip, strip.adapter!!.itemCount)[0].also { it.performClick() }
    }

    /** Glide has finished loading into the view (a failed load leaves it unfinished). */
    private fun loaded(image: View) = (image.getTag(R.id.glide_custom_view_target_tag) as? Request)?.isComplete == true
}

/*
 * Exercises FirebaseService under Robolectric. A new token must reach the user's record at the
 * next sign-in, a message carrying a title and body must post one notification that opens
 * LauncherActivity, and a message with only a data entry must post none.
 */
package com.jalmetro.newpresscoverage

import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import com.google.firebase.messaging.RemoteMessage
import com.jalmetro.newpresscoverage.ui.activity.LauncherActivity
import com.jalmetro.newpresscoverage.utils.FirebaseService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest {
    @get:Rule
    val standIn = StandIn()

    /**
     * Created lazily, so the service is set up on first use inside a test, after the rule has run.
     */
    private val service by lazy { Robolectric.setupService(FirebaseService::class.java) }
    private val notifications by lazy {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
    }

    @Test
    fun aNewTokenReachesTheStandInAtTheNextSignIn() {
        // The token is given before anyone signs in; the check reads REP001's record after the
        // following login has started an activity.
        service.onNewToken("token-1")
        val (login, _) = login("REP001", "rep001@123")
        waitUntil { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals("token-1", standIn.server.store().user("REP001").fcmToken)
    }

    @Test
    fun aNotificationMessageShowsOneThatOpensTheLauncher() {
        service.onMessageReceived(
            RemoteMessage(bundleOf("gcm.n.e" to "1", "gcm.n.title" to "New story", "gcm.n.body" to "Desk approved it"))
        )
        // single() throws unless exactly one notification was posted, on the "Default" channel.
        val shown = notifications.allNotifications.single()
        assertEquals("Default", shown.channelId)
        assertEquals("New story", shown.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Desk approved it", shown.extras.getString(NotificationCompat.EXTRA_TEXT))
        // The content intent must be an activity PendingIntent aimed at LauncherActivity.
        val tap = shadowOf(shown.contentIntent)
        assertTrue(tap.isActivity)
        assertEquals(LauncherActivity::class.java.name, tap.savedIntent.component?.className)
    }

    @Test
    fun aDataOnlyMessageShowsNothing() {
        // The bundle holds only a news_id entry, and no notification may be posted.
        service.onMessageReceived(RemoteMessage(bundleOf("news_id" to "7")))
        assertEquals(0, notifications.allNotifications.size)
    }
}

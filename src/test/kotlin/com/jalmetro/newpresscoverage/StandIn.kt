package com.jalmetro.newpresscoverage

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.jalmetro.newpresscoverage.data.local.prefs.SharedPref
import com.jalmetro.newpresscoverage.databinding.ActivityLoginBinding
import com.jalmetro.newpresscoverage.ui.activity.HomeActivity
import com.jalmetro.newpresscoverage.ui.activity.login.LoginActivity
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.time.Duration

/** Starts the backend stand-in for one test and points the app's URLs at it. */
class StandIn : ExternalResource() {
    lateinit var server: BackendServer

    override fun before() {
        server = BackendServer.start(0)
        pointAppAt(server)
    }

    override fun after() {
        server.stop()
    }
}

/** Points each URL the app reads from a system property at the running stand-in. */
fun pointAppAt(server: BackendServer) {
    System.setProperty("press.api.url", server.apiUrl())
    System.setProperty("press.video.url", server.videoUrl())
    System.setProperty("press.store.url", server.baseUrl() + "store/apps/details?id=com.jalmetro.newpresscoverage")
    System.setProperty("press.s3.url", server.baseUrl() + "s3")
    System.setProperty("press.cognito.url", server.baseUrl() + "cognito")
    System.setProperty("press.media.url", server.baseUrl().removeSuffix("/"))
}

/** Runs the main looper until the condition holds, while the app's calls reach the stand-in. */
fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        Thread.sleep(10)
    }
}

/** Every text shown under this view, depth first. */
fun texts(view: View): List<String> = when (view) {
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    is TextView -> if (view.isShown && view.text.isNotEmpty()) listOf(view.text.toString()) else emptyList()
    else -> emptyList()
}

/**
 * Lets a shown snackbar time out, so that the next one shows at once: one queued behind another is
 * held only weakly while the first slides out, and a GC then drops it.
 */
fun letSnackbarTimeOut() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))

/** HomeActivity signed in as a seeded user, with the prefs a login leaves. */
fun homeAs(empId: String, role: Int): HomeActivity {
    SharedPref.setValue("is_login", true)
    SharedPref.setValue("userId", empId)
    SharedPref.setValue("login_user_type", role)
    AppController.setUserIdAndTYpe()
    return Robolectric.buildActivity(HomeActivity::class.java).setup().get()
}

/** Opens the login screen, types the id and password and taps the button. */
fun login(userId: String, password: String): Pair<LoginActivity, ActivityLoginBinding> {
    letSnackbarTimeOut()
    val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    val binding = DataBindingUtil.getBinding<ActivityLoginBinding>(
        activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
    )!!
    binding.userIdEt.setText(userId)
    binding.passwordEt.setText(password)
    binding.loginBtn.performClick()
    return activity to binding
}

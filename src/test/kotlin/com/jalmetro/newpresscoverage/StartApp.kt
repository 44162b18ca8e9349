package com.jalmetro.newpresscoverage

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.databinding.DataBindingUtil
import com.jalmetro.newpresscoverage.databinding.ActivityLoginBinding
import com.jalmetro.newpresscoverage.ui.activity.LauncherActivity
import com.jalmetro.newpresscoverage.ui.activity.login.LoginActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendServer

/**
 * Starts the app the way the README says: the backend stand-in on this machine, then the app
 * (AppController, LauncherActivity) under Robolectric, following each screen it opens. With
 * -Dstart.user and -Dstart.password it signs in on the login screen. It prints the screen it
 * reaches and writes a picture of it to target/screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h840dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val server = BackendServer.start(Integer.getInteger("start.port", 8089))
        pointAppAt(server)
        try {
            var activity = follow(Robolectric.buildActivity(LauncherActivity::class.java).setup().get())
            val user = System.getProperty("start.user")
            if (user != null && activity is LoginActivity) {
                val root = activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)
                val binding = DataBindingUtil.getBinding<ActivityLoginBinding>(root)!!
                binding.userIdEt.setText(user)
                binding.passwordEt.setText(System.getProperty("start.password", ""))
                binding.loginBtn.performClick()
                activity = follow(activity)
            }
            show(activity)
        } finally {
            server.stop()
        }
    }

    /** Opens each activity the current one starts, until one stays. */
    private fun follow(start: Activity): Activity {
        var activity = start
        while (true) {
            try {
                waitUntil(5_000) { shadowOf(activity).peekNextStartedActivity() != null }
            } catch (e: IllegalStateException) {
                return activity
            }
            val intent = shadowOf(activity).nextStartedActivity
            @Suppress("UNCHECKED_CAST")
            val next = Class.forName(intent.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(next, intent).setup().get()
        }
    }

    private fun show(activity: Activity) {
        waitUntil(3_000) { true }
        val root: View = activity.window.decorView
        println("Screen: ${activity.javaClass.name}")
        texts(root).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: ${file.absolutePath}")
    }
}

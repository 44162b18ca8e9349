/*
 * Decides where the app opens. On create it applies the stored language; on each resume it reads
 * the login flag and sends users who are not logged in to login and super admins to the all-unit
 * report. Any other user gets a version check first. The check runs in lifecycleScope: it reads
 * the installed version, fetches the store page off the main thread, and then either opens home or
 * shows an update dialog that cannot be cancelled. The two version fields carry the result from
 * the fetch to the comparison, and a check cut off by onPause starts again on the next resume.
 */
package com.jalmetro.newpresscoverage.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.jalmetro.newpresscoverage.AppController
import com.jalmetro.newpresscoverage.R
import com.jalmetro.newpresscoverage.data.local.prefs.SharedPref
import com.jalmetro.newpresscoverage.ui.activity.allUnitReport.AllUnitReportActivity
import com.jalmetro.newpresscoverage.ui.activity.login.LoginActivity
import com.jalmetro.newpresscoverage.utils.UserType
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup

class LauncherActivity : AppCompatActivity() {

    private var currentVersion: String? = null
    private var latestVersion: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme must be set before setContentView so the layout inflates with it.
        setTheme(AppController.getAppTheme())
        setContentView(R.layout.activity_launcher)
        changeLanguage()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first, so coming back from the store after the
        // update dialog runs the whole check again.
        gotoNextActivity()
    }

    override fun onPause() {
        super.onPause()
        // The update check starts again on resume, so one still running is dropped here.
        lifecycleScope.coroutineContext.cancelChildren()
    }

    private fun gotoNextActivity() {
        // A missing flag reads as false and leads to login.
        val status = SharedPref.mPreferences.getBoolean("is_login", false)
        if (status) {
            goMainScreen()
        } else {
            val intent = Intent(this, LoginActivity::class.java)
            startActivity(intent)
            // Finishing removes the launcher from the back stack, so Back does not return to it.
            finish()
        }

    }

    private fun goMainScreen() {
        // A missing key reads as -1.
        val userType = SharedPref.mPreferences.getInt("login_user_type", -1)
        when {
            userType == UserType.SUPER_ADMIN.type -> {
                val intent = Intent(this, AllUnitReportActivity::class.java)
                startActivity(intent)
                finish()
            }
            else -> {
                checkUpdate()
            }
        }

    }

    /**
     * Both branches make the same call, so the SDK level does not change the outcome.
     */
    private fun checkUpdate() {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> {
                checkForManualUpdateWithJsoup()
            }
            else -> {
                checkForManualUpdateWithJsoup()
            }
        }
    }

    private fun goToHomeActivity() {
        val intent = Intent(this, HomeActivity::class.java)
        startActivity(intent)
        finish()
    }

    private fun checkForManualUpdateWithJsoup() {
        // If versionName is null, the installed version stays empty and compareVersions goes
        // straight to home.
        val pInfo = this.packageManager.getPackageInfo(packageName, 0)
        // The coroutine stays on Main so that compareVersions can start activities or show the
        // dialog. Only the fetch switches to IO.
        lifecycleScope.launch(Dispatchers.Main) {
            currentVersion = pInfo.versionName
            latestVersion = getNewVersionFromPlayStore()
            compareVersions()
        }
    }

    private fun compareVersions() {
        if (latestVersion.isNullOrEmpty() || currentVersion.isNullOrEmpty()) {
            goToHomeActivity()
        } else {
            // Only a store version above the installed one counts as an update. The parts are
            // compared as numbers, and store text that is no version never shows the dialog.
            if (isNewerVersion(latestVersion!!, currentVersion!!)) {
                showUpdateDialog()
            } else {
                goToHomeActivity()
            }
        }
    }

    /**
     * Missing parts count as 0. For example, "1.10" against "1.9" differs at index 1 (10 - 9 > 0),
     * so it is true. "2.0" against "2" gives no difference, so it is false. Any part that is not a
     * number returns false straight from the function out of map.
     */
    private fun isNewerVersion(latest: String, current: String): Boolean {
        val latestParts = latest.trim().split(".").map { it.toIntOrNull() ?: return false }
        val currentParts = current.trim().split(".").map { it.toIntOrNull() ?: return false }
        for (i in 0 until maxOf(latestParts.size, currentParts.size)) {
            val difference = latestParts.getOrElse(i) { 0 } - currentParts.getOrElse(i) { 0 }
            if (difference != 0) return difference > 0
        }
        return false
    }

    // Scrapes the version text from the Play Store listing page; null on any failure
    private suspend fun getNewVersionFromPlayStore(): String? {
        return withContext(Dispatchers.IO) {
            try {
                // A system property can replace the URL. Index 6 takes the seventh element with
                // that class; a shorter list throws, and the catch below turns that into null.
                Jsoup.connect(System.getProperty("press.store.url", APP_BASE_LINK)).get().getElementsByClass("htlgb")[6].text()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    private fun showUpdateDialog() {
        // A dialog can no longer be shown once this activity is destroyed.
        if (this.isDestroyed) {
            return
        }
        val builder = AlertDialog.Builder(this)
        val title = "A New Update is Available"
        builder.setTitle(title)
        builder.setPositiveButton("Update") { dialog, _ ->
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$packageName")
                    )
                )
            } catch (e: Exception) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(APP_BASE_LINK)
                    )
                )
            }
            // The activity is not finished here, so the next resume goes through gotoNextActivity
            // again.
            dialog.dismiss()
        }
        // With no other button and no cancel, the dialog gives no way on to home while the
        // store has a newer version.
        builder.setCancelable(false)
        builder.show()
    }

    private fun changeLanguage() {
        // A language that was never stored falls back to "hi".
        val languageToLoad = SharedPref.mPreferences.getString("selected_language", null) ?: "hi"
        val locale = Locale(languageToLoad)
        val res = resources
        val displayMetrics = res.displayMetrics
        val config = res.configuration
        // This changes the resources' own configuration object before it is applied.
        config.setLocale(locale)
        res.updateConfiguration(config, displayMetrics)
    }

    companion object {
        /**
         * Serves as the default page to scrape and as the web fallback for the Update button.
         */
        const val APP_BASE_LINK =
            "https://play.google.com/store/apps/details?id=com.jalmetro.newpresscoverage"
    }
}

/*
 * Prepares the app at process start: it sets up SharedPref first, because the companion functions
 * read SharedPref.mPreferences. It then copies the saved user id and user type into static fields
 * that the database repository reads.
 */
package com.jalmetro.newpresscoverage

import android.app.Application
import com.jalmetro.newpresscoverage.data.local.prefs.SharedPref
import com.google.firebase.crashlytics.FirebaseCrashlytics

class AppController : Application() {
    companion object {
        lateinit var USER_ID: String
        var USER_TYPE = 0

        /**
         * If no "userId" is saved, USER_ID keeps any earlier value, and before any assignment
         * reading it throws; an unset user type becomes -1.
         */
        fun setUserIdAndTYpe() {
            SharedPref.mPreferences.getString(
                "userId",
                null
            )?.let { USER_ID = it }
            USER_TYPE = SharedPref.mPreferences.getInt("login_user_type", -1)
        }

        fun getAppTheme(): Int {
            val value = SharedPref.mPreferences.getInt("app_them", -1)
            // -1 means no theme was saved, so the default AppTheme style is used.
            return if (value == -1) R.style.AppTheme else value
        }
    }

    override fun onCreate() {
        super.onCreate()
        SharedPref.initSharedPreferences(applicationContext)
        FirebaseCrashlytics.getInstance()
        setUserIdAndTYpe()
        getAppTheme()
    }
}

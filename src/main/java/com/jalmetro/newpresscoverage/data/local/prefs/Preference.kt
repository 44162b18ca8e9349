/*
 * Holds the string keys under which each stored setting, such as login state, user identity,
 * theme, location and state or city, is read and written.
 */
package com.jalmetro.newpresscoverage.data.local.prefs

class Preference {
    /**
     * Compile-time constants, so callers read them as Preference.KEY without creating an instance.
     */
    companion object {
        const val IS_LOGIN = "is_login"
        const val USER_NAME = "userName"
        const val ID = "id"
        const val USER_ID = "userId"
        const val EMAIL = "email"
        const val LOGIN_USER_TYPE = "login_user_type"
        const val APP_THEME = "app_them"
        const val LOCATION = "location"
        const val ATTENDANCE = "attendance"
        const val STATE_ID = "state_id"
        const val CITY_ID = "city_id"
    }

}

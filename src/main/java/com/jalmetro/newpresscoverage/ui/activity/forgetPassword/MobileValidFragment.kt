package com.jalmetro.newpresscoverage.ui.activity.forgetPassword

/**
 * Request code matched when the mobile number hint result returns.
 */
const val MOBILE_HINT_REQUEST_CODE = 110

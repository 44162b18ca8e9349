package com.jalmetro.newpresscoverage.data.model.api

/**
 * Holds the login status, message and the [LoginData] of the user.
 * */
data class LoginObject(val status:String?, val message:String?, val data: LoginData?)

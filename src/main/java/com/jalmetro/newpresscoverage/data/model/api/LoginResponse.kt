package com.jalmetro.newpresscoverage.data.model.api

//wraps the login object of the response
data class LoginResponse(
    val login:LoginObject?
)

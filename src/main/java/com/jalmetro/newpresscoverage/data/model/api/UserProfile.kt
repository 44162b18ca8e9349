/*
 * Pairs a required status string with an optional message and an optional UserProfileData payload.
 */
package com.jalmetro.newpresscoverage.data.model.api

data class UserProfile(

    val status: String,
    val message:String?,
    val data: UserProfileData?

)

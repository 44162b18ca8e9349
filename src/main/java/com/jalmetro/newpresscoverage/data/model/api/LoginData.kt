/*
 * Carries a user's profile fields inside a LoginObject; every field is a nullable var, so callers
 * must null-check each one.
 */
package com.jalmetro.newpresscoverage.data.model.api

data class LoginData(
    var emp_id:String?,
    var id:Int?,
    var email:String?,
    var user_phone:String?,
    var user_name:String?,
    var user_image:String?,
    var user_rating:String?,
    var user_ranking:String?,
    var user_department:String?,
    var user_reportto:String?,
    var login_user_type:Int?
)

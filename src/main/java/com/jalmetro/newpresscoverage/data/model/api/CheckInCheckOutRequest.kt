/*
 * Bundles an employee's details, time, type and a nullable list of CheckInCheckOutLocation entries
 * into one request.
 */
package com.jalmetro.newpresscoverage.data.model.api

data class CheckInCheckOutRequest (
    var emp_id:String,
    var user_name:String = "",
    var email:String = "",
    var unit_name:String = "",
    var current_date_time:String = "",
    var type: String?,
    var location:ArrayList<CheckInCheckOutLocation>?
)

/*
 * Pairs a required status flag with a nullable message; CheckInCheckOutResponse nests it under
 * user_locations.
 */
package com.jalmetro.newpresscoverage.data.model.api

data class CheckInCheckOutData(
    val status:Boolean,
    val message:String?
)

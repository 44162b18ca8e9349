/*
 * One state entry with an integer id and nullable name and state_code.
 */
package com.jalmetro.newpresscoverage.data.model.api.bureauChiefResponse

data class StateArr (
    val id : Int,
    val name : String?,
    val state_code : String?
)

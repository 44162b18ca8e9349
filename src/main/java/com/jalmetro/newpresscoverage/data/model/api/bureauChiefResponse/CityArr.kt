/*
 * One city entry with an integer id plus nullable name, slug and state_code.
 */
package com.jalmetro.newpresscoverage.data.model.api.bureauChiefResponse

data class CityArr (
    val id : Int,
    val name : String?,
    val slug : String?,
    val state_code : String?
)

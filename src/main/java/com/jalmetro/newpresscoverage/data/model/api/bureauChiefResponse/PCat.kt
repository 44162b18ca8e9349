/*
 * A category entry with an integer category_id and a nullable name.
 */
package com.jalmetro.newpresscoverage.data.model.api.bureauChiefResponse

data class PCat (
    val category_id : Int,
    val name : String?
)

/*
 * A category entry holding an integer parent_id beside its own category_id.
 */
package com.jalmetro.newpresscoverage.data.model.api.bureauChiefResponse

data class SCat (
    val category_id : Int,
    val name : String?,
    val parent_id : Int
)

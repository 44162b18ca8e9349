/*
 * Holds the response's status and message strings beside the nullable Data payload.
 */
package com.jalmetro.newpresscoverage.data.model.api.bureauChiefResponse

data class BureauData (
    val data : Data?,
    val message : String?,
    val status : String?
)

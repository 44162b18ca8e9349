/*
 * Outer response wrapper whose nullable bureauData carries status, message and payload.
 */
package com.jalmetro.newpresscoverage.data.model.api.bureauChiefResponse

data class BureauChiefDataResponse (
    val bureauData : BureauData?

)

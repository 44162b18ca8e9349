/*
 * Holds a nullable token plus id, user_id and name fields.
 */
package com.jalmetro.newpresscoverage.data.model.api.videoApiResponse

data class HeaderData(val token: String?, val id: String?, val user_id : String?, val last_name : String?, val first_name : String?)

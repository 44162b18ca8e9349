/*
 * API result for adding news: status, messages and returned data.
 */
package com.jalmetro.newpresscoverage.data.model.api

data class AddNews(
    val status: String?,
    val message_status: String?,
    val message: String?,
    val data: AddNewsData?
)

/*
 * Top-level API reply wrapping the add_news result object.
 */
package com.jalmetro.newpresscoverage.data.model.api

data class AddNewsResponse(
    val add_news: AddNews
)

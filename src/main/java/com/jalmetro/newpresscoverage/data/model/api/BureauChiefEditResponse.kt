/*
 * API reply carrying an optional NewsPro and optional add-news result.
 */
package com.jalmetro.newpresscoverage.data.model.api

data class BureauChiefEditResponse(
    val newspro: NewsPro?,
    val add_news: AddNews?
)

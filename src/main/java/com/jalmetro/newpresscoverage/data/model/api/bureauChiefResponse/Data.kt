/*
 * Payload of city, state, category and news lists, each nullable, plus a non-null total_page
 * count.
 */
package com.jalmetro.newpresscoverage.data.model.api.bureauChiefResponse

data class Data (
    val cityArr : List<CityArr>?,
    val news_data : List<NewsData>?,
    val p_cat : List<PCat>?,
    val s_cat : List<SCat>?,
    val stateArr : List<StateArr>?,
    val total_page : Int

)

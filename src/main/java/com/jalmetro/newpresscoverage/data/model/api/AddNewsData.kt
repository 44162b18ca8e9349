/*
 * Payload of an add-news reply: state and city lists, image and video strings, and the new news
 * ID.
 */
package com.jalmetro.newpresscoverage.data.model.api

import com.jalmetro.newpresscoverage.data.model.api.bureauChiefResponse.CityArr
import com.jalmetro.newpresscoverage.data.model.api.bureauChiefResponse.StateArr

data class AddNewsData(
    val stateArr: List<StateArr>?,
    val cityArr: List<CityArr>?,
    val images: List<String>?,
    val videos: List<String>?,
    val news_id: Int?
)

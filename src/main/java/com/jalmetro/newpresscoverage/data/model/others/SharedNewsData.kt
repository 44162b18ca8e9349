package com.jalmetro.newpresscoverage.data.model.others

import com.jalmetro.newpresscoverage.data.model.api.bureauChiefResponse.CityArr
import com.jalmetro.newpresscoverage.data.model.api.bureauChiefResponse.NewsData
import com.jalmetro.newpresscoverage.data.model.api.bureauChiefResponse.StateArr

/**
 * A news item opened from a list, with the state and city lists of that list's response.
 */
data class SharedNewsData(
    val mNewsData: NewsData?,
    val stateList: List<StateArr>?,
    val cityArr: List<CityArr>?
)

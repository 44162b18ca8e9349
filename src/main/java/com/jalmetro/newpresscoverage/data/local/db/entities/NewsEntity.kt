/*
 * Room entity for the news table; each row holds one news item's headline, summary, tags and state
 * and city IDs.
 */
package com.jalmetro.newpresscoverage.data.local.db.entities

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "news")
data class NewsEntity(
    @NonNull
    var userID: String?, var headline: String?, var englishHeadline: String?,
    var summary: String?, var description: String?,
    var newsLocation: String?, var tags: String?, var stateId: Int, var cityId: Int
) {
    /**
     * Room generates the key on insert while it is 0, so new rows keep the default.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}

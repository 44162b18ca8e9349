/*
 * Converts between API NewsData objects and stored NewsEntity rows. Saving copies the fields into
 * a new entity stamped with AppController.USER_ID. Loading by row id copies them back, listing
 * returns only the current user's rows, and deleting removes a row by id.
 */
package com.jalmetro.newpresscoverage.data.local.db

import com.jalmetro.newpresscoverage.AppController
import com.jalmetro.newpresscoverage.data.local.db.entities.NewsEntity
import com.jalmetro.newpresscoverage.data.model.api.bureauChiefResponse.NewsData

/**
 * It works as a repository
 *
 */
    class DatabaseRepositries(private val appDatabase: AppDatabase) {

    suspend fun saveNews(newsData: NewsData) {
        // AppController.USER_ID must already be set, since reading the lateinit field earlier
        // throws. A key conflict is ignored by the DAO, so the insert then stores nothing.
        appDatabase.getTaskDao().insertNewsData(NewsEntity(AppController.USER_ID,newsData.news_headline,newsData.english_title,
            newsData.news_summary,newsData.news_description,newsData.news_location,newsData.news_tag,newsData.state,newsData.city))
    }

    suspend fun getNews(rowId:Int): NewsData {
        val newsEntity = appDatabase.getTaskDao().getSelectedNewsData(rowId)
        // Only fields stored in the entity are filled; any other NewsData fields keep their
        // NewsData() defaults. The row's userId is not checked.
        val newsData = NewsData()
        newsData.city = newsEntity.cityId
        newsData.news_tag = newsEntity.tags
        newsData.state = newsEntity.stateId
        newsData.news_summary = newsEntity.summary
        newsData.news_headline = newsEntity.headline
        newsData.news_location = newsEntity.newsLocation
        newsData.news_description = newsEntity.description
        newsData.english_title = newsEntity.englishHeadline
        return newsData
    }

    suspend fun getAllNewsList(): List<NewsEntity> = appDatabase.getTaskDao().getAllNews(AppController.USER_ID)


    /**
     * Deletes by the row key id. Nothing happens if no row matches.
     */
    suspend fun deleteNews(rowId:Int) {
        appDatabase.getTaskDao().deleteSelectedNews(rowId)
    }

}

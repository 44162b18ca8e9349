/*
 * Room DAO for the News table: single-row reads and deletes match on id, while listing matches on
 * userId.
 */
package com.jalmetro.newpresscoverage.data.local.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.jalmetro.newpresscoverage.data.local.db.entities.NewsEntity

@Dao
interface TaskDao {
    /**
     * On a conflict, IGNORE drops the new row and keeps the existing one rather than replacing it
     * or throwing.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertNewsData(newsEntity: NewsEntity)

    @Query("SELECT * FROM News WHERE id =:rowId")
    suspend fun getSelectedNewsData(rowId: Int):NewsEntity

    @Query("SELECT * FROM News WHERE userId =:userId")
    suspend fun getAllNews(userId: String): List<NewsEntity>

    @Query("DELETE from News WHERE id =:rowId")
    suspend fun deleteSelectedNews(rowId: Int)

}

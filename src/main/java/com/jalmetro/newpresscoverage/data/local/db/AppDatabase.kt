/*
 * Room database whose only table comes from NewsEntity; its DAO is the single access point the
 * repository uses.
 */
package com.jalmetro.newpresscoverage.data.local.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.jalmetro.newpresscoverage.data.local.db.entities.NewsEntity

@Database(entities = [NewsEntity::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun getTaskDao(): TaskDao
}

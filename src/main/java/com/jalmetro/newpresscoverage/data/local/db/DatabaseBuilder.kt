/*
 * Builds the Room database lazily, once per process, and returns that same instance to every
 * caller.
 */
package com.jalmetro.newpresscoverage.data.local.db

import android.content.Context
import androidx.room.Room

/**
 * It is used for building database
 *
 */

object DatabaseBuilder {
    private const val DATABASE_NAME = "JalmeTroMediaCoverage"
    @Volatile
    private var instance: AppDatabase? = null

    fun getInstance(context: Context): AppDatabase {
        // The application context is used so the database never holds on to an activity.
        val applicationContext = context.applicationContext
        // Double-checked locking: the outer check skips the lock once the database is built. The
        // inner check stops two threads that both saw null from building twice, and @Volatile
        // makes the write visible to other threads.
        if (instance == null) {
            synchronized(AppDatabase::class) {
                if (instance == null) instance = buildRoomDB(applicationContext)
            }
        }
        return instance!!
    }

    private fun buildRoomDB(context: Context): AppDatabase {
        return Room.databaseBuilder(
            context.applicationContext,
            AppDatabase::class.java,
            DATABASE_NAME
        ).build()
    }
}

/*
 * Room database of QueuedEventModel rows, reached through EventDao, with one lazily built instance
 * kept in the companion. setContext must run before the first getInstance call, because building
 * asserts that appContext is non-null.
 */
package org.matomo.sdk.dispatcher

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import matomo.cache.EventDao

@Database(entities = [QueuedEventModel::class], version = 1)
abstract class EventDatabase : RoomDatabase() {
    abstract fun eventDao(): EventDao

    companion object {
        /**
         * lazy builds only on first access, so a later setContext call does not change the
         * instance.
         */
        private val instance: Lazy<EventDatabase> = lazy {
            buildDatabase()
        }

        fun buildDatabase(): EventDatabase {
            return Room.databaseBuilder(
                appContext!!,
                EventDatabase::class.java, "event-db")
                .build()
        }

        @JvmStatic
        fun setContext(context: Context) {
            appContext = context
        }

        var appContext: Context? = null

        @JvmStatic
        fun getInstance(): EventDatabase {
            return instance.value
        }
    }
}

/*
 * Implements a Room database holding one Event table, where each row is keyed by an integer
 * timestamp and carries non-null query text. createOpenHelper builds the SQLite helper around a
 * schema-version-1 delegate. That delegate creates, drops and validates the table, and forwards
 * create, open and destructive-migration events to any registered callbacks. Opening also stores
 * the database handle and starts the invalidation tracker. eventDao hands out one lazily built DAO
 * per instance, and clearAllTables wipes every row off the main thread.
 */
package org.matomo.sdk.dispatcher;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import matomo.cache.EventDao;

public final class EventDatabase_Impl extends EventDatabase {
    /**
     * Volatile, so the unlocked read in eventDao sees a fully published DAO set by another thread.
     */
    public volatile EventDao eventDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        return configuration.sqliteOpenHelperFactory.create(
                SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name)
                        .callback(new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
                            @Override
                            public void createAllTables(SupportSQLiteDatabase db) {
                                // Because timestamp is the primary key, no two stored rows can
                                // share a timestamp.
                                db.execSQL("CREATE TABLE IF NOT EXISTS `Event` (`timestamp` INTEGER NOT NULL, `query` TEXT NOT NULL, PRIMARY KEY(`timestamp`))");
                                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                                // Stores the same hash string later given to RoomOpenHelper, so
                                // later opens can compare them; INSERT OR REPLACE keeps one row
                                // with id 42.
                                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1f5c2beeddfd42217566bf85e30d9bc2')");
                            }

                            @Override
                            public void dropAllTables(SupportSQLiteDatabase db) {
                                db.execSQL("DROP TABLE IF EXISTS `Event`");
                                // The callback list may be null when none were registered, so each
                                // loop over it is guarded.
                                if (EventDatabase_Impl.this.mCallbacks != null) {
                                    int size = EventDatabase_Impl.this.mCallbacks.size();
                                    for (int i = 0; i < size; i++) {
                                        ((RoomDatabase.Callback) EventDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(db);
                                    }
                                }
                            }

                            @Override
                            public void onCreate(SupportSQLiteDatabase db) {
                                if (EventDatabase_Impl.this.mCallbacks != null) {
                                    int size = EventDatabase_Impl.this.mCallbacks.size();
                                    for (int i = 0; i < size; i++) {
                                        ((RoomDatabase.Callback) EventDatabase_Impl.this.mCallbacks.get(i)).onCreate(db);
                                    }
                                }
                            }

                            @Override
                            public void onPreMigrate(SupportSQLiteDatabase db) {
                                // Removes any full-text-search sync triggers before a migration
                                // runs.
                                DBUtil.dropFtsSyncTriggers(db);
                            }

                            @Override
                            public void onPostMigrate(SupportSQLiteDatabase db) {
                            }

                            @Override
                            public void onOpen(SupportSQLiteDatabase db) {
                                // The handle is stored before the tracker is initialized, so the
                                // tracker and the callbacks run against this open database.
                                EventDatabase_Impl.this.mDatabase = db;
                                EventDatabase_Impl.this.internalInitInvalidationTracker(db);
                                if (EventDatabase_Impl.this.mCallbacks != null) {
                                    int size = EventDatabase_Impl.this.mCallbacks.size();
                                    for (int i = 0; i < size; i++) {
                                        ((RoomDatabase.Callback) EventDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
                                    }
                                }
                            }

                            @Override
                            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                                // Describes the expected columns: timestamp is INTEGER, non-null
                                // and first in the primary key, while query is TEXT, non-null and
                                // outside the key. Neither table has foreign keys or indices.
                                HashMap hashMap = new HashMap(2);
                                hashMap.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 1, null, 1));
                                hashMap.put("query", new TableInfo.Column("query", "TEXT", true, 0, null, 1));
                                TableInfo expected = new TableInfo("Event", hashMap, new HashSet(0), new HashSet(0));
                                TableInfo read = TableInfo.read(db, "Event");
                                // A mismatch returns false with both schemas in the message, and
                                // Room then refuses the database.
                                if (expected.equals(read)) {
                                    return new RoomOpenHelper.ValidationResult(true, null);
                                }
                                return new RoomOpenHelper.ValidationResult(false, "Event(org.matomo.sdk.dispatcher.EventDto).\n Expected:\n" + expected + "\n Found:\n" + read);
                            }
                        }, "1f5c2beeddfd42217566bf85e30d9bc2", "febdb9a186e8035b8fbd575441c22b71"))
                        .build());
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Watches only the Event table, with no shadow tables or views mapped.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "Event");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because deletion and VACUUM block.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        // If the DELETE throws, the transaction is never marked successful, so endTransaction
        // rolls it back; the checkpoint and VACUUM still run.
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `Event`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A FULL checkpoint writes the write-ahead log back into the main file before
            // compaction.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so compaction is skipped while an outer
            // transaction is still open.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    // Lazily creates the DAO once, using double-checked locking.
    @Override
    public EventDao eventDao() {
        // Holds the field value read under the lock, so the return does not read the shared field
        // again.
        EventDao eventDao2;
        if (this.eventDao != null) {
            return this.eventDao;
        }
        synchronized (this) {
            if (this.eventDao == null) {
                this.eventDao = new EventDao_Impl(this);
            }
            eventDao2 = this.eventDao;
        }
        return eventDao2;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Maps the DAO class to the type converters its implementation requires.
        hashMap.put(EventDao.class, EventDao_Impl.getRequiredConverters());
        return hashMap;
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No automatic migrations are defined.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are required, so the returned set is empty.
        return new HashSet();
    }
}

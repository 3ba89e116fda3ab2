/*
 * Declares the Room database that hands out the DAOs for details, chapters and references;
 * AppDatabase_Impl supplies the open helper, schema checks and the lazily built DAO instances.
 */
package com.evlador.shahialbukhariurduv2.database;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.core.data.dao.ChapterDao;
import app.core.data.dao.DetailDao;
import app.core.data.dao.ReferenceDao;

public abstract class AppDatabase extends RoomDatabase {

    /**
     * Moving from version 1 to 2 runs no SQL; migrate only rejects a null database argument by
     * throwing.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (database == null) {
                h.n.c.g_2.a("database");
                throw null;
            }
        }
    };


    public abstract DetailDao detailDao();

    public abstract ChapterDao chapterDao();

    public abstract ReferenceDao referenceDao();
}

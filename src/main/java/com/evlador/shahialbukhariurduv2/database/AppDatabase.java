package com.evlador.shahialbukhariurduv2.database;

import e.t.g_2;

import app.core.data.dao.ChapterDao;
import app.core.data.dao.DetailDao;
import app.core.data.dao.ReferenceDao;

/**
 * Declares the three DAOs; AppDatabase_Impl builds them and the schema.
 */
public abstract class AppDatabase extends g_2 {

    /**
     * Moving from version 1 to 2 runs no SQL, so existing tables stay as they were. Only a null
     * database is rejected.
     */
    public static final e.t.m.a MIGRATION_1_2 = new e.t.m.a(1, 2) {
        @Override
        public void a(e.v.a.b database) {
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

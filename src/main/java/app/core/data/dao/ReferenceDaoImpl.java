/*
 * Reads rows of the refrences table into References objects through the RoomDatabase passed to the
 * constructor. getByChapter lists all references of one chapter in ascending id order, empty when
 * none exist, and findById returns the first match for one id or null. Each query acquires a
 * RoomSQLiteQuery, binds one argument and runs it. It then builds objects from the cursor and, in
 * a finally block, closes the cursor and releases the query. The constructor also builds REPLACE
 * and ABORT insert statements for the table.
 */
package app.core.data.dao;

import android.database.Cursor;

import app.core.data.model.References;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class ReferenceDaoImpl implements ReferenceDao {

    public final RoomDatabase database;

    public ReferenceDaoImpl(final RoomDatabase database) {
        this.database = database;
        // REPLACE variant: a row with the same id is replaced; the ABORT variant below fails on a
        // duplicate id instead.
        new EntityInsertionAdapter<References>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `refrences` (`id`,`chapter_id`,`refrence`,`hadees_type`,`hadees_detail_refrence`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, References value) {
                // Binds follow the SQL column order: id, chapter_id, refrence, hadees_type,
                // hadees_detail_refrence. Unlike the adapters in the other DAOs, the three text
                // fields go to bindString with no bindNull branch.
                stmt.bindLong(1, value.referenceId);
                stmt.bindLong(2, value.chapterId);
                stmt.bindString(3, value.reference);
                stmt.bindString(4, value.hadeesType);
                stmt.bindString(5, value.hadeesDetailReference);
            }
        };
        new EntityInsertionAdapter<References>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `refrences` (`id`,`chapter_id`,`refrence`,`hadees_type`,`hadees_detail_refrence`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, References value) {
                stmt.bindLong(1, value.referenceId);
                stmt.bindLong(2, value.chapterId);
                stmt.bindString(3, value.reference);
                stmt.bindString(4, value.hadeesType);
                stmt.bindString(5, value.hadeesDetailReference);
            }
        };

    }

    public List<References> getByChapter(final int chapterId) {
        // SQLite reads a single-quoted name after FROM as a table name, so this reads the same
        // refrences table the inserts write. IN with one placeholder is equality on chapter_id.
        final String _sql = "SELECT * FROM 'refrences' WHERE chapter_id IN (?) ORDER BY id ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, chapterId);
        this.database.assertNotSuspendingTransaction();
        final RoomDatabase database = this.database;
        final Cursor cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = d.a.a.a.a.a(cursor, "id");
            final int _cursorIndexOfChapterId = d.a.a.a.a.a(cursor, "chapter_id");
            final int _cursorIndexOfReference = d.a.a.a.a.a(cursor, "refrence");
            final int _cursorIndexOfHadeesType = d.a.a.a.a.a(cursor, "hadees_type");
            final int _cursorIndexOfHadeesDetailReference = d.a.a.a.a.a(cursor, "hadees_detail_refrence");

            // Pre-sized from the row count; a chapter with no references gives an empty list.
            List<References> _result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final References _item;
                final int _tmpId;
                _tmpId = cursor.getInt(_cursorIndexOfId);
                final int _tmpChapterId;
                _tmpChapterId = cursor.getInt(_cursorIndexOfChapterId);
                final String _tmpReference;
                _tmpReference = cursor.getString(_cursorIndexOfReference);
                final String _tmpHadeesType;
                _tmpHadeesType = cursor.getString(_cursorIndexOfHadeesType);
                final String _tmpHadeesDetailReference;
                _tmpHadeesDetailReference = cursor.getString(_cursorIndexOfHadeesDetailReference);
                // Arguments are passed in the order the columns were read: id, chapter_id,
                // refrence, hadees_type, hadees_detail_refrence.
                _item = new References(_tmpId,_tmpChapterId,_tmpReference,_tmpHadeesType,_tmpHadeesDetailReference);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing and releasing happen even when a column read throws.
            cursor.close();
            _statement.release();
        }
    }

    public References findById(final int id) {
        // The single-value IN acts as equality on id, so at most the first matching row is used.
        final String _sql = "SELECT * FROM 'refrences' WHERE id IN (?) ORDER BY id ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        this.database.assertNotSuspendingTransaction();
        final RoomDatabase database = this.database;
        References _result = null;
        final Cursor cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = d.a.a.a.a.a(cursor, "id");
            final int _cursorIndexOfChapterId = d.a.a.a.a.a(cursor, "chapter_id");
            final int _cursorIndexOfReference = d.a.a.a.a.a(cursor, "refrence");
            final int _cursorIndexOfHadeesType = d.a.a.a.a.a(cursor, "hadees_type");
            final int _cursorIndexOfHadeesDetailReference = d.a.a.a.a.a(cursor, "hadees_detail_refrence");
            // With no match moveToFirst is false and null is returned. Example: findById(5) with
            // no row 5 gives null.
            if (cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = cursor.getInt(_cursorIndexOfId);
                final int _tmpChapterId;
                _tmpChapterId = cursor.getInt(_cursorIndexOfChapterId);
                final String _tmpReference;
                _tmpReference = cursor.getString(_cursorIndexOfReference);
                final String _tmpHadeesType;
                _tmpHadeesType = cursor.getString(_cursorIndexOfHadeesType);
                final String _tmpHadeesDetailReference;
                _tmpHadeesDetailReference = cursor.getString(_cursorIndexOfHadeesDetailReference);
                _result = new References(_tmpId,_tmpChapterId,_tmpReference,_tmpHadeesType,_tmpHadeesDetailReference);
            }
        } finally {
            // Runs before the result is returned, and also when reading fails.
            cursor.close();
            _statement.release();
        }

        return _result;
    }
}

/*
 * Reads rows of the details table into Details objects through the RoomDatabase given to the
 * constructor. getByChapter returns the rows of one chapter, and getBookmarked the rows whose
 * is_bookmarked equals the given value; both return lists in ascending id order that are empty
 * when nothing matches. Each acquires a query, binds one argument, runs it and copies the five
 * columns of each row into a new Details. It then closes the cursor and releases the query in
 * finally. The constructor also builds REPLACE and ABORT insert statements, a delete-all statement
 * and the reusable bookmark update kept in updateBookmarkStatement.
 */
package app.core.data.dao;

import android.database.Cursor;

import app.core.data.model.Details;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class DetailDaoImpl implements DetailDao {

    public final RoomDatabase database;

    /**
     * A SharedSQLiteStatement is compiled once and reused: a caller acquires it, binds index 1 to
     * the new flag and index 2 to the row id, executes it, then releases it.
     */
    public final SharedSQLiteStatement updateBookmarkStatement;

    public DetailDaoImpl(final RoomDatabase database) {
        this.database = database;
        // REPLACE variant: a row with the same id is replaced; the ABORT variant below fails on a
        // duplicate id instead.
        new EntityInsertionAdapter<Details>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `details` (`id`,`chapter_id`,`reference_id`,`detail`,`is_bookmarked`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Details value) {
                // Bind order matches the column list: id, chapter_id, reference_id, detail,
                // is_bookmarked. Only detail has a null branch.
                stmt.bindLong(1, value.detailId);
                stmt.bindLong(2, value.chapterId);
                stmt.bindLong(3, value.referenceId);
                // A null detail text is written as SQL NULL instead of reaching bindString.
                if (value.detailText == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.detailText);
                }
                stmt.bindLong(5, value.bookmarked);
            }
        };
        new EntityInsertionAdapter<Details>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `details` (`id`,`chapter_id`,`reference_id`,`detail`,`is_bookmarked`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Details value) {
                stmt.bindLong(1, value.detailId);
                stmt.bindLong(2, value.chapterId);
                stmt.bindLong(3, value.referenceId);
                if (value.detailText == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.detailText);
                }
                stmt.bindLong(5, value.bookmarked);
            }
        };
        this.updateBookmarkStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Example: setting detail 42's flag to 1 binds index 1 to 1 and index 2 to 42;
                // swapping the binds would update the wrong row.
                return "UPDATE details SET is_bookmarked = ? WHERE id =?";
            }
        };
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Clears every row of details, bookmark flags included.
                return "DELETE FROM details";
            }
        };
    }


    public List<Details> getByChapter(final int chapterId) {
        // IN with a single placeholder is equality on chapter_id.
        final String _sql = "SELECT * FROM details WHERE chapter_id IN (?) ORDER BY id ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, chapterId);
        this.database.assertNotSuspendingTransaction();
        final RoomDatabase database = this.database;
        final Cursor cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = d.a.a.a.a.a(cursor, "id");
            final int _cursorIndexOfChapterId = d.a.a.a.a.a(cursor, "chapter_id");
            final int _cursorIndexOfReferenceId = d.a.a.a.a.a(cursor, "reference_id");
            final int _cursorIndexOfDetail = d.a.a.a.a.a(cursor, "detail");
            final int _cursorIndexOfBookmarked = d.a.a.a.a.a(cursor, "is_bookmarked");

            // Pre-sized from the number of matching rows; a chapter with no details gives an empty
            // list.
            List<Details> _result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final int _tmpId;
                _tmpId = cursor.getInt(_cursorIndexOfId);
                final int _tmpChapterId;
                _tmpChapterId = cursor.getInt(_cursorIndexOfChapterId);
                final int _tmpReferenceId;
                _tmpReferenceId = cursor.getInt(_cursorIndexOfReferenceId);
                final String _tmpDetail;
                _tmpDetail = cursor.getString(_cursorIndexOfDetail);
                final int _tmpIsBookmarked;
                _tmpIsBookmarked = cursor.getInt(_cursorIndexOfBookmarked);
                final Details _item;
                // The five values are passed in the order they were read from the current row.
                _item = new Details(_tmpId,_tmpChapterId,_tmpReferenceId,_tmpDetail,_tmpIsBookmarked);

                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even if a read throws, so the cursor closes and the query is released.
            cursor.close();
            _statement.release();
        }
    }

    public List<Details> getBookmarked(final int value) {
        // Matches the exact flag value: getBookmarked(1) returns rows stored with 1, and
        // getBookmarked(0) those stored with 0.
        final String _sql = "SELECT * FROM details WHERE is_bookmarked IN (?) ORDER BY id ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, value);
        this.database.assertNotSuspendingTransaction();
        final RoomDatabase database = this.database;
        final Cursor cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = d.a.a.a.a.a(cursor, "id");
            final int _cursorIndexOfChapterId = d.a.a.a.a.a(cursor, "chapter_id");
            final int _cursorIndexOfReferenceId = d.a.a.a.a.a(cursor, "reference_id");
            final int _cursorIndexOfDetail = d.a.a.a.a.a(cursor, "detail");
            final int _cursorIndexOfBookmarked = d.a.a.a.a.a(cursor, "is_bookmarked");

            // An empty list, not null, comes back when no row carries the value.
            List<Details> _result = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                final Details _item;
                final int _tmpId;
                _tmpId = cursor.getInt(_cursorIndexOfId);
                final int _tmpChapterId;
                _tmpChapterId = cursor.getInt(_cursorIndexOfChapterId);
                final int _tmpReferenceId;
                _tmpReferenceId = cursor.getInt(_cursorIndexOfReferenceId);
                final String _tmpDetail;
                _tmpDetail = cursor.getString(_cursorIndexOfDetail);
                final int _tmpIsBookmarked;
                _tmpIsBookmarked = cursor.getInt(_cursorIndexOfBookmarked);

                _item = new Details(_tmpId,_tmpChapterId,_tmpReferenceId,_tmpDetail,_tmpIsBookmarked);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cleanup runs after the return value is built and also on failure.
            cursor.close();
            _statement.release();
        }
    }
}

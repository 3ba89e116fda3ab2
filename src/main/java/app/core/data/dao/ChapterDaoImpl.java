/*
 * Reads rows of the chapters table into Chapter objects through the RoomDatabase passed to the
 * constructor. findById returns the lowest-id row for one id or null, and getAll returns every row
 * in ascending id order. Each read acquires a RoomSQLiteQuery, binds its arguments by 1-based
 * index and runs it through DBUtil.query. It then builds a Chapter per cursor row and, in a
 * finally block, closes the cursor and releases the query. The constructor also builds REPLACE and
 * ABORT insert statements and a delete-all statement for the same table.
 */
package app.core.data.dao;

import android.database.Cursor;

import app.core.data.model.Chapter;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class ChapterDaoImpl implements ChapterDao {

    public final RoomDatabase database;

    public ChapterDaoImpl(final RoomDatabase database) {
        this.database = database;
        // REPLACE variant: a row with the same id is removed and the new row takes its place.
        new EntityInsertionAdapter<Chapter>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `chapters` (`id`,`name`,`num_of_hadees`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Chapter value) {
                // Placeholders are 1-based and follow the column list in the SQL: 1 id, 2 name, 3
                // num_of_hadees.
                stmt.bindLong(1, value.chapterId);
                if (value.name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.name);
                }
                // hadeesCount is a reference type, so null is written as NULL; passing it to
                // bindLong would unbox it and throw NullPointerException.
                if (value.hadeesCount == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.hadeesCount);
                }
            }
        };
        // ABORT variant: a duplicate id fails the statement with a constraint error and the
        // existing row stays.
        new EntityInsertionAdapter<Chapter>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `chapters` (`id`,`name`,`num_of_hadees`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Chapter value) {
                stmt.bindLong(1, value.chapterId);
                if (value.name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.name);
                }
                if (value.hadeesCount == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.hadeesCount);
                }
            }
        };
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM chapters";
            }
        };
    }


    public Chapter findById(final int id) {
        // IN with one placeholder matches a single id, so it acts as equality.
        final String _sql = "SELECT * FROM chapters WHERE id IN (?) ORDER BY id ASC";
        // The acquired query must be released after use, which the finally block does even when
        // reading fails.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        this.database.assertNotSuspendingTransaction();
        final RoomDatabase database = this.database;
        Chapter _result = null;

        final Cursor cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = d.a.a.a.a.a(cursor, "id");
            final int _cursorIndexOfName = d.a.a.a.a.a(cursor, "name");
            final int _cursorIndexOfNumberOfHadees = d.a.a.a.a.a(cursor, "num_of_hadees");
            // Only the first row is read; with no match moveToFirst is false and the result stays
            // null. Example: findById(3) with no chapter 3 gives null.
            if (cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = cursor.getInt(_cursorIndexOfId);
                final String _tmpName;
                _tmpName = cursor.getString(_cursorIndexOfName);
                final Integer _tmpNumberOfHadees;
                // getInt cannot report NULL, so the null case is checked first to keep a missing
                // count as null instead of a number.
                if (cursor.isNull(_cursorIndexOfNumberOfHadees)) {
                    _tmpNumberOfHadees = null;
                } else {
                    _tmpNumberOfHadees = cursor.getInt(_cursorIndexOfNumberOfHadees);
                }
                _result = new Chapter(_tmpId,_tmpName,_tmpNumberOfHadees);
            }
        } finally {
            // Both run even when reading a column throws, so the cursor is never left open.
            cursor.close();
            _statement.release();
        }

        return _result;
    }
    public List<Chapter> getAll() {
        final String _sql = "SELECT * FROM chapters ORDER BY id ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final RoomDatabase database = this.database;
        final Cursor cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = d.a.a.a.a.a(cursor, "id");
            final int _cursorIndexOfName = d.a.a.a.a.a(cursor, "name");
            final int _cursorIndexOfNumberOfHadees = d.a.a.a.a.a(cursor, "num_of_hadees");
            // Sized from the row count; an empty table gives an empty list, never null.
            List<Chapter> _result = new ArrayList<>(cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row one and
            // the loop stops after the last.
            while (cursor.moveToNext()) {
                final int _tmpId;
                _tmpId = cursor.getInt(_cursorIndexOfId);
                final String _tmpName;
                _tmpName = cursor.getString(_cursorIndexOfName);
                final Integer _tmpNumberOfHadees;
                if (cursor.isNull(_cursorIndexOfNumberOfHadees)) {
                    _tmpNumberOfHadees = null;
                } else {
                    _tmpNumberOfHadees = cursor.getInt(_cursorIndexOfNumberOfHadees);
                }
                final Chapter _item;
                _item = new Chapter(_tmpId,_tmpName,_tmpNumberOfHadees);
                _result.add(_item);
            }
            // Returning inside try still runs the finally block after the list is complete.
            return _result;
        } finally {
            cursor.close();
            _statement.release();
        }


    }
}

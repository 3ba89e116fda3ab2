package app.core.data.dao;

import android.database.Cursor;

import app.core.data.model.Details;

import e.t.g_2;
import e.t.i_2;
import e.t.k;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the details table. Each query closes its cursor and releases its statement in finally,
 * even on failure.
 */
public final class DetailDaoImpl implements DetailDao {

    public final g_2 database;

    /**
     * The only write statement kept in a field. Its first parameter is the new is_bookmarked value
     * and its second is the row id, in that order.
     */
    public final k updateBookmarkStatement;

    public DetailDaoImpl(final g_2 database) {
        this.database = database;
        new e.t.b<Details>(database) {
            @Override
            public String b() {
                return "INSERT OR REPLACE INTO `details` (`id`,`chapter_id`,`reference_id`,`detail`,`is_bookmarked`) VALUES (?,?,?,?,?)";
            }
        };
        new e.t.b<Details>(database) {
            @Override
            public String b() {
                return "INSERT OR ABORT INTO `details` (`id`,`chapter_id`,`reference_id`,`detail`,`is_bookmarked`) VALUES (?,?,?,?,?)";
            }
        };
        this.updateBookmarkStatement = new k(database) {
            @Override
            public String b() {
                return "UPDATE details SET is_bookmarked = ? WHERE id =?";
            }
        };
        new k(database) {
            @Override
            public String b() {
                return "DELETE FROM details";
            }
        };
    }


    /**
     * Returns every detail of one chapter in ascending id order. An unknown chapter gives an empty
     * list, never null.
     */
    public List<Details> getByChapter(final int chapterId) {
        final String _sql = "SELECT * FROM details WHERE chapter_id IN (?) ORDER BY id ASC";
        final i_2 _statement = i_2.a(_sql, 1);
        int _argIndex = 1;
        // One bind slot, at index 1, for the chapter id.
        _statement.a(_argIndex, chapterId);
        this.database.b();
        final g_2 database = this.database;
        final Cursor cursor = e.t.n.b.a(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = d.a.a.a.a.a(cursor, "id");
            final int _cursorIndexOfChapterId = d.a.a.a.a.a(cursor, "chapter_id");
            final int _cursorIndexOfReferenceId = d.a.a.a.a.a(cursor, "reference_id");
            final int _cursorIndexOfDetail = d.a.a.a.a.a(cursor, "detail");
            final int _cursorIndexOfBookmarked = d.a.a.a.a.a(cursor, "is_bookmarked");

            List<Details> _result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final int _tmpId;
                _tmpId = cursor.getInt(_cursorIndexOfId);
                final int _tmpChapterId;
                _tmpChapterId = cursor.getInt(_cursorIndexOfChapterId);
                final int _tmpReferenceId;
                _tmpReferenceId = cursor.getInt(_cursorIndexOfReferenceId);
                final String _tmpDetail;
                // A NULL detail comes back as a null String.
                _tmpDetail = cursor.getString(_cursorIndexOfDetail);
                final int _tmpIsBookmarked;
                // is_bookmarked is read as a plain int, so a NULL flag arrives as 0.
                _tmpIsBookmarked = cursor.getInt(_cursorIndexOfBookmarked);
                final Details _item;
                _item = new Details(_tmpId,_tmpChapterId,_tmpReferenceId,_tmpDetail,_tmpIsBookmarked);

                _result.add(_item);
            }
            return _result;
        } finally {
            cursor.close();
            _statement.b();
        }
    }

    /**
     * Returns the rows whose is_bookmarked equals value exactly, in ascending id order. When
     * nothing matches, the list is empty.
     */
    public List<Details> getBookmarked(final int value) {
        final String _sql = "SELECT * FROM details WHERE is_bookmarked IN (?) ORDER BY id ASC";
        final i_2 _statement = i_2.a(_sql, 1);
        int _argIndex = 1;
        _statement.a(_argIndex, value);
        this.database.b();
        final g_2 database = this.database;
        final Cursor cursor = e.t.n.b.a(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = d.a.a.a.a.a(cursor, "id");
            final int _cursorIndexOfChapterId = d.a.a.a.a.a(cursor, "chapter_id");
            final int _cursorIndexOfReferenceId = d.a.a.a.a.a(cursor, "reference_id");
            final int _cursorIndexOfDetail = d.a.a.a.a.a(cursor, "detail");
            final int _cursorIndexOfBookmarked = d.a.a.a.a.a(cursor, "is_bookmarked");

            // Sized from the row count, with one Details per row.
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
            cursor.close();
            _statement.b();
        }
    }
}

package d.a.a.a;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/** Shim: the app's shrunk name for Room's CursorUtil, handing each call on to the real method. */
public final class a {
    private a() {
    }

    public static int a(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}

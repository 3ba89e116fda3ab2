package app.hadith.ui;

import android.app.Activity;

import app.core.data.DatabaseFactory;
import app.core.data.dao.DetailDao;
import app.core.data.dao.DetailDaoImpl;

import java.util.concurrent.Callable;

/**
 * Runs on an io thread. The application context is stored on DatabaseFactory before the shared
 * instance is read; a detached fragment stores null.
 */
public final class HadeesLoader<V> implements Callable {
    public final HadeesFragment fragment;

    @Override
    public Object call() {
        Activity activity = fragment.getActivity();
        DatabaseFactory.appContext = activity != null ? activity.getApplicationContext() : null;
        DatabaseFactory client = DatabaseFactory.InstanceHolder.instance;
        DetailDao detailDao = client.database.detailDao();
        // Requires the DAO to be a DetailDaoImpl, or the cast throws.
        return ((DetailDaoImpl) detailDao).getByChapter(fragment.chapter.chapterId);
    }

    public HadeesLoader(HadeesFragment fragment) {
        this.fragment = fragment;
    }
}

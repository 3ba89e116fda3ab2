/*
 * Looks up one chapter by id on a worker thread for BookmarkAdapter, passes its name through the
 * adapter's AppConfig, and returns the chapter to the Rx chain that hands it to TitleConsumer.
 */
package app.core.ui.adapters;

import app.config.AppConfig;
import app.core.data.DatabaseFactory;
import app.core.data.dao.ChapterDao;
import app.core.data.dao.ChapterDaoImpl;
import app.core.data.model.Chapter;

import h.n.c.g_2;
import kotlin.jvm.internal.Ref;

import java.util.concurrent.Callable;

/**
 * Loads a chapter from the database and passes its name through the adapter's AppConfig
 */
public final class ChapterLoaderTask<V> implements Callable {

    public ChapterLoaderTask(BookmarkAdapter adapter, Ref.ObjectRef ref, int chapterId) {
        this.adapter = adapter;
        this.ref = ref;
        this.chapterId = chapterId;
    }

    public final BookmarkAdapter adapter;
    public final Ref.ObjectRef ref;
    public final int chapterId;

    @Override
    public Object call() {
        // The static factory context is set before the shared instance is read.
        DatabaseFactory.appContext = this.adapter.context;
        DatabaseFactory client = DatabaseFactory.InstanceHolder.instance;
        g_2.a(client, "DatabaseClient.getInstance(context)");
        ChapterDao dao = client.database.chapterDao();
        ref.element = ((ChapterDaoImpl) dao).findById(this.chapterId);

        Chapter chapter = (Chapter) ref.element;
        AppConfig transformer = adapter.transformer;
        // A null transformer leaves the name null, so the title is not set; a null chapter throws
        // here and reaches ErrorLogger.
        chapter.name = transformer != null ? transformer.getDecryptedValue(chapter.name) : null;

        return (Chapter) ref.element;
    }
}

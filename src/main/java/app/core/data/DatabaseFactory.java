/*
 * Provides a single AppDatabase for the process, opened from a database file bundled in the app's
 * assets. The first read of InstanceHolder.instance runs the private constructor. If no file is
 * there yet, the constructor copies the asset to the app's database path. It then builds a
 * DatabaseConfiguration by hand, loads the generated implementation class by name and initializes
 * it, leaving the result in the public database field.
 */
package app.core.data;

import android.app.ActivityManager;
import android.content.Context;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.evlador.shahialbukhariurduv2.database.AppDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public class DatabaseFactory {
    /**
     * Must be assigned before InstanceHolder is first touched, because the constructor reads it on
     * its first line.
     */
    public static Context appContext;
    public AppDatabase database;

    /**
     * The JVM runs this holder's initializer once, on first access, and serializes it across
     * threads, so the copy and build happen at most once. If the constructor throws, the first
     * access gets ExceptionInInitializerError and later ones NoClassDefFoundError; nothing retries
     * within the process.
     */
    public static class InstanceHolder {
        public static final DatabaseFactory instance = new DatabaseFactory();
    }

    private DatabaseFactory() {
        // The same name goes into the configuration below, so Room opens this copied file rather
        // than creating an empty database.
        File file = appContext.getDatabasePath("sahih_al_bukhari_urdu_v2.db");

        // An existing file is kept, so the asset is copied only on first run or after the file was
        // removed.
        if (!file.exists()) {
            // The databases directory may not exist yet on a fresh install, and FileOutputStream
            // does not create parent directories.
            file.getParentFile().mkdirs();
            try {
                InputStream inputStream = appContext.getAssets().open("databases/" + "sahih_al_bukhari_urdu_v2.db");
                OutputStream stream = new FileOutputStream(file);
                // Transfer bytes from inputFile to outputFile
                byte[] buffer = new byte[8192];
                int length;
                // read returns -1 at end of stream, which ends the loop, and each pass writes only
                // the bytes actually read. Example: a 20,000 byte asset read in full chunks takes
                // passes of 8192, 8192 and 3616.
                while ((length = inputStream.read(buffer, 0, buffer.length)) > 0) {
                    stream.write(buffer, 0, length);
                }

                stream.flush();
                stream.close();
                inputStream.close();
            } catch (IOException e) {
                // A failed copy is logged, and construction stops after deleting what it wrote at
                // the path.
                e.printStackTrace();
                // Without this, the exists check above would take a half-written file for a
                // complete database on the next start.
                file.delete();
                throw new RuntimeException("Cannot copy the bundled database", e);
            }
        }

        // Builds the Room database by hand from the prepackaged file
        if ("sahih_al_bukhari_urdu_v2.db".trim().length() == 0) {
            throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
        }
        RoomDatabase.JournalMode journalMode = RoomDatabase.JournalMode.AUTOMATIC;
        // Room looks up migrations here when the stored version of the file differs from the
        // version AppDatabase declares.
        RoomDatabase.MigrationContainer migrationContainer = new RoomDatabase.MigrationContainer();
        // AppDatabase.MIGRATION_1_2 is the only migration registered.
        Migration[] migrations = {AppDatabase.MIGRATION_1_2};
        Set<Integer> migrationVersions = new HashSet<>();
        for (Migration migration : migrations) {
            migrationVersions.add(migration.startVersion);
            migrationVersions.add(migration.endVersion);
        }
        migrationContainer.addMigrations(migrations);
        if (appContext == null) {
            throw new IllegalArgumentException("Cannot provide null context for the database.");
        }
        Executor ioExecutor = ArchTaskExecutor.getIOThreadExecutor();
        FrameworkSQLiteOpenHelperFactory openHelperFactory = new FrameworkSQLiteOpenHelperFactory();
        // AUTOMATIC resolves as Room's builder does: write-ahead logging unless the device is low on RAM.
        ActivityManager activityManager = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
        // A null ActivityManager also gives TRUNCATE.
        journalMode = activityManager != null && !activityManager.isLowRamDevice()
                ? RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING : RoomDatabase.JournalMode.TRUNCATE;
        DatabaseConfiguration configuration = new DatabaseConfiguration(appContext, "sahih_al_bukhari_urdu_v2.db", openHelperFactory,
                migrationContainer, null, false, journalMode, ioExecutor, ioExecutor, false, true,
                false, null, null, null);

        // Locate the generated implementation class by name
        String packageName = AppDatabase.class.getPackage().getName();
        String canonicalName = AppDatabase.class.getCanonicalName();
        // Example: "com.evlador.shahialbukhariurduv2.database.AppDatabase" gives "AppDatabase_Impl" in
        // the same package. A nested name such as Outer.Inner would give "Outer_Inner_Impl".
        String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName)
                .replace('.', '_') + "_Impl";
        Object implementation;
        try {
            // newInstance needs an accessible no-argument constructor; each failure below is
            // rethrown unchecked, which fails the holder's initialization.
            implementation = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName).newInstance();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("cannot find implementation for " + AppDatabase.class.getCanonicalName()
                    + ". " + implName + " does not exist");
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Cannot access the constructor" + AppDatabase.class.getCanonicalName());
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to create an instance of " + AppDatabase.class.getCanonicalName());
        }
        RoomDatabase roomDatabase = (RoomDatabase) implementation;
        // init applies the configuration before anything queries the instance, and the field is
        // assigned only after init returns.
        roomDatabase.init(configuration);
        database = (AppDatabase) roomDatabase;
    }
}

/*
 * A single object any subscription can use. Because the fixed string is passed as the log message,
 * every entry carries the same text whichever screen failed.
 */
package app.core.ui.listeners

import io.reactivex.functions.Consumer
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Logs a failed load with its trace at WARNING level under the "DetailActivity" name and drops the
 * error.
 */
object ErrorLogger : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        Logger.getAnonymousLogger().log(Level.WARNING, "DetailActivity", throwable)
    }
}

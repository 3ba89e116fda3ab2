/*
 * Receives the chapter details loaded off the main thread and publishes them to the fragment on
 * the main thread.
 */
package app.hadith.ui;

import io.reactivex.functions.Consumer;

import java.util.Collection;
import java.util.List;

public final class HadeesResultConsumer<T> implements Consumer {
    public final HadeesFragment fragment;

    @Override
    public void accept(Object o) {
        Collection result = (List) o;
        // An empty result keeps the previous items and signals false; a non-empty one replaces
        // them and signals true.
        if (!result.isEmpty()) {
            fragment.items.clear();
            fragment.items.addAll(result);
            if (fragment.hadeesLiveData != null) {
                fragment.hadeesLiveData.setValue(true);
            }
        } else {
            if (fragment.hadeesLiveData != null) {
                fragment.hadeesLiveData.setValue(false);
            }
        }
    }

    public HadeesResultConsumer(HadeesFragment fragment) {
        this.fragment = fragment;
    }
}

/*
 * Refreshes the fragment's list when the load result is true; false, sent for an empty result,
 * leaves the list untouched.
 */
package app.hadith.ui;

import androidx.lifecycle.Observer;

public final class HadeesObserver<T> implements Observer<Boolean> {
    public final HadeesFragment fragment;

    @Override
    public void onChanged(Boolean t) {
        if (t) {
            fragment.refreshList();
        }
    }

    public HadeesObserver(HadeesFragment fragment) {
        this.fragment = fragment;
    }
}

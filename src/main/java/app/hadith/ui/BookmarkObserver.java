/*
 * Reacts to the Boolean posted by BookmarkFragment.loadBookmarks. On true it tells the list's
 * adapter to rebind all rows, and on false it does nothing.
 */
package app.hadith.ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Refreshes the bookmark list once loading reports a non-empty result.
 */
public final class BookmarkObserver<T> implements Observer {

  public final BookmarkFragment fragment;

  public BookmarkObserver(BookmarkFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void onChanged(Object value) {
    // The value must not be null, because unboxing it in the if would throw.
    Boolean result = (Boolean) value;

    if (result) {
      RecyclerView listView = fragment.listView;
      RecyclerView.Adapter adapter = listView.getAdapter();
      // The adapter is null until one is attached, and then the refresh is skipped.
      if (adapter != null) {
        adapter.notifyDataSetChanged();
      }
    }
  }
}

/*
 * Reacts to a loading result posted as a Boolean. On true it asks the adapter of the fragment's
 * listview to rebind every row, and false changes nothing.
 */
package app.hadith.ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Refreshes the chapter list once loading reports a non-empty result.
 */
public final class ChapterObserver<T> implements Observer {

  public final ChapterFragment fragment;

  public ChapterObserver(ChapterFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onChanged(Object t) {
    Boolean result = (Boolean)t;
    // Unboxing throws if a null is ever posted, so the value must not be null.
    boolean loaded = result;
    if(loaded) {
      RecyclerView listView = fragment.listview;
      RecyclerView.Adapter listAdapter = listView.getAdapter();
      // The refresh is skipped while the listview has no adapter attached.
      if(listAdapter != null) {
        listAdapter.notifyDataSetChanged();
      }
    }
  }
}

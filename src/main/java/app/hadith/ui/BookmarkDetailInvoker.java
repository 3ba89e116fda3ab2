/*
 * Adapts a two-argument callback into a call on BookmarkFragment. The first argument is cast to
 * Details and passed to showDetail, the second is ignored, and Unit is returned.
 */
package app.hadith.ui;

import app.core.data.model.Details;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Opens the detail screen for a bookmark clicked in the list.
 */
public final class BookmarkDetailInvoker extends Lambda implements Function2 {

  public final BookmarkFragment fragment;

  public BookmarkDetailInvoker(BookmarkFragment fragment) {
    // Arity 2 matches the two-argument invoke below.
    super(2);
    this.fragment = fragment;
  }

  @Override
  public Object invoke(Object o, Object o2) {
    Details details = (Details) o;
    BookmarkFragment.showDetail(fragment, details);
    return Unit.INSTANCE;
  }
}

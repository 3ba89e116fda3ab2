/*
 * Adapts a list row tap to HadeesFragment.openDetail, passing on the row position and ignoring the
 * chapter argument; Unit is returned because the adapter expects a Kotlin function value.
 */
package app.hadith.ui;

import app.core.data.model.Chapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemClickHandler implements Function2<Chapter, Integer, Unit> {
    public final HadeesFragment fragment;

    @Override
    public Unit invoke(Chapter chapters, Integer idx) {
        fragment.openDetail(idx);
        return Unit.INSTANCE;
    }

    public ItemClickHandler(HadeesFragment fragment) {
        this.fragment = fragment;
    }
}

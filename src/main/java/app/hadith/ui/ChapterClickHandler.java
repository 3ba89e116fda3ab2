/*
 * Adapts a chapter click, given as the chapter and its list position, into a call to
 * ChapterFragment.openDetail, and returns Unit so it can be passed where a Kotlin two-argument
 * function is expected.
 */
package app.hadith.ui;

import app.core.data.model.Chapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChapterClickHandler implements Function2<Chapter, Integer, Unit> {
    public final ChapterFragment fragment;

    public ChapterClickHandler(ChapterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Chapter chapters, Integer position) {
        fragment.openDetail(chapters, position);
        return Unit.INSTANCE;
    }
}

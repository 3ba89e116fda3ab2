package app.core.ui.adapters;

import android.widget.TextView;

import app.core.ViewIds;
import app.core.data.model.Chapter;
import app.ui.adapter.FontViewHolder;

import io.reactivex.functions.Consumer;

/**
 * Sets the chapter title in the UI
 */
public final class TitleConsumer<T> implements Consumer {

    /**
     * @param holder The view holder on which the chapter title will be set
     */
    public TitleConsumer(FontViewHolder holder) {
        this.holder = holder;
    }

    public final FontViewHolder holder;

    @Override
    public void accept(Object chapter) {
        Chapter c = (Chapter) chapter;

        // A null name, which happens when the adapter had no transformer, leaves the title view
        // untouched.
        if (c.name != null) {
            ((TextView) holder.itemView.findViewById(ViewIds.txtTitle)).setText(c.name);
        }
    }
}

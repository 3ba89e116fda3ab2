package app.ui.adapter;

import android.view.View;

import app.core.data.model.Details;
import kotlin.jvm.functions.Function2;

/**
 * Passes the bound item and its position to the callback when the view is clicked.
 */
public final class SettingClickListener implements View.OnClickListener {
    public final Function2 listener;
    public final Details item;
    public final int position;

    /**
     * The item and position are fixed at construction; a later change to the list does not update
     * them.
     */
    public SettingClickListener(Function2 listener, Details item, int position) {
        this.listener = listener;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        listener.invoke(item, position);
    }
}

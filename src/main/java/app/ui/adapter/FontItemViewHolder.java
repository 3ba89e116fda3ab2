/*
 * Holds one RecyclerView row. It never accepts a null item view and fixes the title size at 20 and
 * the subtitle size at 15. The three Typeface fields and the SettingObject item start null and are
 * assigned from outside.
 */
package app.ui.adapter;

import android.graphics.Typeface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.util.SettingObject;
import h.n.c.g_2;

public final class FontItemViewHolder extends RecyclerView.ViewHolder {

    public Typeface mehrNastaliqTypeface;

    public Typeface pencilNafeesTypeface;

    public Typeface islamicFontTypeface;
    public final int titleSize;
    public final int subtitleSize;
    /**
     * Stays null until assigned externally; nothing in this class reads it.
     */
    public SettingObject item;

    public FontItemViewHolder(View itemView) {
        super(itemView);
        if (itemView == null) {
            g_2.a("itemView");
            throw null;
        }

        titleSize = 20;
        subtitleSize = 15;
    }
}

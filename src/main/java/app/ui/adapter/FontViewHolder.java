/*
 * RecyclerView row holder that requires both an item view and a Context. It keeps the Context for
 * later use and fixes the title size at 20. Unlike the other font holders it has no subtitle size,
 * and its Typeface fields and SettingObject item start null.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.util.SettingObject;
import h.n.c.g_2;

public final class FontViewHolder extends RecyclerView.ViewHolder {

    public Typeface mehrNastaliqTypeface;

    public Typeface pencilNafeesTypeface;

    public Typeface islamicFontTypeface;
    public final int titleSize;
    public SettingObject item;
    public final Context context;

    public FontViewHolder(final View view, Context context) {
        super(view);
        if (view == null) {
            g_2.a("itemView");
            throw null;
        }
        // This check runs after super(view), so a null context is rejected only once the base
        // holder has been built.
        if (context == null) {
            g_2.a("context");
            throw null;
        }
        this.context = context;

        titleSize = 20;
    }
}

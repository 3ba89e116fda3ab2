/*
 * Pairs an Entry with the title it is shown under. handleValue and handleText both pass their link
 * to the same open method, which fires an ACTION_VIEW intent. handleItem builds its AlertDialog
 * from the entry and title passed in, not from the item and extra fields.
 */
package org.project.app.ui.holders;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import org.project.app.model.Entry;

/**
 * Holds an item and the title (extra) it is shown under; opens its links and shows it in a dialog.
 */
public final class ItemBinder {

    public final Entry item;
    public final String extra;

    public ItemBinder(Entry item, String extra) {
        this.item = item;
        this.extra = extra;
    }

    public final void handleValue(Context ctx, String link) {
        open(ctx, link);
    }

    public final void handleText(Context ctx, String link) {
        open(ctx, link);
    }

    /**
     * Shows the entry's text and value in a dialog titled extra.
     */
    public final void handleItem(Context ctx, String extra, Entry entry) {
        // Only null falls back to fallbackText; an empty primaryText is kept as it is.
        String text = entry.primaryText != null ? entry.primaryText : entry.fallbackText;
        new AlertDialog.Builder(ctx).setTitle(extra).setMessage(text + "\n\n" + entry.value).show();
    }

    /**
     * Opens link in a viewer; an empty link does nothing.
     */
    private static void open(Context ctx, String link) {
        // isEmpty covers both null and the empty string, so neither reaches Uri.parse or starts an
        // activity.
        if (TextUtils.isEmpty(link)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // A context that is not an Activity has no task to launch into, so startActivity needs
        // FLAG_ACTIVITY_NEW_TASK or it throws.
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(intent);
    }
}

/*
 * Runs the same three ItemBinder actions as the click listener, chosen by kind, but on a long
 * press. Each branch reports an interaction, calls the matching handler with the stored Context
 * and returns true. Returning true marks the long press as consumed, so the view does not also
 * fire a normal click for it.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import org.project.app.Interactions;
import org.project.app.model.Entry;
import org.project.app.ui.holders.ItemBinder;

import h.n.c.g_2;

public final class ItemLongClickListener implements View.OnLongClickListener {

    // selects which action of the owner is performed
    public final int kind;
    /**
     * Must be an ItemBinder, because each branch casts it.
     */
    public final Object owner;
    public final Object context;

    public ItemLongClickListener(int kind, Object owner, Object context) {
        this.kind = kind;
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (kind) {
            case 0: {
                Interactions.Companion.getInstance().onInteraction();
                ItemBinder itemBinder = (ItemBinder) this.owner;
                Context ctx = (Context) this.context;
                g_2.a(ctx, "ctx");
                // Kind 0 hands the item's value to handleValue.
                itemBinder.handleValue(ctx, ((ItemBinder) this.owner).item.value);
                return true;
            }
            case 1: {
                Interactions.Companion.getInstance().onInteraction();
                ItemBinder itemBinder = (ItemBinder) this.owner;
                Context ctx = (Context) this.context;
                g_2.a(ctx, "ctx");
                // A null primaryText falls back to fallbackText; an empty string is passed
                // unchanged. For example, primaryText "" with fallbackText "x" passes "".
                Entry info = ((ItemBinder) this.owner).item;
                String text = info.primaryText;
                if (text == null) {
                    text = info.fallbackText;
                }
                itemBinder.handleText(ctx, text);
                return true;
            }
            case 2: {
                Interactions.Companion.getInstance().onInteraction();
                ItemBinder itemBinder = (ItemBinder) this.owner;
                Context ctx = (Context) this.context;
                g_2.a(ctx, "ctx");
                // Kind 2 passes the binder's extra together with its item.
                itemBinder.handleItem(ctx, itemBinder.extra, itemBinder.item);
                return true;
            }
            default:
                // Kinds other than 0 to 2 throw NullPointerException instead of returning a
                // result.
                throw null;
        }
    }
}

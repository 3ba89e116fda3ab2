/*
 * Routes a click on an item view to one of three ItemBinder handlers, chosen by the kind given at
 * construction. Every branch reports an interaction first, then passes the stored Context and data
 * from the binder's item to the chosen handler.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import org.project.app.Interactions;
import org.project.app.model.Entry;
import org.project.app.ui.holders.ItemBinder;

import h.n.c.g_2;

public final class ItemClickListener implements View.OnClickListener {

    // selects which action of the owner is performed
    public final int kind;
    /**
     * Must be an ItemBinder, because each branch casts it.
     */
    public final Object owner;
    public final Object context;

    public ItemClickListener(int kind, Object owner, Object context) {
        this.kind = kind;
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Interactions.Companion.getInstance().onInteraction();
                ItemBinder itemBinder = (ItemBinder) this.owner;
                Context ctx = (Context) this.context;
                g_2.a(ctx, "ctx");
                // Kind 0 passes the item's value.
                itemBinder.handleValue(ctx, ((ItemBinder) this.owner).item.value);
                break;
            }
            case 1: {
                Interactions.Companion.getInstance().onInteraction();
                ItemBinder itemBinder = (ItemBinder) this.owner;
                Context ctx = (Context) this.context;
                g_2.a(ctx, "ctx");
                // Kind 1 prefers primaryText and falls back to fallbackText only when primaryText
                // is null; an empty primaryText is still used. For example, a null primaryText
                // with fallbackText "abc" passes "abc".
                Entry info = ((ItemBinder) this.owner).item;
                String text = info.primaryText;
                if (text == null) {
                    text = info.fallbackText;
                }
                itemBinder.handleText(ctx, text);
                break;
            }
            case 2: {
                Interactions.Companion.getInstance().onInteraction();
                ItemBinder itemBinder = (ItemBinder) this.owner;
                Context ctx = (Context) this.context;
                g_2.a(ctx, "ctx");
                // Kind 2 passes both the binder's extra and the whole item.
                itemBinder.handleItem(ctx, itemBinder.extra, itemBinder.item);
                break;
            }
            default:
                // Any kind outside 0 to 2 throws NullPointerException.
                throw null;
        }
    }
}

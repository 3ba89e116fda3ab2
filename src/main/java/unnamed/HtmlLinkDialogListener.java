/*
 * Opens an AlertDialog showing one of three HTML texts held by an InfoBinder's info, and makes the
 * links in that text tappable. The kind passed at construction picks the text: 0 for primaryHtml,
 * 1 for secondaryHtml and 2 for extraHtml. Each click first reports an interaction and then skips
 * the dialog when the chosen text is null or empty. Errors while building or showing the dialog
 * are swallowed, so a click never crashes the caller.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.project.app.Interactions;
import org.project.app.ui.holders.InfoBinder;

import h.n.c.g_2;

public final class HtmlLinkDialogListener implements View.OnClickListener {

    // selects which HTML text of the owner is shown
    public final int kind;
    /**
     * Must be an InfoBinder; it is cast on every click, so any other type throws
     * ClassCastException.
     */
    public final Object owner;
    /**
     * Must be a Context that can host a dialog, usually an Activity, because it is handed to
     * AlertDialog.Builder.
     */
    public final Object context;

    public HtmlLinkDialogListener(int kind, Object owner, Object context) {
        this.kind = kind;
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // Only 0, 1 and 2 are handled; any other kind reaches the default branch and throws
        // NullPointerException.
        switch (kind) {
            case 0: {
                // The interaction is reported before the emptiness check, so it is counted even
                // when no dialog appears.
                Interactions.Companion.getInstance().onInteraction();
                // TextUtils.isEmpty is true for both null and "", so either one means the click
                // does nothing further.
                if (TextUtils.isEmpty(((InfoBinder) this.owner).info.primaryHtml)) {
                    return;
                }
                Context context = (Context) this.context;
                AlertDialog.Builder builder;
                try {
                    builder = new AlertDialog.Builder(context);
                } catch (Exception e) {
                    // A failing Builder constructor ends the click silently, with no dialog.
                    return;
                }
                InfoBinder binder = (InfoBinder) this.owner;
                try {
                    // Html.fromHtml turns anchor tags into URL spans, which the message view can
                    // render as links.
                    Spanned fromHtml = Html.fromHtml(binder.info.primaryHtml);
                    builder.setMessage(fromHtml);
                    AlertDialog create = builder.create();
                    g_2.a(create, "AlertDialog.Builder(ctx)\u2026                .create()");
                    // The dialog must be shown before looking up its message view, because the
                    // dialog's content is laid out only when it is shown.
                    create.show();
                    TextView textView = create.findViewById(android.R.id.message);
                    if (textView != null) {
                        // Without LinkMovementMethod the URL spans would be drawn as links, but
                        // tapping them would do nothing.
                        textView.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                } catch (Exception e) {
                    // failures while showing the dialog are ignored
                }
                return;
            }
            // Same flow as kind 0, but it reads secondaryHtml.
            case 1: {
                Interactions.Companion.getInstance().onInteraction();
                if (TextUtils.isEmpty(((InfoBinder) this.owner).info.secondaryHtml)) {
                    return;
                }
                Context context2 = (Context) this.context;
                AlertDialog.Builder builder2;
                try {
                    builder2 = new AlertDialog.Builder(context2);
                } catch (Exception e) {
                    return;
                }
                InfoBinder binder2 = (InfoBinder) this.owner;
                try {
                    Spanned fromHtml2 = Html.fromHtml(binder2.info.secondaryHtml);
                    builder2.setMessage(fromHtml2);
                    AlertDialog create2 = builder2.create();
                    g_2.a(create2, "AlertDialog.Builder(ctx)\u2026                .create()");
                    create2.show();
                    TextView textView2 = create2.findViewById(android.R.id.message);
                    if (textView2 != null) {
                        textView2.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                } catch (Exception e) {
                    // failures while showing the dialog are ignored
                }
                return;
            }
            // Same flow as kind 0, but it reads extraHtml.
            case 2: {
                Interactions.Companion.getInstance().onInteraction();
                if (TextUtils.isEmpty(((InfoBinder) this.owner).info.extraHtml)) {
                    return;
                }
                Context context3 = (Context) this.context;
                AlertDialog.Builder builder3;
                try {
                    builder3 = new AlertDialog.Builder(context3);
                } catch (Exception e) {
                    return;
                }
                InfoBinder binder3 = (InfoBinder) this.owner;
                try {
                    Spanned fromHtml3 = Html.fromHtml(binder3.info.extraHtml);
                    builder3.setMessage(fromHtml3);
                    AlertDialog create3 = builder3.create();
                    g_2.a(create3, "AlertDialog.Builder(ctx)\u2026                .create()");
                    create3.show();
                    TextView textView3 = create3.findViewById(android.R.id.message);
                    if (textView3 != null) {
                        textView3.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                } catch (Exception e) {
                    // failures while showing the dialog are ignored
                }
                return;
            }
            default:
                throw null;
        }
    }
}

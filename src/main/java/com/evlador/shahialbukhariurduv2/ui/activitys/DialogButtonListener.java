/*
 * Click listener for the remove-ads dialog's two buttons, with one shared instance per button id.
 * Ids 0 and 1 return without doing anything, and any other id throws a NullPointerException.
 */
package com.evlador.shahialbukhariurduv2.ui.activitys;

import android.content.DialogInterface;

public final class DialogButtonListener implements DialogInterface.OnClickListener {

    public final int buttonId;

    public DialogButtonListener(int buttonId) {
        this.buttonId = buttonId;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (buttonId) {
            case 0:
                return;
            case 1:
                return;
            default:
                throw null;
        }
    }

    public static final DialogButtonListener CANCEL_LISTENER = new DialogButtonListener(0);

    public static final DialogButtonListener REMOVE_ADS_LISTENER = new DialogButtonListener(1);
}

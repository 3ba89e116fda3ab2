/*
 * Click listener that does nothing; AlertDialog closes the dialog by itself after a button press.
 */
package com.evlador.shahialbukhariurduv2.ui.activitys;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }

    public static final DismissListener INSTANCE = new DismissListener();
}

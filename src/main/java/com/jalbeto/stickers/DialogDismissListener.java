/*
 * Neutral-button handler that dismisses the StickerDialogFragment it was built with, ignoring the
 * clicked DialogInterface and which.
 */
package com.jalbeto.stickers;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
    private StickerDialogFragment dialog;
    
    DialogDismissListener(StickerDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.dialog.dismiss();
    }
}

/*
 * Builds an alert dialog from the arguments set by MainActivity.showStickerDialog: an HTML
 * message, a neutral button that dismisses it, and an optional version label as its title.
 */
package com.jalbeto.stickers;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.widget.TextView;

public final class StickerDialogFragment extends DialogFragment {
	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		// Get the dialog parameters
        String message = getArguments().getString("stickerMessage");
        // A missing button label falls back to the OK string; a missing version flag means no
        // version title.
        String button = getArguments().getString("stickerButton", getResources().getString(R.string.button_ok));
        boolean addVersion = getArguments().getBoolean("stickerVersion", false);

        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Html.fromHtml turns markup in the message, such as <p> and <i>, into styled text before
        // it is shown.
        builder.setMessage(Html.fromHtml(message))
                .setNeutralButton(button, new DialogDismissListener(this));

        // Add the version if applicable
        if (addVersion) {
            TextView view = new TextView(getContext());
            view.setText(getResources().getString(R.string.label_version, "1.0.2"));
            // The version text is aligned to the end and padded equally on all four sides by the
            // version_margin dimension.
            view.setTextAlignment(TextView.TEXT_ALIGNMENT_VIEW_END);
            int padding = getResources().getDimensionPixelSize(R.dimen.version_margin);
            view.setPadding(padding, padding, padding, padding);
            builder.setCustomTitle(view);
        }

        // Create the AlertDialog object and return it
        return builder.create();
    }
}

/*
 * Robolectric tests of MainActivity's dialogs. A launch shows the first-run instructions, and a
 * recreate must not show them again. The options menu's about and instructions items each open a
 * dialog. Each check reads the newest dialog after running pending main-looper work, and presses
 * the neutral button to close one dialog before the next is opened.
 */
package com.jalbeto.stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The first-run instructions and the menu's dialogs. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private static AlertDialog shownDialog() {
        // Pending main-looper work runs first, so a dialog that is posted rather than shown at
        // once is already the latest one.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void instructionsShowOnlyOnFirstResume() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog dialog = shownDialog();
        assertTrue(dialog.isShowing());
        assertTrue(message(dialog).startsWith("1. Browse our stickers"));
        Button start = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        assertEquals("Start", start.getText().toString());
        // The hide flag is already true while the dialog is still open and before Start is
        // pressed, so it does not wait on the button.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(controller.get())
                .getBoolean("pref_hide_instructions", false));

        start.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The count is of all dialogs shown during the test, so 1 means the recreated activity
        // showed none.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void menuShowsAboutAndInstructions() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Setup on a fresh preference store shows the first-run instructions, so they are closed
        // before the menu is used.
        shownDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();

        shadowOf(activity).clickMenuItem(R.id.action_about);
        AlertDialog about = shownDialog();
        assertTrue(message(about).startsWith("Mara Ellison\u00ae"));
        TextView title = (TextView) shadowOf(about).getCustomTitleView();
        assertEquals("Version 1.0.2", title.getText().toString());
        assertEquals("OK", about.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        about.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();

        shadowOf(activity).clickMenuItem(R.id.action_instructions);
        AlertDialog instructions = shownDialog();
        assertTrue(message(instructions).startsWith("1. Browse our stickers"));
        // The instructions opened from the menu carry no custom title, unlike the about dialog
        // with its version title.
        assertEquals(null, shadowOf(instructions).getCustomTitleView());
        assertEquals("OK", instructions.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
    }
}

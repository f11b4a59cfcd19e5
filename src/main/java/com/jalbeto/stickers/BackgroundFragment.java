/*
 * Headless fragment kept across configuration changes that tracks the current MainActivity, so
 * background work holding it reaches whichever activity is attached, or null when none is.
 */
package com.jalbeto.stickers;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;

public final class BackgroundFragment extends Fragment {
    MainActivity activity;

    public final void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) context;
    }

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    public final void onDetach() {
        super.onDetach();
        activity = null;
    }
}

/*
 * Main screen that shows the sticker grid, starts a background index update on every creation, and
 * shares a tapped sticker through StickerSharer, which works through the retained
 * BackgroundFragment. A tap disables the grid; the share chooser's result, returned with request
 * code 101, enables it again. Menu items and the first resume show StickerDialogFragment with HTML
 * text.
 */
package com.jalbeto.stickers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;

public class MainActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {	
	/**
	 * Passed to StickerAdapter, although its methods are static and the adapter calls them on the
	 * class.
	 */
	private StickerCatalog stickerCatalog;
	private GridView stickerGrid;

	private BackgroundFragment backgroundFragment;
	
	/**
	 * Packs the message, button label and version flag under the argument keys
	 * StickerDialogFragment reads; the message may hold HTML such as <p> and <i>, which the
	 * fragment renders.
	 */
	private void showStickerDialog(String message, String button, boolean showVersion) {
		StickerDialogFragment dialog = new StickerDialogFragment();
        
		// Supply information for the dialog
		Bundle args = new Bundle();
		args.putString("stickerMessage", message);
		args.putString("stickerButton", button);
		args.putBoolean("stickerVersion", showVersion);
		dialog.setArguments(args);
		dialog.show(getSupportFragmentManager(), "Sticker dialog");
	}
	
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// 101 is the request code StickerSharer uses for the share chooser; any result code
		// re-enables the grid.
		if (requestCode == 101) {
			stickerGrid.setEnabled(true);
		}
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
                
        // Set the adapter for the grid view
        stickerCatalog = new StickerCatalog();
        stickerGrid = findViewById(R.id.sticker_grid);
        stickerGrid.setAdapter(new StickerAdapter(this, stickerCatalog));
        stickerGrid.setOnItemClickListener(this);
        
        // Suppress display of the activity title
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        
        // Update the application index if tagging is required
        AppIndexingService.enqueueIndexUpdate(getApplicationContext());
        // Looking the fragment up by tag first reuses the retained instance after a rotation
        // instead of adding a second one.
        backgroundFragment = (BackgroundFragment) getSupportFragmentManager().findFragmentByTag("background_fragment");
        
        if (backgroundFragment == null) {
        	backgroundFragment = new BackgroundFragment();
        	// The fragment has no view; it is added under a tag only so findFragmentByTag finds it
        	// later.
        	getSupportFragmentManager().beginTransaction().add(backgroundFragment, "background_fragment").commit();
        }
    }
    
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	/**
	 * position is the 0-based grid index; StickerSharer adds 1 when picking the asset, so position
	 * 0 shares sticker file 1.
	 */
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Disable sticker clicks while we prepare to show the share dialog
		stickerGrid.setEnabled(false);

		// Play the sticker press animation
		view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.sticker_press));

		// Prepare the sticker in the background and then launch the share dialog
		new StickerSharer(backgroundFragment).execute(new Integer[]{position});
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// Both dialogs go through showStickerDialog; only the about dialog passes true to show the
		// version title.
		if (id == R.id.action_about) {			
			showStickerDialog("<i>Mara Ellison</i>\u00ae – the Trusted Voice of Heartfelt Connection<p>For 28 years, millions have turned to Mara Ellison to find just the right words to offer comfort, share joy and celebrate life with the ones they love.<p>From a small drawing table in the corner of her bedroom – one greeting card at a time – founder Mara Ellison began her pursuit to design a life she could love. That meant staying connected to the people she loves, doing the work she enjoys, and filling her life with peace and beauty.<p>Today, Mara Ellison is helping others do the same with beautiful hand-painted art  and meaningful words on lifestyle products for both home and heart. Discover how the <i>Mara Ellison</i>\u00ae lifestyle can inspire <i>you</i>.",
				getResources().getString(R.string.button_ok), true);
			return true;
		}
		else if (id == R.id.action_instructions) {			
			showStickerDialog("1. Browse our stickers and find the one that is right for you.<p>2. Tap the sticker you would like to send.<p>3. Choose where you would like to send it.<p> Gboard users can also find their stickers in the keyboard!",
				getResources().getString(R.string.button_ok), false);
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// The hide-instructions flag defaults to false, so the first resume shows the instructions
		// with the start label and then stores true, and later resumes, including after rotation,
		// skip them.
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		
		// Show the instructions on first use
		boolean hideInstructions = preferences.getBoolean("pref_hide_instructions", false);
		
		if (!hideInstructions) {
			showStickerDialog("1. Browse our stickers and find the one that is right for you.<p>2. Tap the sticker you would like to send.<p>3. Choose where you would like to send it.<p> Gboard users can also find their stickers in the keyboard!",
				getResources().getString(R.string.button_start), false);

			// Remember not to show the instructions again
			SharedPreferences.Editor editor = preferences.edit();
			editor.putBoolean("pref_hide_instructions", true);
			editor.apply();
	    }
	}
}

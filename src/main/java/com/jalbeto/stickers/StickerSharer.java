/*
 * Copies one sticker PNG out of the app assets on a worker thread, then on the main thread offers
 * the copy to other apps through the system share chooser. Build it while the BackgroundFragment
 * is attached, since the constructor reads its activity, and execute it with a one-element
 * position array. The chooser is started for a result with request code 101, which MainActivity
 * uses to re-enable the grid.
 */
package com.jalbeto.stickers;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class StickerSharer extends AsyncTask {
    /**
     * Read again in onPostExecute to find whichever activity is attached when the copy ends.
     */
    private BackgroundFragment fragment;
    // Taken while the activity is attached; it outlives a detach or rotation during the copy.
    private Context context;
    
    public StickerSharer(BackgroundFragment fragment) {
        this.fragment = fragment;
        this.context = fragment.activity.getApplicationContext();
    }

    /**
     * Only the first position is used; position 4 opens stickers/kds_android_5.png. A null or
     * empty array, or an IOException while opening or copying, returns null.
     */
    private File loadStickerFile(Integer... positionArgs) {
        if (positionArgs != null && positionArgs.length > 0) {
            try {
            	// Get the path of the sticker PNG in the assets directory
                String resourceName = String.format("kds_android_%s.png", positionArgs[0] + 1);

                String resourcePath = "stickers/" + resourceName;
                
                if (resourcePath == null || resourcePath.length() == 0) {
                	throw new FileNotFoundException("Path is empty");
                }
                              
                if (resourcePath.startsWith("/")) {
                	resourcePath = resourcePath.substring(1);
                }

                // Load the sticker PNG resource from the assets directory
                AssetFileDescriptor fileDescriptor = context.getAssets().openFd(resourcePath);
                // The copy gets the same file name whichever sticker was chosen.
                return StickerHelper.copyStickerFile(context, fileDescriptor, "mara_ellison.png");
            } catch (IOException e) {
                
            }
        }

        return null;
    }

    @Override
    protected Object doInBackground(Object[] args) {
        return loadStickerFile((Integer[]) args);
    }

    @Override
    protected void onPostExecute(Object result) {
        File file = (File) result;
        
        // If no activity is attached, or loading returned null, nothing is shared.
        if (fragment.activity != null) {
        	MainActivity activity = fragment.activity;
        	
	        if (file != null) {
	            String authority = "com.maraellison.stickers.fileprovider";
	            // The authority must match a FileProvider declared for the app; the
	            // read-permission flag lets the receiving app open the content URI.
	            Uri uri = FileProvider.getUriForFile(activity, authority, file);
	
	            // Create the sharing intent
	            Intent intent = new Intent(Intent.ACTION_SEND);
	            intent.setType("image/png");
	            intent.putExtra(Intent.EXTRA_STREAM, uri);
	            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
	            Intent shareIntent = Intent.createChooser(intent, "Choose where to send your sticker");
	            int requestCode = 101;
	            activity.startActivityForResult(shareIntent, requestCode);
	        }
        }
    }
}

package com.jalbeto.stickers;

import android.app.Application;

/**
 * The library instance is only read here; the local variable is never used.
 */
public class MyApplication extends Application {
	public void onCreate() {
		super.onCreate();

		// Load the library's shared instance
		com.squareup.a.a_2 instance = com.squareup.a.a_2.a;
	}
}

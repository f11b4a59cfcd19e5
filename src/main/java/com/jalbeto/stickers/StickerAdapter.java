/*
 * Grid adapter that shows one square image per catalog sticker, loading each asynchronously with
 * Picasso from the StickerCatalog content URI for its position.
 */
package com.jalbeto.stickers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public final class StickerAdapter extends BaseAdapter {
	private Context context;
	private StickerCatalog catalog;

	public StickerAdapter(Context context, StickerCatalog catalog) {
		this.context = context;
		this.catalog = catalog;
	}

	public final int getCount() {
		return StickerCatalog.getStickerCount();
	}

	public final Object getItem(int pos) {
		return StickerCatalog.getStickerUri(pos);
	}

	public final long getItemId(int pos) {
		// Ids are 1-based, so position 0 has id 1, matching the sticker numbering.
		return pos + 1;
	}

	public final View getView(int pos, View view, ViewGroup parent) {
		ImageView imageView;

		// New cells are square, with width and height both set to the grid's requested column
		// width; recycled cells are reused as they are and just get the new image.
		if (view == null) {
			// If the view has not been created, create it
			imageView = new ImageView(context);
			int width = ((GridView) parent).getRequestedColumnWidth();
			imageView.setLayoutParams(new AbsListView.LayoutParams(width, width));
			imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		} else {
			imageView = (ImageView) view;
		}

		Picasso.with(context).load(StickerCatalog.getStickerUri(pos))
				.fit()
				.centerInside()
				.into(imageView, null);

		return imageView;
	}
}

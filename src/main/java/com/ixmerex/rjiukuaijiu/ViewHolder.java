/*
 * Per-cell cache of the grid item's child views, filled once at inflation so that binding skips
 * findViewById.
 */
package com.ixmerex.rjiukuaijiu;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
	ImageView image;
	TextView title;
	TextView price;
	TextView loveNum;
	TextView originPrice;
	
	final GoodsAdapter adapter;

	ViewHolder(GoodsAdapter paramGoodsAdapter) {
		this.adapter = paramGoodsAdapter;
	}
}

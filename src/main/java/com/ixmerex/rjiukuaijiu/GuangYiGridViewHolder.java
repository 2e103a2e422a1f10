/*
 * Holds the image and text views of one grid cell so getView can refill a recycled cell without
 * looking them up again.
 */
package com.ixmerex.rjiukuaijiu;

import android.widget.ImageView;
import android.widget.TextView;

final class GuangYiGridViewHolder {
	final GuangYiGridAdapter adapter;
	ImageView imageView;
    TextView textView;

	GuangYiGridViewHolder(GuangYiGridAdapter adapter) {
		this.adapter = adapter;
	}
}

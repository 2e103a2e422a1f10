/*
 * Caches one grid cell's child views so ProductAdapter can rebind a recycled cell without repeated
 * lookups.
 */
package com.ixmerex.rjiukuaijiu.home;

import android.widget.ImageView;
import android.widget.TextView;

final class ProductViewHolder {
	final ProductAdapter adapter;
	ImageView image;
	TextView title;
	TextView nowPrice;
	TextView originPrice;
	TextView loveNum;
	TextView count;
	
	ProductViewHolder(final ProductAdapter pProductAdapter) {
		this.adapter = pProductAdapter;
	}
}

/*
 * Caches the two images and four text views of one coupon row so ZheKouAdapter can refill a
 * recycled row without finding its views again.
 */
package com.ixmerex.rjiukuaijiu;

import android.widget.ImageView;
import android.widget.TextView;

final class ZheKouViewHolder {
	final ZheKouAdapter adapter;
	ImageView pic;
	ImageView logo;
	TextView title;
	TextView info;
	TextView date;
	TextView discount;

	ZheKouViewHolder(ZheKouAdapter adapter) {
		this.adapter = adapter;
	}
}

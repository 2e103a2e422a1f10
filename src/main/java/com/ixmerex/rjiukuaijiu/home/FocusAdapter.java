/*
 * Feeds the endless banner carousel. It reports an effectively unbounded item count and folds
 * every position back onto the fragment's focusItems list with a modulo, so the gallery can keep
 * scrolling right. Each view shows either a bundled drawable or an image loaded remotely by the
 * image loader.
 */
package com.ixmerex.rjiukuaijiu.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ssg.zhekouwang.R;
import com.ixmerex.rjiukuaijiu.model.FocusItem;

final class FocusAdapter extends BaseAdapter {
	final HomeFragment fragment;
	private Context context;
	
	public FocusAdapter(final HomeFragment pFragment, final Context context) {
		this.fragment = pFragment;
		this.context = context;
	}

	@Override
	public final int getCount() {
		// Integer.MAX_VALUE lets the gallery scroll right for a practically unlimited distance,
		// while getItem repeats the real items.
		return Integer.MAX_VALUE;
	}

	@Override
	public final Object getItem(final int position) {
		FocusItem item = null;
		int count = fragment.focusItems.size();
		// With 3 items, position 7 maps to 7 % 3 = 1. An empty list yields null, and getView then
		// leaves the image as it was.
		if (count != 0)
			item = (FocusItem)fragment.focusItems.get(position % count);
		return item;
	}

	@Override
	public final long getItemId(final int paramInt) {
		return paramInt;
	}

	@Override
	public final  View getView(final int position, final View convertView, ViewGroup parent) {
		FocusItem item = (FocusItem)getItem(position);
		View convertViewV = convertView;
		if (convertViewV == null) {
			convertViewV = LayoutInflater.from(context).inflate(R.layout.focus, null);
		}
		ImageView focusImage = (ImageView)convertViewV.findViewById(R.id.focus_img);
		if (item != null) {
			// a local item holds a drawable resource id instead of an image URL
			if (item.isLocalImage()) {
				focusImage.setImageResource(Integer.parseInt(item.getImage()));				
			} else {
				ImageLoader.getInstance().displayImage(item.getImage(), focusImage);
			}
		}
		return convertViewV;
	}
}

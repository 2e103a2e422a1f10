/*
 * Grid adapter that shows the entries of the category picked by activity.selectedIndex, each as a
 * name and an image whose path is built from its cid. It reads activity.categories on every call
 * instead of keeping its own copy, so changing selectedIndex and invalidating the adapter is
 * enough to switch categories. Entry 0 of each category is left out of the grid and shown as the
 * header image.
 */
package com.ixmerex.rjiukuaijiu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ssg.zhekouwang.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

public final class GuangYiGridAdapter extends BaseAdapter {
	final GuangYiGuangActivity activity;

	public GuangYiGridAdapter(GuangYiGuangActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// One less than the category size because entry 0 is skipped; a category with 5 entries
		// gives 4 cells.
		return ((List)activity.categories.get(activity.selectedIndex)).size() - 1;
	}

	@Override
	public Object getItem(int position) {
		// Grid position 0 maps to list index 1, matching getCount.
		return ((List)activity.categories.get(activity.selectedIndex)).get(position + 1);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int gridPosition, View convertView, ViewGroup parent) {
		// Same one-step offset as getItem: the cell at grid position 2 shows category entry 3.
		int position = gridPosition + 1;
		// A new row inflates the layout and stores a holder in its tag; recycled rows reuse that
		// holder, so the tag must be set here for the cast below to work.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_classfiy, null);
            GuangYiGridViewHolder viewHolder = new GuangYiGridViewHolder(this);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.imgClassfiy);
            viewHolder.textView = (TextView) convertView.findViewById(R.id.textClassfiy);
            convertView.setTag(viewHolder);
		}
		GuangYiGridViewHolder viewHolder = (GuangYiGridViewHolder) convertView.getTag();
		viewHolder.textView.setText((CharSequence) ((Map)((List)activity.categories.get(activity.selectedIndex)).get(position)).get("name"));
		try {
			// The cid is URL-encoded before being placed in the path, the same scheme used for the
			// header image.
			String url = "http://app.api.deals.example/tb99/iphone/images/now_lsit/" + URLEncoder.encode((String) ((Map)((List)activity.categories.get(activity.selectedIndex)).get(position)).get("cid"), "UTF-8") + ".png";
			System.out.println("URL=" + url);
			ImageLoader.getInstance().displayImage(url, viewHolder.imageView);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return convertView;
	}
}

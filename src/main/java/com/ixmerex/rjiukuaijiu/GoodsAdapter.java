/*
 * Grid adapter that shows the list activity's shared items list, one Category per cell. The count,
 * the items and the ids all read activity.items directly, so whoever changes or replaces that list
 * must then call notifyDataSetChanged or notifyDataSetInvalidated, as the loading task does. Cells
 * are recycled, and each keeps a ViewHolder in its tag.
 */
package com.ixmerex.rjiukuaijiu;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ssg.zhekouwang.R;
import com.ixmerex.rjiukuaijiu.model.Category;

final class GoodsAdapter extends BaseAdapter {
	final GuangYiGuangListActivity activity;

	GoodsAdapter(GuangYiGuangListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		return this.activity.items.size();
	}

	@Override
	public final Object getItem(int paramInt) {
		return this.activity.items.get(paramInt);
	}

	@Override
	public final long getItemId(int paramInt) {
		// Ids are just positions, so an id does not follow its item when the list is replaced.
		return paramInt;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Views are inflated and their children looked up only on first use; a recycled view
		// brings its holder back through the tag.
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.guangyiguang_item, null);

			holder = new ViewHolder(this);
			holder.image = ((ImageView) convertView.findViewById(R.id.image));
			holder.title = ((TextView) convertView.findViewById(R.id.title));
			holder.price = ((TextView) convertView.findViewById(R.id.now_price));
			holder.originPrice = ((TextView) convertView.findViewById(R.id.origin_price));
			holder.loveNum = ((TextView) convertView.findViewById(R.id.love_num));

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		Category item = activity.items.get(position);

		holder.title.setText(item.getName());
		holder.price.setText("￥" + item.getNowPrice());
		// The strike-through flag is set on every bind because the paint belongs to a view that
		// may be recycled.
		holder.originPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		holder.originPrice.setText("￥" + item.getOriginPrice());
		holder.loveNum.setText(item.getDiscount() + "折");

		// The 310x310 thumbnail is requested by appending a size suffix to the icon URL, so a.jpg
		// becomes a.jpg_310x310.jpg.
		ImageLoader.getInstance().displayImage(item.getIconUrl()+"_310x310.jpg",
				holder.image);

		return convertView;
	}
}

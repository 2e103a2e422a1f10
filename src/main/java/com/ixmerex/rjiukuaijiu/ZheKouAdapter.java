/*
 * List adapter that shows activity.coupons, one row per Coupon with title, info, date, discount, a
 * logo and a picture. Rows are recycled through a ZheKouViewHolder kept in each view's tag. The
 * logo goes through ZheKouImageListener so the loaded bitmap passes through
 * ZheKouActivity.convertBitmap before display, while the picture is shown as loaded.
 */
package com.ixmerex.rjiukuaijiu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ssg.zhekouwang.R;
import com.ixmerex.rjiukuaijiu.model.Coupon;

final class ZheKouAdapter extends BaseAdapter {
	final ZheKouActivity activity;
	ZheKouAdapter(ZheKouActivity activity) {
		super();
		this.activity = activity;
	}	@Override
	public int getCount() {
		// Reads the activity's list directly, so rows appear once ZheKouLoadTask adds coupons and
		// calls notifyDataSetChanged.
		return activity.coupons.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.coupons.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ZheKouViewHolder viewHolder = null;
		// The holder is created only for newly inflated rows; recycled rows must carry one in
		// their tag or the cast in the else branch fails.
		if(convertView == null){
			convertView = activity.getLayoutInflater().inflate(R.layout.zhekou_item, null);
			viewHolder = new ZheKouViewHolder(this);
			viewHolder.logo = (ImageView)convertView.findViewById(R.id.logo);
			viewHolder.pic = (ImageView)convertView.findViewById(R.id.pic);
			viewHolder.title = (TextView)convertView.findViewById(R.id.title);
			viewHolder.info = (TextView)convertView.findViewById(R.id.info);
			viewHolder.date = (TextView)convertView.findViewById(R.id.date);
			viewHolder.discount = (TextView)convertView.findViewById(R.id.discount);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ZheKouViewHolder)convertView.getTag();
		}

		Coupon coupon = (Coupon)activity.coupons.get(position);
		viewHolder.title.setText(coupon.getTitle());
		viewHolder.info.setText(coupon.getInfo());
		viewHolder.date.setText(coupon.getDate());
		viewHolder.discount.setText(coupon.getDiscount());

		ImageView logo = viewHolder.logo;
		// A new listener is made per call so its callback targets this row's logo view.
		ZheKouImageListener listener = new ZheKouImageListener(this, logo);

		ImageLoader.getInstance().displayImage(coupon.getLogo(), logo, listener);
		ImageLoader.getInstance().displayImage(coupon.getPic(), viewHolder.pic);
		return convertView;
	}

}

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
		return activity.coupons.size();
	}

	@Override
	public Object getItem(int p1) {
		return activity.coupons.get(p1);
	}

	@Override
	public long getItemId(int p1) {
		return p1;
	}

	@Override
	public View getView(int p1, View p2, ViewGroup p3) {
		ZheKouViewHolder viewHolder = null;
		if(p2 == null){
			p2 = activity.getLayoutInflater().inflate(R.layout.zhekou_item, null);
			viewHolder = new ZheKouViewHolder(this);
			viewHolder.logo = (ImageView)p2.findViewById(R.id.logo);
			viewHolder.pic = (ImageView)p2.findViewById(R.id.pic);
			viewHolder.title = (TextView)p2.findViewById(R.id.title);
			viewHolder.info = (TextView)p2.findViewById(R.id.info);
			viewHolder.date = (TextView)p2.findViewById(R.id.date);
			viewHolder.discount = (TextView)p2.findViewById(R.id.discount);

			p2.setTag(viewHolder);
		} else {
			viewHolder = (ZheKouViewHolder)p2.getTag();
		}

		Coupon coupon = (Coupon)activity.coupons.get(p1);
		viewHolder.title.setText(coupon.getExpiry());
		viewHolder.info.setText(coupon.getTitle());
		viewHolder.date.setText(coupon.getPrice());
		viewHolder.discount.setText(coupon.getImageUrl());

		ImageView logo = viewHolder.logo;
		ZheKouImageListener listener = new ZheKouImageListener(this, logo);

		ImageLoader.getInstance().displayImage(coupon.getOriginPrice(), logo, listener);
		ImageLoader.getInstance().displayImage(coupon.getCode(), viewHolder.pic);
		return p2;
	}

}

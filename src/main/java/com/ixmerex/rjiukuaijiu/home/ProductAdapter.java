/*
 * Binds each product in the fragment's products list to a grid cell, reusing inflated cells
 * through a ProductViewHolder kept as the view tag. Prices get a currency sign, the original price
 * is struck through, and the image is requested asynchronously with a fixed size suffix added to
 * its address.
 */
package com.ixmerex.rjiukuaijiu.home;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ssg.zhekouwang.R;
import com.ixmerex.rjiukuaijiu.model.Product;

final class ProductAdapter extends BaseAdapter {
	final HomeFragment fragment;
	
	ProductAdapter(final HomeFragment pFragment) {
		this.fragment = pFragment;
	}
	
	@Override
	public final int getCount() {
		// Read live from the fragment, so a replaced list appears after notifyDataSetChanged.
		return fragment.products.size();
	}

	@Override
	public final Object getItem(final int position) {
		return fragment.products.get(position);
	}

	@Override
	public final long getItemId(final int position) {
		return position;
	}
	
	@Override
	public final View getView(final int position, final View convertView, final ViewGroup parent) {
		Product product = null;
		View viewV = convertView;
		ProductViewHolder holder = null;
		// Only a newly inflated cell looks up its child views; a recycled cell takes the holder
		// from its tag.
		if (viewV == null) {
			viewV = fragment.getActivity().getLayoutInflater().inflate(R.layout.zhuye_item, null);
			holder = new ProductViewHolder(this);
			holder.image = (ImageView)viewV.findViewById(R.id.image);
			holder.title = (TextView)viewV.findViewById(R.id.title);
			holder.nowPrice = (TextView)viewV.findViewById(R.id.now_price);
			holder.originPrice = (TextView)viewV.findViewById(R.id.origin_price);
			holder.loveNum = (TextView)viewV.findViewById(R.id.love_num);
			holder.count = (TextView)viewV.findViewById(R.id.count);
			viewV.setTag(holder);
		} else {
			holder = (ProductViewHolder)viewV.getTag();
		}
		product = (Product)fragment.products.get(position);
		holder.title.setText(product.getTitle());
		holder.nowPrice.setText("￥" + product.getNowPrice());
		// Set on every bind, including recycled cells. setFlags replaces the paint's whole flag
		// set.
		holder.originPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		holder.originPrice.setText("￥" + product.getOriginPrice());
		holder.loveNum.setText(product.getDiscount() + "折");
		// The count gets "00" appended as text, so a value of "3" shows as 300 monthly sales.
		holder.count.setText("月销" + product.getTotalLoveNumber() + "00件");
		ImageLoader.getInstance().displayImage(product.getPicUrl() + "_310x310.jpg", holder.image);
		return viewV;
	}

}

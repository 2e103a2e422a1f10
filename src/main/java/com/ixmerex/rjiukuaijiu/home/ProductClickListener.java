/*
 * Opens the web view for a tapped product with its title, id, type 1 and a redirect address built
 * from the item id, and records a statistic before starting it.
 */
package com.ixmerex.rjiukuaijiu.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixmerex.rjiukuaijiu.WebViewActivity;
import com.ixmerex.rjiukuaijiu.util.StatHelper;
import com.ixmerex.rjiukuaijiu.model.Product;

final class ProductClickListener implements AdapterView.OnItemClickListener {
	final HomeFragment fragment;
	
	ProductClickListener(final HomeFragment pFragment) {
		this.fragment = pFragment;
	}
	
	@Override
	public final void onItemClick( final AdapterView  parent,
			final View view, final int position, final long id) {
		// The item comes from the grid's adapter, so it reflects the products list that is current
		// at tap time.
		Product item = (Product)parent.getItemAtPosition(position);
		Intent intent = new Intent(this.fragment.getActivity(), WebViewActivity.class);
		intent.putExtra("type", 1);
		intent.putExtra("title", item.getTitle());
		intent.putExtra("id", item.getItemId());
		intent.putExtra("url", "http://redirect.example/goto/item.php"
				+ "?" + "app_id=YOUR_APP_ID"
				+ "&sche=fen_nine_anzhong"
				+ "&app_channel=Android"
				+ "&id=" + item.getItemId());
		StatHelper.record();
		fragment.startActivity(intent);
	}

}

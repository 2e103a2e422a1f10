/*
 * Opens the web view screen for the tapped carousel banner with its url, title and type 1, and
 * records a statistic before starting the activity.
 */
package com.ixmerex.rjiukuaijiu.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixmerex.rjiukuaijiu.WebViewActivity;
import com.ixmerex.rjiukuaijiu.util.StatHelper;
import com.ixmerex.rjiukuaijiu.model.FocusItem;

final class FocusClickListener implements AdapterView.OnItemClickListener {
	final HomeFragment fragment;
	
	FocusClickListener(final HomeFragment pFragment) {
		this.fragment = pFragment;
	}
	
	public final void onItemClick(final AdapterView paramAdapterView,
			final View paramView, final int paramInt, final long paramLong) {
		int i = fragment.focusItems.size();
		if (i != 0) {
			// The id equals the adapter position, so the modulo picks the real banner; for
			// example, id 10 with 4 items gives index 2.
			FocusItem focusItem = (FocusItem)fragment.focusItems.get((int)paramLong % i);
			String url = focusItem.getUrl();
			Intent intent = new Intent();
			intent.putExtra("url", url);
			intent.putExtra("title", focusItem.getTitle());
			intent.putExtra("type", 1);
			intent.setClass(this.fragment.getActivity(), WebViewActivity.class);
			StatHelper.record();
			this.fragment.startActivity(intent);
		}
	}
}

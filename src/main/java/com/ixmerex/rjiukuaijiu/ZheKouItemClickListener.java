/*
 * Opens the tapped coupon in GuangYiGuangListActivity, passing a catalog URL with the coupon's id,
 * its title, and goin 1 so the list hides its filter menu.
 */
package com.ixmerex.rjiukuaijiu;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixmerex.rjiukuaijiu.model.Coupon;
import com.ixmerex.rjiukuaijiu.util.StatHelper;

final class ZheKouItemClickListener implements AdapterView.OnItemClickListener {
	final ZheKouActivity activity;

	ZheKouItemClickListener(ZheKouActivity zheKouActivity) {
		this.activity = zheKouActivity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity, GuangYiGuangListActivity.class);
		intent.putExtra(
				"url",
				"http://catalog.shopping.example/newapps/gsc/api/mshop.php?model=data&id="
						+ ((Coupon) activity.coupons.get(position)).getId());
		intent.putExtra("title", ((Coupon) activity.coupons.get(position)).getTitle());
		intent.putExtra("goin", 1);
		// StatHelper.record() runs just before startActivity, ahead of the hosting
		// TabMainActivity's onPause, which checks StatHelper's animation ids.
		StatHelper.record();
		activity.startActivity(intent);
	}
}

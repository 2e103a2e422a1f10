/*
 * Radio-group listener for the home screen's two tabs: each sets the static
 * ZhuYeActivity.selectedTab to 1 or 2, moves the pager to its first page and calls
 * notifyDataSetChanged so ZhuYePagerAdapter re-applies the new type to its pages.
 */
package com.ixmerex.rjiukuaijiu;

import android.widget.RadioGroup;

import com.ssg.zhekouwang.R;

final class ZhuYeTabListener implements RadioGroup.OnCheckedChangeListener {
    final ZhuYeActivity activity;
    ZhuYeTabListener (ZhuYeActivity activity) {
        super();
        this.activity = activity;
    }

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.radio_button0:
			// selectedTab is written before notifyDataSetChanged because the adapter reads it
			// while re-instantiating pages.
			ZhuYeActivity.selectedTab = 1;
            activity.pager.setCurrentItem(0);
            activity.pagerAdapter.notifyDataSetChanged();
			break;
		case R.id.radio_button1:
			ZhuYeActivity.selectedTab = 2;
            activity.pager.setCurrentItem(0);
            activity.pagerAdapter.notifyDataSetChanged();
			break;
		}
	}
}

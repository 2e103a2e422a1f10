/*
 * Radio-group listener that switches the category grid between eight tabs. Each button maps to the
 * same index in activity.categories: it stores that index in selectedIndex, styles the tab through
 * selectTab and invalidates the grid adapter so it redraws from the new category.
 */
package com.ixmerex.rjiukuaijiu;

import android.widget.RadioGroup;
import android.widget.Toast;

import com.ssg.zhekouwang.R;

final class GuangYiTabListener implements RadioGroup.OnCheckedChangeListener 
	{
	final GuangYiGuangActivity activity;
	GuangYiTabListener (GuangYiGuangActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
	{
		// gridAdapter stays null until GuangYiCategoryTask has loaded data, so before that any tab
		// press shows a loading toast and forces the first tab back on. Checking button 0 fires
		// this listener again if it was not already checked, which can run this branch a second
		// time.
		if (activity.gridAdapter != null) {
			// Ids not listed here change nothing.
			switch (checkedId) {
				case R.id.radio_button0:
					activity.selectedIndex = 0;
					activity.selectTab(activity.radioButton0);
					activity.gridAdapter.notifyDataSetInvalidated();
					break;
				case R.id.radio_button1:
					activity.selectedIndex = 1;
					activity.selectTab(activity.radioButton1);
					activity.gridAdapter.notifyDataSetInvalidated();
					break;
				case R.id.radio_button2:
					activity.selectedIndex = 2;
					activity.selectTab(activity.radioButton2);
					activity.gridAdapter.notifyDataSetInvalidated();
					break;
				case R.id.radio_button3:
					activity.selectedIndex = 3;
					activity.selectTab(activity.radioButton3);
					activity.gridAdapter.notifyDataSetInvalidated();
					break;
				case R.id.radio_button4:
					activity.selectedIndex = 4;
					activity.selectTab(activity.radioButton4);
					activity.gridAdapter.notifyDataSetInvalidated();
					break;
				case R.id.radio_button5:
					activity.selectedIndex = 5;
					activity.selectTab(activity.radioButton5);
					activity.gridAdapter.notifyDataSetInvalidated();
					break;
				case R.id.radio_button6:
					activity.selectedIndex = 6;
					activity.selectTab(activity.radioButton6);
					activity.gridAdapter.notifyDataSetInvalidated();
					break;
				case R.id.radio_button7:
					activity.selectedIndex = 7;
					activity.selectTab(activity.radioButton7);
					activity.gridAdapter.notifyDataSetInvalidated();
					break;
			}
		} else {
			Toast.makeText(activity, "数据加载中。。。", Toast.LENGTH_SHORT).show();
			activity.radioButton0.setChecked(true);
			activity.selectTab(activity.radioButton0);
		}
	}
}

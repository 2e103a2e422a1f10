/*
 * Connects the bottom radio group to the tab host: each of the five radio ids selects the tab
 * registered under the tag it maps to.
 */
package com.ixmerex.rjiukuaijiu;

import android.widget.RadioGroup;
import android.widget.TabHost;

import com.ssg.zhekouwang.R;

final class TabCheckListener implements RadioGroup.OnCheckedChangeListener {
	final TabMainActivity tabActivity;

	/**
	 * The tab host is passed in rather than looked up, so the listener switches whichever host it
	 * was built with.
	 */
	private final TabHost tabHost;

	TabCheckListener(TabMainActivity mainActivity, TabHost tabHost) {
		this.tabActivity = mainActivity;
		this.tabHost = tabHost;
	}

	@Override
	public final void onCheckedChanged(RadioGroup paramRadioGroup,
			int paramInt) {
		// The tags must match those given to the TabHost's tabs, and any other radio id leaves the
		// current tab as is.
		switch (paramInt) {
		case R.id.radio_button0:
			this.tabHost.setCurrentTabByTag("TS_HOME");
			break;
		case R.id.radio_button1:
			this.tabHost.setCurrentTabByTag("TS_COMMEND");
			break;
		case R.id.radio_button2:
			this.tabHost.setCurrentTabByTag("TS_SAVE");
			break;
		case R.id.radio_button3:
			this.tabHost.setCurrentTabByTag("TS_SAVE1");
			break;
		case R.id.radio_button4:
			this.tabHost.setCurrentTabByTag("TS_LOGIN");
			break;
		default:
			break;
		}
	}
}

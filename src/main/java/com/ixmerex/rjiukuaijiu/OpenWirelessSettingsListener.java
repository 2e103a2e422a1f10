/*
 * Dialog button handler that opens the system wireless settings screen from the given
 * WelcomeActivity, leaving that activity in place so the user can return to it.
 */
package com.ixmerex.rjiukuaijiu;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

final class OpenWirelessSettingsListener implements
		DialogInterface.OnClickListener {
	final WelcomeActivity activity;

	OpenWirelessSettingsListener(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent mIntent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
		activity.startActivity(mIntent);
	}
}

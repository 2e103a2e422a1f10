/*
 * Dialog button handler that dismisses the dialog and brings up the home screen, leaving the tab
 * activity's task in the background.
 */
package com.ixmerex.rjiukuaijiu;

import android.content.DialogInterface;
import android.content.Intent;

final class MinimizeListener implements DialogInterface.OnClickListener {
	final TabMainActivity activity;

	MinimizeListener(TabMainActivity tabActivity) {
		this.activity = tabActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Intent home = new Intent(Intent.ACTION_MAIN);
		home.addCategory(Intent.CATEGORY_HOME);
		// NEW_TASK lets the launcher start as its own task.
		home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(home);
	}
}

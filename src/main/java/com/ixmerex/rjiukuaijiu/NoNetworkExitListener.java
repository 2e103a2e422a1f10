/*
 * Dialog button handler that cancels the dialog, then finishes the given WelcomeActivity; used as
 * the no-network prompt's "no" button.
 */
package com.ixmerex.rjiukuaijiu;

import android.content.DialogInterface;

final class NoNetworkExitListener implements DialogInterface.OnClickListener {
	final WelcomeActivity activity;

	NoNetworkExitListener(WelcomeActivity welcomeActivity) {
		this.activity = welcomeActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		activity.finish();
	}
}

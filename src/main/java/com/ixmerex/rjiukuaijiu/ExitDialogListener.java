/*
 * Dialog button handler that dismisses the dialog first and then kills the current process, so the
 * whole app exits at once.
 */
package com.ixmerex.rjiukuaijiu;

import android.content.DialogInterface;
import android.os.Process;

final class ExitDialogListener implements DialogInterface.OnClickListener {
	final TabMainActivity activity;
	
	ExitDialogListener(TabMainActivity tabActivity) {
		this.activity = tabActivity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Process.killProcess(Process.myPid());
	}
}

/*
 * Dialog button handler that closes the dialog whose button was pressed, whichever button that
 * was.
 */
package com.ixmerex.rjiukuaijiu;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
	final TabMainActivity activity;
	
	DialogDismissListener (TabMainActivity tabActivity) {
		this.activity = tabActivity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int paramInt) {
		dialog.dismiss();
	}
}

/*
 * Runs the activity's product search when the keyboard's search action is pressed.
 */
package com.ixmerex.rjiukuaijiu;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class GuangYiSearchActionListener implements TextView.OnEditorActionListener {
	final GuangYiGuangActivity activity;
	GuangYiSearchActionListener (GuangYiGuangActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			activity.searchProducts();
		}
		// Returning false leaves the event unconsumed, so the editor's default handling of the
		// action still runs.
		return false;
	}

}

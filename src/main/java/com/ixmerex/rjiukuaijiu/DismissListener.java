package com.ixmerex.rjiukuaijiu;

import android.view.View;
import android.widget.PopupWindow;

final class DismissListener implements PopupWindow.OnDismissListener {
	final GuangYiGuangListActivity activity;

	DismissListener(GuangYiGuangListActivity paramTabGoodsFragment) {
		this.activity = paramTabGoodsFragment;
	}

	@Override
	public final void onDismiss() {
		activity.backgroundImage.setVisibility(View.GONE);
	}
}

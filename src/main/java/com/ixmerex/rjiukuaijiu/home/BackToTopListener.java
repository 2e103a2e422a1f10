package com.ixmerex.rjiukuaijiu.home;

import android.view.View;
import android.widget.GridView;

final class BackToTopListener implements View.OnClickListener {
	final HomeFragment fragment;
	
	BackToTopListener(final HomeFragment pFragment) {
		this.fragment = pFragment;
	}
	
	@Override
	public final void onClick(final View paramView) {
        GridView grid1 = (GridView)this.fragment.gridView.refreshableView;
        grid1.setSelection(0);
        this.fragment.backToTopButton.setVisibility(View.GONE);	
	}
}

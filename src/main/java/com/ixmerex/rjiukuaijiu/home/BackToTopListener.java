/*
 * Click handler that scrolls the product grid back to its first item and hides the back-to-top
 * button until a later scroll shows it again.
 */
package com.ixmerex.rjiukuaijiu.home;

import android.view.View;

final class BackToTopListener implements View.OnClickListener {
	final HomeFragment fragment;
	
	BackToTopListener(final HomeFragment pFragment) {
		this.fragment = pFragment;
	}
	
	@Override
	public final void onClick(final View paramView) {
        this.fragment.gridView.refreshableView.setSelection(0);
        this.fragment.backToTopButton.setVisibility(View.GONE);	
	}
}

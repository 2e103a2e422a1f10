/*
 * Keeps the page indicator dot in step with the carousel by mapping the unbounded selected
 * position back to a real item index.
 */
package com.ixmerex.rjiukuaijiu.home;

import android.view.View;
import android.widget.AdapterView;

final class FocusSelectedListener implements AdapterView.OnItemSelectedListener {

	final HomeFragment fragment;
	
	FocusSelectedListener(final HomeFragment pFragment) {
		this.fragment = pFragment;
	}

	@Override
	public final void onItemSelected(final AdapterView<?> parent,
			final View view, final int position, final long id) {
		int i = fragment.focusItems.size();
		// With 5 banners, position 12 lights dot 2; with no banners the indicator is not updated.
		if (i != 0)
			fragment.pageIndicator.setCurrentPage(position % i);	
	}

	@Override
	public final void onNothingSelected(final AdapterView<?> adapterview) {}
}

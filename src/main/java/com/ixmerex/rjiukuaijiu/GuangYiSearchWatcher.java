/*
 * Text watcher on the search box that shows the clear and search buttons only while the box has
 * text and starts a new suggestion lookup on every edit.
 */
package com.ixmerex.rjiukuaijiu;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

final class GuangYiSearchWatcher implements TextWatcher {
	final GuangYiGuangActivity activity;
	GuangYiSearchWatcher (GuangYiGuangActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s.length() > 0) {
			activity.clearTextImage.setVisibility(View.VISIBLE);
			activity.searchButton.setVisibility(View.VISIBLE);
		} else {
			activity.clearTextImage.setVisibility(View.GONE);
			activity.searchButton.setVisibility(View.GONE);
		}
		try {
			// A new GuangYiSuggestTask starts for each change, including when the text becomes
			// empty, with the activity as both owner and Context. The text is URL-encoded into the
			// query, so typing a b sends q=a+b.
			GuangYiSuggestTask loadTask = new GuangYiSuggestTask(activity, activity);
			String url = "http://cloud.deals.example/suggest/suggest.php?q=" + URLEncoder.encode(s.toString(), "UTF-8");
			loadTask.execute(new String[]{url});
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

}

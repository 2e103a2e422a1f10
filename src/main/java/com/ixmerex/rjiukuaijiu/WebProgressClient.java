/*
 * Shows the web activity's progress indicator while a page loads and hides it once progress
 * reaches 60.
 */
package com.ixmerex.rjiukuaijiu;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class WebProgressClient extends WebChromeClient {
	final WebViewActivity activity;
	
	WebProgressClient (WebViewActivity webActivity){
		this.activity = webActivity;
	}
	
	@Override
	public final void onProgressChanged(WebView paramWebView, int progress) {
		if (progress < 100) {
			activity.refreshProgress.setVisibility(View.VISIBLE);
		}

		// The two checks overlap, so from 60 to 99 the indicator is shown and then hidden at once,
		// and it stays visible only below 60.
		if (progress >= 60) {
			activity.refreshProgress.setVisibility(View.GONE);
		}

		super.onProgressChanged(paramWebView, progress);
	}
}

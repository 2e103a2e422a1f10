/*
 * WebView client that decides where each clicked link goes and always returns true, so the WebView
 * never follows a link by itself. Web links marked target=push or target=present open in a new
 * WebViewActivity that gets the current page title, and other web links load in place. Any other
 * scheme is handed to the system as a view intent.
 */
package com.ixmerex.rjiukuaijiu;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ssg.zhekouwang.R;
import com.ixmerex.rjiukuaijiu.util.StatHelper;

final class WebNavigationClient extends WebViewClient {
	final WebViewActivity activity;
	
	WebNavigationClient (WebViewActivity webActivity){
		this.activity = webActivity;
	}
	
	@Override
	public final boolean shouldOverrideUrlLoading(WebView paramWebView,
			String URL) {
		System.out.println("URL=" + URL);
		Uri uri = Uri.parse(URL);
		if ((uri.getScheme().equals("http")) || (uri.getScheme().equals("https"))) {
			if ((URL.contains("target=push"))
					|| (URL.contains("target=present"))) {
				Intent intent = new Intent(activity, WebViewActivity.class);
				intent.putExtra("url", URL);
				intent.putExtra("title", activity.pageTitle);
				intent.putExtra("type", 1);
				StatHelper.record();
				activity.startActivity(intent);
				activity.overridePendingTransition(R.anim.push_left_in,
						R.anim.push_left_out);
			} else {
				paramWebView.loadUrl(URL);
			}
		} else {
			Intent localIntent2 = new Intent(Intent.ACTION_VIEW, uri);
			// If no app can handle the scheme, the exception is swallowed and the page stays as it
			// was.
			try {
				activity.startActivity(localIntent2);
				activity.overridePendingTransition(R.anim.push_left_in,
						R.anim.push_left_out);
				// For the taobao schemes the web view is cleared and this activity finishes once
				// the external app has been started.
				if ((uri.getScheme().equals("taobao"))
						|| (uri.getScheme().equals("itaobao"))) {
					activity.webView.clearAnimation();
					activity.webView.clearView();
					activity.finish();
				}
			} catch (Exception e) {
			}
		}
		return true;
	}
}

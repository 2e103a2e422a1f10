/*
 * Background task that fetches a suggested search term and, when one comes back, stores it on the
 * web activity and shows it in the tip bar as a highlighted prompt. A null result after an
 * IOException, or an empty one when offline, leaves the tip hidden.
 */
package com.ixmerex.rjiukuaijiu;

import android.os.AsyncTask;
import android.text.Html;
import android.util.Log;
import android.view.View;

import com.ixmerex.rjiukuaijiu.util.HttpUtil;

import java.io.IOException;

final class SearchTextTask extends AsyncTask<String, Integer, String> {
	final WebViewActivity activity;

	SearchTextTask(WebViewActivity webActivity) {
		this.activity = webActivity;
	}

	private String loadSearchText(String... url) {
		String str = "";
		// Offline, the request is skipped and the empty string makes onPostExecute do nothing.
		if (HttpUtil.isNetworkAvailable(activity))
			try {
				str = HttpUtil.httpGet(url[0]);
			} catch (IOException localIOException) {
				Log.e("IOException is : ", localIOException.toString());
				localIOException.printStackTrace();
				return null;
			}

		System.out.println("parameters:" + url[0]);
		return str;
	}

	@Override
	protected String doInBackground(String... paramArrayOfString) {
		return loadSearchText(paramArrayOfString);
	}

	@Override
	protected void onPostExecute(String paramString) {
		if ((paramString != null) && (!paramString.equals(""))) {
			activity.searchKeyword = paramString;
			activity.tipLayout.setVisibility(View.VISIBLE);
			// Html.fromHtml renders the term in the pink font colour after the fixed prompt text.
			activity.nameView.setText(Html
					.fromHtml("亲，你是不是在找："
							+ "<font color='#FF668B'>"
							+ paramString + "</font>"));
		}

		super.onPostExecute(paramString);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
}

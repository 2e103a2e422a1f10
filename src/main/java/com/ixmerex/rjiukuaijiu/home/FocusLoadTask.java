/*
 * Loads the home focus items in the background. doInBackground fetches JSON from the first URL
 * given to execute and builds one FocusItem per array element. onPostExecute runs on the UI thread
 * and passes the list to the fragment's focusItems, focusAdapter and pageIndicator. Any failure
 * yields null, which leaves the fragment unchanged.
 */
package com.ixmerex.rjiukuaijiu.home;

import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.ixmerex.rjiukuaijiu.util.HttpUtil;
import com.ixmerex.rjiukuaijiu.model.FocusItem;

final class FocusLoadTask extends AsyncTask {
	final HomeFragment fragment;

	FocusLoadTask(final HomeFragment pFragment) {
		super();
		this.fragment = pFragment;
	}

	private List fetchFocusItems(final String... paramArgs) {
		String strResult = "";
		try {
			// With no connected network, strResult stays empty, no request is made, and the check
			// below returns null.
			if (HttpUtil.isNetworkAvailable(fragment.getActivity())) {
				strResult = HttpUtil.httpGet(paramArgs[0]);
			}
		} catch (IOException localIOException) {
			Log.e("IOException is : ", localIOException.toString());
			return null;
		}
		if ((strResult == null) || ("".equals(strResult))) {
			return null;
		}
		try {
			List items = new ArrayList();
			JSONArray localJSONArray = new JSONArray(strResult);
			for (int i = 0; i < localJSONArray.length(); i++) {
				JSONObject localJSONObject = localJSONArray.getJSONObject(i);
				// A missing title, img or url key throws JSONException, so one bad element drops
				// the whole list.
				items.add(new FocusItem(localJSONObject.getString("title"),
						localJSONObject.getString("img"), localJSONObject.getString("url")));
			}
			return items;
		} catch (JSONException localJSONException) {
			localJSONException.printStackTrace();
			return null;
		}
	}

	@Override
	protected final Object doInBackground(final Object[] params) {
		return this.fetchFocusItems((String[]) params);
	}

	@Override
	protected final void onPostExecute(final Object result) {
		List items = (List) result;
		if (items != null) {
			fragment.focusItems = items;
			fragment.focusAdapter.notifyDataSetChanged();
			fragment.pageIndicator.setTotalPage(items.size());
		}
		super.onPostExecute(items);
	}
}

/*
 * Background loader that downloads one page of goods JSON, turns each entry into a Category and
 * hands the list to the list activity on the UI thread. onPreExecute sets the activity's loading
 * flag, which the scroll listener checks before starting another fetch, and onPostExecute clears
 * it only when a list came back. The activity's entryMode decides which JSON shape and field names
 * are parsed. Its loadMode decides whether the results replace the current items or are appended
 * to them.
 */
package com.ixmerex.rjiukuaijiu;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.ixmerex.rjiukuaijiu.model.Category;
import com.ixmerex.rjiukuaijiu.util.HttpUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class GoodsListTask extends AsyncTask<String, Integer, List<Category>> {
	final GuangYiGuangListActivity activity;

	GoodsListTask(GuangYiGuangListActivity activity) {
		this.activity = activity;
	}

	private List<Category> fetchGoods(String... paramArrayOfString) {
		String json = "";
		// Only the first argument is used, as the request URL.
		String url = paramArrayOfString[0];
		System.out.println("url=" + url);
		// With no network the request is skipped, json stays empty and the method returns null
		// below.
		if (HttpUtil.isNetworkAvailable(activity))
			try {
				json = HttpUtil.httpGet(url);
			} catch (IOException localIOException) {
				Log.e("IOException is : ", localIOException.toString());
				localIOException.printStackTrace();
				return null;
			}

		System.out.println("JSON:" + json);
		List<Category> result = null;
		// Null tells onPostExecute to leave both the items and the loading flag as they are.
		if ((json == null) || ("".equals(json)))
			return null;
		// A missing key or bad entry throws and is caught below, so the entries parsed before it
		// are still returned as a shorter list.
		try {
			result = new ArrayList<Category>();
			JSONArray jsonArray;
			JSONObject jsonObj;
			// entry mode 1 returns a bare array, otherwise the items sit under "list"
			if (activity.entryMode == 1) {
				jsonArray = new JSONArray(json);
				for (int i = 0; i < jsonArray.length(); i++) {
					jsonObj = jsonArray.getJSONObject(i);
					if (jsonObj != null) {
						Category cate = new Category();
						cate.setId(jsonObj.getString("num_iid"));
						cate.setName(jsonObj.getString("title"));
						cate.setIconUrl(jsonObj.getString("pic_url"));
						cate.setNowPrice(jsonObj.getString("now_price"));
						cate.setOriginPrice(jsonObj.getString("origin_price"));
						cate.setDiscount(jsonObj.getString("discount"));

						result.add(cate);
					}
				}
			} else {
				// Other modes expect an object whose list array uses different field names, for
				// example price_with_rate as the current price and price as the original.
				jsonArray = new JSONObject(json).getJSONArray("list");
				for (int i = 0; i < jsonArray.length(); i++) {
					jsonObj = jsonArray.getJSONObject(i);
					if (jsonObj != null) {
						Category cate = new Category();
						cate.setId(jsonObj.getString("item_id"));
						cate.setName(jsonObj.getString("title"));
						cate.setIconUrl(jsonObj.getString("pic_path"));
						cate.setNowPrice(jsonObj.getString("price_with_rate"));
						cate.setOriginPrice(jsonObj.getString("price"));
						cate.setDiscount(jsonObj.getString("discount"));

						result.add(cate);
					}
				}
			}

			System.out.println("--> 解析成功");
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	@Override
	protected List<Category> doInBackground(String... paramArrayOfString) {
		return fetchGoods(paramArrayOfString);
	}

	@Override
	protected void onPostExecute(List<Category> paramList) {
		// The spinner and the pull-to-refresh indicator are stopped even when the fetch failed.
		activity.loadingBar.setVisibility(View.GONE);
		activity.pullGridView.onRefreshComplete();
		if (paramList != null) {
			// A loadMode of 1 swaps in the new list whole, while any other value appends to the
			// list already shown.
			if (activity.loadMode != 1) {
				Iterator<Category> iterator = paramList.iterator();
				while (iterator.hasNext()) {
					Category cate = iterator.next();
					activity.items.add(cate);
				}
				activity.listAdapter.notifyDataSetChanged();
			} else {
				activity.items = paramList;
				activity.listAdapter.notifyDataSetInvalidated();
			}
			// After a null result loading stays true, so the scroll listener starts no further
			// page.
			activity.loading = false;
		}
		super.onPostExecute(paramList);
	}

	@Override
	protected void onPreExecute() {
		activity.loading = true;
		super.onPreExecute();
	}
}

/*
 * Background task that downloads a JSON array of coupons from the URL given to execute, builds a
 * Coupon for each object and appends them to the activity's coupons list on the main thread.
 * fetchDiscounts builds a fresh list per run; only onPostExecute touches activity state, hiding
 * the loading view and notifying the adapter.
 */
package com.ixmerex.rjiukuaijiu;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.ixmerex.rjiukuaijiu.util.HttpUtil;
import com.ixmerex.rjiukuaijiu.model.Coupon;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ZheKouLoadTask extends AsyncTask {
	final ZheKouActivity activity;
	ZheKouLoadTask(ZheKouActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Returns null only when the GET throws. With no network or an empty reply json is empty,
	 * parsing is skipped and an empty list is returned.
	 */
	private List fetchDiscounts(String... url) {
		List coupons = new ArrayList();
		String json = "";
		System.out.println("url=" + url[0]);
		if (HttpUtil.isNetworkAvailable(activity)) {
			try {
				json = HttpUtil.httpGet(url[0]);
			} catch (IOException e) {
				Log.e("IOException is : ", e.toString());
				e.printStackTrace();
				return null;
			}
		}
		System.out.println("JSON:" + json);
		if (json != null && !"".equals(json)) {
			try {
				JSONArray jo = new JSONArray(json);
				// A missing field throws JSONException, ending the loop; coupons built for earlier
				// elements are still returned, so a partly bad reply shows partly.
				for (int i = 0; i < jo.length(); i++) {
					JSONObject jsontemp = jo.getJSONObject(i);
					if (jsontemp != null) {
						Coupon coupontemp = new Coupon();
						coupontemp.setId(jsontemp.getString("id"));
						coupontemp.setInfo(jsontemp.getString("info"));
						coupontemp.setDiscount(jsontemp.getString("discount"));
						coupontemp.setDate(jsontemp.getString("date"));
						coupontemp.setLogo(jsontemp.getString("logo"));
						coupontemp.setPic(jsontemp.getString("pic"));
						coupontemp.setTitle(jsontemp.getString("title"));
						coupons.add(coupontemp);
					}
				}
				System.out.println("--> 解析成功");
			}
			catch (JSONException e) {
				e.printStackTrace();
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		return coupons;

	}

	@Override
	protected Object doInBackground(Object... params) {
		return fetchDiscounts((String[])params);
	}

	@Override
	protected void onPostExecute(Object result) {
		List coupons = (List)result;
		activity.loadingView.setVisibility(View.GONE);
		// null, from a failed download, only hides the loading view; otherwise the new coupons are
		// appended after those already shown, so each further run adds more rows.
		if(coupons != null ){
			activity.coupons.addAll(coupons);
			activity.adapter.notifyDataSetChanged();
		}
		super.onPostExecute(coupons);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

}

/*
 * Background task that loads category data for the grid screen: a JSON object whose keys are the
 * activity's categoryNames, each mapping to an array of entries with name, cid and zt.
 * parseCategories builds one list of maps per key, in categoryNames order, and appends each list
 * to activity.categories, so the outer index lines up with selectedIndex. On the main thread
 * onPostExecute hides the loading bar, creates the grid adapter and shows an image built from the
 * first entry of the selected category.
 */
package com.ixmerex.rjiukuaijiu;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixmerex.rjiukuaijiu.util.HttpUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class GuangYiCategoryTask extends AsyncTask {
	final GuangYiGuangActivity activity;
    private Context context;
    
	public GuangYiCategoryTask(GuangYiGuangActivity activity, Context context) {
		super();
        this.activity = activity;
		this.context = context;
	}

	/**
	 * Returns activity.categories, or null only when the GET throws. With no network json stays
	 * empty, parsing throws JSONException, and the caught exception leaves the list as it was.
	 */
	private List parseCategories(String url) throws IOException {
        String json = "";
        if (HttpUtil.isNetworkAvailable(context)) {
            try {
                json = HttpUtil.httpGet(url);
            } catch (IOException e) {
                Log.e("IOException is : ", e.toString());
                e.printStackTrace();
                return null;
            }
        }
        Log.d("MainActiivty", "json:" + json);
       
        if (json != null) {
            try {
                JSONObject jo = new JSONObject(json);
				
				// A key missing from the object throws JSONException, ending the loop, so later
				// category names get no list and indexes past that point are absent.
				for (String key : activity.categoryNames) {
					List items = new ArrayList<Map<String, String>>();
					JSONArray ja = jo.getJSONArray(key);
					for (int i = 0; i < ja.length(); i++) {
						Map map = new HashMap<String, String>();
						JSONObject jsontemp = ja.getJSONObject(i);                  
						map.put("name", jsontemp.getString("name"));
						map.put("cid", jsontemp.getString("cid"));
						map.put("zt", jsontemp.getString("zt"));
						items.add(map);
					}
					activity.categories.add(items);
				}
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return activity.categories;
    }

	private List fetchCategories(String... url) {
        List categories = null;

		try {
			categories = parseCategories(url[0]);
		} catch (IOException e) {
			e.printStackTrace();
		}

        return categories;
    }
	
	@Override
	protected Object doInBackground(Object[] params) {
		// params must be a String[]; only its first URL is used.
		return fetchCategories((String[])params);
	}

	@Override
	protected void onPostExecute(Object result) {
		List categories = (List)result;
		activity.loadingBar.setVisibility(View.GONE);
		
		// The grid adapter is created only once data exists, since it indexes activity.categories
		// by selectedIndex; GuangYiTabListener checks gridAdapter for null to tell whether loading
		// has finished.
		if(categories != null && categories.size() > 0) {
			// init grid
			activity.gridAdapter = new GuangYiGridAdapter(activity);
            activity.classifyGrid.setAdapter(activity.gridAdapter);
			try{
				// Entry 0 of the selected category feeds this header image, and the grid adapter
				// skips it by offsetting positions by one. The cid is URL-encoded and turned into
				// a .png path; a cid of 16 gives a path ending in /16.png.
				String url = "http://app.api.deals.example/tb99/iphone/images/now_lsit/" + URLEncoder.encode((String)((Map)((List)activity.categories.get(activity.selectedIndex)).get(0)).get("cid"), "UTF-8") + ".png";
				ImageLoader.getInstance().displayImage(url, activity.resultImage);
			}catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onPreExecute() {
	
	}
}

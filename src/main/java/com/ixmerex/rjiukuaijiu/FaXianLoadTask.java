/*
 * Background task that downloads a JSON array from the URL passed to execute, turns each element
 * into a map of five string fields and appends the maps to the activity's shared items list.
 * doInBackground hands the first parameter to parseItems, which runs off the main thread, and
 * onPostExecute receives that same list back. Because the maps go straight into activity.items,
 * the list is filled from the worker thread and grows by one entry per array element on every run.
 */
package com.ixmerex.rjiukuaijiu;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.ixmerex.rjiukuaijiu.util.HttpUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class FaXianLoadTask extends AsyncTask
{
    private Context context;
    final FaXianActicity activity;
	
	
	public FaXianLoadTask(FaXianActicity activity, Context context) {
		super();
        this.activity = activity;
		this.context = context;
	}

	/**
	 * Returns activity.items after appending, or null only when the GET throws. With no network
	 * json stays the empty string, which fails to parse as an array, so the JSONException is
	 * caught and the unchanged list is returned.
	 */
	private List parseItems(String url) throws IOException {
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
                JSONArray jo = new JSONArray(json);
                
                // A missing key in any element throws JSONException, which ends the loop; maps
                // already added for earlier elements stay in the list.
                for (int i = 0; i < jo.length(); ++i) {
                	Map map =  new HashMap<String, String>();
                	
                	JSONObject jsontemp = jo.getJSONObject(i);                  
                    map.put("name",  jsontemp.getString("name"));
                    map.put("title",  jsontemp.getString("title"));
                    map.put("way",  jsontemp.getString("way"));
                    map.put("url",  jsontemp.getString("url"));
                    map.put("img",  jsontemp.getString("img"));
                    
                    activity.items.add(map);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return activity.items;
    }
	
	@Override
	protected Object doInBackground(Object[] params) {
		List items = null;
		
		try {
			// The caller must pass a String[] to execute, or this cast fails; only its first URL
			// is used.
			items = parseItems(((String[])params)[0]);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return items;
	}

	@Override
	protected void onPostExecute(Object result) {
		List itemList = (List)result;
		if (itemList != null) {
			itemList.size();
		}
	}

	@Override
	protected void onPreExecute() {
	
	}
}

/*
 * Background task that fetches search suggestions for the text typed into the search box and, if
 * any come back, installs them as the dropdown adapter of activity.searchEdit. parseSuggestions
 * reads the result array, where each element is itself an array whose first value is the
 * suggestion text, and keeps only the first occurrence of each string.
 */
package com.ixmerex.rjiukuaijiu;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ArrayAdapter;

import com.ixmerex.rjiukuaijiu.util.HttpUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class GuangYiSuggestTask extends AsyncTask
{
	final GuangYiGuangActivity activity;
    private Context context;
    
	public GuangYiSuggestTask(GuangYiGuangActivity activity, Context context) {
		super();
		this.activity = activity;
		this.context = context;
	}

	/**
	 * Returns null when the GET throws. With no network json stays empty, parsing fails, and the
	 * list created just before parsing is returned empty.
	 */
	private List parseSuggestions(String url) throws IOException {
        List suggestions = null;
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
				suggestions = new ArrayList<String>();
                JSONObject jo = new JSONObject(json);
				JSONArray ja = jo.getJSONArray("result");
				
				for (int i = 0; i < ja.length(); i++) {
					// The inner array is turned into text, stripped of brackets and quotes, then
					// cut at the first comma: ["shoes","12"] becomes shoes. Text after a comma
					// inside a suggestion is therefore dropped.
					String item = ja.getJSONArray(i).toString().replace("[", "").replace("]", "").replace("\"", "").split(",")[0];
					// contains keeps insertion order while skipping repeats.
					if (!suggestions.contains(item)) {
						suggestions.add(item);
					}		
				}

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return suggestions;
    }

	private List fetchSuggestions(String... url) {
        List suggestions = null;

		try {
			suggestions = parseSuggestions(url[0]);
		} catch (IOException e) {
			e.printStackTrace();
		}

        return suggestions;
    }
	
	@Override
	protected Object doInBackground(Object[] params) {
		return fetchSuggestions((String[])params);
	}

	@Override
	protected void onPostExecute(Object result) {
		List suggestions = (List)result;	
		// An empty or failed result leaves the previous suggestions and adapter in place.
		if(suggestions != null && suggestions.size() > 0) {
			// init list
			activity.suggestions = suggestions;
			activity.searchEdit.clearListSelection();
			// A fresh ArrayAdapter is set on each result rather than updating the old one, so the
			// dropdown always shows the latest list.
			activity.suggestAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_dropdown_item_1line, activity.suggestions);
			activity.searchEdit.setAdapter(activity.suggestAdapter);
			activity.suggestAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onPreExecute() {
	
	}

}

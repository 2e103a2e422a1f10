/*
 * Click handler for the category grid that turns the tapped entry into a search URL and opens
 * GuangYiGuangListActivity with that URL and the entry's name as title. The entry's zt field
 * chooses how the query is built.
 */
package com.ixmerex.rjiukuaijiu;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixmerex.rjiukuaijiu.util.StatHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

final class GuangYiItemClickListener implements AdapterView.OnItemClickListener {
    private Intent intent;
    final GuangYiGuangActivity activity;
    GuangYiItemClickListener (GuangYiGuangActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		@SuppressWarnings("unchecked")
		Map<String, String> map = (Map<String, String>) parent.getItemAtPosition(position);	
		String skey = "http://search.deals.example/jkjby/view/tmzk_api.php?sort=s";
		intent = new Intent(activity, GuangYiGuangListActivity.class);
		String cid = map.get("cid");
		String zt = map.get("zt");
		// zt must be a numeric string, since Integer.valueOf throws on anything else. Values 0 and
		// 4 search by cid, 1 and 3 by URL-encoded name; 0 and 1 use the price range 0,200 and 3
		// and 4 use 0,99999. Any other value, such as 2, leaves only the base sort parameter. For
		// cid 50 and zt 0 the query gains &cid=50&price=0,200.
		switch (Integer.valueOf(zt)) {
			case 0:
				skey += "&cid=" + cid + "&price=0,200";
				break;
			case 1:
				try {
					skey += "&keyword=" + URLEncoder.encode(map.get("name"), "UTF-8") + "&price=0,200";
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				break;
			case 3:
				try {
					skey += "&keyword=" + URLEncoder.encode(map.get("name"), "UTF-8") + "&price=0,99999";
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				break;
			case 4:
				skey += "&cid=" + cid + "&price=0,99999";
				break;
			default:
				break;
		}
		intent.putExtra("url", skey);
		intent.putExtra("title", map.get("name"));
		StatHelper.record();
		activity.startActivity(intent);
	}
}

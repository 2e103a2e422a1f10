/*
 * Click handler for the product list that opens WebViewActivity for the tapped Category item,
 * passing its name as title, type 1, its id and an item URL ending in that id, then plays a
 * slide-left transition.
 */
package com.ixmerex.rjiukuaijiu;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ssg.zhekouwang.R;
import com.ixmerex.rjiukuaijiu.model.Category;

final class GuangYiListItemClickListener implements AdapterView.OnItemClickListener {
	final GuangYiGuangListActivity activity;
	GuangYiListItemClickListener (GuangYiGuangListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The list's adapter must hold Category objects, or this cast fails.
		Category item = (Category)parent.getItemAtPosition(position);
		Intent intent = new Intent(activity, WebViewActivity.class);
		intent.putExtra("title", item.getName());
		intent.putExtra("type", 1);
		intent.putExtra("id", item.getId());
		// The id is appended as is, without encoding; id 123 makes the URL end in &id=123.
		intent.putExtra("url", "http://cloud.deals.example/goto/item.php?app_id=YOUR_APP_ID&sche=fen_nine_anzhong&app_channel=Android&id=" + item.getId());
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}

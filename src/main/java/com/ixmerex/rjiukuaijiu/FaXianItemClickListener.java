/*
 * Opens the item at a fixed list position in WebViewActivity when clicked, reading its url and
 * name from the activity's items list at click time rather than at construction.
 */
package com.ixmerex.rjiukuaijiu;

import android.content.Intent;
import android.view.View;

import com.ixmerex.rjiukuaijiu.util.StatHelper;

import java.util.Map;

final class FaXianItemClickListener implements View.OnClickListener {
    final FaXianActicity activity;
    private int position;

    public FaXianItemClickListener(FaXianActicity activity, int position) {
        this.activity = activity;
        this.position=position;
    }

    @Override
    public final void onClick(View view) {
        // Clicks whose position is past the end of the current list are ignored, e.g. position 5
        // when items holds 3 entries.
        if (activity.items.size() > position) {
            final Intent intent = new Intent(activity, WebViewActivity.class);
            intent.putExtra("url", String.valueOf((String) ((Map) activity.items.get(position)).get("url")) + "?app_id=YOUR_APP_ID&sche=fen_nine_anzhong");
            intent.putExtra("title", (String) ((Map) activity.items.get(position)).get("name"));
            // Type 1 makes WebViewActivity hide its bottom bar but keep the back button.
            intent.putExtra("type", 1);
            StatHelper.record();
            activity.startActivity(intent);
        }
    }
}

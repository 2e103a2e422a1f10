// Stand-in for Umeng's update SDK (com.umeng.update.UmengUpdateAgent), which can't be had here.
// Plain: there is never a newer version.
package com.umeng.update;

import android.content.Context;
import android.util.Log;

public class UmengUpdateAgent {

	public static void update(Context context) {
		Log.i("UmengUpdateAgent", "no newer version");
	}

	public static void forceUpdate(Context context) {
		update(context);
	}
}

// Stand-in for Baidu's push SDK (com.baidu.android.pushservice.PushManager), which can't be had here.
// Plain: no push service; it logs the api key it was given.
package com.baidu.android.pushservice;

import android.content.Context;
import android.util.Log;

public class PushManager {

	public static void startWork(Context context, int loginType, String apiKey) {
		Log.i("PushManager", "startWork api_key=" + apiKey);
	}
}

// Stand-in for Umeng's feedback SDK (com.umeng.fb.FeedbackAgent), which can't be had here.
// Plain: no feedback screen and no server; it builds the feedback ids, the device info and the
// request with the app's own com.umeng.fb.c.a and com.umeng.fb.a.a, and logs them.
package com.umeng.fb;

import android.content.Context;
import android.util.Log;

public class FeedbackAgent {
	private final Context context;

	public FeedbackAgent(Context context) {
		this.context = context;
	}

	public void startFeedbackActivity() {
		com.umeng.fb.a.a request = new com.umeng.fb.a.a("http://feedback.umeng.example/feedback/reply");
		Log.i("FeedbackAgent", com.umeng.fb.c.a.a(context) + " " + com.umeng.fb.c.a.a() + " "
				+ com.umeng.fb.c.a.b(context) + " " + request.b());
	}
}

// Stand-in for the request base class of Umeng's common SDK (com.umeng.common.net.l), which can't be had here.
package com.umeng.common.net;

import org.json.JSONObject;

public abstract class l {
	protected String c;

	public l(String url) {
		this.c = url;
	}

	public abstract JSONObject a();

	public abstract String b();

	public String c() {
		return c;
	}
}

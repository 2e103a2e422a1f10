/*
 * Keeps the URL given to the constructor in field a, returns it from b(), and returns null from
 * a().
 */
package com.umeng.fb.a;

import com.umeng.common.net.l;

import org.json.JSONObject;

public class a extends l {

	public String a;

	public a(String url) {
		super(url);
		this.a = url;
	}

	
	@Override
	public JSONObject a() {	
		return null;
	}

	@Override
	public String b() {
		return this.a;
	}

	@Override
	public String c() {
		return c;
	}
	
}

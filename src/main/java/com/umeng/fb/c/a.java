/*
 * Builds two kinds of timestamped identifier and a JSON object of device and app fields. Both
 * identifier methods append System.currentTimeMillis() and then a random four-digit number. The
 * Context version also puts two values from b inside "FB[" and "]" ahead of the time. b(Context)
 * fills one JSONObject from the helpers of b and from Build.
 */
package com.umeng.fb.c;

import android.content.Context;
import android.os.Build;

import com.umeng.common.b;

import org.json.JSONObject;

public class a {

	private static final String a = a.class.getName();
	
	
	public static String a(){
		
		StringBuilder builder = new StringBuilder();
		builder.append("RP");
		builder.append(String.valueOf(System.currentTimeMillis()));
		// Math.random() is in [0,1), so p1 runs from 1000 to 9999 and always has four digits; a
		// draw of 0.5 gives 5500.
		int p1 = (int)(1000+Math.random()*9000);
		builder.append(String.valueOf(p1));
		return builder.toString();
		
	}
	
	
	/**
	 * The result has the form FB[value of b.o + "_" + value of b.g], then the millisecond time,
	 * then four random digits.
	 */
	public static String a(Context context){
		StringBuilder fbIdBuilder = new StringBuilder();
		String timeStr = String.valueOf(System.currentTimeMillis());
		fbIdBuilder.append("FB[");
		fbIdBuilder.append(b.o(context));
		fbIdBuilder.append("_");
		fbIdBuilder.append(b.g(context));
		fbIdBuilder.append("]");
		fbIdBuilder.append(timeStr);
		
		int p1 = (int)(1000+Math.random()*9000);
		fbIdBuilder.append(String.valueOf(p1));
		
		return fbIdBuilder.toString();
	}
	
	
	public static JSONObject b(Context context){
		JSONObject deviceJSON = new JSONObject();
		
		try {
			
			deviceJSON.put("device_id", b.f(context));
			deviceJSON.put("idmd5", b.g(context));
			deviceJSON.put("device_model", Build.MODEL);
			deviceJSON.put("appkey", b.o(context));
			deviceJSON.put("channel", b.t(context));
			deviceJSON.put("app_version", b.d(context));
			deviceJSON.put("version_code", b.c(context));
			deviceJSON.put("sdk_type", "Android");
			deviceJSON.put("sdk_version", "4.3.1.20130620");
			deviceJSON.put("os", "Android");
			deviceJSON.put("os_version", Build.VERSION.RELEASE);
			// b.n and b.j are each called twice and read at indexes 0 and 1, so each must return
			// an array of at least two entries.
			deviceJSON.put("country", b.n(context)[0]);
			deviceJSON.put("language", b.n(context)[1]);
			deviceJSON.put("timezone", b.m(context));
			deviceJSON.put("resolution", b.q(context));
			deviceJSON.put("access", b.j(context)[0]);
			deviceJSON.put("access_subtype", b.j(context)[1]);
			deviceJSON.put("carrier", b.h(context));
			deviceJSON.put("cpu", b.a());
			deviceJSON.put("package", b.u(context));
			
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return deviceJSON;
		
	}
	
	
}

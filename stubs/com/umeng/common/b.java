// Stand-in for the device helpers of Umeng's common SDK (com.umeng.common.b), which can't be had here.
// Only the members that com.umeng.fb.c.a calls; each reads its value from the device through Android's APIs.
package com.umeng.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.TimeZone;

public class b {

	// cpu
	public static String a() {
		return Build.SUPPORTED_ABIS[0];
	}

	// version code
	public static String c(Context context) {
		return String.valueOf(packageInfo(context).versionCode);
	}

	// version name
	public static String d(Context context) {
		return packageInfo(context).versionName;
	}

	// device id: ANDROID_ID, or the serial where the device has none
	public static String f(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return id != null ? id : Build.SERIAL;
	}

	// idmd5: MD5 of the device id
	public static String g(Context context) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(f(context).getBytes("UTF-8"));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	// carrier
	public static String h(Context context) {
		return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();
	}

	// access and access subtype of the active network
	public static String[] j(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (info == null) {
			return new String[] { "Unknown", "Unknown" };
		}
		String subtype = info.getSubtypeName();
		return new String[] { info.getType() == ConnectivityManager.TYPE_WIFI ? "Wi-Fi" : "2G/3G",
				subtype != null ? subtype : String.valueOf(info.getSubtype()) };
	}

	// timezone, hours from UTC
	public static int m(Context context) {
		return TimeZone.getDefault().getRawOffset() / 3600000;
	}

	// country and language
	public static String[] n(Context context) {
		Locale locale = context.getResources().getConfiguration().locale;
		return new String[] { locale.getCountry(), locale.getLanguage() };
	}

	// appkey
	public static String o(Context context) {
		return metaData(context, "UMENG_APPKEY");
	}

	// resolution
	public static String q(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return metrics.heightPixels + "*" + metrics.widthPixels;
	}

	// channel
	public static String t(Context context) {
		return metaData(context, "UMENG_CHANNEL");
	}

	// package name
	public static String u(Context context) {
		return context.getPackageName();
	}

	private static PackageInfo packageInfo(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String metaData(Context context, String name) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			return info.metaData.getString(name);
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}
}

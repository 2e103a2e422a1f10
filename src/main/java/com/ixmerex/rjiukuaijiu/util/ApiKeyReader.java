/*
 * Returns a string meta-data value from this app's manifest application element, or null when the
 * package lookup fails or there is no meta-data bundle.
 */
package com.ixmerex.rjiukuaijiu.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

// 读取 AndroidManifest.xml 中 application 的 meta-data
public final class ApiKeyReader {

	public static String read(Context context, String name) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			return info.metaData == null ? null : info.metaData.getString(name);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}

/*
 * Reads the SDK settings kept as meta-data in the app's manifest.
 */
package com.zenrotor.sdkmaster.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class UnionSDKUtils {

	/**
	 * The one-tap login (RichAuth) app id, or "-1" when the app has none, which turns that login
	 * off.
	 */
	public static String isTencent(Context context) {
		String appId = metaData(context, "TENCENT_APP_ID");
		return appId == null ? "-1" : appId;
	}

	/**
	 * A meta-data value as text; null when the manifest has no such key. Numbers are turned into
	 * text, since the manifest stores numeric values as numbers.
	 */
	public static String metaData(Context context, String key) {
		try {
			Bundle metaData = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			Object value = metaData == null ? null : metaData.get(key);
			return value == null ? null : String.valueOf(value);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}

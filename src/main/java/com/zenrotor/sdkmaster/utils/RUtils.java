/*
 * Looks resources up by name in the app's package, so SDK code needs no generated R class.
 */
package com.zenrotor.sdkmaster.utils;

import android.content.Context;

public class RUtils {

	public static int drawable(Context context, String name) {
		return identifier(context, name, "drawable");
	}

	public static int id(Context context, String name) {
		return identifier(context, name, "id");
	}

	public static int layout(Context context, String name) {
		return identifier(context, name, "layout");
	}

	public static int style(Context context, String name) {
		return identifier(context, name, "style");
	}

	private static int identifier(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}

/*
 * Text formatting for the SDK's log and notice lines.
 */
package com.zenrotor.sdkmaster.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringFormat {

	/**
	 * The text as a log line: time stamp, then the text, e.g. "12:00:01.250 弹窗提示加载中".
	 */
	public static String logcatFormat(String text) {
		return new SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault()).format(new Date()) + " " + text;
	}
}

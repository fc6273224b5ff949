/*
 * A small dialog that shows one line of text, such as the loading notice while a login runs.
 */
package com.zenrotor.sdkmaster.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

public class ResultDialog extends Dialog {

	private final TextView mResultText;

	public ResultDialog(Context context) {
		super(context);
		mResultText = new TextView(context);
		mResultText.setPadding(40, 40, 40, 40);
		setContentView(mResultText);
	}

	/**
	 * Shows the dialog with the given text.
	 */
	public void setResult(String result) {
		mResultText.setText(result);
		show();
	}
}

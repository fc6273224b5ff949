/*
 * Stand-in: screen and drawing helpers of the RichAuth one-tap login SDK (the SDK is not here).
 */
package com.rich.oauth.util;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.view.WindowManager;

public class MobileParmUtil {

    /** The full screen size in pixels, system bars included. */
    public static Point getRealSize(Context context) {
        Point point = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(point);
        return point;
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** A rectangle filled with fillColor, with a border and a radius pair per corner. */
    public static GradientDrawable createRectangleDrawable(int fillColor, int strokeColor, int strokeWidth, float[] radii) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        drawable.setStroke(strokeWidth, strokeColor);
        drawable.setCornerRadii(radii);
        return drawable;
    }
}

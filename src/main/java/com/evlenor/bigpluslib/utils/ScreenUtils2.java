/*
 * Converts dp to pixels with the display density, reads the screen's pixel width and height, and
 * sizes a view's height as a fraction of the screen width. Each alias only delegates: the ratio
 * names call setViewRatio, and dip2px and dpToPx call dp2px.
 */
package com.evlenor.bigpluslib.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

public class ScreenUtils2 {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel. For example,
        // 10dp at density 2.75 gives 27.5 + 0.5, which truncates to 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, int dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getDisplayWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // Reads the default display's metrics through the activity's window manager instead of the
        // resources.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /** Makes the view's height the screen width times ratio. */
    public static void setViewRatio(Context context, View view, float ratio) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Truncates the product. For example, a width of 1080 and a ratio of 0.5 give 540.
        int height = (int) (getScreenWidth(context) * ratio);
        if (params == null) {
            // A view with no layout params yet gets MATCH_PARENT as its width.
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            // Existing params keep their type and width, and only the height changes.
            params.height = height;
        }
        view.setLayoutParams(params);
    }

    public static void setHeightByRatio(Context context, View view, float ratio) {
        setViewRatio(context, view, ratio);
    }

    public static void setHeightRatio(Context context, View view, float ratio) {
        setViewRatio(context, view, ratio);
    }

    public static void setAspectRatio(Context context, View view, float ratio) {
        setViewRatio(context, view, ratio);
    }

    public static void adjustHeightByRatio(Context context, View view, float ratio) {
        setViewRatio(context, view, ratio);
    }
}

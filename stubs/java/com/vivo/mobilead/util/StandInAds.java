package com.vivo.mobilead.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the drawing and threading of VIVO's ad SDK: every answer is posted to the main
 * looper, and an ad is a solid block with the word "AD".
 */
public final class StandInAds {
    public static final int ERROR_NO_POS_ID = 402;

    private StandInAds() {
    }

    public static boolean hasPosId(String posId) {
        return !TextUtils.isEmpty(posId);
    }

    public static String noPosIdMessage(String posId) {
        return "pos id is empty: [" + posId + "]";
    }

    public static void post(Runnable runnable) {
        postDelayed(runnable, 0);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    /**
     * Makes the view a solid block with the word "AD"; a click on it runs onClick.
     */
    public static TextView block(TextView view, int color, Runnable onClick) {
        view.setText("AD");
        view.setTextColor(Color.WHITE);
        view.setTextSize(24);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(color);
        view.setMinHeight(150);
        view.setMinWidth(450);
        view.setOnClickListener(v -> onClick.run());
        return view;
    }

    /**
     * A dialog holding a block; closing it in any way runs onClose once.
     */
    public static AlertDialog dialog(Activity activity, String title, int color, Runnable onClick, Runnable onClose) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(block(new TextView(activity), color, onClick))
                .setNegativeButton("关闭", null)
                .create();
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
        return dialog;
    }
}

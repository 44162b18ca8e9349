package com.nightonke.boommenu;

import android.content.res.Resources;

/** Stand-in for the boom menu library: the one helper the app calls. */
public class Util {
    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}

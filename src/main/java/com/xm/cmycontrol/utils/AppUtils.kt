/*
 * Static helpers for the native ad container and for reading the app's name and version.
 */
package com.xm.cmycontrol.utils

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.xm.cmycontrol.R

object AppUtils {

    /**
     * 在 Activity 的 DecorView 中加入原生广告容器 native_ad_layout，并设置外边距
     */
    @JvmStatic
    fun newNativeView(activity: Activity, marginLeft: Int, marginTop: Int, marginRight: Int, marginBottom: Int): View {
        val decorView = activity.window.decorView as ViewGroup
        // Inflating with decorView as the root but unattached gives the view layout params from
        // the decor's FrameLayout, which the cast to MarginLayoutParams relies on.
        val view = LayoutInflater.from(activity).inflate(R.layout.native_ad_layout, decorView, false)
        (view.layoutParams as ViewGroup.MarginLayoutParams).setMargins(marginLeft, marginTop, marginRight, marginBottom)
        decorView.addView(view)
        return view
    }

    @JvmStatic
    fun getAppName(context: Context): String {
        return context.getString(R.string.app_name)
    }

    @JvmStatic
    fun getAppVersion(context: Context): String {
        // A null versionName becomes an empty string.
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }
}

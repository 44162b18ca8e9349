/*
 * Small view helpers for long toasts and styled snackbars, for inflating a layout against a
 * parent, for loading an image by URL, and for drawing a random number from a range as text.
 */
package com.jalmetro.newpresscoverage.utils

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.jalmetro.newpresscoverage.R
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import kotlin.random.Random
import kotlin.ranges.IntRange

fun Context.showToast(message: String) {
    Toast.makeText(applicationContext, message, Toast.LENGTH_LONG)
        .show()
}

fun View.showSnackBar(message: String) {
    val snackbar = Snackbar.make(this, message, Snackbar.LENGTH_LONG)
    snackbar.setTextColor(Color.WHITE)
    snackbar.setBackgroundTint(
        ContextCompat.getColor(
            snackbar.context,
            R.color.secondary_view_color
        )
    )
    snackbar.setActionTextColor(Color.WHITE)
    snackbar.show()
    snackbar.addCallback(object : Snackbar.Callback() {
        override fun onDismissed(snackbar: Snackbar, event: Int) {
        }

        override fun onShown(snackbar: Snackbar) {
        }
    })
}

/**
 * Passing the parent with attachToRoot set to false gives the view the parent's layout params
 * without adding it, so the caller adds it.
 */
fun ViewGroup.inflateLayout(layoutRes: Int): View {
    return LayoutInflater.from(context).inflate(layoutRes, this, false)
}

fun ImageView.loadUrl(url: String) {
    Glide.with(this.context.applicationContext).load(url)
        .into(this)
}

/**
 * nextInt excludes its upper bound, hence the +1, so (1000..9999) gives a 4-digit string; the
 * range must not be empty and must end below Int.MAX_VALUE.
 */
fun IntRange.random(): String =
    Random.nextInt(start, endInclusive + 1).toString()

// The plain forms of the two extensions above, for callers that pass the context or view.
@JvmName("showToastIn")
fun showToast(context: Context, message: String) = context.showToast(message)

/**
 * An extension compiles to a static method that takes its receiver first, so these plain forms
 * need their own JVM names to avoid a signature clash.
 */
@JvmName("showSnackBarOn")
fun showSnackBar(view: View, message: String) = view.showSnackBar(message)

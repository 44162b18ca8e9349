package com.jalmetro.newpresscoverage.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.jalmetro.newpresscoverage.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * Load image url
 *
 * Uses for binding image url with the image view
 *
 * @param imageView  Object of the ImageView
 * @param url        Url of the image
 * @param errorImage Error image in case of any error while loading the image
 */
@BindingAdapter("loadUrl", "errorImage", requireAll = false)
fun loadImageUrl(imageView: ImageView, url: String?, errorImage: Drawable?) {

  /*Used for showing loading*/
  val circularProgressDrawable = CircularProgressDrawable(
    imageView.context.applicationContext
  )

  // Both sizes are in pixels.
  circularProgressDrawable.strokeWidth = 5f
  circularProgressDrawable.centerRadius = 30f
  // Without start() the placeholder would show a still ring instead of spinning.
  circularProgressDrawable.start()

  // With requireAll = false, errorImage may be unbound and null, so the app default is used.
  val error = errorImage ?: ContextCompat.getDrawable(
    imageView.context,
    R.drawable.dummy_image
  )

  if (!url.isNullOrBlank()) {

    // The application context ties the load to the app, not to the screen's lifecycle.
    Glide.with(imageView.context.applicationContext)
      .load(url)
      .placeholder(circularProgressDrawable)
      .diskCacheStrategy(DiskCacheStrategy.ALL)
      .error(error)
      .into(imageView)

  } else {

    // Cancels any load still pending for this view so it cannot overwrite the error image later.
    Glide.with(imageView.context.applicationContext).clear(imageView)
    Glide.with(imageView.context).pauseAllRequests()
    imageView.setImageDrawable(error)
  }
}

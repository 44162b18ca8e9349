package com.jalmetro.newpresscoverage.data.model.others

/**
 * A picked or uploaded image and its caption, which the image dialog edits.
 */
data class ImageCaptionModel(val imageUrl: String, var caption: String?)

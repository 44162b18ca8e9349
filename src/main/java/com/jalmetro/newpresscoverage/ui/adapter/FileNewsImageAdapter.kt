/*
 * Shows a list of media path strings as image tiles and reports taps by position to an optional
 * listener. Assigning imageList replaces the backing list's contents and refreshes every row, and
 * reading it returns that same backing list. On bind, each string becomes something Glide can
 * load, and the tile's click handler is reset to report that bind's position.
 */
package com.jalmetro.newpresscoverage.ui.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.jalmetro.newpresscoverage.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.File

class FileNewsImageAdapter : RecyclerView.Adapter<FileNewsImageAdapter.ViewHolder>() {

    interface OnImageItemClickedListener {
        fun onImageClicked(position: Int)
    }

    lateinit var onImageItemClicked: OnImageItemClickedListener

    private val imageListItems = mutableListOf<String>()

    internal var imageList: List<String>
        get() = imageListItems
        set(value) {
            imageListItems.clear()
            imageListItems.addAll(value)
            notifyDataSetChanged()
        }

    fun setOnNewsItemClickListener(onImageItemClicked: OnImageItemClickedListener) {
        this.onImageItemClicked = onImageItemClicked
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            itemView.setOnClickListener {
                // Clicks before any listener is assigned are ignored instead of throwing on the
                // unset lateinit property.
                if (this@FileNewsImageAdapter::onImageItemClicked.isInitialized)
                    onImageItemClicked.onImageClicked(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.file_news_image_adapter, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Strings containing both "http" and "mp4" show a fixed video icon, and other "http"
        // strings load as URLs. All others are read as local file paths, so "/sdcard/a.jpg"
        // becomes a file Uri.
        val uri = if (imageListItems[position].contains("http")&&imageListItems[position].contains("mp4")){
            R.drawable.video_icon
        }else if (imageListItems[position].contains("http")){
            imageListItems[position]
        }else{
            Uri.fromFile(File(imageListItems[position]))
        }

        Glide
            .with(holder.itemView.context.applicationContext)
            .load(uri)
            .placeholder(circularProgressDrawable(holder.itemView.context.applicationContext))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .thumbnail(0.5f)
            .into(holder.itemView.findViewById<AppCompatImageView>(R.id.imageView))

        holder.bind(position)
    }

    /**
     * This is the animated spinner shown as the placeholder while Glide fetches the tile's image.
     */
    private fun circularProgressDrawable(context: Context): CircularProgressDrawable {
        return CircularProgressDrawable(context.applicationContext).apply {
            strokeWidth = 5f
            centerRadius = 30f
            start()
        }
    }

    override fun getItemCount(): Int {
        return imageListItems.size
    }

}

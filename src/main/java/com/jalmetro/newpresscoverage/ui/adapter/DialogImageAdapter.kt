/*
 * Binds the shared FileNewsFragment.imageCaptionList to rows, each with an image loaded by Glide,
 * an editable caption and a cancel button. The adapter keeps no list of its own. Item count,
 * binding, removal and caption edits all read or write that list directly, so any outside change
 * to it needs a matching notify call here. Rows are sized when created, and each bind hooks the
 * cancel button and caption field back to the list.
 */
package com.jalmetro.newpresscoverage.ui.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.jalmetro.newpresscoverage.R
import com.jalmetro.newpresscoverage.ui.fragment.fileNews.FileNewsFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class DialogImageAdapter : RecyclerView.Adapter<DialogImageAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Row width is 80% of the display width in pixels (for example 1080 becomes 864), and height
     * fills the parent, replacing the inflated layout's own size.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_image_adapter, parent, false)

        val display = (parent.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val width = display.width.toDouble()
        val lp = RecyclerView.LayoutParams((width*0.8).toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
        view.layoutParams = lp

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return FileNewsFragment.imageCaptionList.size
    }


    /**
     * A recycled view still carries the image, text and listeners of an earlier item, so each bind
     * sets all of them again.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val selectedImageCaptionModel = FileNewsFragment.imageCaptionList[position]
        Glide
            .with(holder.itemView.context.applicationContext)
            .load(selectedImageCaptionModel.imageUrl)
            .placeholder(circularProgressDrawable(holder.itemView.context.applicationContext))
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .thumbnail(0.7f)
            .into(holder.itemView.findViewById<AppCompatImageView>(R.id.imageView))

        holder.itemView.findViewById<EditText>(R.id.caption_et).setText(selectedImageCaptionModel.caption)
        holder.itemView.findViewById<ImageView>(R.id.cancel_btn).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The item is removed by equality with the model captured at bind time.
                // holder.layoutPosition is read at click time so the notified index matches where
                // the row now sits.
                FileNewsFragment.imageCaptionList.remove(selectedImageCaptionModel)
                notifyItemRemoved(holder.layoutPosition)
            }
        })

        val captionEt = holder.itemView.findViewById<EditText>(R.id.caption_et)
        // The watcher of an earlier bind of this row is taken off, so an edit runs only this one.
        (captionEt.tag as? TextWatcher)?.let { captionEt.removeTextChangedListener(it) }
        // The edit goes to holder.layoutPosition as read when the text changes, not at bind time,
        // so it follows the row after earlier rows are removed.
        val captionWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.trim() != "") FileNewsFragment.imageCaptionList[holder.layoutPosition].caption  = (s.toString())
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        }
        captionEt.tag = captionWatcher
        captionEt.addTextChangedListener(captionWatcher)



    }
    /**
     * This is the spinner placeholder shown while Glide loads, and start() makes it animate.
     */
    private fun circularProgressDrawable(context: Context): CircularProgressDrawable {
        return CircularProgressDrawable(context.applicationContext).apply {
            strokeWidth = 5f
            centerRadius = 30f
            start()
        }
    }



}

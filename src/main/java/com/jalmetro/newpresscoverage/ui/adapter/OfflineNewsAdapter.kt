/*
 * Shows a fixed list of stored news entities, one row per entry, with the entity and its position
 * bound into the row. Every row shares one OnActionButtonClickListener, through which the layout
 * reports taps on its news-type and delete buttons. setActionButtonListener must be called before
 * the first row is created, because onCreateViewHolder reads that listener.
 */
package com.jalmetro.newpresscoverage.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.jalmetro.newpresscoverage.R
import com.jalmetro.newpresscoverage.data.local.db.entities.NewsEntity
import com.jalmetro.newpresscoverage.databinding.AdapterOfflineNewsBinding
import com.jalmetro.newpresscoverage.utils.NewsType

class OfflineNewsAdapter(private val newsList: List<NewsEntity>) :
    RecyclerView.Adapter<OfflineNewsAdapter.ViewHolder>() {

    private lateinit var onActionButtonClickListener: OnActionButtonClickListener

    fun setActionButtonListener(listener: OnActionButtonClickListener) {
        this.onActionButtonClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: AdapterOfflineNewsBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.adapter_offline_news, parent, false
        )

        binding.actionButtonClick = onActionButtonClickListener

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val news = newsList[position]
        holder.binding.offlineNews = news
        // The row receives its own position, so a delete can report which row was tapped along
        // with the stored row id.
        holder.binding.itemPosition = position
        holder.binding.executePendingBindings()
    }

    /**
     * Follows the size of the list passed in; the adapter does not watch that list for changes.
     */
    override fun getItemCount(): Int = newsList.size

    inner class ViewHolder(val binding: AdapterOfflineNewsBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnActionButtonClickListener {
        fun onNewsTypeButtonClick(newsType: NewsType, rowId: Int)

        fun onDeleteButtonClick(rowId: Int, position: Int)
    }
}

/*
 * Shows a growing list of a reporter's news, binding each row to one News item.
 * addReporterNewsList appends and announces only the inserted range, so rows already on screen are
 * not rebound.
 */
package com.jalmetro.newpresscoverage.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.jalmetro.newpresscoverage.R
import com.jalmetro.newpresscoverage.data.model.api.News
import com.jalmetro.newpresscoverage.databinding.AdapterDetailReporterBinding

class ReporterReportDetailAdapter :
    RecyclerView.Adapter<ReporterReportDetailAdapter.ViewHolder>() {

    /**
     * Public and mutable; changes made to it directly are not announced to the RecyclerView.
     */
    val reporterNewsList = mutableListOf<News>()

    /**
     * With 10 rows present and 5 new items, positions 10 through 14 are announced as inserted.
     */
    fun addReporterNewsList(value: List<News>) {
        val curSize = reporterNewsList.size
        val newValuesNum = value.size

        reporterNewsList.addAll(value)
        notifyItemRangeInserted(curSize, newValuesNum)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: AdapterDetailReporterBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.adapter_detail_reporter, parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val news = reporterNewsList[position]
        holder.binding.news = news

        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = reporterNewsList.size

    /**
     * Every position gets the same type, the layout's resource id, so all rows share one pool of
     * holders.
     */
    override fun getItemViewType(position: Int): Int {
        return VIEW_ID
    }

    class ViewHolder(val binding: AdapterDetailReporterBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val VIEW_ID = R.layout.adapter_detail_reporter
    }
}

/*
 * Lists the reporters given at construction, binding each to a row, and reports a tap on a row as
 * that row's position. The listener is optional: taps do nothing until setOnReporterClickListener
 * is called. Because it is read at tap time, a listener set later also works for rows already
 * bound.
 */
package com.jalmetro.newpresscoverage.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.jalmetro.newpresscoverage.R
import com.jalmetro.newpresscoverage.data.model.api.SingleUserData
import com.jalmetro.newpresscoverage.databinding.AdapterReportersReportBinding

class ReportersReportAdapter(private val reporterList: List<SingleUserData>) :
    RecyclerView.Adapter<ReportersReportAdapter.ViewHolder>() {

    /**
     * Read on every tap, not captured at bind, so replacing it takes effect at once.
     */
    internal var onReporterClick: OnReporterClickListener? = null

    interface OnReporterClickListener {
        fun clickPosition(position: Int)
    }

    fun setOnReporterClickListener(onReporterClick: OnReporterClickListener) {
        this.onReporterClick = onReporterClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding: AdapterReportersReportBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.adapter_reporters_report,
                parent,
                false
            )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val reporter = reporterList[position]

        holder.binding.reporterModel = reporter

        holder.bind(position)

        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return reporterList.size
    }


    inner class ViewHolder(val binding: AdapterReportersReportBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The listener is replaced on each bind, so a recycled row reports the position it now
         * shows.
         */
        fun bind(position: Int) {

            binding.root.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    onReporterClick?.clickPosition(position)
                }
            })
        }
    }
}

/*
 * Shows a fixed list of unit reports, binding each item to its layout. A tap on a row is forwarded
 * to an optional listener with that row's unit_id. The list is given once in the constructor and
 * has no setter, so showing a different list needs a new adapter.
 */
package com.jalmetro.newpresscoverage.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.jalmetro.newpresscoverage.R
import com.jalmetro.newpresscoverage.data.model.api.UnitReportData
import com.jalmetro.newpresscoverage.databinding.AdapterAllUnitReportBinding

class AllUnitReportAdapter(private val unitReportList: List<UnitReportData>) :
    RecyclerView.Adapter<AllUnitReportAdapter.ViewHolder>() {

    /**
     * This is nullable, so taps made before a listener is set are ignored instead of failing.
     */
    private var mOnReportClickListner: OnReportClickListner? = null

    interface OnReportClickListner {
        fun onReportClick(unitId: Int)
    }

    fun setOnReportClickListner(onReportClick: OnReportClickListner) {
        this.mOnReportClickListner = onReportClick
    }

    inner class ViewHolder(val binding: AdapterAllUnitReportBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(unitId: Int) {
            binding.root.setOnClickListener {
                mOnReportClickListner?.onReportClick(unitId)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<AdapterAllUnitReportBinding>(
            LayoutInflater.from(parent.context),
            R.layout.adapter_all_unit_report,
            parent,
            false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val reportData: UnitReportData = unitReportList[position]
        holder.binding.reportData = reportData
        // The unit id is read at bind time, so the click handler carries the id rather than the
        // position.
        holder.bind(reportData.unit_id)

    }

    override fun getItemCount(): Int = unitReportList.size
}

/*
 * Renders dashboard tiles from a list of DashboardModel items and reports the tapped tile to a
 * listener as that item's destinationId. Assigning mDashboardModelList replaces the data and
 * redraws every row. The listener must be registered before the first bind.
 */
package com.jalmetro.newpresscoverage.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.jalmetro.newpresscoverage.R
import com.jalmetro.newpresscoverage.data.model.others.DashboardModel
import com.jalmetro.newpresscoverage.databinding.AdapterRecyclerDashboardBinding

import javax.inject.Inject

class DashBoardRecyclerAdapter @Inject constructor() :
    RecyclerView.Adapter<DashBoardRecyclerAdapter.ViewHolder>() {

    /**
     * Because this is lateinit and onBindViewHolder reads it for every row, binding before
     * setOnOnNewsListClickedListener is called throws.
     */
    private lateinit var onNewsListClickedListener: OnNewsListClickedListener
    internal var mDashboardModelList: ArrayList<DashboardModel> = ArrayList()
        set(value) {
            // The old list is cleared before it is replaced, so a caller still holding it sees it
            // emptied. The list already held is kept as it is.
            if (value !== field) field.clear()
            field = value
            // This runs even when the same list is assigned again, so refilling the held list and
            // reassigning it redraws the rows.
            notifyDataSetChanged()
        }

    interface OnNewsListClickedListener {
        fun onNewsListClicked(destinationId: Int)
    }

    fun setOnOnNewsListClickedListener(mOnNewsListClickedListener: OnNewsListClickedListener) {
        this.onNewsListClickedListener = mOnNewsListClickedListener
    }

    inner class ViewHolder(val binding: AdapterRecyclerDashboardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(onNewsListClickedListener: OnNewsListClickedListener, destinationId : Int) {
            binding.root.setOnClickListener {
                onNewsListClickedListener.onNewsListClicked(destinationId)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<AdapterRecyclerDashboardBinding>(
            LayoutInflater.from(parent.context), R.layout.adapter_recycler_dashboard, parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dashboardModel = mDashboardModelList[position]
        holder.binding.let {
            // The layout's binding variable is named adapter and holds the model.
            // executePendingBindings applies it at once rather than on a later frame.
            it.adapter = dashboardModel
            it.executePendingBindings()
        }
        // The listener is passed in at each bind, so a click uses whichever listener was set when
        // the row was bound.
        holder.bind(onNewsListClickedListener, dashboardModel.destinationId)
    }

    override fun getItemCount(): Int = mDashboardModelList.size


}

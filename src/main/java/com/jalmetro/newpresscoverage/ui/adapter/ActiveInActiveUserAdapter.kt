/*
 * Lists users in a RecyclerView, with one action button per row that enables or disables that
 * user. The owner sets isActiveUser to choose the button label and assigns userListData to refresh
 * the whole list. It also registers a listener, which receives the row position and the two ids of
 * the clicked user.
 */
package com.jalmetro.newpresscoverage.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.jalmetro.newpresscoverage.R
import com.jalmetro.newpresscoverage.data.model.api.UserList
import com.jalmetro.newpresscoverage.databinding.AdapterUserActiveInActiveBinding

class ActiveInActiveUserAdapter : RecyclerView.Adapter<ActiveInActiveUserAdapter.ViewHolder>() {

    /**
     * Because this is lateinit, setEnableDisableListener must be called before any button is
     * clicked, or the click throws.
     */
    private lateinit var onEnableDisableListener: OnEnableDisableListener
    /**
     * This flag applies to all rows at once. Changing it does not redraw rows by itself; only a
     * later bind picks it up.
     */
    internal var isActiveUser: Boolean = false
    internal var userListData: List<UserList> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    interface OnEnableDisableListener {
        fun onEnableDisableClicked(position: Int, reporterId: String, empId: String)
    }

    fun setEnableDisableListener(mOnEnableDisableListener: OnEnableDisableListener) {
        this.onEnableDisableListener = mOnEnableDisableListener
    }


    inner class ViewHolder(val binding: AdapterUserActiveInActiveBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The position is captured when the row is bound and used again at click time to look up
         * the ids in userListData.
         */
        fun bind(position: Int) {

            if (isActiveUser)
                binding.actionBtn.text = binding.root.context.getString(R.string.disable)
            else
                binding.actionBtn.text = binding.root.context.getString(R.string.enable)

            binding.actionBtn.setOnClickListener {
                val reporterId = userListData[position].userId
                val empId = userListData[position].user_id

                onEnableDisableListener.onEnableDisableClicked(position, reporterId, empId)
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: AdapterUserActiveInActiveBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.adapter_user_active_in_active,
            parent, false
        )
        return ViewHolder(binding)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val userListData = userListData[position]
        holder.binding.apply {
            this.userData = userListData
            executePendingBindings()
        }

        holder.bind(position)

    }

    override fun getItemCount(): Int = userListData.size

}

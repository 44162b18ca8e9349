package com.jalmetro.newpresscoverage.ui.fragment.reporterOrInChargeList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jalmetro.newpresscoverage.R
import com.jalmetro.newpresscoverage.data.model.api.GerUserData
import com.jalmetro.newpresscoverage.data.model.api.UnitList
import com.jalmetro.newpresscoverage.data.model.api.UserList
import com.jalmetro.newpresscoverage.data.remote.Status
import com.jalmetro.newpresscoverage.ui.adapter.ActiveInActiveUserAdapter
import com.jalmetro.newpresscoverage.ui.fragment.progressDialog.ProgressFragment
import com.jalmetro.newpresscoverage.utils.ViewModelFactory
import com.jalmetro.newpresscoverage.utils.showSnackBar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textview.MaterialTextView

/**
 * One fragment for the six user-list destinations; the destination tells active from inactive.
 * Its view model is shared with the add-user sheet.
 */
class ReporterOrInChargeListFragment : Fragment(),
    ActiveInActiveUserAdapter.OnEnableDisableListener {

    private val listViewModel: ReporterOrInChargeListViewModel by viewModels { ViewModelFactory(requireContext()) }

    private val userAdapter = ActiveInActiveUserAdapter()

    /**
     * Read once while this is the current destination, and kept across recreation, since a
     * dialog destination on top would change currentDestination.
     */
    private var destinationId = 0

    private val isActiveList: Boolean
        get() = destinationId == R.id.navigation_active_reporters ||
                destinationId == R.id.navigation_active_in_charge ||
                destinationId == R.id.navigation_active_desk_in_charge

    private lateinit var rootLayout: ConstraintLayout
    private lateinit var emptyTv: MaterialTextView

    companion object {
        private const val KEY_DESTINATION_ID = "destinationId"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_user_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (destinationId == 0) {
            val saved = savedInstanceState?.getInt(KEY_DESTINATION_ID) ?: 0
            destinationId = if (saved != 0) saved else findNavController().currentDestination?.id ?: 0
        }
        rootLayout = view.findViewById(R.id.root_layout)
        emptyTv = view.findViewById(R.id.empty_tv)

        setRecyclerView(view)
        setSwipeRefreshListener(view)
        setAddUserButton(view)
        setUpUserListApiCall()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_DESTINATION_ID, destinationId)
    }

    private fun setRecyclerView(view: View) {
        userAdapter.isActiveUser = isActiveList
        userAdapter.setEnableDisableListener(this)
        view.findViewById<RecyclerView>(R.id.user_recycler).adapter = userAdapter
    }

    private fun setSwipeRefreshListener(view: View) {
        val swipeLayout = view.findViewById<SwipeRefreshLayout>(R.id.swipeLayout)
        swipeLayout.setOnRefreshListener {
            listViewModel.fetchUserList()
            // Loading is shown by ProgressFragment when LOADING arrives.
            swipeLayout.isRefreshing = false
        }
    }

    private fun setAddUserButton(view: View) {
        val addUserFab = view.findViewById<FloatingActionButton>(R.id.add_user_fab)
        // Users are added to the active list only.
        addUserFab.visibility = if (isActiveList) View.VISIBLE else View.GONE
        addUserFab.setOnClickListener {
            if (!isAddSheetShowing())
                UserAddFragment().show(childFragmentManager, UserAddFragment.TAG)
        }
    }

    private fun isAddSheetShowing(): Boolean =
        childFragmentManager.findFragmentByTag(UserAddFragment.TAG) != null

    override fun onEnableDisableClicked(position: Int, reporterId: String, empId: String) {
        listViewModel.enableOrDisableRequest(reporterId, empId, isActiveList)
    }

    private fun setUpUserListApiCall() {
        // A value already held answers a request made before this view existed; a fresh list is
        // fetched below.
        val previous = listViewModel.userListData.value
        listViewModel.userListData.observe(viewLifecycleOwner) {
            if (it === previous) return@observe
            when (it.status) {
                Status.SUCCESS -> {
                    ProgressFragment.hideProgressBar()
                    val data = it.data
                    // Success without data answers an add or an enable/disable.
                    if (data == null) listViewModel.fetchUserList() else updateUi(data)
                }
                // While the add sheet is open, it shows the messages itself.
                Status.ERROR -> {
                    ProgressFragment.hideProgressBar()
                    if (!isAddSheetShowing())
                        showSnackBar(rootLayout, it.message ?: getString(R.string.something_went_wrong))
                }
                Status.INTERNET_ISSUE -> {
                    ProgressFragment.hideProgressBar()
                    if (!isAddSheetShowing())
                        showSnackBar(rootLayout, getString(R.string.internet_issue_msg))
                }
                Status.LOADING -> ProgressFragment.showProgress(childFragmentManager)
            }
        }

        listViewModel.fetchUserList()
    }

    private fun updateUi(data: GerUserData) {
        // Gson leaves keys the server did not send null, whatever the declared types say.
        val units: List<UnitList>? = data.mainUnitArr
        val users: List<UserList>? = if (isActiveList) data.active_user else data.deactive_user
        // A unit list (type 5) belongs to the add sheet.
        if (units != null && (users == null || isAddSheetShowing())) return

        val list = users.orEmpty()
        userAdapter.userListData = list
        emptyTv.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    }
}

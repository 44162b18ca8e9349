/*
 * Runs the dashboard screen: it loads dashboard data into a news list and records attendance
 * check-ins and check-outs made with the device location. onViewCreated wires everything in a
 * fixed order. Attendance state lives in the "attendance" preference and is mirrored in
 * IS_SIGN_IN, which decides both the request type and which button is enabled. The flow is: a
 * button tap, then the GPS check, then a location lookup, then the request built by
 * checkInCheckOutRequest, and finally the view model's result observer, which flips the stored
 * flag and redraws the buttons. Both observers show and hide the shared ProgressFragment dialog
 * according to the status they receive.
 */
package com.jalmetro.newpresscoverage.ui.fragment.dashboard

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.jalmetro.newpresscoverage.AppController
import com.jalmetro.newpresscoverage.R
import com.jalmetro.newpresscoverage.data.local.prefs.SharedPref
import com.jalmetro.newpresscoverage.data.model.api.CheckInCheckOutLocation
import com.jalmetro.newpresscoverage.data.model.api.CheckInCheckOutRequest
import com.jalmetro.newpresscoverage.data.model.api.DashboardData
import com.jalmetro.newpresscoverage.data.remote.Status
import com.jalmetro.newpresscoverage.databinding.FragmentDashboardBinding
import com.jalmetro.newpresscoverage.databinding.NavHeaderNavigationBinding
import com.jalmetro.newpresscoverage.ui.activity.HomeActivity
import com.jalmetro.newpresscoverage.ui.adapter.DashBoardRecyclerAdapter
import com.jalmetro.newpresscoverage.ui.fragment.progressDialog.ProgressFragment
import com.jalmetro.newpresscoverage.utils.GPS_REQUEST
import com.jalmetro.newpresscoverage.utils.GpsUtils
import com.jalmetro.newpresscoverage.utils.ViewModelFactory
import com.jalmetro.newpresscoverage.utils.showSnackBar
import com.google.android.material.snackbar.Snackbar
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DashboardFragment : Fragment(), DashBoardRecyclerAdapter.OnNewsListClickedListener {

    /**
     * Set in onCreateView, so it may only be used from onViewCreated onwards.
     */
    private lateinit var binding: FragmentDashboardBinding
    private val dashboardViewModel: DashboardViewModel by viewModels { ViewModelFactory(requireContext()) }

    /**
     * Built once per fragment instance, so it survives view recreation and keeps its last list
     * until the next successful load replaces it.
     */
    private val dashboardAdapter = DashBoardRecyclerAdapter()

    companion object {
        // These are the values sent as the request type: "1" when the user is not yet checked in,
        // "2" when they are.
        const val TYPE_SIGN_IN = "1"
        const val TYPE_SIGN_OUT = "2"
        // Read from preferences once, when the class first loads, and read again in every
        // checkForSignInSignOut call so that it tracks the stored flag.
        var IS_SIGN_IN = SharedPref.mPreferences.getBoolean("attendance", false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_dashboard, container,
            false
        )

        // The layout reads data straight from the view model; with the view lifecycle owner set,
        // its LiveData updates stop when this view is destroyed.
        binding.dashBoardViewModel = dashboardViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs first so the buttons and the saved location are correct before any data or
        // result arrives; it needs binding from onCreateView.
        checkForSignInSignOut()
        bindActivityNavigationView()
        setRecyclerView()
        clickActionCheckInCheckOut()
        setUpDashboardApiCall()
        setUpCheckInCheckOutApiCall()
        setSwipeRefreshListener()
        clickForEditProfile()
    }

    private fun clickForEditProfile() {
        binding.editTv.setOnClickListener { findNavController().navigate(R.id.navigation_edit_profile) }
    }

    private fun setSwipeRefreshListener() {
        // A refresh only starts a new fetch. Any further progress indication comes from the
        // dashboard observer's LOADING branch.
        binding.swipeLayout.setOnRefreshListener {
            dashboardViewModel.fetchDashboardData()
            binding.swipeLayout.isRefreshing = false // remove refresh loader
        }
    }

    private fun bindActivityNavigationView() {
        // This guard returns early if the fragment is not attached, because requireActivity would
        // throw in that case.
        if (!isAdded) return
        val activity = requireActivity() as HomeActivity
        val view = activity.navHeaderView
        // The navigation header in the activity is bound to this fragment's view model, so it
        // shows the same dashboard data. It is tied to this view's lifecycle.
        DataBindingUtil.bind<NavHeaderNavigationBinding>(view)?.also {
            it.dashViewModel = dashboardViewModel
            it.lifecycleOwner = viewLifecycleOwner
        }
    }

    private fun setRecyclerView() {

        dashboardAdapter.setOnOnNewsListClickedListener(this)
        with(binding.recyclerView) {
            adapter = dashboardAdapter
            isNestedScrollingEnabled = false
        }
    }

    override fun onNewsListClicked(destinationId: Int) {

        findNavController().navigate(destinationId)
    }

    private fun setUpDashboardApiCall() {
        // The observer is registered before the fetch starts, and the fetch runs on every view
        // creation, so returning to this screen reloads the data.
        dashboardViewModel.dashboardData.observe(viewLifecycleOwner) {

            when (it.status) {
                Status.SUCCESS -> {
                    ProgressFragment.hideProgressBar()
                    // The adapter list is replaced wholesale with the items built from the
                    // response. A null response is passed on to GetDashboardNewsData unchanged.
                    updateUi(it.data)
                    // The attendance reminder appears after every successful load, including loads
                    // started by swipe refresh.
                    showCheckInCheckOutMessage()
                }
                Status.ERROR -> {
                    ProgressFragment.hideProgressBar()
                    if (it.message != null)
                        showSnackBar(binding.rootLayout, it.message)
                    else showSnackBar(
                        binding.rootLayout,
                        resources.getString(R.string.something_went_wrong)
                    )
                }
                Status.INTERNET_ISSUE -> {
                    ProgressFragment.hideProgressBar()
                    showSnackBar(
                        binding.rootLayout,
                        resources.getString(R.string.internet_issue_msg)
                    )
                }
                Status.LOADING -> ProgressFragment.showProgress(childFragmentManager)
            }
        }

        dashboardViewModel.fetchDashboardData()
    }

    private fun showCheckInCheckOutMessage() {
        val snackbar: Snackbar = Snackbar.make(requireView(), getString(R.string.check_in_checkout_warning), Snackbar.LENGTH_LONG)
        snackbar.setTextColor(Color.WHITE)
        snackbar.setBackgroundTint(ContextCompat.getColor(requireContext(), R.color.colorPrimaryBlue))
        snackbar.setActionTextColor(Color.WHITE)
        snackbar.show()
    }

    private fun updateUi(dashboardData: DashboardData?){
        // This assignment replaces the adapter's whole list.
        dashboardAdapter.mDashboardModelList =
            GetDashboardNewsData(
                requireContext(),
                dashboardData
            ).invoke()
    }
    private fun clickActionCheckInCheckOut() {
        // Both buttons start the same flow. Which action gets sent is decided later from
        // IS_SIGN_IN, not by which button was tapped.
        binding.checkInBtn.setOnClickListener {
            checkForGps()
        }
        binding.checkOutBtn.setOnClickListener {
            checkForGps()
        }
    }

    private fun checkForGps() {
        GpsUtils(requireContext()).turnGPSOn(object : GpsUtils.OnGpsListener {
            override fun gpsStatus(isGPSEnable: Boolean) {
                if (isGPSEnable)
                    getLocation()
            }
        })
    }  // check for gps, turn on gps

    /**
     * When a result arrives with GPS_REQUEST and RESULT_OK, the location is fetched directly, just
     * as the gpsStatus(true) path does.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == GPS_REQUEST) {
                getLocation()
            }
        }
    }

    private fun getLocation() {
        // The progress dialog covers the asynchronous lookup. The callback hides it whether or not
        // a location was found.
        ProgressFragment.showProgress(childFragmentManager)
        GpsUtils(requireContext()).checkForLocation(object :GpsUtils.OnLocationListener{
            override fun locationData(location: CheckInCheckOutLocation?) {
                ProgressFragment.hideProgressBar()
                if (location != null)
                checkInCheckOutRequest(location) //  hit check -in / check -out after getting location data
                else  showSnackBar(binding.rootLayout, getString(R.string.loc_error_msg))
            }
        })
    }

    private fun checkInCheckOutRequest(checkInCheckOutLocation: CheckInCheckOutLocation) {

        val userId = AppController.USER_ID
        val userName = SharedPref.getValue<String>("userName")
        // The unit name is the same fixed value in every request.
        val unitName = "Noida"
        val list = arrayListOf<CheckInCheckOutLocation>()
        val reporterEmail = SharedPref.getValue<String>("email")
        val time = getDateTime()

        list.add(checkInCheckOutLocation)
        // A missing local_area becomes an empty string. The address is saved to preferences so
        // that checkForSignInSignOut can restore it after a restart.
        val address = checkInCheckOutLocation.local_area ?: ""
        binding.locationTv.text = address
        SharedPref.setValue("location", address)
        // The request asks for the opposite of the current state. For example, when IS_SIGN_IN is
        // false the type is "1", and a success then stores true.
        val type = if (IS_SIGN_IN) TYPE_SIGN_OUT else TYPE_SIGN_IN
        val checkInCheckOutRequest =
            CheckInCheckOutRequest(userId, userName!!, reporterEmail ?: "", unitName, time, type, list)
        dashboardViewModel.getCheckInCheckOutResponse(checkInCheckOutRequest)
    }

    private fun getDateTime(): String {
        val date = Date()
        @SuppressLint("SimpleDateFormat")
        val dateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.UK)
        return dateFormat.format(date)
    }

    private fun setUpCheckInCheckOutApiCall() {
        dashboardViewModel.getCheckInCheckOutData().observe(viewLifecycleOwner) {
            // The safe call is needed because the value is reset to null after a success. A null
            // value matches no branch, so nothing happens.
            when (it?.status) {
                Status.SUCCESS -> {
                    ProgressFragment.hideProgressBar()
                    // The stored flag is toggled relative to IS_SIGN_IN. checkForSignInSignOut
                    // then reloads IS_SIGN_IN from preferences, which keeps the two in step.
                    SharedPref.setValue("attendance", !IS_SIGN_IN)
                    checkForSignInSignOut()
                    // The result is used up, so a view made again does not flip the flag once more.
                    dashboardViewModel.getCheckInCheckOutData().value = null
                }

                Status.ERROR -> {
                    ProgressFragment.hideProgressBar()
                    if (it.message != null)
                        showSnackBar(binding.rootLayout, it.message)
                    else showSnackBar(
                        binding.rootLayout,
                        resources.getString(R.string.something_went_wrong)
                    )
                }

                Status.INTERNET_ISSUE -> {
                    ProgressFragment.hideProgressBar()
                    showSnackBar(
                        binding.rootLayout,
                        resources.getString(R.string.internet_issue_msg)
                    )
                }

                Status.LOADING -> ProgressFragment.showProgress(childFragmentManager)
            }
        }
    }

    private fun checkForSignInSignOut() {
        IS_SIGN_IN = SharedPref.mPreferences.getBoolean("attendance", false)
        // Only the button for the next action stays enabled. The completed action's button gets
        // the check icon, and the other button has its icon cleared.
        if (IS_SIGN_IN) {
            binding.checkInBtn.isEnabled = false
            binding.checkOutBtn.isEnabled = true
            binding.checkInBtn.isCheckable = true
            binding.checkInBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_24dp, 0, 0, 0)
            binding.checkOutBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            binding.checkOutBtn.isEnabled = false
            binding.checkInBtn.isEnabled = true
            binding.checkOutBtn.isCheckable = true
            binding.checkOutBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_24dp, 0, 0, 0)
            binding.checkInBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        // The last saved address is shown. If none was ever stored, getString returns null and the
        // text is cleared.
        binding.locationTv.text = SharedPref.mPreferences.getString("location", null)
    }
}

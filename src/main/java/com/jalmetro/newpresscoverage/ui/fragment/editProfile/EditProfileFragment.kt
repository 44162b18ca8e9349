/*
 * Shows the profile form, bound through data binding to an EditProfileViewModel, and reports what
 * its editProfileResult stream produces. The binding fills and reads the fields, and this fragment
 * only reacts to results. LOADING opens the shared ProgressFragment dialog, and every other status
 * closes it before any snackbar appears. Observation starts in onViewCreated, after onCreateView
 * has set binding, because the handlers write to binding.rootLayout.
 */
package com.jalmetro.newpresscoverage.ui.fragment.editProfile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.jalmetro.newpresscoverage.R
import com.jalmetro.newpresscoverage.data.remote.Status
import com.jalmetro.newpresscoverage.databinding.FragmentEditProfileBinding
import com.jalmetro.newpresscoverage.ui.fragment.progressDialog.ProgressFragment
import com.jalmetro.newpresscoverage.utils.ViewModelFactory
import com.jalmetro.newpresscoverage.utils.showSnackBar

class EditProfileFragment : Fragment() {

    private lateinit var binding: FragmentEditProfileBinding
    // The view model loads the profile itself when it is created.
    private val editProfileViewModel: EditProfileViewModel by viewModels { ViewModelFactory(requireContext()) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_edit_profile, container,
            false
        )

        binding.editProfileViewModel = editProfileViewModel
        // Needed so the binding observes userData and the fields get the loaded profile.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpEditProfileApiCall()
    }

    private fun setUpEditProfileApiCall() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // result never reaches a binding whose views are gone.
        editProfileViewModel.editProfileResult.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    ProgressFragment.hideProgressBar()
                    // success(false) is the load, which the binding already shows; success(true)
                    // is an update.
                    if (it.data == true)
                        showSnackBar(binding.rootLayout, getString(R.string.profile_updated))
                }
                Status.ERROR -> {
                    ProgressFragment.hideProgressBar()
                    // A null message from the server falls back to the generic error text.
                    showSnackBar(
                        binding.rootLayout,
                        it.message ?: getString(R.string.something_went_wrong)
                    )
                }
                Status.INTERNET_ISSUE -> {
                    ProgressFragment.hideProgressBar()
                    showSnackBar(binding.rootLayout, getString(R.string.internet_issue_msg))
                }
                // showProgress returns early while its dialog is already up, so repeated LOADING
                // values open only one dialog.
                Status.LOADING -> ProgressFragment.showProgress(childFragmentManager)
            }
        }
    }
}

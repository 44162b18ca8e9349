/*
 * Offers a password change, a language switch and logout in a bottom sheet. The password form is
 * bound to ChangePasswordViewModel, and its changePasswordResult drives the shared progress dialog
 * and the snackbars. The language button flips the stored selected_language between the two
 * language constants. Both the language switch and logout restart the app in a fresh task, at
 * LauncherActivity or LoginActivity.
 */
package com.jalmetro.newpresscoverage.ui.fragment.settingsDialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.jalmetro.newpresscoverage.R
import com.jalmetro.newpresscoverage.data.local.prefs.SharedPref
import com.jalmetro.newpresscoverage.data.remote.Status
import com.jalmetro.newpresscoverage.databinding.SettingDialogBinding
import com.jalmetro.newpresscoverage.ui.activity.LauncherActivity
import com.jalmetro.newpresscoverage.ui.activity.login.LoginActivity
import com.jalmetro.newpresscoverage.ui.fragment.progressDialog.ProgressFragment
import com.jalmetro.newpresscoverage.utils.LANGUAGE_ENGLISH
import com.jalmetro.newpresscoverage.utils.LANGUAGE_HINDI
import com.jalmetro.newpresscoverage.utils.ViewModelFactory
import com.jalmetro.newpresscoverage.utils.showSnackBar
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Locale

class SettingDialogFragment : BottomSheetDialogFragment() {

    private lateinit var binding: SettingDialogBinding
    private val changePasswordViewModel: ChangePasswordViewModel by viewModels { ViewModelFactory(requireContext()) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.setting_dialog, container, false)
        binding.changePswd = changePasswordViewModel
        // Lets the binding observe the view model's LiveData for as long as this sheet's view
        // lives.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpChangePasswordApiCall()
        setChangeLanguage()
        binding.logoutBtn.setOnClickListener { logout() }
    }

    private fun setUpChangePasswordApiCall() {
        changePasswordViewModel.changePasswordResult.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    ProgressFragment.hideProgressBar()
                    binding.rootLayout.showSnackBar(getString(R.string.password_changed))
                }
                Status.ERROR -> {
                    ProgressFragment.hideProgressBar()
                    binding.rootLayout.showSnackBar(
                        it.message ?: getString(R.string.something_went_wrong)
                    )
                }
                Status.INTERNET_ISSUE -> {
                    ProgressFragment.hideProgressBar()
                    binding.rootLayout.showSnackBar(getString(R.string.internet_issue_msg))
                }
                // The dialog goes on this sheet's child fragment manager, and showProgress does
                // nothing while a dialog is already up.
                Status.LOADING -> ProgressFragment.showProgress(childFragmentManager)
            }
        }
    }

    private fun setChangeLanguage() {
        // Hindi is the default, as LauncherActivity reads it.
        val current = SharedPref.mPreferences.getString("selected_language", null) ?: LANGUAGE_HINDI
        // Example: Hindi stored, or nothing stored, gives English next; English or any other
        // stored value gives Hindi next.
        val next = if (current == LANGUAGE_HINDI) LANGUAGE_ENGLISH else LANGUAGE_HINDI
        // The button names the language it switches to, in that language.
        val nextLocale = Locale(next)
        binding.changeLangBTN.text = nextLocale.getDisplayLanguage(nextLocale)
        binding.changeLangBTN.setOnClickListener {
            SharedPref.setValue("selected_language", next)
            // The launcher applies the stored language and routes the user again.
            startNewTask(Intent(requireContext(), LauncherActivity::class.java))
        }
    }

    /**
     * Logout and the language switch both leave through startNewTask, so no screen of the current
     * session stays behind.
     */
    private fun logout() {
        SharedPref.clearSharedPref()
        startNewTask(Intent(requireContext(), LoginActivity::class.java))
    }

    private fun startNewTask(intent: Intent) {
        // NEW_TASK with CLEAR_TASK removes the existing activities of the task, so Back cannot
        // return to the old screens, and finish also ends the host activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        requireActivity().finish()
    }
}

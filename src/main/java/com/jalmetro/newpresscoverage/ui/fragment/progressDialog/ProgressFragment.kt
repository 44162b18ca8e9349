package com.jalmetro.newpresscoverage.ui.fragment.progressDialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.jalmetro.newpresscoverage.R

/**
 * The one loading dialog of the app. Several streams may report loading in a row, so a second
 * showProgress does nothing while it is up, and hideProgressBar closes it from anywhere.
 */
class ProgressFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_progress, container, false)

    companion object {
        private var progressFragment: ProgressFragment? = null

        fun showProgress(fragmentManager: FragmentManager) {
            if (progressFragment != null || fragmentManager.isStateSaved) return
            progressFragment = ProgressFragment().also { it.show(fragmentManager, "progress") }
        }

        fun hideProgressBar() {
            progressFragment?.dismissAllowingStateLoss()
            progressFragment = null
        }
    }
}

package com.jalmetro.newpresscoverage.ui.activity.forgetPassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.jalmetro.newpresscoverage.R
import com.jalmetro.newpresscoverage.databinding.FragmentMobileValidBinding
import com.jalmetro.newpresscoverage.utils.ViewModelFactory

/**
 * Request code for the mobile number hint.
 */
const val MOBILE_HINT_REQUEST_CODE = 110

/**
 * First step of the forgot-password flow: the mobile number, bound to the view model shared with
 * OtpActivity. The send button calls validateMobileNumber from the layout; OtpActivity handles
 * the result.
 */
class MobileValidFragment : Fragment() {

    private val forgetPswdViewModel: ForgetPswdViewModel by activityViewModels {
        ViewModelFactory(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentMobileValidBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_mobile_valid, container, false
        )
        binding.viewModel = forgetPswdViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}

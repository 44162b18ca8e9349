package com.jalmetro.newpresscoverage.ui.fragment.fileNews

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

@SuppressLint("SyntheticAccessor")
private class ActivityViewModelFactoryProvider(
    val fragment: Fragment,
): Function0<ViewModelProvider.Factory> {
    /**
     * Resolved lazily; requireActivity() throws IllegalStateException while the fragment is
     * detached.
     */
    override operator fun invoke(): ViewModelProvider.Factory {
        with(fragment) { return requireActivity().defaultViewModelProviderFactory }
    }

}

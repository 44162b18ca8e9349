package com.jalmetro.newpresscoverage.ui.fragment.fileNews

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

@SuppressLint("SyntheticAccessor")
private class ActivityViewModelStoreProvider(
    val fragment: Fragment,
): Function0<ViewModelStore> {
    /**
     * Resolved on each call, so requireActivity() throws if the fragment is not attached; the
     * store is shared with the activity.
     */
    override operator fun invoke(): ViewModelStore {
        with(fragment) { return requireActivity().viewModelStore }
    }

}

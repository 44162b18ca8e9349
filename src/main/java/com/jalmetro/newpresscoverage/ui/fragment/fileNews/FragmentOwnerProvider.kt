package com.jalmetro.newpresscoverage.ui.fragment.fileNews

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment

@SuppressLint("SyntheticAccessor")
private class FragmentOwnerProvider(
    val fragment: Fragment,
): Function0<Fragment> {
    /**
     * Supplies the fragment itself as the owner for its own scope.
     */
    override operator fun invoke(): Fragment {
        with(fragment) { return this }
    }

}

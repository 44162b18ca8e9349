package com.jalmetro.newpresscoverage.ui.fragment.fileNews

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

@SuppressLint("SyntheticAccessor")
private class OwnerViewModelStoreProvider(
    val ownerProducer: () -> Any,
): Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore {
        // Throws ClassCastException when the producer returns something that is not a
        // ViewModelStoreOwner.
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }

}

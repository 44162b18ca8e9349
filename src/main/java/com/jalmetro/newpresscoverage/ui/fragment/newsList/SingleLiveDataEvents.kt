package com.jalmetro.newpresscoverage.ui.fragment.newsList

import android.util.Log

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import java.util.concurrent.atomic.AtomicBoolean

/**
 * This Class is used to  make Live data single . If you observe multiple observer it will work for any single observer , and will not affected another one
 */

class SingleLiveDataEvents<T>:MutableLiveData<T>() {


    /**
     * This is true from a setValue until the first delivery, and the first wrapper to see it
     * clears it.
     */
    private val mPending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // All observers share mPending, so only the first wrapper to run receives each value.
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        // Observe the internal MutableLiveData
        super.observe(owner, Observer { t ->
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        // The flag is set before super.setValue because the wrappers are called synchronously
        // inside it.
        mPending.set(true)
        super.setValue(t)
    }

    /**
     * Used for cases where T is Void, to make calls cleaner.
     */
    @MainThread
    fun call() {
        // Observers receive null here, so they must accept a null value.
        value = null
    }

    companion object {

        private const val TAG = "SingleLiveEvent"
    }
}

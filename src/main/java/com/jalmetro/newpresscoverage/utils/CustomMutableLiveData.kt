/*
 * LiveData that re-emits its current value whenever the held BaseObservable reports a property
 * change, so observers see in-place edits.
 */
package com.jalmetro.newpresscoverage.utils

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import androidx.lifecycle.MutableLiveData

class CustomMutableLiveData<T : BaseObservable?> : MutableLiveData<T>() {

  var callback: Observable.OnPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
      // Re-setting the same object notifies observers again.
      value?.let { setValue(it) }
    }
  }

  override fun setValue(value: T) {
    super.setValue(value)
    value?.addOnPropertyChangedCallback(callback)
  }
}

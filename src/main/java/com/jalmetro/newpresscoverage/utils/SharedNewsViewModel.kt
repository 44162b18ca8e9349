/*
 * Holds a SharedNewsData value and a Boolean refresh flag as LiveData that other components can
 * observe and post to.
 */
package com.jalmetro.newpresscoverage.utils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalmetro.newpresscoverage.data.model.others.SharedNewsData

class SharedNewsViewModel: ViewModel() {
    /**
     * This is a var, so assigning a new MutableLiveData leaves existing observers on the old one.
     */
    var newsDataModel = MutableLiveData<SharedNewsData>()
    var refreshNews = MutableLiveData<Boolean>()


    public override fun onCleared() {
        super.onCleared()
    }
}

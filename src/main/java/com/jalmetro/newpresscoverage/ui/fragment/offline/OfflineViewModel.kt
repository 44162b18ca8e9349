/*
 * Reads all saved news through the database repository and deletes single rows, posting each
 * outcome as a Resource on one of two LiveData streams. The fetch runs only from init, so its
 * result lasts as long as the view model. A delete posts LOADING, then SUCCESS carrying the
 * caller's position or ERROR with null data.
 */
package com.jalmetro.newpresscoverage.ui.fragment.offline

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalmetro.newpresscoverage.data.local.db.DatabaseRepositries
import com.jalmetro.newpresscoverage.data.local.db.entities.NewsEntity
import com.jalmetro.newpresscoverage.data.remote.Resource
import kotlinx.coroutines.launch

class OfflineViewModel(private val databaseRepositries: DatabaseRepositries): ViewModel() {

    private val offlineDataRespone = MutableLiveData<Resource<List<NewsEntity>>>()
    private val offlineDeleteResponse = MutableLiveData<Resource<Int>>()

    init {
        fetchNewsListFromDb()
    }

    val offlineNewsList: LiveData<Resource<List<NewsEntity>>> get() = offlineDataRespone
    val deleteResponse: LiveData<Resource<Int>> get() = offlineDeleteResponse

    private fun fetchNewsListFromDb(){
        // postValue works from any thread, but values posted in quick succession may merge, so an
        // observer can see only the last one.
        offlineDataRespone.postValue(Resource.loading())
        viewModelScope.launch {
            try {
                val newsList = databaseRepositries.getAllNewsList()
                offlineDataRespone.postValue(Resource.success(newsList))
            } catch (e: Exception){
                // Any exception becomes an ERROR with no data, and its cause is dropped.
                offlineDataRespone.postValue(Resource.error(null))
            }
        }
    }

    fun deleteNewsFromDb(rowId: Int, position: Int){
        offlineDeleteResponse.postValue(Resource.loading())
        viewModelScope.launch {
            try {
                databaseRepositries.deleteNews(rowId)
                // The kept list loses the row too, so a view made again shows what the database
                // holds.
                (offlineDataRespone.value?.data as? MutableList<NewsEntity>)?.removeAll { it.id == rowId }
                offlineDeleteResponse.postValue(Resource.success(position))
            } catch (e: Exception){
                offlineDeleteResponse.postValue(Resource.error(null))
            }
        }
    }
}

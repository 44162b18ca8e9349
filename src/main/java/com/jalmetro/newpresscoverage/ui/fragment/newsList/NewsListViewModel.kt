/*
 * Fetches one news-list page through the repository and publishes its stages as Resource values on
 * a single-delivery live data, read as newsData: first loading, then success with bureauData.data,
 * error, or no internet.
 */
package com.jalmetro.newpresscoverage.ui.fragment.newsList

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalmetro.newpresscoverage.data.model.api.bureauChiefResponse.Data
import com.jalmetro.newpresscoverage.data.remote.Resource
import com.jalmetro.newpresscoverage.data.remote.UserRepositories
import com.jalmetro.newpresscoverage.utils.NoInternetException

import java.util.HashMap

import kotlinx.coroutines.launch

class NewsListViewModel(private val repositories: UserRepositories): ViewModel() {


    /**
     * Values posted from the coroutine reach setValue on the main thread, and ones posted before
     * it runs merge, so an observer may see only the last.
     */
    private val newsListResponse = SingleLiveDataEvents<Resource<Data>>()

    /**
     * This function return news list response
     */
    val newsData: LiveData<Resource<Data>>
        get() = newsListResponse
    /**
     * This function is used to fetch news data according to user
     * @param newsListRequest ( Its request body )
     */
    fun fetchNewsData(newsListRequest: HashMap<String, String>) {
        viewModelScope.launch {
            newsListResponse.postValue(Resource.loading())
            try {
                val bureauChiefData = repositories.fetchNewsListData(newsListRequest)
                if (bureauChiefData.isSuccessful) {
                    val data = bureauChiefData.body()?.bureauData?.data
                    if (data != null) {
                        newsListResponse.postValue(Resource.success(data))
                    } else {
                        // A successful response without a body or data is routed into the generic
                        // catch below, ending as the same error as a failed response.
                        throw NullPointerException()
                    }
                } else {
                    newsListResponse.postValue(Resource.error(null))
                }
            } catch (ne: NoInternetException) {
                // This catch must stay before the Exception one, or no-internet failures would be
                // reported as plain errors.
                newsListResponse.postValue(Resource.noInternetException())
            } catch (e: Exception) {
                newsListResponse.postValue(Resource.error(null))
            }
        }
    }



}

/*
 * Builds report request maps from a date range, a type and optional unit or user paging fields,
 * sends them through UserRepositories.getReportResponse, and publishes the outcome as a Resource
 * on reportData. Both fetch methods funnel into getAllUnitReport and share that one LiveData, so a
 * reporter-detail call replaces whatever unit report observers last saw. singleUserData is mapped
 * from the same stream and is recomputed on every posted state.
 */
package com.jalmetro.newpresscoverage.ui.activity.allUnitReport

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalmetro.newpresscoverage.data.model.api.GetReportData
import com.jalmetro.newpresscoverage.data.model.api.SingleUserData
import com.jalmetro.newpresscoverage.data.remote.Resource
import com.jalmetro.newpresscoverage.data.remote.UserRepositories
import com.jalmetro.newpresscoverage.utils.NoInternetException

import kotlinx.coroutines.launch

class AllUnitReportViewModel(private val repositories: UserRepositories) : ViewModel() {
    private val reportResponse = MutableLiveData<Resource<GetReportData>>()
    val reportData: LiveData<Resource<GetReportData>>
        get() = reportResponse

    val singleUserData: LiveData<SingleUserData?> =
        Transformations.map(reportData) {
            // Only the first user entry is exposed; null when data or its list is null or empty.
            it.data?.singleUserData?.firstOrNull()
        }


    /**
     * Sends from_date, to_date and type. unit_id is added only when unitId is non-null, so the
     * default call omits the key rather than sending an empty value.
     */
    fun fetchAllUnitReportData(fromDate: String, toDate: String, type: String, unitId: String? = null) {
        val requestBody = HashMap<String, String>()
        requestBody["from_date"] = fromDate
        requestBody["to_date"] = toDate
        requestBody["type"] = type
        unitId?.let {
            requestBody["unit_id"] = unitId
        }
        getAllUnitReport(requestBody)
    }

    fun fetchReporterDetail(fromDate: String, toDate: String, unitId: String, userId: Int, pageNo: Int) {
        val requestMap = HashMap<String, String>()
        requestMap["from_date"] = fromDate
        requestMap["to_date"] = toDate
        // type is fixed to "3" here. page_no and userid are sent as decimal strings, so pageNo 2
        // and userId 57 become "2" and "57".
        requestMap["type"] = "3"
        requestMap["unit_id"] = unitId
        requestMap["page_no"] = pageNo.toString()
        requestMap["userid"] = userId.toString()
        getAllUnitReport(requestMap)
    }


    private fun getAllUnitReport(requestMap: HashMap<String, String>) {
        // Loading is posted first, before the result. With postValue, a value not yet dispatched
        // to the main thread can be overwritten by a later post.
        reportResponse.postValue(Resource.loading())
        viewModelScope.launch {
            try {
                val response = repositories.getReportResponse(requestMap)
                val body = response.body()
                // A null body or a null getreport throws here, and the generic catch turns that
                // into Resource.error(null).
                val report = body?.getreport!!
                if (report.status) {
                    reportResponse.postValue(Resource.success(report.data))
                } else {
                    reportResponse.postValue(Resource.error(report.message))
                }
            } catch (e: NoInternetException) {
                reportResponse.postValue(Resource.noInternetException())
            } catch (e: Exception) {
                reportResponse.postValue(Resource.error(null))
            }
        }
    }
}

/*
 * Builds the body of a paged news-list request as a string map. A status and type pair is picked
 * first by the logged-in role in AppController.USER_TYPE, then by the page id given to the
 * constructor. It is then joined with the user id, role and page number. A role or page id that no
 * branch lists throws IllegalArgumentException, so the page id must be one that the current role's
 * branch knows.
 */
package com.jalmetro.newpresscoverage.ui.fragment.newsList

import com.jalmetro.newpresscoverage.AppController
import com.jalmetro.newpresscoverage.R
import com.jalmetro.newpresscoverage.utils.UserType

import java.util.HashMap

class NewsListApiRequest(private val pageID:Int) {


    /**
     * This function is used to build the news list request according to the current page
    */
    fun getNewsRequestData(pageNo: Int):HashMap<String,String> {
        // The pair is resolved before the map is created, so an unknown role or page throws
        // without building anything; for a reporter on navigation_pending_news it yields
        // ("1","5").
        val pair = getNewsStatusAndType()

        return HashMap<String,String>().apply {
            // The same USER_ID is sent under both id keys.
            this["admin_id"] = AppController.USER_ID
            this["emp_id"] = AppController.USER_ID
            this["news_status"] =pair.first
            this["type"] = pair.second
            // The role goes out as its number in string form, the same value that picked the
            // branch for the status and type.
            this["roleId"] = AppController.USER_TYPE.toString()
            this["page_no"] = pageNo.toString()
        }
    }

    /**
     * This function is used to generate news status and news type request
     */
    private fun getNewsStatusAndType():Pair<String,String>{
        // The same page id can give different pairs per role: navigation_approved_news is
        // ("2","5") for a reporter but ("4","1") for admin in charge.
        return when(AppController.USER_TYPE) {
            UserType.REPORTER.type -> getReportersData()
            UserType.REPORTER_IN_CHARGE.type -> getReporterInChargeData()
            UserType.DESK_IN_CHARGE.type -> getDeskInChargeData()
            UserType.ADMIN_IN_CHARGE.type-> getAdminInChargeData()
            else -> throw IllegalArgumentException()
        }
    }

    private fun getReportersData(): Pair<String, String>{
        return when(pageID){
            R.id.navigation_draft_news -> Pair("0","5")
            R.id.navigation_pending_news -> Pair("1","5")
            R.id.navigation_approved_news -> Pair("2","5")
            R.id.navigation_rejected_news -> Pair("5","5")
            R.id.navigation_breaking_news -> Pair("6","5")
            else -> throw IllegalArgumentException()
        }
    }

    private fun getReporterInChargeData():Pair<String,String>{
        return when(pageID){
            R.id.navigation_my_draft_news -> Pair("0","5")
            R.id.navigation_pending_news -> Pair("1","1")
            R.id.navigation_my_pending_news -> Pair("2","5")
            R.id.navigation_approved_news -> Pair("2","1")
            R.id.navigation_my_approved_news -> Pair("3","5")
            R.id.navigation_rejected_news -> Pair("5","1")
            R.id.navigation_my_reject_news -> Pair("5","5")
            R.id.navigation_breaking_news -> Pair("6","1")
            R.id.navigation_my_breaking_news -> Pair("6","5")
            else -> throw IllegalArgumentException()
        }
    }

    private fun getDeskInChargeData():Pair<String,String> {
        return when(pageID) {
            R.id.navigation_my_draft_news -> Pair("0","5")
            R.id.navigation_pending_news -> Pair("2","1")
            R.id.navigation_approved_news -> Pair("3","1")
            R.id.navigation_my_approved_news -> Pair("3","5")
            R.id.navigation_rejected_news -> Pair("5","1")
            else -> throw IllegalArgumentException()
        }
    }

    private fun getAdminInChargeData(): Pair<String,String> {
        return when(pageID) {
            R.id.navigation_pending_news -> Pair("2","1")
            R.id.navigation_breaking_news -> Pair("1","1")
            R.id.navigation_approved_news -> Pair("4","1")
            R.id.navigation_rejected_news -> Pair("5","1")
            else -> throw IllegalArgumentException()
        }
    }
}

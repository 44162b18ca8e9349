/*
 * Builds the ordered list of dashboard cards for the signed-in user's role from a DashboardData
 * response. All work happens in invoke, which reads the counts from the nested
 * dashboard_list_data, pairs each one with a title and a message string from the context's
 * resources, and attaches a navigation destination id for the card. The role comes from the shared
 * AppController.USER_TYPE at the moment invoke runs, not when the object is built, so one instance
 * can return different cards if that value changes between calls. Each call builds a new list, and
 * nothing is kept between calls.
 */
package com.jalmetro.newpresscoverage.ui.fragment.dashboard

import android.content.Context

import com.jalmetro.newpresscoverage.AppController
import com.jalmetro.newpresscoverage.R
import com.jalmetro.newpresscoverage.data.model.api.DashboardData
import com.jalmetro.newpresscoverage.data.model.others.DashboardModel
import com.jalmetro.newpresscoverage.utils.UserType

/**
 * Takes a Context for resource lookups and a nullable DashboardData, which is held as given. A
 * null data is accepted here and only produces an empty result later, so construction itself never
 * fails on missing data.
 */
class GetDashboardNewsData(context: Context, private val data: DashboardData?) {

    /**
     * Keeps the constructor's context for invoke. Every title and message string is resolved
     * through it, so the strings follow whatever configuration this context carries when invoke
     * runs.
     */
    private val mContext: Context = context

    /**
     * Declared as an operator so callers can run it as GetDashboardNewsData(context, data)(). The
     * result holds five, eight, five or four DashboardModel entries for the four matched roles. It
     * is empty in three cases: data is null, dashboard_list_data is null, or USER_TYPE equals none
     * of the four UserType type values. Each entry holds the count as text, the caps title, the
     * message and the destination id, in that argument order.
     */
    operator fun invoke(): ArrayList<DashboardModel> {

        // Fetched once and reused for every getString call below. Each string id is looked up each
        // time it appears, so a role that shows eight cards makes sixteen lookups.
        val resources = mContext.resources
        // Starts empty, and every exit path returns this same list. An empty list is a normal
        // result, so callers that show it must cope with no cards at all.
        val dashboardList = ArrayList<DashboardModel>()

        // Because data is a private val, the null check lets Kotlin smart-cast it to non-null
        // inside this block without a second check or a !! operator.
        if (data != null) {
            // Copied into a local val so the null check on the next line smart-casts it. Every
            // card below reads its count from this one object, and none reads the top-level data
            // directly.
            val dashboardDataList = data.dashboard_list_data
            // Each count reaches the card through toString, so the first DashboardModel argument
            // is the field's text form. For example, a field holding 12 gives the text "12". No
            // number is formatted or grouped here, so a large count such as 1500 is shown as
            // "1500" exactly as the field's toString renders it.
            if (dashboardDataList != null) {

                // USER_TYPE is compared with each UserType's type value, and only the first match
                // adds cards. Reporter gets five cards: breaking, pending, approved, rejected and
                // draft. The pending card shows recent_list. Reporter in charge gets eight cards.
                // The first three use the userNews_ counts, and the five "My" cards use the
                // reporter's own list fields. Desk in charge gets five cards: the three userNews_
                // cards, then My Approved and My Draft. Admin in charge gets four cards. Its
                // breaking card reads breaking_news, not breaking_list, and the other three use
                // the userNews_ counts. For a reporter in charge, the fourth card is My Breaking
                // and shows breaking_list. The my_rejected resource pair and the
                // navigation_my_reject_news id belong only to the last card. Changing the order of
                // the add calls changes the order of the cards on screen.
                if (AppController.USER_TYPE == UserType.REPORTER.type) {

                    //Breaking Data List
                    dashboardList.add(
                        DashboardModel(
                            dashboardDataList.breaking_list.toString(),
                            resources.getString(R.string.caps_breaking_news_list),
                            resources.getString(R.string.msg_breaking_news),
                            R.id.navigation_breaking_news
                        )
                    )

                    //Pending Data List
                    dashboardList.add(
                        DashboardModel(
                            dashboardDataList.recent_list.toString(),
                            resources.getString(R.string.caps_pending_news_list),
                            resources.getString(R.string.msg_pending_news),
                            R.id.navigation_pending_news
                        )
                    )

                    //Approved Data List
                    dashboardList.add(
                        DashboardModel(
                            dashboardDataList.approved_list.toString(),
                            resources.getString(R.string.caps_approved_news_list),
                            resources.getString(R.string.msg_approved_news),
                            R.id.navigation_approved_news
                        )
                    )

                    //Reject Data List
                    dashboardList.add(
                        DashboardModel(
                            dashboardDataList.rejected_list.toString(),
                            resources.getString(R.string.caps_rejected_news_list),
                            resources.getString(R.string.msg_rejected_news),
                            R.id.navigation_rejected_news
                        )
                    )

                    //Draft Data List
                    dashboardList.add(
                        DashboardModel(
                            dashboardDataList.draft_list.toString(),
                            resources.getString(R.string.caps_draft_news_list),
                            resources.getString(R.string.msg_draft_news),
                            R.id.navigation_draft_news
                        )
                    )

                } else if (AppController.USER_TYPE == UserType.REPORTER_IN_CHARGE.type) {

                    //Pending Data List
                    dashboardList.add(
                        DashboardModel(
                            dashboardDataList.userNews_Pending.toString(),
                            resources.getString(R.string.caps_pending_news_list),
                            resources.getString(R.string.msg_pending_news),
                            R.id.navigation_pending_news
                        )
                    )

                    //Approved Data List
                    dashboardList.add(
                        DashboardModel(
                            dashboardDataList.userNews_Approved.toString(),
                            resources.getString(R.string.caps_approved_news_list),
                            resources.getString(R.string.msg_approved_news),
                            R.id.navigation_approved_news
                        )
                    )

                    //Reject Data List
                    dashboardList.add(
                        DashboardModel(
                            dashboardDataList.userNews_Reject.toString(),
                            resources.getString(R.string.caps_rejected_news_list),
                            resources.getString(R.string.msg_rejected_news),
                            R.id.navigation_rejected_news
                        )
                    )

                    //My Breaking Data List
                    dashboardList.add(
                        DashboardModel(
                            dashboardDataList.breaking_list.toString(),
                            resources.getString(R.string.caps_my_breaking_news_list),
                            resources.getString(R.string.msg_my_breaking_news),
                            R.id.navigation_my_breaking_news
                        )
                    )

                    //My Pending Data List
                    dashboardList.add(
                        DashboardModel(
                            dashboardDataList.recent_list.toString(),
                            resources.getString(R.string.caps_my_pending_news_list),
                            resources.getString(R.string.msg_my_pending_news),
                            R.id.navigation_my_pending_news
                        )
                    )

                    //My Approved Data List
                    dashboardList.add(
                        DashboardModel(
                            dashboardDataList.approved_list.toString(),
                            resources.getString(R.string.caps_my_approved_news_list),
                            resources.getString(R.string.msg_my_approved_news),
                            R.id.navigation_my_approved_news
                        )
                    )

                    //My Draft Data List
                    dashboardList.add(
                        DashboardModel(
                            dashboardDataList.draft_list.toString(),
                            resources.getString(R.string.caps_my_draft_news_list),
                            resources.getString(R.string.msg_my_draft_news),
                            R.id.navigation_my_draft_news
                        )
                    )

                    //My Reject Data List
                    dashboardList.add(
                        DashboardModel(
                            dashboardDataList.rejected_list.toString(),
                            resources.getString(R.string.caps_my_rejected_news_list),
                            resources.getString(R.string.msg_my_rejected_news),
                            R.id.navigation_my_reject_news
                        )
                    )

                } else if (AppController.USER_TYPE == UserType.DESK_IN_CHARGE.type) {

                    // Pending Data List
                    dashboardList.add(
                        DashboardModel(
                            dashboardDataList.userNews_Pending.toString(),
                            resources.getString(R.string.caps_pending_news_list),
                            resources.getString(R.string.msg_pending_news),
                            R.id.navigation_pending_news
                        )
                    )

                    //Approved Data List
                    dashboardList.add(
                        DashboardModel(
                            dashboardDataList.userNews_Approved.toString(),
                            resources.getString(R.string.caps_approved_news_list),
                            resources.getString(R.string.msg_approved_news),
                            R.id.navigation_approved_news
                        )
                    )

                    //Reject Data List
                    dashboardList.add(
                        DashboardModel(
                            dashboardDataList.userNews_Reject.toString(),
                            resources.getString(R.string.caps_rejected_news_list),
                            resources.getString(R.string.msg_rejected_news),
                            R.id.navigation_rejected_news
                        )
                    )

                    //My Approved Data List
                    dashboardList.add(
                        DashboardModel(
                            dashboardDataList.approved_list.toString(),
                            resources.getString(R.string.caps_my_approved_news_list),
                            resources.getString(R.string.msg_my_approved_news),
                            R.id.navigation_my_approved_news
                        )
                    )

                    //My Draft Data List
                    dashboardList.add(
                        DashboardModel(
                            dashboardDataList.draft_list.toString(),
                            resources.getString(R.string.caps_my_draft_news_list),
                            resources.getString(R.string.msg_my_draft_news),
                            R.id.navigation_my_draft_news
                        )
                    )

                } else if (AppController.USER_TYPE == UserType.ADMIN_IN_CHARGE.type) {

                    //Breaking Data List
                    dashboardList.add(
                        DashboardModel(
                            dashboardDataList.breaking_news.toString(),
                            resources.getString(R.string.caps_breaking_news_list),
                            resources.getString(R.string.msg_breaking_news),
                            R.id.navigation_breaking_news
                        )
                    )

                    // Pending Data List
                    dashboardList.add(
                        DashboardModel(
                            dashboardDataList.userNews_Pending.toString(),
                            resources.getString(R.string.caps_pending_news_list),
                            resources.getString(R.string.msg_pending_news),
                            R.id.navigation_pending_news
                        )
                    )

                    //Approved Data List
                    dashboardList.add(
                        DashboardModel(
                            dashboardDataList.userNews_Approved.toString(),
                            resources.getString(R.string.caps_approved_news_list),
                            resources.getString(R.string.msg_approved_news),
                            R.id.navigation_approved_news
                        )
                    )

                    //Reject Data List
                    dashboardList.add(
                        DashboardModel(
                            dashboardDataList.userNews_Reject.toString(),
                            resources.getString(R.string.caps_rejected_news_list),
                            resources.getString(R.string.msg_rejected_news),
                            R.id.navigation_rejected_news
                        )
                    )
                }
            }
        }

        // Returns the mutable ArrayList itself, not a copy, and this class keeps no reference to
        // it. The caller owns it, and changes made to it never affect a later call.
        return dashboardList
    }
}

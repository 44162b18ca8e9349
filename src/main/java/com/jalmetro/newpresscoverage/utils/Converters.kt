package com.jalmetro.newpresscoverage.utils

import com.jalmetro.newpresscoverage.AppController
import com.jalmetro.newpresscoverage.data.model.api.DashboardData

/**
 * Calculate max
 * @param dashboardData Dashboard data holding the news counts
 * @return Sum of the news counts for the current user type, or 0 without data
 */
fun calculateMax(
  dashboardData: DashboardData?
): Int {

  // Null data or a null list gives 0.
  dashboardData?.let {
    it.dashboard_list_data?.let { list ->

      return when {

        // Reporters sum recent, approved and rejected. Others sum pending, approved and rejected,
        // e.g. 2 + 5 + 1 = 8.
        AppController.USER_TYPE == UserType.REPORTER.type -> {
          list.recent_list +
            list.approved_list +
            list.rejected_list
        }

        else -> list.userNews_Pending + list.userNews_Approved +
          list.userNews_Reject

      }
    }
  }

  return 0

}

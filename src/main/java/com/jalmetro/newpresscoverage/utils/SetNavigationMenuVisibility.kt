/*
 * Hides navigation drawer items according to the current user type, all of it in the constructor.
 * Each menu item is looked up lazily, so only the items touched by the branch that runs are
 * resolved. No branch sets any item visible, so items a branch does not touch keep whatever
 * visibility the menu already had. Construct it once per menu, after the menu has been inflated.
 */
package com.jalmetro.newpresscoverage.utils

import android.view.Menu
import com.jalmetro.newpresscoverage.AppController
import com.jalmetro.newpresscoverage.R

/**
 * Items hidden here are never shown again by this class, so building a second instance for another
 * user type on the same menu cannot bring them back.
 */
class SetNavigationMenuVisibility(private val menu: Menu) {

    /**
     * Menu.findItem returns null for an id the menu lacks, so the menu must contain every id that
     * the running branch uses, or the assignment to isVisible fails.
     */
    private val breakingNewsMenu by lazy { menu.findItem(R.id.navigation_breaking_news) }

    private val draftNewsMenu by lazy { menu.findItem(R.id.navigation_draft_news) }
    private val myBreakingNewsMenu by lazy { menu.findItem(R.id.navigation_my_breaking_news) }
    private val myPendingNewsMenu by lazy { menu.findItem(R.id.navigation_my_pending_news) }
    private val myApprovedNewsMenu by lazy { menu.findItem(R.id.navigation_my_approved_news) }

    private val myDraftMenu by lazy { menu.findItem(R.id.navigation_my_draft_news) }
    private val myRejectedMenu by lazy { menu.findItem(R.id.navigation_my_reject_news) }
    private val activeReporterMenu by lazy { menu.findItem(R.id.navigation_active_reporters) }
    private val inActiveReporterMenu by lazy { menu.findItem(R.id.navigation_in_active_reporters) }
    private val activeDeskInChargeMenu by lazy { menu.findItem(R.id.navigation_active_desk_in_charge) }
    private val inActiveDeskInChargeMenu by lazy { menu.findItem(R.id.navigation_in_active_desk_in_charge) }
    private val activeInChargeMenu by lazy { menu.findItem(R.id.navigation_active_in_charge) }
    private val inActiveInChargeMenu by lazy { menu.findItem(R.id.navigation_in_active_in_charge) }
    private val offlineNewsMenu by lazy { menu.findItem(R.id.navigation_offline_news) }


    init {
        // If USER_TYPE matches none of the four types, no item is hidden and every item keeps its
        // current state.
        when (AppController.USER_TYPE) {
            // A reporter keeps breaking news, draft news and offline news, and loses every "my"
            // list and every roster list.
            UserType.REPORTER.type -> {
                myBreakingNewsMenu.isVisible = false
                myPendingNewsMenu.isVisible = false
                myApprovedNewsMenu.isVisible = false

                myDraftMenu.isVisible = false
                myRejectedMenu.isVisible = false

                activeReporterMenu.isVisible = false
                inActiveReporterMenu.isVisible = false
                activeInChargeMenu.isVisible = false
                inActiveInChargeMenu.isVisible = false

                activeDeskInChargeMenu.isVisible = false
                inActiveDeskInChargeMenu.isVisible = false
            }

            // A reporter in charge keeps the "my" lists, the reporter rosters and offline news.
            UserType.REPORTER_IN_CHARGE.type -> {
                breakingNewsMenu.isVisible = false
                draftNewsMenu.isVisible = false


                activeInChargeMenu.isVisible = false
                inActiveInChargeMenu.isVisible = false

                activeDeskInChargeMenu.isVisible = false
                inActiveDeskInChargeMenu.isVisible = false
            }

            // A desk in charge keeps my approved, my draft, the in-charge rosters and offline
            // news.
            UserType.DESK_IN_CHARGE.type -> {
                breakingNewsMenu.isVisible = false
                draftNewsMenu.isVisible = false


                myRejectedMenu.isVisible = false
                myPendingNewsMenu.isVisible = false
                myBreakingNewsMenu.isVisible = false

                activeReporterMenu.isVisible = false
                inActiveReporterMenu.isVisible = false
                activeDeskInChargeMenu.isVisible = false
                inActiveDeskInChargeMenu.isVisible = false
            }
            // An admin in charge keeps breaking news and the desk in charge rosters, and loses
            // everything else, including offline news.
            UserType.ADMIN_IN_CHARGE.type -> {
                draftNewsMenu.isVisible = false
                myBreakingNewsMenu.isVisible = false
                myPendingNewsMenu.isVisible = false
                myApprovedNewsMenu.isVisible = false
                myRejectedMenu.isVisible = false
                myDraftMenu.isVisible = false
                activeReporterMenu.isVisible = false
                inActiveReporterMenu.isVisible = false
                activeInChargeMenu.isVisible = false
                inActiveInChargeMenu.isVisible = false
                offlineNewsMenu.isVisible = false
            }

        }
    }

}

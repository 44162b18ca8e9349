/*
 * Sets which action buttons and panels are visible on a news filing screen, all at once during
 * construction. The init block picks one of two paths. When an existing filing is edited, it
 * dispatches on the role in AppController.USER_TYPE and then on fragmentID, the list screen the
 * news was opened from. When a fresh filing is made, it dispatches on newsType instead. Each of
 * those paths first calls hideAllButton, so only the buttons a branch turns on stay visible, and
 * checks that run afterwards override them. Nothing is stored beyond the constructor arguments, so
 * to recompute visibility a new instance must be built.
 */
package com.jalmetro.newpresscoverage.ui.fragment.fileNews

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView

import com.jalmetro.newpresscoverage.AppController
import com.jalmetro.newpresscoverage.R
import com.jalmetro.newpresscoverage.utils.NewsFilingType
import com.jalmetro.newpresscoverage.utils.NewsType
import com.jalmetro.newpresscoverage.utils.UserType
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.textview.MaterialTextView

/**
 * Every view ID looked up here must exist inside view: findViewById returns null otherwise, and
 * setting visibility on that result throws a NullPointerException. A null fragmentID lets the role
 * helpers hide every button and show none.
 */
class FileNewsButtonsVisibility(
    private val fragmentID: Int?,
    private val view: View,
    newsFilingType: NewsFilingType?,
    private val newsType: NewsType?
) {

    /**
     * Only EDIT_NEWS_FILING and FRESH_NEWS_FILING do anything; a null or any other filing type
     * leaves every view as inflated. newsFilingType is a plain constructor parameter, not a
     * property, so it is read only here.
     */
    init {
        if (newsFilingType == NewsFilingType.EDIT_NEWS_FILING) {
            // The reject card is handled after the buttons, and hideAllButton never touches it, so
            // the two steps cannot undo each other.
            setVisibilityOfButton()
            setVisibilityOfRejectCard()
        } else if (newsFilingType == NewsFilingType.FRESH_NEWS_FILING) {
            showButtonAccordingToNewsType()
        }
    }

    /**
     * The card is only ever made visible, never hidden, so outside the rejected list it keeps
     * whatever visibility the layout gives it.
     */
    private fun setVisibilityOfRejectCard() {
        if (fragmentID != null) {
            if (fragmentID == R.id.navigation_rejected_news) {
                val rejectNoteCard: MaterialCardView = view.findViewById(R.id.reject_note_card)
                rejectNoteCard.visibility = View.VISIBLE
            }
        }
    }

    /**
     * On a fresh filing the location icon is shown, but the reporting location field is disabled,
     * so the location can be displayed and not typed in.
     */
    private fun showButtonAccordingToNewsType() {
        hideAllButton()
        val locationIcon = view.findViewById<AppCompatImageView>(R.id.locationIV)
        locationIcon.visibility = View.VISIBLE
        val reportingLocationEdit = view.findViewById<EditText>(R.id.reporting_loc_et)
        reportingLocationEdit.isEnabled = false
        // With a null newsType, every button stays hidden after hideAllButton and the
        // desk-in-charge check is skipped.
        if (newsType != null) {
            // For example, IMAGE_NEWS shows submit, draft, submit-breaking and the image layout.
            // TEXT_NEWS shows the same three buttons but sets the image layout to GONE. VIDEO_NEWS
            // shows only submit-breaking plus the image layout.
            when (newsType) {
                NewsType.VIDEO_NEWS -> {
                    val submitBreaking = view.findViewById<MaterialButton>(R.id.FileSubmitBreakingBTN)
                    submitBreaking.visibility = View.VISIBLE
                    val imageLayout = view.findViewById<AppBarLayout>(R.id.image_layout)
                    imageLayout.visibility = View.VISIBLE
                }

                NewsType.IMAGE_NEWS -> {
                    val submit = view.findViewById<MaterialButton>(R.id.FileSubmitBTN)
                    submit.visibility = View.VISIBLE
                    val draft = view.findViewById<MaterialButton>(R.id.FileDraftBTN)
                    draft.visibility = View.VISIBLE
                    val submitBreaking = view.findViewById<MaterialButton>(R.id.FileSubmitBreakingBTN)
                    submitBreaking.visibility = View.VISIBLE
                    val imageLayout = view.findViewById<AppBarLayout>(R.id.image_layout)
                    imageLayout.visibility = View.VISIBLE
                }

                NewsType.TEXT_NEWS -> {
                    val submit = view.findViewById<MaterialButton>(R.id.FileSubmitBTN)
                    submit.visibility = View.VISIBLE
                    val draft = view.findViewById<MaterialButton>(R.id.FileDraftBTN)
                    draft.visibility = View.VISIBLE
                    val submitBreaking = view.findViewById<MaterialButton>(R.id.FileSubmitBreakingBTN)
                    submitBreaking.visibility = View.VISIBLE
                    val imageLayout = view.findViewById<AppBarLayout>(R.id.image_layout)
                    imageLayout.visibility = View.GONE
                }

                else -> {}
            }
            // This runs after the when, so a desk-in-charge user never gets submit-breaking on a
            // fresh filing; a TEXT_NEWS filing by that user ends with only submit and draft
            // visible.
            if (AppController.USER_TYPE == UserType.DESK_IN_CHARGE.type) {
                val submitBreaking = view.findViewById<MaterialButton>(R.id.FileSubmitBreakingBTN)
                submitBreaking.visibility = View.GONE
            }
        }
    }

    /**
     * Edit path. The role is matched against each UserType's type value. A USER_TYPE that matches
     * none of the four branches skips hideAllButton, so the buttons keep their layout visibility,
     * although addImageTV is still hidden and the video override below still applies.
     */
    private fun setVisibilityOfButton() {
        val addImageTV = view.findViewById<MaterialTextView>(R.id.addImageTV)
        addImageTV.visibility = View.GONE
        when (AppController.USER_TYPE) {
            UserType.REPORTER.type -> {
                val locationIcon = view.findViewById<AppCompatImageView>(R.id.locationIV)
                locationIcon.visibility = View.GONE
                setVisibilityOfReportersButton()
            }

            UserType.REPORTER_IN_CHARGE.type -> {
                val locationIcon = view.findViewById<AppCompatImageView>(R.id.locationIV)
                locationIcon.visibility = View.GONE
                setVisibilityOfReportersInChargeButton()
            }

            UserType.DESK_IN_CHARGE.type -> {
                val locationIcon = view.findViewById<AppCompatImageView>(R.id.locationIV)
                locationIcon.visibility = View.GONE
                setVisibilityOfDeskInChargeButton()
            }

            // Of the four roles, only this branch also hides the offline button.
            UserType.ADMIN_IN_CHARGE.type -> {
                val locationIcon = view.findViewById<AppCompatImageView>(R.id.locationIV)
                locationIcon.visibility = View.GONE
                val offlineBtn =
                    view.findViewById<ExtendedFloatingActionButton>(R.id.offline_btn)
                offlineBtn.visibility = View.GONE
                setVisibilityOfAdminInChargeButton()
            }
        }
        // This check comes after the role helper so that it wins for every role. For example, a
        // reporter opening pending VIDEO_NEWS ends with only submit-breaking visible, because
        // submit and draft are removed here.
        if (newsType == NewsType.VIDEO_NEWS) {
            val submit = view.findViewById<MaterialButton>(R.id.FileSubmitBTN)
            submit.visibility = View.GONE
            val draft = view.findViewById<MaterialButton>(R.id.FileDraftBTN)
            draft.visibility = View.GONE
        }
    }

    /**
     * The breaking, pending, rejected and draft lists all show the same three buttons: submit,
     * draft and submit-breaking. The approved list and any unlisted fragmentID show nothing.
     */
    private fun setVisibilityOfReportersButton() {
        hideAllButton()
        if (fragmentID != null) {
            if (fragmentID == R.id.navigation_breaking_news) {
                val submit = view.findViewById<MaterialButton>(R.id.FileSubmitBTN)
                submit.visibility = View.VISIBLE
                val draft = view.findViewById<MaterialButton>(R.id.FileDraftBTN)
                draft.visibility = View.VISIBLE
                val submitBreaking = view.findViewById<MaterialButton>(R.id.FileSubmitBreakingBTN)
                submitBreaking.visibility = View.VISIBLE
            } else if (fragmentID == R.id.navigation_pending_news) {
                val submit = view.findViewById<MaterialButton>(R.id.FileSubmitBTN)
                submit.visibility = View.VISIBLE
                val draft = view.findViewById<MaterialButton>(R.id.FileDraftBTN)
                draft.visibility = View.VISIBLE
                val submitBreaking = view.findViewById<MaterialButton>(R.id.FileSubmitBreakingBTN)
                submitBreaking.visibility = View.VISIBLE
            } else if (fragmentID == R.id.navigation_approved_news) {
                // No buttons are shown for approved news.
            } else if (fragmentID == R.id.navigation_rejected_news) {
                val submit = view.findViewById<MaterialButton>(R.id.FileSubmitBTN)
                submit.visibility = View.VISIBLE
                val draft = view.findViewById<MaterialButton>(R.id.FileDraftBTN)
                draft.visibility = View.VISIBLE
                val submitBreaking = view.findViewById<MaterialButton>(R.id.FileSubmitBreakingBTN)
                submitBreaking.visibility = View.VISIBLE
            } else if (fragmentID == R.id.navigation_draft_news) {
                val submit = view.findViewById<MaterialButton>(R.id.FileSubmitBTN)
                submit.visibility = View.VISIBLE
                val draft = view.findViewById<MaterialButton>(R.id.FileDraftBTN)
                draft.visibility = View.VISIBLE
                val submitBreaking = view.findViewById<MaterialButton>(R.id.FileSubmitBreakingBTN)
                submitBreaking.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Lists of other reporters' news (breaking, pending) get approve and reject, and the rejected
     * list gets cancel-reject. The "my" lists get submit only, and my draft adds draft. Any other
     * fragmentID leaves everything hidden.
     */
    private fun setVisibilityOfReportersInChargeButton() {
        hideAllButton()
        if (fragmentID != null) {
            if (fragmentID == R.id.navigation_breaking_news) {
                val approve = view.findViewById<MaterialButton>(R.id.FileApproveBTN)
                approve.visibility = View.VISIBLE
                val reject = view.findViewById<MaterialButton>(R.id.FileRejectBTN)
                reject.visibility = View.VISIBLE
            } else if (fragmentID == R.id.navigation_pending_news) {
                val approve = view.findViewById<MaterialButton>(R.id.FileApproveBTN)
                approve.visibility = View.VISIBLE
                val reject = view.findViewById<MaterialButton>(R.id.FileRejectBTN)
                reject.visibility = View.VISIBLE
            } else if (fragmentID == R.id.navigation_approved_news) {
                // No buttons are shown for approved news.
            } else if (fragmentID == R.id.navigation_rejected_news) {
                val cancelReject = view.findViewById<MaterialButton>(R.id.FileCancelRejectBTN)
                cancelReject.visibility = View.VISIBLE
            } else if (fragmentID == R.id.navigation_my_breaking_news) {
                val submit = view.findViewById<MaterialButton>(R.id.FileSubmitBTN)
                submit.visibility = View.VISIBLE
            } else if (fragmentID == R.id.navigation_my_pending_news) {
                val submit = view.findViewById<MaterialButton>(R.id.FileSubmitBTN)
                submit.visibility = View.VISIBLE
            } else if (fragmentID == R.id.navigation_my_approved_news) {
                val submit = view.findViewById<MaterialButton>(R.id.FileSubmitBTN)
                submit.visibility = View.VISIBLE
            } else if (fragmentID == R.id.navigation_my_reject_news) {
                val submit = view.findViewById<MaterialButton>(R.id.FileSubmitBTN)
                submit.visibility = View.VISIBLE
            } else if (fragmentID == R.id.navigation_my_draft_news) {
                val submit = view.findViewById<MaterialButton>(R.id.FileSubmitBTN)
                submit.visibility = View.VISIBLE
                val draft = view.findViewById<MaterialButton>(R.id.FileDraftBTN)
                draft.visibility = View.VISIBLE
            }
        }
    }

    /**
     * There is no breaking-news branch, so a desk in charge sees no buttons there. The approved,
     * my-approved and my-draft cases mirror the reporter-in-charge ones.
     */
    private fun setVisibilityOfDeskInChargeButton() {
        hideAllButton()
        if (fragmentID != null) {
            // Pending news shows reject plus desk_in_charge_buttons_layout. Whatever that layout
            // contains is governed by the layout file, not by this class.
            if (fragmentID == R.id.navigation_pending_news) {
                val reject = view.findViewById<MaterialButton>(R.id.FileRejectBTN)
                reject.visibility = View.VISIBLE
                val buttonsLayout =
                    view.findViewById<LinearLayout>(R.id.desk_in_charge_buttons_layout)
                buttonsLayout.visibility = View.VISIBLE
            } else if (fragmentID == R.id.navigation_approved_news) {
                // No buttons are shown for approved news.
            } else if (fragmentID == R.id.navigation_rejected_news) {
                val cancelReject = view.findViewById<MaterialButton>(R.id.FileCancelRejectBTN)
                cancelReject.visibility = View.VISIBLE
            } else if (fragmentID == R.id.navigation_my_approved_news) {
                val submit = view.findViewById<MaterialButton>(R.id.FileSubmitBTN)
                submit.visibility = View.VISIBLE
            } else if (fragmentID == R.id.navigation_my_draft_news) {
                val submit = view.findViewById<MaterialButton>(R.id.FileSubmitBTN)
                submit.visibility = View.VISIBLE
                val draft = view.findViewById<MaterialButton>(R.id.FileDraftBTN)
                draft.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Admin approval uses different buttons per list: FileApproveBreakingBTN on breaking news and
     * FileAuwBTN on pending news, each alongside reject.
     */
    private fun setVisibilityOfAdminInChargeButton() {
        hideAllButton()
        if (fragmentID != null) {
            if (fragmentID == R.id.navigation_breaking_news) {
                val approve = view.findViewById<MaterialButton>(R.id.FileApproveBreakingBTN)
                approve.visibility = View.VISIBLE
                val reject = view.findViewById<MaterialButton>(R.id.FileRejectBTN)
                reject.visibility = View.VISIBLE
            } else if (fragmentID == R.id.navigation_pending_news) {
                val approve = view.findViewById<MaterialButton>(R.id.FileAuwBTN)
                approve.visibility = View.VISIBLE
                val reject = view.findViewById<MaterialButton>(R.id.FileRejectBTN)
                reject.visibility = View.VISIBLE
            } else if (fragmentID == R.id.navigation_approved_news) {
                // No buttons are shown for approved news.
            } else if (fragmentID == R.id.navigation_rejected_news) {
                val cancelReject = view.findViewById<MaterialButton>(R.id.FileCancelRejectBTN)
                cancelReject.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Resets every button that the role and news-type branches switch on, plus the desk layout, to
     * GONE, so each path starts from the same state. FileShowNewsBTN is hidden here but never
     * shown anywhere in this class. The image layout, location icon, add-image text, reject card
     * and offline button are left untouched. A new button toggled by any branch needs a line here
     * too, or it would keep its layout visibility on paths that don't mention it.
     */
    private fun hideAllButton() {
        val approve = view.findViewById<MaterialButton>(R.id.FileApproveBTN)
        approve.visibility = View.GONE
        val approveAuw = view.findViewById<MaterialButton>(R.id.FileAuwBTN)
        approveAuw.visibility = View.GONE
        val submit = view.findViewById<MaterialButton>(R.id.FileSubmitBTN)
        submit.visibility = View.GONE
        val draft = view.findViewById<MaterialButton>(R.id.FileDraftBTN)
        draft.visibility = View.GONE
        val reject = view.findViewById<MaterialButton>(R.id.FileRejectBTN)
        reject.visibility = View.GONE
        val showNews = view.findViewById<MaterialButton>(R.id.FileShowNewsBTN)
        showNews.visibility = View.GONE
        val cancelReject = view.findViewById<MaterialButton>(R.id.FileCancelRejectBTN)
        cancelReject.visibility = View.GONE
        val approveBreaking = view.findViewById<MaterialButton>(R.id.FileApproveBreakingBTN)
        approveBreaking.visibility = View.GONE
        val submitBreaking = view.findViewById<MaterialButton>(R.id.FileSubmitBreakingBTN)
        submitBreaking.visibility = View.GONE
        val buttonsLayout = view.findViewById<LinearLayout>(R.id.desk_in_charge_buttons_layout)
        buttonsLayout.visibility = View.GONE
    }
}

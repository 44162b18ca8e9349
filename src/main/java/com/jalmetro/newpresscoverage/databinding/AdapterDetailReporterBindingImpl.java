/*
 * Binds a News item to a card of ten text views: the title, the word count, image and video
 * counts, the status, four time strings and a location. setNews stores the item and sets dirty bit
 * 0x1; invalidateAll sets 0x2; both request a rebind. executeBindings takes and clears the flags
 * under the lock, reads every field once and turns the three Integer counts into decimal strings.
 * It writes all ten views together and shows the status and time strings as received, without
 * parsing or formatting. Later edits to a News already set show only after setNews or
 * invalidateAll runs again.
 */
package com.jalmetro.newpresscoverage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalmetro.newpresscoverage.BR;

/**
 * Fills one news row of the reporter detail list from News. Every News field is nullable: a null
 * text clears its view and a null count shows 0.
 */
public class AdapterDetailReporterBindingImpl extends AdapterDetailReporterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view here is found by its tag, so no id is mapped.
        sViewsWithIds = new android.util.SparseIntArray();
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView1;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView10;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView2;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView3;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView4;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView5;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView6;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView7;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView8;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView9;

    public AdapterDetailReporterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 is the card, and 1 to 10 are the text views, all found by layout tags
        // since sViewsWithIds is empty.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AdapterDetailReporterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // News is a plain data class, so no local field is observed.
        super(bindingComponent, root, 0
            );
        // Slot 0 is the root card; it is held only so its tag can be cleared, and no data is bound
        // to it.
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textview.MaterialTextView) bindings[1];
        this.mboundView1.setTag(null);
        // Fields are named by slot: mboundView10 gets the reporter location, the last value
        // written.
        this.mboundView10 = (com.google.android.material.textview.MaterialTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.textview.MaterialTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.textview.MaterialTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.textview.MaterialTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.google.android.material.textview.MaterialTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.google.android.material.textview.MaterialTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.google.android.material.textview.MaterialTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.google.android.material.textview.MaterialTextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the row's root so DataBindingUtil can return it for that view.
        setRootTag(root);
        // Forces a first pass even with no item: seven texts show empty and the three counts show
        // 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags; 0x2 alone selects the full rebind, so a pending 0x1 need
                // not be kept.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, and after any set or invalidate, until executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.news is handled; other ids return false and change nothing. A value that is not
        // News throws ClassCastException at the cast.
        if (BR.news == variableId) {
            setNews((com.jalmetro.newpresscoverage.data.model.api.News) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNews(@Nullable com.jalmetro.newpresscoverage.data.model.api.News News) {
        // null is accepted; the row then shows the same defaults as one that was never set.
        this.mNews = News;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners on this binding; the views change only in executeBindings.
        notifyPropertyChanged(BR.news);
        // Schedules a pass rather than binding at once; executePendingBindings applies it
        // immediately.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is registered, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen under one lock, so a setNews during this pass sets a fresh bit and
        // leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so all ten views in this pass come from the same News object.
        com.jalmetro.newpresscoverage.data.model.api.News news = mNews;
        java.lang.String newsTitle = null;
        // The counts are Integer, not int, so each can be null even when news itself is not.
        java.lang.Integer newsWordcount = null;
        java.lang.Integer newsTotalImage = null;
        java.lang.Integer newsTotalVideo = null;
        java.lang.String newsNewsstatus = null;
        java.lang.String newsNewsFilingTime = null;
        java.lang.String newsRepoInchargeApproveTime = null;
        java.lang.String newsDeskInchargeApproveTime = null;
        java.lang.String newsAdminApproveTime = null;
        java.lang.String newsReporterLocation = null;
        java.lang.String stringValueOfNewsWordcount = null;
        java.lang.String stringValueOfNewsTotalImage = null;
        java.lang.String stringValueOfNewsTotalVideo = null;

        // 0x3 = new news (0x1) or full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item skips every read, leaving all texts null and all counts null.
                if (news != null) {
                    // read news.Title
                    newsTitle = news.getTitle();
                    // read news.wordcount
                    newsWordcount = news.getWordcount();
                    // read news.total_image
                    newsTotalImage = news.getTotal_image();
                    // read news.Total_video
                    newsTotalVideo = news.getTotal_video();
                    // read news.newsstatus
                    newsNewsstatus = news.getNewsstatus();
                    // read news.news_filing_time
                    newsNewsFilingTime = news.getNews_filing_time();
                    // read news.repo_incharge_approve_time
                    newsRepoInchargeApproveTime = news.getRepo_incharge_approve_time();
                    // read news.desk_incharge_approve_time
                    newsDeskInchargeApproveTime = news.getDesk_incharge_approve_time();
                    // read news.admin_approve_time
                    newsAdminApproveTime = news.getAdmin_approve_time();
                    // read news.ReporterLocation
                    newsReporterLocation = news.getReporterLocation();
                }


                // safeUnbox turns a null count into 0.
                stringValueOfNewsWordcount = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(newsWordcount));
                // For example, total_image null gives "0", and Total_video 2 gives "2"; none of
                // the three strings is ever null.
                stringValueOfNewsTotalImage = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(newsTotalImage));
                stringValueOfNewsTotalVideo = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(newsTotalVideo));
        }
        // Same mask as the read block, so views are written only when their values were
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null title leaves the view empty; the same holds for status, the four times and
            // the location.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, newsTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringValueOfNewsWordcount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringValueOfNewsTotalImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringValueOfNewsTotalVideo);
            // Slots 5 to 9 take status, filing time, then reporting, desk and admin approval times
            // in that order.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, newsNewsstatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, newsNewsFilingTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, newsRepoInchargeApproveTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, newsDeskInchargeApproveTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, newsAdminApproveTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, newsReporterLocation);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): news
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds a UnitReportData to a card of eleven text views: the unit name, four top-level counts,
 * three pending counts and three breaking-news counts. setReportData stores the model and sets
 * dirty bit 0x1; invalidateAll sets 0x2; each requests a rebind. executeBindings takes and clears
 * the flags under the lock. It reads the model and its two nested objects, turns each int count
 * into a decimal string and writes all eleven views in one pass. Nothing is observed for changes,
 * so edits to a model already set show only after setReportData or invalidateAll runs again.
 */
package com.jalmetro.newpresscoverage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalmetro.newpresscoverage.BR;

/**
 * Fills a unit report row from UnitReportData. The counts are ints shown as text; a null pending
 * or breakingnews object shows its three counts as 0.
 */
public class AdapterAllUnitReportBindingImpl extends AdapterAllUnitReportBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no entries in sViewsWithIds, mapBindings fills every slot from layout tags alone.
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
    private final com.google.android.material.textview.MaterialTextView mboundView11;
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

    public AdapterAllUnitReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: 0 is the card, and 1 to 11 are the text views, all found by their layout
        // tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AdapterAllUnitReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // UnitReportData is a plain data class, so no local field is observed.
        super(bindingComponent, root, 0
            );
        // Slot 0 is the root card; it is held only so its tag can be cleared, and no data is bound
        // to it.
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textview.MaterialTextView) bindings[1];
        this.mboundView1.setTag(null);
        // Fields are named by slot number, not by order in the class: mboundView10 gets the
        // breaking-news pending count and mboundView11 the breaking-news total.
        this.mboundView10 = (com.google.android.material.textview.MaterialTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.google.android.material.textview.MaterialTextView) bindings[11];
        this.mboundView11.setTag(null);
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
        // Stores this binding on the row's root view so DataBindingUtil can return it for that
        // view.
        setRootTag(root);
        // Forces a first pass even with no data, which shows an empty unit name and 0 in all ten
        // counts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of ORing: 0x2 alone selects the full rebind, so
                // dropping a pending 0x1 loses nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction, and after any set or invalidate, until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.reportData is handled; other ids return false and change nothing. A value that
        // is not UnitReportData throws ClassCastException at the cast.
        if (BR.reportData == variableId) {
            setReportData((com.jalmetro.newpresscoverage.data.model.api.UnitReportData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReportData(@Nullable com.jalmetro.newpresscoverage.data.model.api.UnitReportData ReportData) {
        // null is accepted; the row then shows the same defaults as one that was never set.
        this.mReportData = ReportData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners on this binding; it does not touch the views.
        notifyPropertyChanged(BR.reportData);
        // Schedules a pass instead of binding at once; executePendingBindings applies it
        // immediately.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is registered, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen under one lock: a setReportData during this pass sets a fresh bit
        // and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every view in this pass comes from the same report object.
        com.jalmetro.newpresscoverage.data.model.api.UnitReportData reportData = mReportData;
        java.lang.String reportDataUnitName = null;
        int reportDataTotal = 0;
        int reportDataNewspro = 0;
        int reportDataDotcom = 0;
        int reportDataReject = 0;
        // The nested objects stay null unless the report supplies them, which keeps their three
        // counts at 0.
        com.jalmetro.newpresscoverage.data.model.api.Pending reportDataPending = null;
        int reportDataPendingReportingPending = 0;
        int reportDataPendingDeskPending = 0;
        int reportDataPendingAdminPending = 0;
        com.jalmetro.newpresscoverage.data.model.api.BreakingNews reportDataBreakingnews = null;
        int reportDataBreakingnewsApprove = 0;
        int reportDataBreakingnewsPending = 0;
        int reportDataBreakingnewsTotal = 0;
        java.lang.String stringValueOfReportDataTotal = null;
        java.lang.String stringValueOfReportDataNewspro = null;
        java.lang.String stringValueOfReportDataDotcom = null;
        java.lang.String stringValueOfReportDataReject = null;
        java.lang.String stringValueOfReportDataPendingReportingPending = null;
        java.lang.String stringValueOfReportDataPendingDeskPending = null;
        java.lang.String stringValueOfReportDataPendingAdminPending = null;
        java.lang.String stringValueOfReportDataBreakingnewsApprove = null;
        java.lang.String stringValueOfReportDataBreakingnewsPending = null;
        java.lang.String stringValueOfReportDataBreakingnewsTotal = null;

        // 0x3 = new report (0x1) or full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // A null report skips every read, so both nested checks below also see null.
                if (reportData != null) {
                    // read reportData.unit_name
                    reportDataUnitName = reportData.getUnit_name();
                    // read reportData.total
                    reportDataTotal = reportData.getTotal();
                    // read reportData.newspro
                    reportDataNewspro = reportData.getNewspro();
                    // read reportData.dotcom
                    reportDataDotcom = reportData.getDotcom();
                    // read reportData.reject
                    reportDataReject = reportData.getReject();
                    // read reportData.pending
                    reportDataPending = reportData.getPending();
                    // read reportData.breakingnews
                    reportDataBreakingnews = reportData.getBreakingnews();
                }


                // A null pending object shows 0 for reporting, desk and admin pending, while the
                // other counts still come from the report.
                if (reportDataPending != null) {
                    // read reportData.pending.reporting_pending
                    reportDataPendingReportingPending = reportDataPending.getReporting_pending();
                    // read reportData.pending.desk_pending
                    reportDataPendingDeskPending = reportDataPending.getDesk_pending();
                    // read reportData.pending.admin_pending
                    reportDataPendingAdminPending = reportDataPending.getAdmin_pending();
                }
                // Same rule for breaking news: a null object shows 0 for approve, pending and
                // total.
                if (reportDataBreakingnews != null) {
                    // read reportData.breakingnews.approve
                    reportDataBreakingnewsApprove = reportDataBreakingnews.getApprove();
                    // read reportData.breakingnews.pending
                    reportDataBreakingnewsPending = reportDataBreakingnews.getPending();
                    // read reportData.breakingnews.total
                    reportDataBreakingnewsTotal = reportDataBreakingnews.getTotal();
                }


                // Each int becomes its decimal string; for example, total 7 and newspro 3 give "7"
                // and "3". These lines run even for a null report, giving "0".
                stringValueOfReportDataTotal = java.lang.String.valueOf(reportDataTotal);
                stringValueOfReportDataNewspro = java.lang.String.valueOf(reportDataNewspro);
                stringValueOfReportDataDotcom = java.lang.String.valueOf(reportDataDotcom);
                stringValueOfReportDataReject = java.lang.String.valueOf(reportDataReject);
                stringValueOfReportDataPendingReportingPending = java.lang.String.valueOf(reportDataPendingReportingPending);
                stringValueOfReportDataPendingDeskPending = java.lang.String.valueOf(reportDataPendingDeskPending);
                stringValueOfReportDataPendingAdminPending = java.lang.String.valueOf(reportDataPendingAdminPending);
                stringValueOfReportDataBreakingnewsApprove = java.lang.String.valueOf(reportDataBreakingnewsApprove);
                stringValueOfReportDataBreakingnewsPending = java.lang.String.valueOf(reportDataBreakingnewsPending);
                stringValueOfReportDataBreakingnewsTotal = java.lang.String.valueOf(reportDataBreakingnewsTotal);
        }
        // Same mask as the read block, so views are written only when their values were
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null unit name leaves the view empty; the other ten views always get a number
            // string, never null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, reportDataUnitName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringValueOfReportDataTotal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringValueOfReportDataNewspro);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringValueOfReportDataDotcom);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, stringValueOfReportDataReject);
            // Slots 6 to 8 take the three pending counts and slots 9 to 11 the three breaking-news
            // counts, in the order they were read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, stringValueOfReportDataPendingReportingPending);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, stringValueOfReportDataPendingDeskPending);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, stringValueOfReportDataPendingAdminPending);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, stringValueOfReportDataBreakingnewsApprove);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, stringValueOfReportDataBreakingnewsPending);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, stringValueOfReportDataBreakingnewsTotal);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reportData
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds one reporter row: a SingleUserData set through setReporterModel supplies five strings and
 * thirteen int counts, which executeBindings writes into eighteen text views under the card root.
 * The setter and invalidateAll raise bits in mDirtyFlags under the object lock and request a
 * rebind; executeBindings takes and clears the bits and rewrites all eighteen text views when
 * either is set. The nested pending and breaking_news objects are read only when present, and each
 * int becomes text through String.valueOf before it is written.
 */
package com.jalmetro.newpresscoverage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalmetro.newpresscoverage.BR;

/**
 * Fills one reporter row of a unit report from SingleUserData. Counts are ints shown as text; a
 * null pending or breaking_news object shows its three counts as 0.
 */
public class AdapterReportersReportBindingImpl extends AdapterReportersReportBinding  {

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
    /**
     * mboundView1 to mboundView5 receive the name, email, mobile, reportingName and reportingRole
     * strings; mboundView6 to mboundView18 receive the thirteen counts in the order
     * executeBindings lists them.
     */
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView1;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView10;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView11;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView12;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView13;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView14;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView15;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView16;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView17;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView18;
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

    /**
     * mapBindings fills a nineteen-slot array from the layout's binding tags: slot 0 is the card
     * root and slots 1 to 18 the text views, each stored below under the field with the same
     * number.
     */
    public AdapterReportersReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private AdapterReportersReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // SingleUserData is a plain data class, so no local field is observed.
        super(bindingComponent, root, 0
            );
        // Each view's layout tag is cleared right after it is captured so it is not read again as
        // a binding marker; the root is then tagged with this binding so bind can return it.
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textview.MaterialTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.google.android.material.textview.MaterialTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.google.android.material.textview.MaterialTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.google.android.material.textview.MaterialTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.google.android.material.textview.MaterialTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.google.android.material.textview.MaterialTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.google.android.material.textview.MaterialTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (com.google.android.material.textview.MaterialTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (com.google.android.material.textview.MaterialTextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (com.google.android.material.textview.MaterialTextView) bindings[18];
        this.mboundView18.setTag(null);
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
        setRootTag(root);
        // Marks everything dirty so the first scheduled pass fills all eighteen views, showing
        // empty texts and zero counts until a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending 0x1 bit; 0x2 alone already makes executeBindings
                // rewrite every text view.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules the pass rather than running it now, so several changes in a row
        // are bound together.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any raised bit counts as pending, including the all-ones starting value the field
            // holds before the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the reporterModel variable is handled; other ids return false so a caller setting
        // variables generically knows this binding ignored them.
        if (BR.reporterModel == variableId) {
            setReporterModel((com.jalmetro.newpresscoverage.data.model.api.SingleUserData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReporterModel(@Nullable com.jalmetro.newpresscoverage.data.model.api.SingleUserData ReporterModel) {
        // The field is written before the flag is raised under the lock, so the pass that later
        // clears the flag under that lock sees this model or a newer one.
        this.mReporterModel = ReporterModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the new model at once; the views follow on the
        // scheduled rebind.
        notifyPropertyChanged(BR.reporterModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step lets a setter running during this
            // pass raise bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local so every value in this pass comes from the same
        // object even if the setter runs meanwhile.
        com.jalmetro.newpresscoverage.data.model.api.SingleUserData reporterModel = mReporterModel;
        // Nested objects start null and are filled only from a non-null model.
        com.jalmetro.newpresscoverage.data.model.api.Pending reporterModelPending = null;
        com.jalmetro.newpresscoverage.data.model.api.BreakingNews reporterModelBreakingNews = null;
        java.lang.String reporterModelName = null;
        java.lang.String reporterModelEmail = null;
        java.lang.String reporterModelMobile = null;
        java.lang.String reporterModelReportingName = null;
        java.lang.String reporterModelReportingRole = null;
        // Count locals start at 0, so any count whose source object is missing is shown as "0"
        // rather than left blank.
        int reporterModelTotal = 0;
        int reporterModelNewspro = 0;
        int reporterModelDotcom = 0;
        int reporterModelPendingReportingPending = 0;
        int reporterModelPendingDeskPending = 0;
        int reporterModelPendingAdminPending = 0;
        int reporterModelDraft = 0;
        int reporterModelBreakingNewsApprove = 0;
        int reporterModelBreakingNewsPending = 0;
        int reporterModelBreakingNewsTotal = 0;
        int reporterModelBoth = 0;
        int reporterModelTotalVideo = 0;
        int reporterModelTotalImage = 0;
        java.lang.String stringValueOfReporterModelTotal = null;
        java.lang.String stringValueOfReporterModelNewspro = null;
        java.lang.String stringValueOfReporterModelDotcom = null;
        java.lang.String stringValueOfReporterModelPendingReportingPending = null;
        java.lang.String stringValueOfReporterModelPendingDeskPending = null;
        java.lang.String stringValueOfReporterModelPendingAdminPending = null;
        java.lang.String stringValueOfReporterModelDraft = null;
        java.lang.String stringValueOfReporterModelBreakingNewsApprove = null;
        java.lang.String stringValueOfReporterModelBreakingNewsPending = null;
        java.lang.String stringValueOfReporterModelBreakingNewsTotal = null;
        java.lang.String stringValueOfReporterModelBoth = null;
        java.lang.String stringValueOfReporterModelTotalVideo = null;
        java.lang.String stringValueOfReporterModelTotalImage = null;

        // 0x3 = new reporter (0x1) or full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves every string null, which empties those five views, and
                // leaves both nested objects null, so all thirteen counts show "0".
                if (reporterModel != null) {
                    // read reporterModel.name
                    reporterModelName = reporterModel.getName();
                    // read reporterModel.email
                    reporterModelEmail = reporterModel.getEmail();
                    // read reporterModel.mobile
                    reporterModelMobile = reporterModel.getMobile();
                    // read reporterModel.reportingName
                    reporterModelReportingName = reporterModel.getReportingName();
                    // read reporterModel.reportingRole
                    reporterModelReportingRole = reporterModel.getReportingRole();
                    // read reporterModel.total
                    reporterModelTotal = reporterModel.getTotal();
                    // read reporterModel.newspro
                    reporterModelNewspro = reporterModel.getNewspro();
                    // read reporterModel.dotcom
                    reporterModelDotcom = reporterModel.getDotcom();
                    // read reporterModel.draft
                    reporterModelDraft = reporterModel.getDraft();
                    // read reporterModel.both
                    reporterModelBoth = reporterModel.getBoth();
                    // read reporterModel.total_video
                    reporterModelTotalVideo = reporterModel.getTotal_video();
                    // read reporterModel.total_image
                    reporterModelTotalImage = reporterModel.getTotal_image();
                    // read reporterModel.pending
                    reporterModelPending = reporterModel.getPending();
                    // read reporterModel.breaking_news
                    reporterModelBreakingNews = reporterModel.getBreaking_news();
                }


                // Checked apart from the model test: the model can be present while pending is
                // null, and then reporting, desk and admin pending each show "0" while the other
                // counts still come from the model.
                if (reporterModelPending != null) {
                    // read reporterModel.pending.reporting_pending
                    reporterModelPendingReportingPending = reporterModelPending.getReporting_pending();
                    // read reporterModel.pending.desk_pending
                    reporterModelPendingDeskPending = reporterModelPending.getDesk_pending();
                    // read reporterModel.pending.admin_pending
                    reporterModelPendingAdminPending = reporterModelPending.getAdmin_pending();
                }
                // Same rule for breaking_news: a model with total 7 and no breaking_news object
                // shows "7" for total and "0" for the three breaking news counts.
                if (reporterModelBreakingNews != null) {
                    // read reporterModel.breaking_news.approve
                    reporterModelBreakingNewsApprove = reporterModelBreakingNews.getApprove();
                    // read reporterModel.breaking_news.pending
                    reporterModelBreakingNewsPending = reporterModelBreakingNews.getPending();
                    // read reporterModel.breaking_news.total
                    reporterModelBreakingNewsTotal = reporterModelBreakingNews.getTotal();
                }


                // String.valueOf gives each int its decimal text, so 12 becomes "12" and a
                // negative count keeps its minus sign; no count text is null after these lines.
                stringValueOfReporterModelTotal = java.lang.String.valueOf(reporterModelTotal);
                stringValueOfReporterModelNewspro = java.lang.String.valueOf(reporterModelNewspro);
                stringValueOfReporterModelDotcom = java.lang.String.valueOf(reporterModelDotcom);
                stringValueOfReporterModelPendingReportingPending = java.lang.String.valueOf(reporterModelPendingReportingPending);
                stringValueOfReporterModelPendingDeskPending = java.lang.String.valueOf(reporterModelPendingDeskPending);
                stringValueOfReporterModelPendingAdminPending = java.lang.String.valueOf(reporterModelPendingAdminPending);
                stringValueOfReporterModelDraft = java.lang.String.valueOf(reporterModelDraft);
                stringValueOfReporterModelBreakingNewsApprove = java.lang.String.valueOf(reporterModelBreakingNewsApprove);
                stringValueOfReporterModelBreakingNewsPending = java.lang.String.valueOf(reporterModelBreakingNewsPending);
                stringValueOfReporterModelBreakingNewsTotal = java.lang.String.valueOf(reporterModelBreakingNewsTotal);
                stringValueOfReporterModelBoth = java.lang.String.valueOf(reporterModelBoth);
                stringValueOfReporterModelTotalVideo = java.lang.String.valueOf(reporterModelTotalVideo);
                stringValueOfReporterModelTotalImage = java.lang.String.valueOf(reporterModelTotalImage);
        }
        // Both tests use the same 0x3 mask, so texts are written only in a pass that also computed
        // them; a pass with no bit set leaves every view as it was.
        if ((dirtyFlags & 0x3L) != 0) {

            // The five strings go straight into mboundView1 to mboundView5; a null string empties
            // its view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, reporterModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, reporterModelEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, reporterModelMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, reporterModelReportingName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, reporterModelReportingRole);
            // From here each view gets one count as text: total, newspro and dotcom, then the
            // three pending counts, draft, the three breaking news counts, both, total_video and
            // total_image.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, stringValueOfReporterModelTotal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, stringValueOfReporterModelNewspro);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, stringValueOfReporterModelDotcom);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, stringValueOfReporterModelPendingReportingPending);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, stringValueOfReporterModelPendingDeskPending);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, stringValueOfReporterModelPendingAdminPending);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, stringValueOfReporterModelDraft);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, stringValueOfReporterModelBreakingNewsApprove);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, stringValueOfReporterModelBreakingNewsPending);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, stringValueOfReporterModelBreakingNewsTotal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, stringValueOfReporterModelBoth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, stringValueOfReporterModelTotalVideo);
            // mboundView18 is the last slot of the nineteen that mapBindings fills; another bound
            // view would need a new slot, a larger size there and its own line here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, stringValueOfReporterModelTotalImage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reporterModel
        flag 1 (0x2L): null
    flag mapping end*/
}

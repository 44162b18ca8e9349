/*
 * Binds a SingleUserData to the reporter detail header. setReporterModel stores the model and sets
 * dirty bit 0x1; invalidateAll sets bit 0x2; both request a rebind. When the pass runs,
 * executeBindings takes and clears the flags under the object lock. It reads name, email, mobile
 * and total from the model and writes them into four text views, with the total turned into a
 * decimal string. The constructor maps seven views, keeps the four text views privately and passes
 * the other three to the base class.
 */
package com.jalmetro.newpresscoverage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalmetro.newpresscoverage.BR;
import com.jalmetro.newpresscoverage.R;

/**
 * Fills the reporter detail header (name, email, mobile, total) from SingleUserData. The news list
 * and the progress bar are driven by the activity.
 */
public class ActivityReporterDetailBindingImpl extends ActivityReporterDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 4 are found through their layout tags; these two only by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 5 and 6 are the slots these ids fill in the array mapBindings returns; the
        // constructor casts those slots to RecyclerView and ProgressBar.
        sViewsWithIds.put(R.id.reporter_news_recycler, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
    }
    // views
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView1;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView2;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView3;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView4;

    public ActivityReporterDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a seven-slot array: slots 0 to 4 come
        // from layout tags, 5 and 6 from the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityReporterDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // SingleUserData is a plain data class, so no local field is observed.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.mboundView1 = (com.google.android.material.textview.MaterialTextView) bindings[1];
        // Once the view is held in a field, the tag mapBindings used to find it is no longer
        // needed, so it is cleared.
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.textview.MaterialTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.textview.MaterialTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can return it for that view
        // later.
        setRootTag(root);
        // Forces a first pass even if no model is ever set; with a null model the three texts show
        // empty and the total shows 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 alone selects every binding in executeBindings,
                // so a pending 0x1 need not be kept.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, since the constructor leaves
            // 0x2 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.reporterModel is accepted; any other id changes nothing and returns false. A
        // value that is not SingleUserData makes the cast throw ClassCastException.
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
        // null is accepted; the next pass then shows the same defaults as an unset model.
        this.mReporterModel = ReporterModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners on this binding; the views themselves change only in
        // executeBindings.
        notifyPropertyChanged(BR.reporterModel);
        super.requestRebind();
    }

    /**
     * No observable field is registered, so this never sees a real change and always returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen in one locked step, so a set call during the pass sets a new bit
        // and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so all four values in this pass come from the same model.
        com.jalmetro.newpresscoverage.data.model.api.SingleUserData reporterModel = mReporterModel;
        java.lang.String reporterModelName = null;
        java.lang.String reporterModelEmail = null;
        java.lang.String reporterModelMobile = null;
        int reporterModelTotal = 0;
        java.lang.String stringValueOfReporterModelTotal = null;

        // 0x3 = new reporter (0x1) or full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model skips every read, leaving null texts and a total of 0.
                if (reporterModel != null) {
                    // read reporterModel.name
                    reporterModelName = reporterModel.getName();
                    // read reporterModel.email
                    reporterModelEmail = reporterModel.getEmail();
                    // read reporterModel.mobile
                    reporterModelMobile = reporterModel.getMobile();
                    // read reporterModel.total
                    reporterModelTotal = reporterModel.getTotal();
                }


                // Runs even for a null model: total 0 becomes "0", and a total of 42 becomes "42".
                stringValueOfReporterModelTotal = java.lang.String.valueOf(reporterModelTotal);
        }
        // Same mask as the read block, so views are written exactly when values were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null text leaves the view empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, reporterModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, reporterModelEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, reporterModelMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringValueOfReporterModelTotal);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reporterModel
        flag 1 (0x2L): null
    flag mapping end*/
}

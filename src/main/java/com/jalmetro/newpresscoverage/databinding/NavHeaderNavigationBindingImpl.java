/*
 * Keeps the header texts in step with the DashboardViewModel's dash LiveData. Setting the view
 * model, a change in that LiveData and invalidateAll each set one bit in mDirtyFlags.
 * executeBindings consumes the bits, re-registers the single LiveData observer, and copies the
 * current DashboardData's user name, user email and emp id into nameTv, emailIdTv and unitNameTv.
 */
package com.jalmetro.newpresscoverage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalmetro.newpresscoverage.BR;
import com.jalmetro.newpresscoverage.R;

/**
 * Fills the header's name, email and emp id texts from the dashboard LiveData of a
 * DashboardViewModel.
 */
public class NavHeaderNavigationBindingImpl extends NavHeaderNavigationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 12 are views with ids but no expressions; slots 0 to 3 are the root and the
        // three tagged text views.
        sViewsWithIds.put(R.id.unit_name_text_tv, 4);
        sViewsWithIds.put(R.id.profile_icon, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.theme_layout, 7);
        sViewsWithIds.put(R.id.dark_blue_theme_btn, 8);
        sViewsWithIds.put(R.id.purple_theme_btn, 9);
        sViewsWithIds.put(R.id.green_theme_btn, 10);
        sViewsWithIds.put(R.id.pink_theme_btn, 11);
        sViewsWithIds.put(R.id.light_blue_theme_btn, 12);
    }
    /**
     * Bits: 0x1 dash LiveData changed, 0x2 view model replaced, 0x4 full invalidation. The
     * constructor's invalidateAll replaces the initial -1 with 0x4.
     */
    private long mDirtyFlags = -1L;

    public NavHeaderNavigationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 13 slots from root: 0 is headerLayout, 1 to 3 are the tagged text
        // views, and 4 to 12 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private NavHeaderNavigationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field: the dash LiveData, registered in slot 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (android.view.View) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            );
        // Clears the tags used to locate the bound views; setRootTag then ties the root to this
        // binding.
        this.emailIdTv.setTag(null);
        this.headerLayout.setTag(null);
        this.nameTv.setTag(null);
        this.unitNameTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4, which alone satisfies the 0x7 mask in executeBindings and so
                // refreshes all three texts.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.dashViewModel, so the caller knows the variable
        // was not taken.
        boolean variableSet = true;
        if (BR.dashViewModel == variableId) {
            setDashViewModel((com.jalmetro.newpresscoverage.ui.fragment.dashboard.DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDashViewModel(@Nullable com.jalmetro.newpresscoverage.ui.fragment.dashboard.DashboardViewModel DashViewModel) {
        this.mDashViewModel = DashViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch dash from the new view model and move the slot 0
            // observer onto it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dashViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDashViewModelDash((androidx.lifecycle.LiveData<com.jalmetro.newpresscoverage.data.model.api.DashboardData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDashViewModelDash(androidx.lifecycle.LiveData<com.jalmetro.newpresscoverage.data.model.api.DashboardData> DashViewModelDash, int fieldId) {
        // LiveData reports changes as BR._all. Setting 0x1 and returning true lets the base class
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes arriving during the pass set new bits for
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dashViewModelDashUserEmail = null;
        androidx.lifecycle.LiveData<com.jalmetro.newpresscoverage.data.model.api.DashboardData> dashViewModelDash = null;
        com.jalmetro.newpresscoverage.ui.fragment.dashboard.DashboardViewModel dashViewModel = mDashViewModel;
        java.lang.String dashViewModelDashUserName = null;
        java.lang.String dashViewModelDashEmpId = null;
        com.jalmetro.newpresscoverage.data.model.api.DashboardData dashViewModelDashGetValue = null;

        // Every bit is in 0x7, so any change re-reads all three strings; there is no per-text bit.
        // Example: a LiveData update gives 0x1 & 0x7 = 1, and all three texts are reset.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (dashViewModel != null) {
                            // read DashViewModel.Dash
                            dashViewModelDash = dashViewModel.getDash();
                    }
                    // Binds slot 0 to the current dash LiveData. Passing null when there is no
                    // view model drops the observation.
                    updateLiveDataRegistration(0, dashViewModelDash);


                    if(dashViewModelDash != null) {
                        // read DashViewModel.Dash.getValue()
                        dashViewModelDashGetValue = dashViewModelDash.getValue();
                    }


                    // If there is no view model, no LiveData or no value yet, the three strings
                    // stay null and all three texts are cleared.
                    if(dashViewModelDashGetValue != null) {
                        // read DashViewModel.Dash.getValue().emp_id
                        dashViewModelDashEmpId = dashViewModelDashGetValue.getEmp_id();
                        // read DashViewModel.Dash.getValue().user_email
                        dashViewModelDashUserEmail = dashViewModelDashGetValue.getUser_email();
                        // read DashViewModel.Dash.getValue().user_name
                        dashViewModelDashUserName = dashViewModelDashGetValue.getUser_name();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailIdTv, dashViewModelDashUserEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, dashViewModelDashUserName);
            // The emp id goes into unitNameTv; unitNameTextTv has no expression and is not set
            // here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitNameTv, dashViewModelDashEmpId);
        }
    }
}

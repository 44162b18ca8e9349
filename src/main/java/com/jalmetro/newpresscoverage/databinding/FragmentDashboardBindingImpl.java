/*
 * Turns the dashboard view model's four LiveData values into view state, tracked through a bit
 * mask of pending work. Setting the view model, a LiveData change callback and invalidateAll each
 * set a bit and ask for a rebind. Later, executeBindings snapshots and clears the mask, re-reads
 * only the affected LiveData, re-registers observers on them and pushes text and progress values
 * into the views. The name, email and phone text and all three progress maxima come from the dash
 * value; each bar's position comes from its own count. Every read and write of the mask is
 * synchronized on the instance, so bits set by callbacks are not lost.
 */
package com.jalmetro.newpresscoverage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalmetro.newpresscoverage.BR;
import com.jalmetro.newpresscoverage.R;

public class FragmentDashboardBindingImpl extends FragmentDashboardBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array. Slots 0 to 6 are absent because those views
     * carry binding expressions and are found by their tags, which the constructor then clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 7);
        sViewsWithIds.put(R.id.toggle_group, 8);
        sViewsWithIds.put(R.id.checkOut_btn, 9);
        sViewsWithIds.put(R.id.checkIn_btn, 10);
        sViewsWithIds.put(R.id.location_tv, 11);
        sViewsWithIds.put(R.id.profile_icon, 12);
        sViewsWithIds.put(R.id.edit_tv, 13);
        sViewsWithIds.put(R.id.line, 14);
        sViewsWithIds.put(R.id.space_view, 15);
        sViewsWithIds.put(R.id.swipe_layout, 16);
        sViewsWithIds.put(R.id.card_1, 17);
        sViewsWithIds.put(R.id.status_header_tv, 18);
        sViewsWithIds.put(R.id.line1, 19);
        sViewsWithIds.put(R.id.pendingNewsTV, 20);
        sViewsWithIds.put(R.id.rejectedNewsTV, 21);
        sViewsWithIds.put(R.id.approvedNewsTV, 22);
        sViewsWithIds.put(R.id.card_2, 23);
        sViewsWithIds.put(R.id.recycler_view, 24);
    }

    public FragmentDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 25-slot array, indices 0 to 24, which
        // matches the highest slot used in the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * The literal 4 is the number of LiveData observer slots. It must match cases 0 to 3 in
     * onFieldChange and the slot numbers passed to updateLiveDataRegistration.
     */
    private FragmentDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (com.google.android.material.textview.MaterialTextView) bindings[22]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[17]
            , (com.google.android.material.card.MaterialCardView) bindings[23]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[19]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[20]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (com.google.android.material.textview.MaterialTextView) bindings[21]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Space) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[18]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[16]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[8]
            );
        // Clears the tags that were used to locate these views, so they do not keep lookup markers
        // after binding.
        this.approvedProgress.setTag(null);
        this.emailIdTv.setTag(null);
        this.mobileTv.setTag(null);
        this.nameTv.setTag(null);
        this.pendingProgress.setTag(null);
        this.rejectedProgress.setTag(null);
        this.rootLayout.setTag(null);
        // Ties the root view to this binding, so a later bind on the same view returns this
        // instance instead of building a new one.
        setRootTag(root);
        // Runs after the field initializer has set the mask to all ones, and replaces it with the
        // single full-refresh bit before scheduling the first pass.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x20 because that one bit lies inside every test mask in
     * executeBindings (0x31, 0x32, 0x34, 0x38, 0x3f). For example, 0x20 & 0x31 = 0x20, which is
     * nonzero, so every branch runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any bit is set, including bits that arrived after the last pass
     * began.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the dashBoardViewModel id and returns false for any other, so a generic caller
     * can tell the variable was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.dashBoardViewModel == variableId) {
            setDashBoardViewModel((com.jalmetro.newpresscoverage.ui.fragment.dashboard.DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 lies inside the 0x31, 0x32, 0x34 and 0x38 masks, so swapping the model re-reads all
     * four LiveData values and moves their observers to the new model's instances.
     */
    public void setDashBoardViewModel(@Nullable com.jalmetro.newpresscoverage.ui.fragment.dashboard.DashboardViewModel DashBoardViewModel) {
        this.mDashBoardViewModel = DashBoardViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.dashBoardViewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0 is rejected, 1 is dash, 2 is
     * pending and 3 is approved. An unknown slot returns false and schedules nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDashBoardViewModelRejectedCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeDashBoardViewModelDash((androidx.lifecycle.LiveData<com.jalmetro.newpresscoverage.data.model.api.DashboardData>) object, fieldId);
            case 2 :
                return onChangeDashBoardViewModelPendingCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeDashBoardViewModelApprovedCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets its bit only when fieldId is BR._all, the id a LiveData change reports; returning true
     * lets the base class schedule a rebind.
     */
    private boolean onChangeDashBoardViewModelRejectedCount(androidx.lifecycle.LiveData<java.lang.Integer> DashBoardViewModelRejectedCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reruns only the dash branch, which covers the texts and the three progress maxima.
     */
    private boolean onChangeDashBoardViewModelDash(androidx.lifecycle.LiveData<com.jalmetro.newpresscoverage.data.model.api.DashboardData> DashBoardViewModelDash, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reruns only the pending-count read and that bar's position.
     */
    private boolean onChangeDashBoardViewModelPendingCount(androidx.lifecycle.LiveData<java.lang.Integer> DashBoardViewModelPendingCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reruns only the approved-count read and that bar's position.
     */
    private boolean onChangeDashBoardViewModelApprovedCount(androidx.lifecycle.LiveData<java.lang.Integer> DashBoardViewModelApprovedCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the mask and zeroes it under the lock before any work. A change that arrives during
     * the pass then sets a fresh bit for the next pass instead of being wiped out at the end.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer dashBoardViewModelRejectedCountGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxDashBoardViewModelApprovedCountGetValue = 0;
        java.lang.Integer dashBoardViewModelApprovedCountGetValue = null;
        java.lang.String mobileText = null;
        int androidxDatabindingViewDataBindingSafeUnboxDashBoardViewModelPendingCountGetValue = 0;
        java.lang.String userPhoneOrNotAvailable = null;
        androidx.lifecycle.LiveData<java.lang.Integer> dashBoardViewModelApprovedCount = null;
        int androidxDatabindingViewDataBindingSafeUnboxDashBoardViewModelRejectedCountGetValue = 0;
        java.lang.String userName = null;
        java.lang.String userPhone = null;
        java.lang.String userEmail = null;
        com.jalmetro.newpresscoverage.data.model.api.DashboardData dashBoardViewModelDashGetValue = null;
        androidx.lifecycle.LiveData<com.jalmetro.newpresscoverage.data.model.api.DashboardData> dashBoardViewModelDash = null;
        androidx.lifecycle.LiveData<java.lang.Integer> dashBoardViewModelRejectedCount = null;
        com.jalmetro.newpresscoverage.ui.fragment.dashboard.DashboardViewModel dashBoardViewModel = mDashBoardViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> dashBoardViewModelPendingCount = null;
        java.lang.Integer dashBoardViewModelPendingCountGetValue = null;
        int comJalmetroNewpresscoverageUtilsConvertersKtCalculateMaxDashBoardViewModelDashGetValue = 0;
        boolean userPhoneIsEmpty = false;

        // 0x3f covers bits 0 to 5, the six sources that require re-reading values.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 combines the rejected-count bit, the view-model bit and the full-refresh bit.
            if ((dirtyFlags & 0x31L) != 0) {

                    // read dashBoardViewModel.rejectedCount
                    dashBoardViewModelRejectedCount = null;
                    if (dashBoardViewModel != null) {
                        // read dashBoardViewModel.getRejectedCount()
                        dashBoardViewModelRejectedCount = dashBoardViewModel.getRejectedCount();
                    }
                    // Registering null when there is no model detaches slot 0's observer. Below,
                    // safeUnbox turns a null value into 0, so the rejected bar then shows 0.
                    updateLiveDataRegistration(0, dashBoardViewModelRejectedCount);


                    // read dashBoardViewModel.rejectedCount.getValue()
                    dashBoardViewModelRejectedCountGetValue = dashBoardViewModelRejectedCount != null ? dashBoardViewModelRejectedCount.getValue() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(dashBoardViewModel.rejectedCount.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxDashBoardViewModelRejectedCountGetValue = androidx.databinding.ViewDataBinding.safeUnbox(dashBoardViewModelRejectedCountGetValue);
            }
            // 0x32 combines the dash bit, the view-model bit and the full-refresh bit.
            if ((dirtyFlags & 0x32L) != 0) {

                    // read dashBoardViewModel.dash
                    dashBoardViewModelDash = null;
                    if (dashBoardViewModel != null) {
                        // read dashBoardViewModel.getDash()
                        dashBoardViewModelDash = dashBoardViewModel.getDash();
                    }
                    // calculateMax is applied to the dash value even when that value is null. The
                    // user fields read next stay null in that case.
                    updateLiveDataRegistration(1, dashBoardViewModelDash);


                    // read dashBoardViewModel.dash.getValue()
                    dashBoardViewModelDashGetValue = dashBoardViewModelDash != null ? dashBoardViewModelDash.getValue() : null;
                    // read com.jalmetro.newpresscoverage.utils.ConvertersKt.calculateMax(dashBoardViewModel.dash.getValue())
                    comJalmetroNewpresscoverageUtilsConvertersKtCalculateMaxDashBoardViewModelDashGetValue = com.jalmetro.newpresscoverage.utils.ConvertersKt.calculateMax(dashBoardViewModelDashGetValue);
                if(dashBoardViewModelDashGetValue != null) {
                    // read dashBoardViewModel.dash.getValue().getUser_name()
                    userName = dashBoardViewModelDashGetValue.getUser_name();
                    // read dashBoardViewModel.dash.getValue().getUser_phone()
                    userPhone = dashBoardViewModelDashGetValue.getUser_phone();
                    // read dashBoardViewModel.dash.getValue().getUser_email()
                    userEmail = dashBoardViewModelDashGetValue.getUser_email();
                }


                    // read dashBoardViewModel.dash.getValue().getUser_phone().isEmpty()
                    if (userPhone != null) {
                        // Only an empty phone string is replaced. For example, "" gives "Mb:
                        // NotAvailable" and "12345" gives "Mb: 12345".
                        userPhoneIsEmpty = userPhone.isEmpty();
                    }
                    if((dirtyFlags & 0x32L) != 0) {
                        if(userPhoneIsEmpty) {
                            dirtyFlags |= 0x80L;
                        }
                        else {
                            dirtyFlags |= 0x40L;
                        }
                    }


                    // read dashBoardViewModel.dash.getValue().getUser_phone().isEmpty() ? "NotAvailable" : dashBoardViewModel.dash.getValue().getUser_phone()
                    userPhoneOrNotAvailable = ((userPhoneIsEmpty) ? ("NotAvailable") : (userPhone));


                    // read ("Mb: ") + (dashBoardViewModel.dash.getValue().getUser_phone().isEmpty() ? "NotAvailable" : dashBoardViewModel.dash.getValue().getUser_phone())
                    mobileText = ("Mb: ") + (userPhoneOrNotAvailable);
            }
            // 0x34 combines the pending-count bit, the view-model bit and the full-refresh bit.
            if ((dirtyFlags & 0x34L) != 0) {

                    // read dashBoardViewModel.pendingCount
                    dashBoardViewModelPendingCount = null;
                    if (dashBoardViewModel != null) {
                        // read dashBoardViewModel.getPendingCount()
                        dashBoardViewModelPendingCount = dashBoardViewModel.getPendingCount();
                    }
                    updateLiveDataRegistration(2, dashBoardViewModelPendingCount);


                    // read dashBoardViewModel.pendingCount.getValue()
                    dashBoardViewModelPendingCountGetValue = dashBoardViewModelPendingCount != null ? dashBoardViewModelPendingCount.getValue() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(dashBoardViewModel.pendingCount.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxDashBoardViewModelPendingCountGetValue = androidx.databinding.ViewDataBinding.safeUnbox(dashBoardViewModelPendingCountGetValue);
            }
            // 0x38 combines the approved-count bit, the view-model bit and the full-refresh bit.
            if ((dirtyFlags & 0x38L) != 0) {

                    // read dashBoardViewModel.approvedCount
                    dashBoardViewModelApprovedCount = null;
                    if (dashBoardViewModel != null) {
                        // read dashBoardViewModel.getApprovedCount()
                        dashBoardViewModelApprovedCount = dashBoardViewModel.getApprovedCount();
                    }
                    updateLiveDataRegistration(3, dashBoardViewModelApprovedCount);


                    // read dashBoardViewModel.approvedCount.getValue()
                    dashBoardViewModelApprovedCountGetValue = dashBoardViewModelApprovedCount != null ? dashBoardViewModelApprovedCount.getValue() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(dashBoardViewModel.approvedCount.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxDashBoardViewModelApprovedCountGetValue = androidx.databinding.ViewDataBinding.safeUnbox(dashBoardViewModelApprovedCountGetValue);

            }
        }
        // The three bars get the same max, so their positions are drawn on one shared scale. These
        // writes come before the setProgress calls below, so a new count is not clamped against an
        // older, smaller max.
        if ((dirtyFlags & 0x32L) != 0) {

            this.approvedProgress.setMax(comJalmetroNewpresscoverageUtilsConvertersKtCalculateMaxDashBoardViewModelDashGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailIdTv, userEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileTv, mobileText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, userName);
            this.pendingProgress.setMax(comJalmetroNewpresscoverageUtilsConvertersKtCalculateMaxDashBoardViewModelDashGetValue);
            this.rejectedProgress.setMax(comJalmetroNewpresscoverageUtilsConvertersKtCalculateMaxDashBoardViewModelDashGetValue);
        }
        // Each position is written only when its own count, the model or the full-refresh bit
        // changed. A dash-only change keeps the old positions against the new max.
        if ((dirtyFlags & 0x38L) != 0) {

            this.approvedProgress.setProgress(androidxDatabindingViewDataBindingSafeUnboxDashBoardViewModelApprovedCountGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.pendingProgress.setProgress(androidxDatabindingViewDataBindingSafeUnboxDashBoardViewModelPendingCountGetValue);
        }
        // As with the other bars, a missing model or value leaves this position at 0 because of
        // safeUnbox.
        if ((dirtyFlags & 0x31L) != 0) {

            this.rejectedProgress.setProgress(androidxDatabindingViewDataBindingSafeUnboxDashBoardViewModelRejectedCountGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dashBoardViewModel.rejectedCount
        flag 1 (0x2L): dashBoardViewModel.dash
        flag 2 (0x4L): dashBoardViewModel.pendingCount
        flag 3 (0x8L): dashBoardViewModel.approvedCount
        flag 4 (0x10L): dashBoardViewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): dashBoardViewModel.dash.getValue().getUser_phone().isEmpty() is false
        flag 7 (0x80L): dashBoardViewModel.dash.getValue().getUser_phone().isEmpty() is true
    flag mapping end*/
}

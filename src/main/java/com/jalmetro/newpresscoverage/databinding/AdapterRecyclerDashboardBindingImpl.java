/*
 * Binds one dashboard card: a DashboardModel set through setAdapter supplies the count, title and
 * message strings written into three text views. setAdapter and invalidateAll raise a bit in
 * mDirtyFlags under the object lock and request a rebind; executeBindings later takes and clears
 * those bits and, when either is up, copies the model's three strings into the views. The logo
 * view is held by the binding but never written here.
 */
package com.jalmetro.newpresscoverage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalmetro.newpresscoverage.BR;
import com.jalmetro.newpresscoverage.R;

/**
 * Fills one dashboard card from a DashboardModel. The model is a plain data class, so only a new
 * model (or invalidateAll) refreshes the texts.
 */
public class AdapterRecyclerDashboardBindingImpl extends AdapterRecyclerDashboardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The logo has an id but no expression. Its slot 4 follows the root and the three bound
        // texts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logo_iv, 4);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    /**
     * mapBindings fills a five-slot array: slots 0 to 3 come from the views tagged in the layout
     * (the root and three texts) and slot 4 from the logo id.
     */
    public AdapterRecyclerDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterRecyclerDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields: DashboardModel is not observable.
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        // Clearing each captured view's layout tag keeps it from being read again as a binding
        // marker; the root is then tagged with this binding so bind can find it.
        this.countTv.setTag(null);
        this.descriptionTv.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.newsTypeTv.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first scheduled pass writes the texts even before any
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: bit 0x2 alone already selects every text, so a pending
                // 0x1 adds nothing.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only the adapter variable is handled; any other id returns false so a caller setting
        // variables generically can tell it was ignored.
        if (BR.adapter == variableId) {
            setAdapter((com.jalmetro.newpresscoverage.data.model.others.DashboardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.jalmetro.newpresscoverage.data.model.others.DashboardModel Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Raised under the lock because executeBindings reads and clears the flags under the
            // same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a setAdapter call during the
            // pass raises fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String adapterCount = null;
        java.lang.String adapterTitle = null;
        java.lang.String adapterMessage = null;
        com.jalmetro.newpresscoverage.data.model.others.DashboardModel adapter = mAdapter;

        // 0x3 = new model (0x1) or full invalidate (0x2). A null model clears the three texts.
        if ((dirtyFlags & 0x3L) != 0) {



                if (adapter != null) {
                    // read adapter.count
                    adapterCount = adapter.getCount();
                    // read adapter.title
                    adapterTitle = adapter.getTitle();
                    // read adapter.message
                    adapterMessage = adapter.getMessage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: a model with count "12" puts "12" in countTv, its message in descriptionTv
            // and its title in newsTypeTv.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countTv, adapterCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTv, adapterMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newsTypeTv, adapterTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
}

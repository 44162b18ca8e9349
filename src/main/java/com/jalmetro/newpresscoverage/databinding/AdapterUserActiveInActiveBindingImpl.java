/*
 * Maps the inflated layout into seven view slots, keeps a dirty-bit mask, and writes five UserList
 * strings into text views when a rebind runs. setUserData or invalidateAll set a bit and call
 * requestRebind. executeBindings later takes and clears the mask, then reads the user and sets all
 * five texts in one pass. The card root and the five texts are held privately, while the action
 * button in slot 6 goes to the base class. mDirtyFlags is the state shared by setters and
 * executeBindings, and each method reads or writes it inside synchronized(this).
 */
package com.jalmetro.newpresscoverage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalmetro.newpresscoverage.BR;
import com.jalmetro.newpresscoverage.R;

/**
 * Fills a user row from UserList: name, login id, email, phone and unit. The action button is left
 * to ActiveInActiveUserAdapter.
 */
public class AdapterUserActiveInActiveBindingImpl extends AdapterUserActiveInActiveBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The action button has an id but no expression. Its slot 6 follows the five bound texts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_btn, 6);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView1;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView2;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView3;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView4;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView5;

    public AdapterUserActiveInActiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 7-entry array: slots 0 to 5 for the
        // expression-bound views and slot 6 for action_btn, as sViewsWithIds maps it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterUserActiveInActiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // UserList is a plain data class, so no local field is observed.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[6]
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Each setTag(null) removes the tag that mapBindings used to find the view, so the view
        // carries no binding data afterwards.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textview.MaterialTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.textview.MaterialTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.textview.MaterialTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.textview.MaterialTextView) bindings[5];
        this.mboundView5.setTag(null);
        // setRootTag links the root view to this binding, so the binding can later be found from
        // the view.
        setRootTag(root);
        // Marks everything dirty so that the first pass writes the texts even before a user is
        // set. With no user, they are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. 0x2 alone forces a full redraw and covers any
                // pending 0x1, since executeBindings tests 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // After the constructor the mask is 0x2, so a new binding reports pending work until
            // its first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the userData variable is known. Any other id stores nothing and returns false, and
        // a value that is not a UserList fails the cast.
        if (BR.userData == variableId) {
            setUserData((com.jalmetro.newpresscoverage.data.model.api.UserList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserData(@Nullable com.jalmetro.newpresscoverage.data.model.api.UserList UserData) {
        // The field is written before the bit is set, so a pass that sees 0x1 reads this user.
        this.mUserData = UserData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of the @Bindable userData. requestRebind schedules
        // executeBindings instead of drawing now, so several calls before it runs lead to one
        // pass.
        notifyPropertyChanged(BR.userData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local count is 0. So no field change can
        // mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the mask together means that a setUserData after this point
            // sets a fresh bit and another pass, and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mUserData is read once into a local, so all five texts come from the same object.
        com.jalmetro.newpresscoverage.data.model.api.UserList userData = mUserData;
        java.lang.String userDataUserName = null;
        java.lang.String userDataUserId = null;
        java.lang.String userDataEmail = null;
        java.lang.String userDataUserPhone = null;
        java.lang.String userDataUnitName = null;

        // 0x3 = new user (0x1) or full invalidate (0x2). A null user clears the texts.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null user the five locals stay null, so each text is cleared. For
                // example, setUserData(u) right after construction makes the mask 0x2|0x1 = 0x3.
                // One pass takes 0x3, clears it and copies u's five strings.
                if (userData != null) {
                    // read userData.user_name
                    userDataUserName = userData.getUser_name();
                    // read userData.user_id
                    userDataUserId = userData.getUser_id();
                    // read userData.email
                    userDataEmail = userData.getEmail();
                    // read userData.user_phone
                    userDataUserPhone = userData.getUser_phone();
                    // read userData.unit_name
                    userDataUnitName = userData.getUnit_name();
                }
        }
        // This is the same test as above, so the views are written only when one of these bits was
        // set.
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, userDataUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userDataUserId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, userDataEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, userDataUserPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, userDataUnitName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userData
        flag 1 (0x2L): null
    flag mapping end*/
}

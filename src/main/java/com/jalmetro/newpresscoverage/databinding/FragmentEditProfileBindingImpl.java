/*
 * Binds the edit-profile layout to an EditProfileViewModel. It observes the model's userData
 * LiveData and the UserProfileData it holds, and records each change as a bit in mDirtyFlags.
 * executeBindings then copies email, user id, unit name, phone and name into the views. Two
 * inverse listeners write edits to the phone and name fields back into the current
 * UserProfileData, and the update button calls onEditButtonClicked. Setters and change callbacks
 * only set bits and call requestRebind; the later executeBindings pass takes and clears the bits
 * under the object lock.
 */
package com.jalmetro.newpresscoverage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalmetro.newpresscoverage.BR;
import com.jalmetro.newpresscoverage.R;

/**
 * Implementing the callback Listener lets the shared OnClickListener object route clicks back into
 * _internalCallbackOnClick with its source id.
 */
public class FragmentEditProfileBindingImpl extends FragmentEditProfileBinding implements com.jalmetro.newpresscoverage.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id and put into slots 7, 8 and 9 of the
        // bindings array; slots 0 to 6 hold the views that have expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.change_password_layout, 7);
        sViewsWithIds.put(R.id.header_layout2, 8);
        sViewsWithIds.put(R.id.unit_name_tv, 9);
    }
    // views
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public FragmentEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 10-slot array: the seven bound
        // views (0–6) plus the three id-only views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 sizes the table of observed objects: slot 0 holds the userData LiveData and
        // slot 1 holds its UserProfileData value, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            );
        // Clears the tag values mapBindings used to find these views, so the tags no longer carry
        // those markers.
        this.emailIdEt.setTag(null);
        this.loginId.setTag(null);
        this.mobileEt.setTag(null);
        this.nameEt.setTag(null);
        this.rootLayout.setTag(null);
        this.unitName.setTag(null);
        this.updateProfileBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.jalmetro.newpresscoverage.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind, which installs the text watchers and click listener and fills
        // every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: only bit 0x20 is left set. Every mask in
                // executeBindings includes 0x20, so one full pass refreshes all fields. For
                // example, 0x20 & 0x27 = 0x20, which is non-zero.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still owed, whichever flag it is.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the editProfileViewModel id is accepted; any other id leaves the binding unchanged
        // and returns false.
        if (BR.editProfileViewModel == variableId) {
            setEditProfileViewModel((com.jalmetro.newpresscoverage.ui.fragment.editProfile.EditProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEditProfileViewModel(@Nullable com.jalmetro.newpresscoverage.ui.fragment.editProfile.EditProfileViewModel EditProfileViewModel) {
        this.mEditProfileViewModel = EditProfileViewModel;
        synchronized(this) {
            // Bit 0x4 is part of the masks 0x3f, 0x37, 0x27 and 0x2f, so a new model causes
            // userData to be read again and every text field to be rewritten.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.editProfileViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used when the object was registered in executeBindings.
        // Returning true marks the binding dirty; ids not handled here return false.
        switch (localFieldId) {
            case 0 :
                return onChangeEditProfileViewModelUserData((androidx.lifecycle.LiveData<com.jalmetro.newpresscoverage.data.model.api.UserProfileData>) object, fieldId);
            case 1 :
                return onChangeEditProfileViewModelUserDataGetValue((com.jalmetro.newpresscoverage.data.model.api.UserProfileData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEditProfileViewModelUserData(androidx.lifecycle.LiveData<com.jalmetro.newpresscoverage.data.model.api.UserProfileData> EditProfileViewModelUserData, int fieldId) {
        // 0: whole object changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    // A new LiveData value sets bit 0x1, which every mask contains, so all fields
                    // are read again.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditProfileViewModelUserDataGetValue(com.jalmetro.newpresscoverage.data.model.api.UserProfileData EditProfileViewModelUserDataGetValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // A change to all properties of the profile sets 0x2, which every mask also
                    // contains.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.user_name) {
            synchronized(this) {
                    // A name-only change sets 0x8. Only mask 0x2f matches it (0x8 & 0x37 = 0, 0x8
                    // & 0x27 = 0), so only nameEt is rewritten.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.user_phone) {
            synchronized(this) {
                    // A phone-only change sets 0x10. Only mask 0x37 matches it, so only mobileEt
                    // is rewritten.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Other property ids of the profile, such as email, return false and trigger no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared in one locked step. A change that arrives during the bind
        // then sets fresh bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String editProfileViewModelUserDataGetEmail = null;
        java.lang.String userProfileDataUser_phone = null;
        java.lang.String editProfileViewModelUserDataGetUnit_name = null;
        com.jalmetro.newpresscoverage.ui.fragment.editProfile.EditProfileViewModel editProfileViewModel = mEditProfileViewModel;
        java.lang.String editProfileViewModelUserDataGetUser_name = null;
        androidx.lifecycle.LiveData<com.jalmetro.newpresscoverage.data.model.api.UserProfileData> editProfileViewModelUserData = null;
        java.lang.String editProfileViewModelUserDataGetUser_id = null;
        com.jalmetro.newpresscoverage.data.model.api.UserProfileData editProfileViewModelUserDataGetValue = null;

        // 0x3f covers all six flags, so any pending change re-reads the model, userData and its
        // value.
        if ((dirtyFlags & 0x3fL) != 0) {


            if (editProfileViewModel != null) {
                // read editProfileViewModel.userData
                editProfileViewModelUserData = editProfileViewModel.getUserData();
            }
            // Registering on every pass moves the observer from the old LiveData to the one the
            // current model returns; a null model registers null.
            updateLiveDataRegistration(0, editProfileViewModelUserData);


            if (editProfileViewModelUserData != null) {
                // read editProfileViewModel.userData.getValue()
                editProfileViewModelUserDataGetValue = editProfileViewModelUserData.getValue();
            }
            // The current profile object is observed too, so its property events reach
            // onFieldChange case 1.
            updateRegistration(1, editProfileViewModelUserDataGetValue);


            // 0x37 covers every flag except the name bit 0x8.
            if ((dirtyFlags & 0x37L) != 0) {

                    if (editProfileViewModelUserDataGetValue != null) {
                        // read editProfileViewModel.userData.getValue().user_phone
                        userProfileDataUser_phone = editProfileViewModelUserDataGetValue.getUser_phone();
                    }
            }
            // 0x27 leaves out both 0x8 and 0x10, so a name-only or phone-only change skips these
            // three reads.
            if ((dirtyFlags & 0x27L) != 0) {

                    if (editProfileViewModelUserDataGetValue != null) {
                        // read editProfileViewModel.userData.getValue().email
                        editProfileViewModelUserDataGetEmail = editProfileViewModelUserDataGetValue.getEmail();
                        // read editProfileViewModel.userData.getValue().unit_name
                        editProfileViewModelUserDataGetUnit_name = editProfileViewModelUserDataGetValue.getUnit_name();
                        // read editProfileViewModel.userData.getValue().user_id
                        editProfileViewModelUserDataGetUser_id = editProfileViewModelUserDataGetValue.getUser_id();
                    }
            }
            if ((dirtyFlags & 0x2fL) != 0) {

                    if (editProfileViewModelUserDataGetValue != null) {
                        // read editProfileViewModel.userData.getValue().user_name
                        editProfileViewModelUserDataGetUser_name = editProfileViewModelUserDataGetValue.getUser_name();
                    }
            }
        }
        // If the model, the LiveData or its value is null, these locals stay null and null is
        // passed to setText.
        if ((dirtyFlags & 0x27L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailIdEt, editProfileViewModelUserDataGetEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginId, editProfileViewModelUserDataGetUser_id);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitName, editProfileViewModelUserDataGetUnit_name);
        }
        if ((dirtyFlags & 0x37L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileEt, userProfileDataUser_phone);
        }
        // Bit 0x20 is set only by invalidateAll, so the watchers and the click listener are
        // attached once per full invalidation, not on every data change.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mobileEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mobileEtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameEtandroidTextAttrChanged);
            this.updateProfileBtn.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x2fL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEt, editProfileViewModelUserDataGetUser_name);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // editProfileViewModel
        com.jalmetro.newpresscoverage.ui.fragment.editProfile.EditProfileViewModel editProfileViewModel = mEditProfileViewModel;
        // editProfileViewModel != null
        boolean editProfileViewModelJavaLangObjectNull = false;



        // The click does nothing while no model is set.
        editProfileViewModelJavaLangObjectNull = (editProfileViewModel) != (null);
        if (editProfileViewModelJavaLangObjectNull) {


            editProfileViewModel.onEditButtonClicked();
        }
    }
    /**
     * Reverse direction for the phone field: its text is read and stored with setUser_phone on the
     * held profile. No new LiveData value is set. Nothing is written if the model, LiveData or
     * value is null.
     */
    private androidx.databinding.InverseBindingListener mobileEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of editProfileViewModel.userData.getValue().user_phone
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mobileEt);
            // localize variables for thread safety
            com.jalmetro.newpresscoverage.ui.fragment.editProfile.EditProfileViewModel editProfileViewModel = mEditProfileViewModel;
            if (editProfileViewModel != null) {
                androidx.lifecycle.LiveData<com.jalmetro.newpresscoverage.data.model.api.UserProfileData> editProfileViewModelUserData = editProfileViewModel.getUserData();
                if (editProfileViewModelUserData != null) {
                    com.jalmetro.newpresscoverage.data.model.api.UserProfileData editProfileViewModelUserDataGetValue = editProfileViewModelUserData.getValue();
                    if (editProfileViewModelUserDataGetValue != null) {
                        editProfileViewModelUserDataGetValue.setUser_phone(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Same reverse path for the name field, which stores its text through setUser_name.
     */
    private androidx.databinding.InverseBindingListener nameEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of editProfileViewModel.userData.getValue().user_name
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEt);
            // localize variables for thread safety
            com.jalmetro.newpresscoverage.ui.fragment.editProfile.EditProfileViewModel editProfileViewModel = mEditProfileViewModel;
            // Each link in the chain is checked, so an edit made before the model or its data
            // exists is simply dropped.
            if (editProfileViewModel != null) {
                androidx.lifecycle.LiveData<com.jalmetro.newpresscoverage.data.model.api.UserProfileData> editProfileViewModelUserData = editProfileViewModel.getUserData();
                if (editProfileViewModelUserData != null) {
                    com.jalmetro.newpresscoverage.data.model.api.UserProfileData editProfileViewModelUserDataGetValue = editProfileViewModelUserData.getValue();
                    if (editProfileViewModelUserDataGetValue != null) {
                        editProfileViewModelUserDataGetValue.setUser_name(callbackArg_0);
                    }
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): editProfileViewModel.userData
        flag 1 (0x2L): editProfileViewModel.userData.getValue()
        flag 2 (0x4L): editProfileViewModel
        flag 3 (0x8L): editProfileViewModel.userData.getValue().user_name
        flag 4 (0x10L): editProfileViewModel.userData.getValue().user_phone
        flag 5 (0x20L): null
    flag mapping end*/
}

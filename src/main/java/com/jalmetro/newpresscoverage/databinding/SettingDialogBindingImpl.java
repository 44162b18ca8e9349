/*
 * Concrete binding that ties the dialog's change-password form to a ChangePasswordViewModel in
 * both directions. executeBindings copies the model's newsPassword and confirmPassword LiveData
 * values into the two edit texts. The two InverseBindingListeners write edited text back into
 * those same LiveData. A click on changePasswordBTN goes through mCallback3 to
 * _internalCallbackOnClick, which calls onChangePasswordButtonClicked on the current model. The
 * state shared by all of these is mDirtyFlags, a bit mask guarded by synchronized(this): setters
 * and LiveData callbacks set bits and request a rebind, and executeBindings reads and clears them
 * to decide what to refresh.
 */
package com.jalmetro.newpresscoverage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.jalmetro.newpresscoverage.BR;
import com.jalmetro.newpresscoverage.R;

public class SettingDialogBindingImpl extends SettingDialogBinding implements com.jalmetro.newpresscoverage.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts, so null is passed on to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views found by id, slots 4 to 15. Slots
        // 0 to 3 (root, newPasswordEt, confirmPasswordEt, changePasswordBTN) carry bound
        // expressions and are not listed here; their tags are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logout_layout, 4);
        sViewsWithIds.put(R.id.header_layout, 5);
        sViewsWithIds.put(R.id.logout_msg_tv, 6);
        sViewsWithIds.put(R.id.logout_btn, 7);
        sViewsWithIds.put(R.id.change_password_layout, 8);
        sViewsWithIds.put(R.id.header_layout2, 9);
        sViewsWithIds.put(R.id.password_input_layout, 10);
        sViewsWithIds.put(R.id.password_input_layout_2, 11);
        sViewsWithIds.put(R.id.change_language_layout, 12);
        sViewsWithIds.put(R.id.header_layout3, 13);
        sViewsWithIds.put(R.id.msg_tv, 14);
        sViewsWithIds.put(R.id.changeLangBTN, 15);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks the inflated tree and fills an array of 16 slots, one for each view the
     * base class holds.
     */
    public SettingDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 is the number of LiveData slots this class observes; slot 0 and slot 1 are the ids
     * used by updateLiveDataRegistration and onFieldChange. Each cast index must match the slot
     * given in sViewsWithIds and the base constructor's parameter order, or a view lands in the
     * wrong field or the cast fails.
     */
    private SettingDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            );
        // The tags were only needed to locate these views during mapping; setRootTag then stores
        // this binding on the root view.
        this.changePasswordBTN.setTag(null);
        this.confirmPasswordEt.setTag(null);
        this.newPasswordEt.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.jalmetro.newpresscoverage.generated.callback.OnClickListener(this, 1);
        // Runs last, once the listener and views exist, so the first binding pass installs
        // listeners and text.
        invalidateAll();
    }

    /**
     * Assigns only bit 0x8, yet every block in executeBindings tests a mask that contains it. For
     * example, 0x8 & 0xd = 0x8 and 0x8 & 0xe = 0x8, so this one bit refreshes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * mDirtyFlags starts as all ones, so this reports pending work even before the constructor's
     * invalidateAll.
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
     * Only BR.changePswd is accepted and any other id returns false; a value that is not a
     * ChangePasswordViewModel throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the id of the changePswd variable
        if (BR.changePswd == variableId) {
            setChangePswd((com.jalmetro.newpresscoverage.ui.fragment.settingsDialog.ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 lies in both the 0xd and 0xe masks, so both fields are re-read and both LiveData
     * registrations move to the new model. Bit 0x8 is not set, so the click and text-watcher
     * listeners are not installed again.
     */
    @Override
    public void setChangePswd(@Nullable com.jalmetro.newpresscoverage.ui.fragment.settingsDialog.ChangePasswordViewModel ChangePswd) {
        this.mChangePswd = ChangePswd;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.changePswd);
        super.requestRebind();
    }

    /**
     * The local field ids are the registration slots used in executeBindings: 0 for newsPassword
     * and 1 for confirmPassword. A true return makes the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChangePswdNewsPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeChangePswdConfirmPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all counts here, which is what a LiveData registration reports on a value change.
     * Bit 0x1 matches 0xd but not 0xe (0x1 & 0xe = 0), so only the new-password text is refreshed.
     */
    private boolean onChangeChangePswdNewsPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ChangePswdNewsPassword, int fieldId) {
        // 0 means any field changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 matches 0xe but not 0xd (0x2 & 0xd = 0), so only the confirm-password text is
     * refreshed.
     */
    private boolean onChangeChangePswdConfirmPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ChangePswdConfirmPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a change that arrives during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> changePswdNewsPassword = null;
        java.lang.String changePswdNewsPasswordGetValue = null;
        com.jalmetro.newpresscoverage.ui.fragment.settingsDialog.ChangePasswordViewModel changePswd = mChangePswd;
        java.lang.String changePswdConfirmPasswordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> changePswdConfirmPassword = null;

        // 0xf is the union of all four flags listed in the mapping below.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers bit 0 (newsPassword), bit 2 (view model) and bit 3 (full invalidate).
            if ((dirtyFlags & 0xdL) != 0) {

                    if (changePswd != null) {
                        // read ChangePswd.newsPassword
                        changePswdNewsPassword = changePswd.getNewsPassword();
                    }
                    // Called even with null, so clearing the view model also stops observing the
                    // previous model's LiveData.
                    updateLiveDataRegistration(0, changePswdNewsPassword);


                    // When the model or its LiveData is missing, the value stays null and setText
                    // below receives null.
                    if (changePswdNewsPassword != null) {
                        // read ChangePswd.newsPassword.getValue()
                        changePswdNewsPasswordGetValue = changePswdNewsPassword.getValue();
                    }
            }
            // 0xe covers bit 1 (confirmPassword), bit 2 (view model) and bit 3 (full invalidate).
            if ((dirtyFlags & 0xeL) != 0) {

                    if (changePswd != null) {
                        // read ChangePswd.confirmPassword
                        changePswdConfirmPassword = changePswd.getConfirmPassword();
                    }
                    updateLiveDataRegistration(1, changePswdConfirmPassword);


                    if (changePswdConfirmPassword != null) {
                        // read ChangePswd.confirmPassword.getValue()
                        changePswdConfirmPasswordGetValue = changePswdConfirmPassword.getValue();
                    }
            }
        }
        // Only on a full invalidate, because these listeners read mChangePswd when they fire and
        // do not depend on which model is set.
        if ((dirtyFlags & 0x8L) != 0) {

            this.changePasswordBTN.setOnClickListener(mCallback3);
            // The watcher calls the inverse listener after each edit, which pushes the text back
            // into the matching LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmPasswordEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, confirmPasswordEtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPasswordEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newPasswordEtandroidTextAttrChanged);
        }
        // The library's setText adapter leaves the view alone when the text is unchanged, which
        // keeps the write-back from the inverse listener from looping.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmPasswordEt, changePswdConfirmPasswordGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPasswordEt, changePswdNewsPasswordGetValue);
        }
    }
    /**
     * sourceId is ignored because mCallback3 is the only click callback; the click does nothing
     * while no view model is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // changePswd != null
        boolean changePswdJavaLangObjectNull = false;
        // changePswd
        com.jalmetro.newpresscoverage.ui.fragment.settingsDialog.ChangePasswordViewModel changePswd = mChangePswd;



        changePswdJavaLangObjectNull = (changePswd) != (null);
        if (changePswdJavaLangObjectNull) {


            changePswd.onChangePasswordButtonClicked();
        }
    }
    /**
     * Writes the field's current text into confirmPassword. That write comes back through
     * onFieldChange as bit 0x2 and a rebind with the same text. If the model or its LiveData is
     * null, the edit stays only in the view. setValue must run on the main thread, where text
     * watchers fire.
     */
    private InverseBindingListener confirmPasswordEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of changePswd.confirmPassword.getValue()
            //         is changePswd.confirmPassword.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(confirmPasswordEt);
            // changePswd.confirmPassword
            androidx.lifecycle.MutableLiveData<java.lang.String> changePswdConfirmPassword = null;
            // changePswd.confirmPassword != null
            boolean changePswdConfirmPasswordJavaLangObjectNull = false;
            // changePswd != null
            boolean changePswdJavaLangObjectNull = false;
            // changePswd
            com.jalmetro.newpresscoverage.ui.fragment.settingsDialog.ChangePasswordViewModel changePswd = mChangePswd;



            changePswdJavaLangObjectNull = (changePswd) != (null);
            if (changePswdJavaLangObjectNull) {




                changePswdConfirmPassword = changePswd.getConfirmPassword();

                changePswdConfirmPasswordJavaLangObjectNull = (changePswdConfirmPassword) != (null);
                if (changePswdConfirmPasswordJavaLangObjectNull) {




                    changePswdConfirmPassword.setValue(((java.lang.String) callbackArg0));
                }
            }
        }
    };
    /**
     * Same write-back as above but for newsPassword, which leads to bit 0x1 on the next pass. It
     * is skipped when either the model or the LiveData is null.
     */
    private InverseBindingListener newPasswordEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of changePswd.newsPassword.getValue()
            //         is changePswd.newsPassword.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newPasswordEt);
            // changePswd.newsPassword
            androidx.lifecycle.MutableLiveData<java.lang.String> changePswdNewsPassword = null;
            // changePswd != null
            boolean changePswdJavaLangObjectNull = false;
            // changePswd.newsPassword != null
            boolean changePswdNewsPasswordJavaLangObjectNull = false;
            // changePswd
            com.jalmetro.newpresscoverage.ui.fragment.settingsDialog.ChangePasswordViewModel changePswd = mChangePswd;



            changePswdJavaLangObjectNull = (changePswd) != (null);
            if (changePswdJavaLangObjectNull) {




                changePswdNewsPassword = changePswd.getNewsPassword();

                changePswdNewsPasswordJavaLangObjectNull = (changePswdNewsPassword) != (null);
                if (changePswdNewsPasswordJavaLangObjectNull) {




                    changePswdNewsPassword.setValue(((java.lang.String) callbackArg0));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): changePswd.newsPassword
        flag 1 (0x2L): changePswd.confirmPassword
        flag 2 (0x4L): changePswd
        flag 3 (0x8L): null
    flag mapping end*/
}

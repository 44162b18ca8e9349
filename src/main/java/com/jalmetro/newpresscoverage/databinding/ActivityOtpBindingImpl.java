/*
 * Keeps two password fields in step with ForgetPswdViewModel through mDirtyFlags. setViewModel,
 * invalidateAll and the two onChange methods set its bits under synchronized(this), and
 * executeBindings takes and clears them. Each set bit requests a rebind. executeBindings then uses
 * masks 0xd and 0xe to re-read and re-register only the affected LiveData, and pushes their values
 * into newPasswordEt and confirmPasswordEt. Edits travel back through the two
 * InverseBindingListener fields, which write the text into the model's LiveData.
 */
package com.jalmetro.newpresscoverage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.jalmetro.newpresscoverage.BR;
import com.jalmetro.newpresscoverage.R;

/**
 * Binds both new-password fields two ways to LiveData in ForgetPswdViewModel. The OTP field and
 * the reset button are left to the activity, which calls validateOtp itself.
 */
public class ActivityOtpBindingImpl extends ActivityOtpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 2 are found through their layout tags; these four only by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container, 3);
        sViewsWithIds.put(R.id.otp_layout, 4);
        sViewsWithIds.put(R.id.otp_et, 5);
        sViewsWithIds.put(R.id.reset_password_btn, 6);
    }

    /**
     * mapBindings fills an array of seven slots, indices 0 to 6, which the private constructor
     * casts into the base class's parameter order.
     */
    public ActivityOtpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The inverse listeners and mDirtyFlags are initialized after super returns and before this
     * body runs, so both listeners exist before any bind.
     */
    private ActivityOtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed LiveData slots: 0 is newsPassword and 1 is confirmPassword, matching
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            );
        // Clears the binding tags by which mapBindings found these three views, so setTag is free
        // for other use.
        this.confirmPasswordEt.setTag(null);
        this.newPasswordEt.setTag(null);
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so it can be fetched from that view later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the bits to exactly 0x8 and discards any pending ones, which is harmless because 0x8
     * alone drives every branch of executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both 0xd and 0xe, so it re-reads both fields and attaches the watchers.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any bit remains, that is, between a change and the next
     * executeBindings.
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
     * Only BR.viewModel is accepted. false for any other id tells the caller this layout has no
     * such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.jalmetro.newpresscoverage.ui.activity.forgetPassword.ForgetPswdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null unbinds: the next pass registers null in slots 0 and 1, which stops observing the old
     * LiveData, and sets both fields from a null value. 0x4 falls in both masks, so both are
     * re-read.
     */
    @Override
    public void setViewModel(@Nullable com.jalmetro.newpresscoverage.ui.activity.forgetPassword.ForgetPswdViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * The library calls this with the slot number given to updateLiveDataRegistration when that
     * LiveData emits. true asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNewsPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelConfirmPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData emit arrives with fieldId BR._all, and other ids change nothing. Bit 0x1 matches
     * 0xd only, so only newPasswordEt is refreshed.
     */
    private boolean onChangeViewModelNewsPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNewsPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same for confirmPassword with bit 0x2, which matches 0xe only.
     */
    private boolean onChangeViewModelConfirmPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelConfirmPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits are read and zeroed together under the lock, so anything set afterwards starts a new
     * pass. Example: after setViewModel the bits are 0x4, so both branches run and both LiveData
     * are registered. 0x4 & 0x8 is 0, so the watchers stay as they are, and both fields get
     * setText.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNewsPassword = null;
        java.lang.String viewModelNewsPasswordGetValue = null;
        com.jalmetro.newpresscoverage.ui.activity.forgetPassword.ForgetPswdViewModel viewModel = mViewModel;
        java.lang.String viewModelConfirmPasswordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelConfirmPassword = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newsPassword
                        viewModelNewsPassword = viewModel.getNewsPassword();
                    }
                    // Slot 0 must match case 0 in onFieldChange. A null model drops the old
                    // observer.
                    updateLiveDataRegistration(0, viewModelNewsPassword);


                    if (viewModelNewsPassword != null) {
                        // read viewModel.newsPassword.getValue()
                        viewModelNewsPasswordGetValue = viewModelNewsPassword.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmPassword
                        viewModelConfirmPassword = viewModel.getConfirmPassword();
                    }
                    // Slot 1 must stay paired with case 1 of onFieldChange. Emits reach it only
                    // while a lifecycle owner is set on this binding.
                    updateLiveDataRegistration(1, viewModelConfirmPassword);


                    if (viewModelConfirmPassword != null) {
                        // read viewModel.confirmPassword.getValue()
                        viewModelConfirmPasswordGetValue = viewModelConfirmPassword.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Each watcher calls its inverse listener on every text change. They are attached only
            // on a full bind, because the listener objects are fixed for the binding's life.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmPasswordEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, confirmPasswordEtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPasswordEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newPasswordEtandroidTextAttrChanged);
        }
        // setText through the adapter returns early when the view already shows equal text, so a
        // value that came from typing is not set again and does not loop.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmPasswordEt, viewModelConfirmPasswordGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPasswordEt, viewModelNewsPasswordGetValue);
        }
    }
    /**
     * Copies typed text into confirmPassword. With no model bound the text stays only in the view.
     */
    private InverseBindingListener confirmPasswordEtandroidTextAttrChanged = new InverseBindingListener() {
        // Fires on each edit of confirmPasswordEt, on the UI thread, where
        // MutableLiveData.setValue must be called.
        @Override
        public void onChange() {
            // Inverse of viewModel.confirmPassword.getValue()
            //         is viewModel.confirmPassword.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(confirmPasswordEt);
            // viewModel.confirmPassword
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelConfirmPassword = null;
            // viewModel.confirmPassword != null
            boolean viewModelConfirmPasswordJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.jalmetro.newpresscoverage.ui.activity.forgetPassword.ForgetPswdViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // The LiveData is fetched anew from the current model on each edit, so a model
                // replaced through setViewModel gets the text.
                viewModelConfirmPassword = viewModel.getConfirmPassword();

                viewModelConfirmPasswordJavaLangObjectNull = (viewModelConfirmPassword) != (null);
                if (viewModelConfirmPasswordJavaLangObjectNull) {




                    // The new value reaches slot 1's observer, which sets 0x2 and schedules a
                    // rebind that finds the view text unchanged.
                    viewModelConfirmPassword.setValue(((java.lang.String) callbackArg0));
                }
            }
        }
    };
    /**
     * Copies typed text into newsPassword. With no model bound the text stays only in the view.
     */
    private InverseBindingListener newPasswordEtandroidTextAttrChanged = new InverseBindingListener() {
        // Same flow as the confirm listener, for newPasswordEt and slot 0.
        @Override
        public void onChange() {
            // Inverse of viewModel.newsPassword.getValue()
            //         is viewModel.newsPassword.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newPasswordEt);
            // viewModel.newsPassword
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNewsPassword = null;
            // viewModel.newsPassword != null
            boolean viewModelNewsPasswordJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.jalmetro.newpresscoverage.ui.activity.forgetPassword.ForgetPswdViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelNewsPassword = viewModel.getNewsPassword();

                viewModelNewsPasswordJavaLangObjectNull = (viewModelNewsPassword) != (null);
                if (viewModelNewsPasswordJavaLangObjectNull) {




                    viewModelNewsPassword.setValue(((java.lang.String) callbackArg0));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.newsPassword
        flag 1 (0x2L): viewModel.confirmPassword
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

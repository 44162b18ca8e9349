/*
 * Binds fragment_mobile_valid to a ForgetPswdViewModel in both directions. The model's mobileNo
 * LiveData fills the mobile EditText, and typing in the field sets mobileNo again through an
 * inverse listener. The send button calls validateMobileNumber. setViewModel and LiveData changes
 * set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits and
 * updates only what they cover.
 */
package com.jalmetro.newpresscoverage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalmetro.newpresscoverage.BR;
import com.jalmetro.newpresscoverage.R;

public class FragmentMobileValidBindingImpl extends FragmentMobileValidBinding implements com.jalmetro.newpresscoverage.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with no binding expression are located by id into slots 3 to 7. Slots 0 to 2 hold
        // the root LinearLayout, the mobile field and the send button.
        sViewsWithIds.put(R.id.root_layout, 3);
        sViewsWithIds.put(R.id.country_tv, 4);
        sViewsWithIds.put(R.id.view_1, 5);
        sViewsWithIds.put(R.id.view_2, 6);
        sViewsWithIds.put(R.id.otp_msg_tv, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentMobileValidBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: three bound views plus five id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMobileValidBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves one observed slot, used for the mobileNo LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            );
        // The outer LinearLayout is kept privately because the base class exposes no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mobileEt.setTag(null);
        this.sendOtpBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.jalmetro.newpresscoverage.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the setup bit. It falls inside mask 0x7, so the text is also refreshed,
                // and inside mask 0x4, so the watcher and the click listener are attached.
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
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.jalmetro.newpresscoverage.ui.activity.forgetPassword.ForgetPswdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalmetro.newpresscoverage.ui.activity.forgetPassword.ForgetPswdViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is in mask 0x7, so a new model re-reads mobileNo and rewrites the field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the LiveData registered in executeBindings; anything else is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMobileNo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMobileNo(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMobileNo, int fieldId) {
        // 0: whole object changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    // A new LiveData value sets 0x1, which mask 0x7 matches, so the text is
                    // refreshed on the next pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step, so changes made during binding are kept for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMobileNo = null;
        java.lang.String viewModelMobileNoGetValue = null;
        com.jalmetro.newpresscoverage.ui.activity.forgetPassword.ForgetPswdViewModel viewModel = mViewModel;

        // 0x7 is all three flags; any change goes through this read path.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.mobileNo
                    viewModelMobileNo = viewModel.getMobileNo();
                }
                // Re-registering each pass follows the LiveData of the current model and drops the
                // previous one when the model changes or is null.
                updateLiveDataRegistration(0, viewModelMobileNo);


                if (viewModelMobileNo != null) {
                    // read viewModel.mobileNo.getValue()
                    viewModelMobileNoGetValue = viewModelMobileNo.getValue();
                }
        }
        // With a null model or LiveData the value stays null and setText receives null.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileEt, viewModelMobileNoGetValue);
        }
        // Runs only after invalidateAll, so the watcher and listener are not added again on
        // ordinary data changes.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mobileEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mobileEtandroidTextAttrChanged);
            this.sendOtpBtn.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.jalmetro.newpresscoverage.ui.activity.forgetPassword.ForgetPswdViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Clicks are ignored until a model is set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.validateMobileNumber();
        }
    }
    /**
     * Reverse path: the field's text is stored with mobileNo.setValue, which notifies mobileNo's
     * observers. This binding then gets a change on slot 0 and another rebind.
     */
    private androidx.databinding.InverseBindingListener mobileEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mobileNo.getValue()
            //         is viewModel.mobileNo.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mobileEt);
            // localize variables for thread safety
            // viewModel
            com.jalmetro.newpresscoverage.ui.activity.forgetPassword.ForgetPswdViewModel viewModel = mViewModel;
            // viewModel.mobileNo
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMobileNo = null;
            // viewModel.mobileNo != null
            boolean viewModelMobileNoJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // If the model or its LiveData is null, the typed text is not stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMobileNo = viewModel.getMobileNo();

                viewModelMobileNoJavaLangObjectNull = (viewModelMobileNo) != (null);
                if (viewModelMobileNoJavaLangObjectNull) {




                    // setValue must be called on the main thread; text watchers fire there.
                    viewModelMobileNo.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mobileNo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Keeps the login views and a LoginViewModel in step through mDirtyFlags, a long of bits that each
 * entry point sets under synchronized(this) and executeBindings takes and clears. A new model, a
 * LiveData change reported through onFieldChange, or invalidateAll each sets its own bit and
 * requests a rebind. executeBindings then re-reads and re-registers only the LiveData whose mask
 * those bits hit, and pushes their values into the two text fields. Typing flows back through the
 * two InverseBindingListener fields, and clicks reach _internalCallbackOnClick through
 * mCallback11.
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
 * Binds the user id and password fields two ways to LiveData in LoginViewModel, and sends login
 * button clicks to that model.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.jalmetro.newpresscoverage.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 3 are found through their layout tags; these two only by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.forgot_password_tv, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    /**
     * mapBindings walks the inflated tree once and returns an array of six slots, indices 0 to 5.
     * The count must cover the highest index the private constructor reads, here 5.
     */
    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Field initializers, including both inverse listeners and the all-ones mDirtyFlags, run after
     * super returns and before the rest of this body. So they all exist before the first bind.
     */
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed LiveData slots: 0 is userId and 1 is password, matching onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            );
        // Clears the binding tags by which mapBindings found these four views, leaving setTag free
        // for other use.
        this.loginBtn.setTag(null);
        this.passwordEt.setTag(null);
        this.rootLayout.setTag(null);
        this.userIdEt.setTag(null);
        // Stores this binding on the root view so it can later be fetched from that view, for
        // example through DataBindingUtil.getBinding.
        setRootTag(root);
        // listeners
        mCallback11 = new com.jalmetro.newpresscoverage.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind rather than running it here.
        invalidateAll();
    }

    /**
     * Replaces the bits instead of OR-ing into them. Dropping pending bits loses nothing, because
     * 0x8 alone selects every branch of executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both 0xd and 0xe, so it re-reads both fields and wires the listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True from the moment any bit is set until executeBindings takes the bits, so the library can
     * skip a pass when nothing changed.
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
     * Returns true only for BR.loginViewModel. Any other id returns false and leaves the binding
     * untouched, which tells a generic caller the layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.loginViewModel == variableId) {
            setLoginViewModel((com.jalmetro.newpresscoverage.ui.activity.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed: the next bind registers null in both slots, which stops observing the old
     * LiveData, and gives both fields null text.
     */
    @Override
    public void setLoginViewModel(@Nullable com.jalmetro.newpresscoverage.ui.activity.login.LoginViewModel LoginViewModel) {
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xe, so a new model re-reads and re-registers both LiveData.
            mDirtyFlags |= 0x4L;
        }
        // Notifies callbacks registered on this binding itself that its loginViewModel property
        // changed.
        notifyPropertyChanged(BR.loginViewModel);
        super.requestRebind();
    }

    /**
     * The library calls this when the LiveData registered in slot localFieldId emits. Returning
     * true marks the binding for a rebind, and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoginViewModelUserId((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLoginViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData emit arrives with fieldId BR._all, so any other id is ignored. Bit 0x1 lies in
     * 0xd but not in 0xe, so only userIdEt is re-read and set.
     */
    private boolean onChangeLoginViewModelUserId(androidx.lifecycle.MutableLiveData<java.lang.String> LoginViewModelUserId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 lies in 0xe but not in 0xd, so only the password branch runs.
     */
    private boolean onChangeLoginViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> LoginViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the bits in one locked step, so a change that lands while the views are
     * being updated sets fresh bits and brings another pass instead of being lost. Example: the
     * user types in passwordEt, the inverse listener sets password, and onFieldChange ORs in 0x2.
     * Here 0x2 & 0xd is 0 and 0x2 & 0xe is 2, so only passwordEt gets setText. It already shows
     * that value, so the adapter skips it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelUserId = null;
        java.lang.String loginViewModelUserIdGetValue = null;
        com.jalmetro.newpresscoverage.ui.activity.login.LoginViewModel loginViewModel = mLoginViewModel;
        java.lang.String loginViewModelPasswordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelPassword = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (loginViewModel != null) {
                        // read loginViewModel.userId
                        loginViewModelUserId = loginViewModel.getUserId();
                    }
                    // Slot 0 must match case 0 in onFieldChange. A null model drops the old
                    // observer.
                    updateLiveDataRegistration(0, loginViewModelUserId);


                    if (loginViewModelUserId != null) {
                        // read loginViewModel.userId.getValue()
                        loginViewModelUserIdGetValue = loginViewModelUserId.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (loginViewModel != null) {
                        // read loginViewModel.password
                        loginViewModelPassword = loginViewModel.getPassword();
                    }
                    // Re-registering on every password or model change moves the observer to
                    // whatever LiveData the current model returns. Emits reach onFieldChange only
                    // while a lifecycle owner is set on this binding.
                    updateLiveDataRegistration(1, loginViewModelPassword);


                    if (loginViewModelPassword != null) {
                        // read loginViewModel.password.getValue()
                        loginViewModelPasswordGetValue = loginViewModelPassword.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Wired only on a full invalidation, since these listener objects never change.
            this.loginBtn.setOnClickListener(mCallback11);
            // Each watcher's only action on a text change is to call its inverse listener, which
            // copies the text into the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordEtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.userIdEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, userIdEtandroidTextAttrChanged);
        }
        // Runs on a password change, a model change or a full bind; a userId-only change (0x1)
        // skips it.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEt, loginViewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userIdEt, loginViewModelUserIdGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // loginViewModel != null
        boolean loginViewModelJavaLangObjectNull = false;
        // loginViewModel
        com.jalmetro.newpresscoverage.ui.activity.login.LoginViewModel loginViewModel = mLoginViewModel;



        // Only callback 1 exists. A click with no model bound does nothing.
        loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
        if (loginViewModelJavaLangObjectNull) {


            loginViewModel.onLoginButtonClicked();
        }
    }
    /**
     * Copies typed text into password. With no model bound the text stays only in the view.
     */
    private InverseBindingListener passwordEtandroidTextAttrChanged = new InverseBindingListener() {
        // Fires from the watcher set in executeBindings on each edit, on the UI thread, which
        // MutableLiveData.setValue requires.
        @Override
        public void onChange() {
            // Inverse of loginViewModel.password.getValue()
            //         is loginViewModel.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEt);
            // loginViewModel.password
            androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelPassword = null;
            // loginViewModel.password != null
            boolean loginViewModelPasswordJavaLangObjectNull = false;
            // loginViewModel != null
            boolean loginViewModelJavaLangObjectNull = false;
            // loginViewModel
            com.jalmetro.newpresscoverage.ui.activity.login.LoginViewModel loginViewModel = mLoginViewModel;



            loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {




                // The LiveData is fetched from the current model on every edit rather than cached,
                // so a model swapped in through setLoginViewModel receives the text.
                loginViewModelPassword = loginViewModel.getPassword();

                loginViewModelPasswordJavaLangObjectNull = (loginViewModelPassword) != (null);
                if (loginViewModelPasswordJavaLangObjectNull) {




                    // This emit reaches the slot 1 observer and sets 0x2, starting the round trip
                    // traced in executeBindings.
                    loginViewModelPassword.setValue(((java.lang.String) callbackArg0));
                }
            }
        }
    };
    /**
     * Copies typed text into userId. With no model bound the text stays only in the view.
     */
    private InverseBindingListener userIdEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginViewModel.userId.getValue()
            //         is loginViewModel.userId.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(userIdEt);
            // loginViewModel.userId
            androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelUserId = null;
            // loginViewModel.userId != null
            boolean loginViewModelUserIdJavaLangObjectNull = false;
            // loginViewModel != null
            boolean loginViewModelJavaLangObjectNull = false;
            // loginViewModel
            com.jalmetro.newpresscoverage.ui.activity.login.LoginViewModel loginViewModel = mLoginViewModel;



            loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {




                // Same fresh lookup as for password, so the text goes to slot 0's LiveData on
                // whichever model is bound now.
                loginViewModelUserId = loginViewModel.getUserId();

                loginViewModelUserIdJavaLangObjectNull = (loginViewModelUserId) != (null);
                if (loginViewModelUserIdJavaLangObjectNull) {




                    loginViewModelUserId.setValue(((java.lang.String) callbackArg0));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginViewModel.userId
        flag 1 (0x2L): loginViewModel.password
        flag 2 (0x4L): loginViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

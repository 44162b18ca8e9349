/*
 * Binds the user-add form to a ReporterOrInChargeListViewModel in both directions. Four text
 * fields show the view model's name, email, password and mobile MutableLiveData and write typed
 * text back into them, and the add button forwards clicks to onAddUserButtonClicked. Each change
 * becomes a bit in mDirtyFlags: setListViewModel, the LiveData observers (via onFieldChange) and
 * invalidateAll all set bits. executeBindings later consumes those bits, so a change only reaches
 * the views once the base class runs a rebind. The inverse listeners and the click callback read
 * mListViewModel at the moment they fire, so they follow whichever view model is currently set.
 */
package com.jalmetro.newpresscoverage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalmetro.newpresscoverage.BR;
import com.jalmetro.newpresscoverage.R;

/**
 * Implements the generated callback Listener so that mCallback1 routes clicks on addUserBtn back
 * into _internalCallbackOnClick, together with the source id it was created with.
 */
public class FragmentUserAddBindingImpl extends FragmentUserAddBinding implements com.jalmetro.newpresscoverage.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts with bindings of their own.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is a slot in the bindings array passed to the private constructor. Slots 6 to
        // 16 are views that have an id but no binding expression; slots 0 to 5 are filled by
        // mapBindings from the root and the tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.change_password_layout, 6);
        sViewsWithIds.put(R.id.header_layout2, 7);
        sViewsWithIds.put(R.id.unit_name_tv, 8);
        sViewsWithIds.put(R.id.unit_name_frame, 9);
        sViewsWithIds.put(R.id.unit_name_sp, 10);
        sViewsWithIds.put(R.id.sub_unit_name_tv, 11);
        sViewsWithIds.put(R.id.sub_unit_name_frame, 12);
        sViewsWithIds.put(R.id.sub_unit_name_sp, 13);
        sViewsWithIds.put(R.id.gender_tv, 14);
        sViewsWithIds.put(R.id.gender_frame, 15);
        sViewsWithIds.put(R.id.gender_sp, 16);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // listeners
    private androidx.databinding.InverseBindingListener emailIdEtAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after each edit of emailIdEt, once executeBindings has installed it through
        // setTextWatcher, and copies the current text into listViewModel.email. When there is no
        // view model, or its email LiveData is null, the edit never reaches the view model.
        @Override
        public void onChange() {
            // Inverse of listViewModel.email.getValue()
            //         is listViewModel.email.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailIdEt);
            // localize variables for thread safety
            // listViewModel != null
            boolean listViewModelJavaLangObjectNull = false;
            com.jalmetro.newpresscoverage.ui.fragment.reporterOrInChargeList.ReporterOrInChargeListViewModel listViewModel = mListViewModel;
            // listViewModel.email
            androidx.lifecycle.MutableLiveData<java.lang.String> listViewModelEmail = null;
            // listViewModel.email != null
            boolean listViewModelEmailJavaLangObjectNull = false;



            listViewModelJavaLangObjectNull = (listViewModel) != (null);
            if (listViewModelJavaLangObjectNull) {




                // setValue triggers the email observer registered in slot 2, which sets bit 0x4.
                // The next rebind writes the same text back through
                // TextViewBindingAdapter.setText, which leaves the view alone when the text
                // already matches, so the round trip stops there.
                listViewModelEmail = listViewModel.getEmail();

                listViewModelEmailJavaLangObjectNull = (listViewModelEmail) != (null);
                if (listViewModelEmailJavaLangObjectNull) {




                    listViewModelEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path as the email listener, but for mobileEt and listViewModel.mobile, whose observer
     * sits in slot 0 and marks bit 0x1.
     */
    private androidx.databinding.InverseBindingListener mobileEtAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of listViewModel.mobile.getValue()
            //         is listViewModel.mobile.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mobileEt);
            // localize variables for thread safety
            // listViewModel.mobile != null
            boolean listViewModelMobileJavaLangObjectNull = false;
            // listViewModel
            com.jalmetro.newpresscoverage.ui.fragment.reporterOrInChargeList.ReporterOrInChargeListViewModel listViewModel = mListViewModel;
            // listViewModel != null
            boolean listViewModelJavaLangObjectNull = false;
            // listViewModel.mobile
            androidx.lifecycle.MutableLiveData<java.lang.String> listViewModelMobile = null;



            listViewModelJavaLangObjectNull = (listViewModel) != (null);
            if (listViewModelJavaLangObjectNull) {




                listViewModelMobile = listViewModel.getMobile();

                listViewModelMobileJavaLangObjectNull = (listViewModelMobile) != (null);
                if (listViewModelMobileJavaLangObjectNull) {




                    listViewModelMobile.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path for nameEt and listViewModel.name, whose observer sits in slot 3 and marks bit
     * 0x8.
     */
    private androidx.databinding.InverseBindingListener nameEtAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of listViewModel.name.getValue()
            //         is listViewModel.name.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEt);
            // localize variables for thread safety
            // listViewModel.name
            androidx.lifecycle.MutableLiveData<java.lang.String> listViewModelName = null;
            // listViewModel != null
            boolean listViewModelJavaLangObjectNull = false;
            // listViewModel.name != null
            boolean listViewModelNameJavaLangObjectNull = false;
            com.jalmetro.newpresscoverage.ui.fragment.reporterOrInChargeList.ReporterOrInChargeListViewModel listViewModel = mListViewModel;



            listViewModelJavaLangObjectNull = (listViewModel) != (null);
            if (listViewModelJavaLangObjectNull) {




                listViewModelName = listViewModel.getName();

                listViewModelNameJavaLangObjectNull = (listViewModelName) != (null);
                if (listViewModelNameJavaLangObjectNull) {




                    listViewModelName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path for passwordEt and listViewModel.password, whose observer sits in slot 1 and marks
     * bit 0x2.
     */
    private androidx.databinding.InverseBindingListener passwordEtAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of listViewModel.password.getValue()
            //         is listViewModel.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEt);
            // localize variables for thread safety
            // listViewModel != null
            boolean listViewModelJavaLangObjectNull = false;
            // listViewModel.password
            androidx.lifecycle.MutableLiveData<java.lang.String> listViewModelPassword = null;
            // listViewModel.password != null
            boolean listViewModelPasswordJavaLangObjectNull = false;
            com.jalmetro.newpresscoverage.ui.fragment.reporterOrInChargeList.ReporterOrInChargeListViewModel listViewModel = mListViewModel;



            listViewModelJavaLangObjectNull = (listViewModel) != (null);
            if (listViewModelJavaLangObjectNull) {




                listViewModelPassword = listViewModel.getPassword();

                listViewModelPasswordJavaLangObjectNull = (listViewModelPassword) != (null);
                if (listViewModelPasswordJavaLangObjectNull) {




                    listViewModelPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bit layout: 0x1 mobile, 0x2 password, 0x4 email and 0x8 name (LiveData slots 0 to 3), 0x10
     * view model replaced, 0x20 full invalidation. It starts at -1, but the constructor's
     * invalidateAll overwrites it with 0x20 before any rebind runs.
     */
    private long mDirtyFlags = -1L;


    /**
     * mapBindings walks root and fills a 17-slot array. Slots 0 to 5 hold the root and the tagged
     * views; slots 6 to 16 hold the id-only views listed in sViewsWithIds.
     */
    public FragmentUserAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentUserAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable fields, matching LiveData slots 0 to 3 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            );
        // Clears the tags mapBindings used to find these views. setRootTag then tags the root so
        // the view can later be mapped back to this binding.
        this.addUserBtn.setTag(null);
        this.emailIdEt.setTag(null);
        this.mobileEt.setTag(null);
        this.nameEt.setTag(null);
        this.passwordEt.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.jalmetro.newpresscoverage.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings installs the click listener and
        // text watchers and fills all four fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. 0x20 is part of every mask tested in executeBindings, so this
        // single bit forces every block to run; for example, 0x20 & 0x31 is nonzero, so mobile is
        // refreshed.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a change has been recorded that executeBindings has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.listViewModel, so a caller can tell the variable
        // does not belong to this layout. A null view model is accepted and clears the four fields
        // on the next pass.
        boolean variableSet = true;
        if (BR.listViewModel == variableId) {
            setListViewModel((com.jalmetro.newpresscoverage.ui.fragment.reporterOrInChargeList.ReporterOrInChargeListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListViewModel(@Nullable com.jalmetro.newpresscoverage.ui.fragment.reporterOrInChargeList.ReporterOrInChargeListViewModel ListViewModel) {
        this.mListViewModel = ListViewModel;
        synchronized(this) {
            // Bit 0x10 appears in all four field masks (0x31, 0x32, 0x34, 0x38), so a new view
            // model re-reads and re-registers every LiveData. The listeners are not reinstalled,
            // because that needs the 0x20 bit.
            mDirtyFlags |= 0x10L;
        }
        // Notifies property observers of this binding before the rebind is scheduled.
        notifyPropertyChanged(BR.listViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0
        // mobile, 1 password, 2 email, 3 name. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeListViewModelMobile((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeListViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeListViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeListViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListViewModelMobile(androidx.lifecycle.MutableLiveData<java.lang.String> ListViewModelMobile, int fieldId) {
        // LiveData changes arrive with BR._all. Only then is the matching bit set, and returning
        // true lets the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ListViewModelPassword, int fieldId) {
        // Bit 0x2 matches only the 0x32 mask among the field masks, so only passwordEt is re-read
        // and re-set.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ListViewModelEmail, int fieldId) {
        // Bit 0x4 matches only the 0x34 field mask, so only emailIdEt is refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ListViewModelName, int fieldId) {
        // Bit 0x8 matches only the 0x38 field mask, so only nameEt is refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a change arriving during this pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String listViewModelPasswordGetValue = null;
        java.lang.String listViewModelEmailGetValue = null;
        java.lang.String listViewModelMobileGetValue = null;
        java.lang.String listViewModelNameGetValue = null;
        // Read once, so the whole pass works against one view model even if setListViewModel runs
        // meanwhile.
        com.jalmetro.newpresscoverage.ui.fragment.reporterOrInChargeList.ReporterOrInChargeListViewModel listViewModel = mListViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> listViewModelMobile = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> listViewModelPassword = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> listViewModelEmail = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> listViewModelName = null;

        // 0x3f covers every bit, and each inner block runs when its own bit, 0x10 or 0x20 is set.
        // Example: after only the mobile LiveData changes, dirtyFlags is 0x1, so 0x31 matches
        // while 0x32, 0x34 and 0x38 do not, and only mobileEt is updated.
        if ((dirtyFlags & 0x3fL) != 0) {

                        if ((dirtyFlags & 0x31L) != 0) {
                                if (listViewModel != null) {
                                        // read listViewModel.mobile
                                        listViewModelMobile = listViewModel.getMobile();
                                }
                                // Re-registering slot 0 moves the observer onto the current view
                                // model's mobile LiveData. With no view model, null is passed,
                                // which drops the observation.
                                updateLiveDataRegistration(0, listViewModelMobile);


                                // A missing LiveData or a LiveData without a value leaves the
                                // string null, so mobileEt is given null text.
                                if(listViewModelMobile != null) {
                                    // read listViewModel.mobile.getValue()
                                    listViewModelMobileGetValue = listViewModelMobile.getValue();
                                }
                        }
                    
                        if ((dirtyFlags & 0x32L) != 0) {
                                if (listViewModel != null) {
                                        // read listViewModel.password
                                        listViewModelPassword = listViewModel.getPassword();
                                }
                                // Slot 1 now observes the current password LiveData, or nothing
                                // when it is null.
                                updateLiveDataRegistration(1, listViewModelPassword);


                                if(listViewModelPassword != null) {
                                    // read listViewModel.password.getValue()
                                    listViewModelPasswordGetValue = listViewModelPassword.getValue();
                                }
                        }
                    
                        if ((dirtyFlags & 0x34L) != 0) {
                                if (listViewModel != null) {
                                        // read listViewModel.email
                                        listViewModelEmail = listViewModel.getEmail();
                                }
                                // Slot 2 now observes the current email LiveData, or nothing when
                                // it is null.
                                updateLiveDataRegistration(2, listViewModelEmail);


                                if(listViewModelEmail != null) {
                                    // read listViewModel.email.getValue()
                                    listViewModelEmailGetValue = listViewModelEmail.getValue();
                                }
                        }
                    
                        if ((dirtyFlags & 0x38L) != 0) {
                                if (listViewModel != null) {
                                        // read listViewModel.name
                                        listViewModelName = listViewModel.getName();
                                }
                                // Slot 3 now observes the current name LiveData, or nothing when
                                // it is null.
                                updateLiveDataRegistration(3, listViewModelName);


                                if(listViewModelName != null) {
                                    // read listViewModel.name.getValue()
                                    listViewModelNameGetValue = listViewModelName.getValue();
                                }
                        }
        }
        // Listeners are wired only on full invalidation, which the constructor triggers. The
        // inverse listeners look up mListViewModel when they fire, so swapping the view model
        // needs no rewiring.
        if ((dirtyFlags & 0x20L) != 0) {

            this.addUserBtn.setOnClickListener(mCallback1);
            // Only the inverse listener is supplied; the before, on and after text callbacks are
            // null, so the watcher serves two-way binding alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailIdEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailIdEtAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mobileEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mobileEtAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameEtAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordEtAttrChanged);
        }
        // Text is pushed only to fields whose mask matched; the other fields are not touched in
        // this pass.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailIdEt, listViewModelEmailGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileEt, listViewModelMobileGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEt, listViewModelNameGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEt, listViewModelPasswordGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listViewModel
        com.jalmetro.newpresscoverage.ui.fragment.reporterOrInChargeList.ReporterOrInChargeListViewModel listViewModel = mListViewModel;
        // listViewModel != null
        boolean listViewModelJavaLangObjectNull = false;



        // sourceId is not checked, because mCallback1, created with id 1, is the only callback.
        // Without a view model, clicks on addUserBtn do nothing.
        listViewModelJavaLangObjectNull = (listViewModel) != (null);
        if (listViewModelJavaLangObjectNull) {


            listViewModel.onAddUserButtonClicked();
        }
    }
}

/*
 * Typed binding for the fragment_user_add layout. Its final fields expose the form's text inputs,
 * three spinners with their frames and labels, the header, the add button and the root
 * CoordinatorLayout. It also holds a bindable ReporterOrInChargeListViewModel. Static inflate and
 * bind methods create an instance from the layout resource or from an existing view, and the
 * abstract setListViewModel is written by a subclass.
 */
package com.jalmetro.newpresscoverage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalmetro.newpresscoverage.R;
import com.jalmetro.newpresscoverage.ui.fragment.reporterOrInChargeList.ReporterOrInChargeListViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

/**
 * Fields are assigned once in the constructor from views the subclass finds, so they are fixed for
 * the life of the binding.
 */
public abstract class FragmentUserAddBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton addUserBtn;

  @NonNull
  public final ConstraintLayout changePasswordLayout;

  @NonNull
  public final TextInputEditText emailIdEt;

  @NonNull
  public final FrameLayout genderFrame;

  @NonNull
  public final AppCompatSpinner genderSp;

  @NonNull
  public final MaterialTextView genderTv;

  @NonNull
  public final MaterialTextView headerLayout2;

  @NonNull
  public final TextInputEditText mobileEt;

  @NonNull
  public final TextInputEditText nameEt;

  @NonNull
  public final TextInputEditText passwordEt;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final FrameLayout subUnitNameFrame;

  @NonNull
  public final AppCompatSpinner subUnitNameSp;

  @NonNull
  public final MaterialTextView subUnitNameTv;

  @NonNull
  public final FrameLayout unitNameFrame;

  @NonNull
  public final AppCompatSpinner unitNameSp;

  @NonNull
  public final MaterialTextView unitNameTv;

  @Bindable
  protected ReporterOrInChargeListViewModel mListViewModel;

  /**
   * Views arrive in alphabetical order of field name, and each parameter is stored in the field of
   * the same name.
   */
  protected FragmentUserAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton addUserBtn, ConstraintLayout changePasswordLayout,
      TextInputEditText emailIdEt, FrameLayout genderFrame, AppCompatSpinner genderSp,
      MaterialTextView genderTv, MaterialTextView headerLayout2, TextInputEditText mobileEt,
      TextInputEditText nameEt, TextInputEditText passwordEt, CoordinatorLayout rootLayout,
      FrameLayout subUnitNameFrame, AppCompatSpinner subUnitNameSp, MaterialTextView subUnitNameTv,
      FrameLayout unitNameFrame, AppCompatSpinner unitNameSp, MaterialTextView unitNameTv) {
    // _localFieldCount tells the base class how many observed objects the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.addUserBtn = addUserBtn;
    this.changePasswordLayout = changePasswordLayout;
    this.emailIdEt = emailIdEt;
    this.genderFrame = genderFrame;
    this.genderSp = genderSp;
    this.genderTv = genderTv;
    this.headerLayout2 = headerLayout2;
    this.mobileEt = mobileEt;
    this.nameEt = nameEt;
    this.passwordEt = passwordEt;
    this.rootLayout = rootLayout;
    this.subUnitNameFrame = subUnitNameFrame;
    this.subUnitNameSp = subUnitNameSp;
    this.subUnitNameTv = subUnitNameTv;
    this.unitNameFrame = unitNameFrame;
    this.unitNameSp = unitNameSp;
    this.unitNameTv = unitNameTv;
  }

  /**
   * The subclass stores the model, marks its dirty bits and requests a rebind.
   */
  public abstract void setListViewModel(@Nullable ReporterOrInChargeListViewModel listViewModel);

  @Nullable
  public ReporterOrInChargeListViewModel getListViewModel() {
    return mListViewModel;
  }

  @NonNull
  public static FragmentUserAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent. attachToRoot decides whether the view is added to
    // root or only sized by it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_user_add and returns its binding, cast to this
    // type.
    return ViewDataBinding.<FragmentUserAddBinding>inflateInternal(inflater, R.layout.fragment_user_add, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view has no layout parameters until it is attached
    // somewhere.
    return ViewDataBinding.<FragmentUserAddBinding>inflateInternal(inflater, R.layout.fragment_user_add, null, false, component);
  }

  @NonNull
  public static FragmentUserAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserAddBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for a view already inflated from fragment_user_add and casts it to this
    // type.
    return (FragmentUserAddBinding)bind(component, view, R.layout.fragment_user_add);
  }
}

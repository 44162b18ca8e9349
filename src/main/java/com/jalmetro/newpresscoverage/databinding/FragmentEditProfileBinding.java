/*
 * Declares a typed handle on the edit-profile layout: ten final view fields and one bindable
 * EditProfileViewModel slot. The static inflate and bind factories pass the fragment_edit_profile
 * layout resource to ViewDataBinding, which builds the concrete subclass and fills the fields
 * through the protected constructor. That subclass implements the view-model setter and decides
 * how a new model refreshes the views.
 */
package com.jalmetro.newpresscoverage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalmetro.newpresscoverage.R;
import com.jalmetro.newpresscoverage.ui.fragment.editProfile.EditProfileViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout changePasswordLayout;

  @NonNull
  public final TextInputEditText emailIdEt;

  @NonNull
  public final MaterialTextView headerLayout2;

  @NonNull
  public final TextInputEditText loginId;

  @NonNull
  public final TextInputEditText mobileEt;

  @NonNull
  public final TextInputEditText nameEt;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final TextInputEditText unitName;

  @NonNull
  public final MaterialTextView unitNameTv;

  @NonNull
  public final MaterialButton updateProfileBtn;

  /**
   * Stays null until the subclass setter stores a model; the getter returns it unchanged.
   */
  @Bindable
  protected EditProfileViewModel mEditProfileViewModel;

  /**
   * The view parameters are assigned one-to-one to the fields of the same name, so a subclass must
   * pass them in this order. _localFieldCount goes straight to ViewDataBinding.
   */
  protected FragmentEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout changePasswordLayout, TextInputEditText emailIdEt,
      MaterialTextView headerLayout2, TextInputEditText loginId, TextInputEditText mobileEt,
      TextInputEditText nameEt, CoordinatorLayout rootLayout, TextInputEditText unitName,
      MaterialTextView unitNameTv, MaterialButton updateProfileBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changePasswordLayout = changePasswordLayout;
    this.emailIdEt = emailIdEt;
    this.headerLayout2 = headerLayout2;
    this.loginId = loginId;
    this.mobileEt = mobileEt;
    this.nameEt = nameEt;
    this.rootLayout = rootLayout;
    this.unitName = unitName;
    this.unitNameTv = unitNameTv;
    this.updateProfileBtn = updateProfileBtn;
  }

  /**
   * Implementations store the model in mEditProfileViewModel and schedule a rebind.
   */
  public abstract void setEditProfileViewModel(@Nullable EditProfileViewModel editProfileViewModel);

  @Nullable
  public EditProfileViewModel getEditProfileViewModel() {
    return mEditProfileViewModel;
  }

  /**
   * Uses the default binding component. When attachToRoot is true, LayoutInflater adds the
   * inflated tree to root.
   */
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads end here or in the two-argument variant, which hold the layout id.
   */
  @Deprecated
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout parameters are applied.
   */
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, null, false, component);
  }

  /**
   * The view must be the root of the fragment_edit_profile layout, because the lookup is keyed on
   * that layout id.
   */
  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the base bind method returns the binding registered for that layout.
    return (FragmentEditProfileBinding)bind(component, view, R.layout.fragment_edit_profile);
  }
}

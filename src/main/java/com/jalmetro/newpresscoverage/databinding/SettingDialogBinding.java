/*
 * Declares the binding for the settings dialog layout, which has a logout section, a
 * change-password section and a change-language section, each with its container, header text and
 * controls. The constructor stores typed references to all of these views, and a bindable
 * ChangePasswordViewModel variable is kept in mChangePswd for subclasses to fill through
 * setChangePswd. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.setting_dialog. Every bind overload ends in the library's bind with that same layout
 * id, and the library hands back the concrete binding that belongs to that layout.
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
import com.jalmetro.newpresscoverage.ui.fragment.settingsDialog.ChangePasswordViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class SettingDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton changeLangBTN;

  @NonNull
  public final ConstraintLayout changeLanguageLayout;

  @NonNull
  public final MaterialButton changePasswordBTN;

  @NonNull
  public final ConstraintLayout changePasswordLayout;

  @NonNull
  public final TextInputEditText confirmPasswordEt;

  @NonNull
  public final MaterialTextView headerLayout;

  @NonNull
  public final MaterialTextView headerLayout2;

  @NonNull
  public final MaterialTextView headerLayout3;

  @NonNull
  public final MaterialButton logoutBtn;

  @NonNull
  public final ConstraintLayout logoutLayout;

  @NonNull
  public final MaterialTextView logoutMsgTv;

  @NonNull
  public final MaterialTextView msgTv;

  @NonNull
  public final TextInputEditText newPasswordEt;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final TextInputLayout passwordInputLayout2;

  @NonNull
  public final CoordinatorLayout rootLayout;

  /**
   * Stays null until setChangePswd is called, so the getter and any reader must handle a missing
   * view model.
   */
  @Bindable
  protected ChangePasswordViewModel mChangePswd;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots a subclass will register; the
   * view arguments arrive in the same order as the fields and are stored unchanged.
   */
  protected SettingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton changeLangBTN, ConstraintLayout changeLanguageLayout,
      MaterialButton changePasswordBTN, ConstraintLayout changePasswordLayout,
      TextInputEditText confirmPasswordEt, MaterialTextView headerLayout,
      MaterialTextView headerLayout2, MaterialTextView headerLayout3, MaterialButton logoutBtn,
      ConstraintLayout logoutLayout, MaterialTextView logoutMsgTv, MaterialTextView msgTv,
      TextInputEditText newPasswordEt, TextInputLayout passwordInputLayout,
      TextInputLayout passwordInputLayout2, CoordinatorLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeLangBTN = changeLangBTN;
    this.changeLanguageLayout = changeLanguageLayout;
    this.changePasswordBTN = changePasswordBTN;
    this.changePasswordLayout = changePasswordLayout;
    this.confirmPasswordEt = confirmPasswordEt;
    this.headerLayout = headerLayout;
    this.headerLayout2 = headerLayout2;
    this.headerLayout3 = headerLayout3;
    this.logoutBtn = logoutBtn;
    this.logoutLayout = logoutLayout;
    this.logoutMsgTv = logoutMsgTv;
    this.msgTv = msgTv;
    this.newPasswordEt = newPasswordEt;
    this.passwordInputLayout = passwordInputLayout;
    this.passwordInputLayout2 = passwordInputLayout2;
    this.rootLayout = rootLayout;
  }

  /**
   * Implementations store the view model, mark it dirty and schedule a rebind, so the views pick
   * up its values on the next binding pass.
   */
  public abstract void setChangePswd(@Nullable ChangePasswordViewModel changePswd);

  @Nullable
  public ChangePasswordViewModel getChangePswd() {
    return mChangePswd;
  }

  /**
   * Uses the process-wide default component, which is null unless
   * DataBindingUtil.setDefaultComponent was called; root and attachToRoot act as they do for
   * LayoutInflater.inflate.
   */
  @NonNull
  public static SettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingDialogBinding>inflateInternal(inflater, R.layout.setting_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static SettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingDialogBinding>inflateInternal(inflater, R.layout.setting_dialog, null, false, component);
  }

  /**
   * The view must be the root of a setting_dialog inflation, because the lookup below is keyed by
   * that layout id.
   */
  public static SettingDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (SettingDialogBinding)bind(component, view, R.layout.setting_dialog);
  }
}

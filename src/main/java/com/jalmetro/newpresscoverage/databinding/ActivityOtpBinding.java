/*
 * Declares the forgot-password layout's seven views as final fields plus the bound
 * ForgetPswdViewModel. Instances come only from static inflate and bind methods, each of which
 * passes the activity_otp layout id to ViewDataBinding so the library's mapper picks the concrete
 * class. Overloads without a component argument supply DataBindingUtil's default one and forward
 * to the deprecated overloads.
 */
package com.jalmetro.newpresscoverage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalmetro.newpresscoverage.R;
import com.jalmetro.newpresscoverage.ui.activity.forgetPassword.ForgetPswdViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Base for the forgot-password screen: a container for the mobile-number fragment, then the OTP
 * and new-password step. ActivityOtpBindingImpl holds the binding logic.
 */
public abstract class ActivityOtpBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText confirmPasswordEt;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextInputEditText newPasswordEt;

  @NonNull
  public final EditText otpEt;

  @NonNull
  public final LinearLayout otpLayout;

  @NonNull
  public final MaterialButton resetPasswordBtn;

  @NonNull
  public final CoordinatorLayout rootLayout;

  /**
   * Written only through setViewModel, which the subclass implements. getViewModel returns null
   * until then.
   */
  @Bindable
  protected ForgetPswdViewModel mViewModel;

  /**
   * Only subclasses call this, once their views are mapped. _localFieldCount sizes the observable
   * slots the subclass may register, two for ActivityOtpBindingImpl. Each view is stored once, so
   * these references hold for the binding's lifetime.
   */
  protected ActivityOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText confirmPasswordEt, FrameLayout fragmentContainer,
      TextInputEditText newPasswordEt, EditText otpEt, LinearLayout otpLayout,
      MaterialButton resetPasswordBtn, CoordinatorLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmPasswordEt = confirmPasswordEt;
    this.fragmentContainer = fragmentContainer;
    this.newPasswordEt = newPasswordEt;
    this.otpEt = otpEt;
    this.otpLayout = otpLayout;
    this.resetPasswordBtn = resetPasswordBtn;
    this.rootLayout = rootLayout;
  }

  /**
   * The implementation stores the model and schedules a rebind. The fields change on that rebind,
   * not within this call.
   */
  public abstract void setViewModel(@Nullable ForgetPswdViewModel viewModel);

  @Nullable
  public ForgetPswdViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root and attachToRoot act as in LayoutInflater.inflate: true adds the new tree to root, while
   * false uses root only for layout parameters.
   */
  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOtpBinding>inflateInternal(inflater, R.layout.activity_otp, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the root view's layout parameters come only from a container it is later
   * added to.
   */
  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOtpBinding>inflateInternal(inflater, R.layout.activity_otp, null, false, component);
  }

  /**
   * view must already hold an inflated activity_otp tree. The cast below relies on the mapper
   * returning this class for that layout id.
   */
  @NonNull
  public static ActivityOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOtpBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOtpBinding)bind(component, view, R.layout.activity_otp);
  }
}

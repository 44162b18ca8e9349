/*
 * Typed binding for the fragment_mobile_valid layout. It exposes the country label, the mobile
 * EditText, the OTP message, the root ConstraintLayout, the send-OTP button and two plain views as
 * final fields, and holds a bindable ForgetPswdViewModel. Static inflate and bind methods build an
 * instance from the layout resource or from an existing view. setViewModel is abstract and is
 * written by a subclass that performs the actual binding.
 */
package com.jalmetro.newpresscoverage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalmetro.newpresscoverage.R;
import com.jalmetro.newpresscoverage.ui.activity.forgetPassword.ForgetPswdViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentMobileValidBinding extends ViewDataBinding {
  @NonNull
  public final TextView countryTv;

  @NonNull
  public final EditText mobileEt;

  @NonNull
  public final TextView otpMsgTv;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FloatingActionButton sendOtpBtn;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @Bindable
  protected ForgetPswdViewModel mViewModel;

  protected FragmentMobileValidBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countryTv, EditText mobileEt, TextView otpMsgTv, ConstraintLayout rootLayout,
      FloatingActionButton sendOtpBtn, View view1, View view2) {
    // _localFieldCount sizes the base class's table of observed objects that a subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.countryTv = countryTv;
    this.mobileEt = mobileEt;
    this.otpMsgTv = otpMsgTv;
    this.rootLayout = rootLayout;
    this.sendOtpBtn = sendOtpBtn;
    this.view1 = view1;
    this.view2 = view2;
  }

  public abstract void setViewModel(@Nullable ForgetPswdViewModel viewModel);

  @Nullable
  public ForgetPswdViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMobileValidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. When attachToRoot is false, root only supplies layout
    // parameters for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMobileValidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_mobile_valid and returns the binding created for
    // it, cast to this type.
    return ViewDataBinding.<FragmentMobileValidBinding>inflateInternal(inflater, R.layout.fragment_mobile_valid, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMobileValidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMobileValidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the root view gets no layout parameters from a container.
    return ViewDataBinding.<FragmentMobileValidBinding>inflateInternal(inflater, R.layout.fragment_mobile_valid, null, false, component);
  }

  @NonNull
  public static FragmentMobileValidBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMobileValidBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already-inflated view of this layout and casts it to this type.
    return (FragmentMobileValidBinding)bind(component, view, R.layout.fragment_mobile_valid);
  }
}

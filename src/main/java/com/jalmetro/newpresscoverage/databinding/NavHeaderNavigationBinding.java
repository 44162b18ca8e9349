/*
 * Declares the binding for the navigation header layout. It holds final references to the header's
 * views and stores the DashboardViewModel bound to it. Its static inflate and bind factories all
 * end in ViewDataBinding's internal inflation or binding for R.layout.nav_header_navigation. The
 * concrete subclass supplies setDashViewModel and decides how the view model's data reaches the
 * views, while callers work through this type.
 */
package com.jalmetro.newpresscoverage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalmetro.newpresscoverage.R;
import com.jalmetro.newpresscoverage.ui.fragment.dashboard.DashboardViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class NavHeaderNavigationBinding extends ViewDataBinding {

  @NonNull
  public final com.google.android.material.button.MaterialButton darkBlueThemeBtn;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView emailIdTv;

  @NonNull
  public final com.google.android.material.button.MaterialButton greenThemeBtn;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;

  @NonNull
  public final com.google.android.material.button.MaterialButton lightBlueThemeBtn;

  @NonNull
  public final android.view.View line;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView nameTv;

  @NonNull
  public final com.google.android.material.button.MaterialButton pinkThemeBtn;

  @NonNull
  public final android.widget.ImageView profileIcon;

  @NonNull
  public final com.google.android.material.button.MaterialButton purpleThemeBtn;

  @NonNull
  public final android.widget.LinearLayout themeLayout;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView unitNameTextTv;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView unitNameTv;

  /**
   * Kept here so getDashViewModel works through the base type. setDashViewModel in the
   * implementation writes it and then requests a rebind.
   */
  @Bindable
  protected DashboardViewModel mDashViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. The views are
   * assigned in parameter order, so a subclass must pass them in exactly this order or fields will
   * hold the wrong views.
   */
  protected NavHeaderNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton darkBlueThemeBtn, MaterialTextView emailIdTv, MaterialButton greenThemeBtn,
      ConstraintLayout headerLayout, MaterialButton lightBlueThemeBtn, View line,
      MaterialTextView nameTv, MaterialButton pinkThemeBtn, ImageView profileIcon,
      MaterialButton purpleThemeBtn, LinearLayout themeLayout, MaterialTextView unitNameTextTv,
      MaterialTextView unitNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.darkBlueThemeBtn = darkBlueThemeBtn;
    this.emailIdTv = emailIdTv;
    this.greenThemeBtn = greenThemeBtn;
    this.headerLayout = headerLayout;
    this.lightBlueThemeBtn = lightBlueThemeBtn;
    this.line = line;
    this.nameTv = nameTv;
    this.pinkThemeBtn = pinkThemeBtn;
    this.profileIcon = profileIcon;
    this.purpleThemeBtn = purpleThemeBtn;
    this.themeLayout = themeLayout;
    this.unitNameTextTv = unitNameTextTv;
    this.unitNameTv = unitNameTv;
  }

  /**
   * The implementation stores the view model, marks it dirty and schedules a rebind; a null value
   * is allowed.
   */
  public abstract void setDashViewModel(@Nullable DashboardViewModel dashViewModel);

  @Nullable
  public DashboardViewModel getDashViewModel() {
    return mDashViewModel;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil. When attachToRoot is true, the
   * inflated layout is added to root.
   */
  @NonNull
  public static NavHeaderNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static NavHeaderNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is accepted as Object and handed through unchanged, along with the layout id.
    return ViewDataBinding.<NavHeaderNavigationBinding>inflateInternal(inflater, R.layout.nav_header_navigation, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is not attached to any view group.
   */
  @NonNull
  public static NavHeaderNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static NavHeaderNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NavHeaderNavigationBinding>inflateInternal(inflater, R.layout.nav_header_navigation, null, false, component);
  }

  /**
   * view must be the root of an already inflated nav_header_navigation layout; the cast depends on
   * the binding created for that layout id.
   */
  public static NavHeaderNavigationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static NavHeaderNavigationBinding bind(@NonNull View view, @Nullable Object component) {
    return (NavHeaderNavigationBinding)bind(component, view, R.layout.nav_header_navigation);
  }
}

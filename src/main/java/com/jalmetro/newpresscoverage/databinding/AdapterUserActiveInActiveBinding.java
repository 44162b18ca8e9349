/*
 * Abstract data binding for one user row: it holds the action button and the bound UserList, and
 * builds instances from the adapter_user_active_in_active layout. Each inflate overload without a
 * component passes DataBindingUtil's default component to the deprecated overload, which calls
 * inflateInternal with this layout id. bind does the same for a view that is already inflated. A
 * subclass implements setUserData, which stores mUserData and schedules the row's texts to be
 * redrawn.
 */
package com.jalmetro.newpresscoverage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalmetro.newpresscoverage.R;
import com.jalmetro.newpresscoverage.data.model.api.UserList;
import com.google.android.material.button.MaterialButton;

/**
 * Base binding for one user row in the active/inactive user lists. Only the enable/disable button
 * is exposed; the adapter sets its text and click.
 */
public abstract class AdapterUserActiveInActiveBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionBtn;

  /**
   * Written only through setUserData, which the subclass implements. getUserData returns null until
   * then.
   */
  @Bindable
  protected UserList mUserData;

  protected AdapterUserActiveInActiveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton actionBtn) {
    // _localFieldCount is the number of observable fields the subclass watches. The row subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBtn = actionBtn;
  }

  public abstract void setUserData(@Nullable UserList userData);

  @Nullable
  public UserList getUserData() {
    return mUserData;
  }

  @NonNull
  public static AdapterUserActiveInActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the row is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterUserActiveInActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterUserActiveInActiveBinding>inflateInternal(inflater, R.layout.adapter_user_active_in_active, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterUserActiveInActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params of the layout's root element have no parent to apply them
    // to.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterUserActiveInActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterUserActiveInActiveBinding>inflateInternal(inflater, R.layout.adapter_user_active_in_active, null, false, component);
  }

  /**
   * Wraps a view already inflated from adapter_user_active_in_active.
   */
  public static AdapterUserActiveInActiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterUserActiveInActiveBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from the layout whose id is passed here.
    return (AdapterUserActiveInActiveBinding)bind(component, view, R.layout.adapter_user_active_in_active);
  }
}

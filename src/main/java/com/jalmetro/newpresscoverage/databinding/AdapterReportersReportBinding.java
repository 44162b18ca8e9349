/*
 * Declares the binding type for one reporter row of the adapter_reporters_report layout, holding
 * the nullable SingleUserData that drives it. Callers obtain it through inflate or bind, then set
 * the model with setReporterModel; the concrete subclass turns the model into the row's texts.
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
import com.jalmetro.newpresscoverage.data.model.api.SingleUserData;

/**
 * Base binding for one reporter row in a unit report. All of its views are bound, so none is
 * exposed; the root is reached through getRoot().
 */
public abstract class AdapterReportersReportBinding extends ViewDataBinding {
  /**
   * Written only through setReporterModel, which the subclass implements. getReporterModel returns
   * null until then.
   */
  @Bindable
  protected SingleUserData mReporterModel;

  /**
   * Only the base arguments are passed on, since no view is kept as a public field.
   */
  protected AdapterReportersReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setReporterModel(@Nullable SingleUserData reporterModel);

  @Nullable
  public SingleUserData getReporterModel() {
    return mReporterModel;
  }

  @NonNull
  public static AdapterReportersReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, which stays null unless the app installs one
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterReportersReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root as part of inflation; with false, root only
    // supplies layout params.
    return ViewDataBinding.<AdapterReportersReportBinding>inflateInternal(inflater, R.layout.adapter_reporters_report, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterReportersReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterReportersReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout params on the row's XML root are not applied until the row
    // is added to a list.
    return ViewDataBinding.<AdapterReportersReportBinding>inflateInternal(inflater, R.layout.adapter_reporters_report, null, false, component);
  }

  /**
   * Wraps a view already inflated from adapter_reporters_report.
   */
  public static AdapterReportersReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterReportersReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder mapper which binding class to create for view.
    return (AdapterReportersReportBinding)bind(component, view, R.layout.adapter_reporters_report);
  }
}

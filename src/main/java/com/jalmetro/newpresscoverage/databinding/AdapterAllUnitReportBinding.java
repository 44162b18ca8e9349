/*
 * Declares the typed binding for adapter_all_unit_report. It holds one variable, reportData, whose
 * setter the subclass implements and whose getter returns the stored field. The static inflate and
 * bind factories pass the layout id to ViewDataBinding helpers, use DataBindingUtil's default
 * component unless one is given, and cast the result to this type.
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
import com.jalmetro.newpresscoverage.data.model.api.UnitReportData;

/**
 * Base binding for one unit's row in the all-unit report. All of its views are bound, so none is
 * exposed; the root is reached through getRoot().
 */
public abstract class AdapterAllUnitReportBinding extends ViewDataBinding {
  /**
   * Written only through setReportData, which the subclass implements. getReportData returns null
   * until then.
   */
  @Bindable
  protected UnitReportData mReportData;

  /**
   * Unlike bindings that expose views, this takes only the count of observed fields, which the
   * subclass passes as 0.
   */
  protected AdapterAllUnitReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind, so the row's text changes
   * on the next binding pass.
   */
  public abstract void setReportData(@Nullable UnitReportData reportData);

  @Nullable
  public UnitReportData getReportData() {
    return mReportData;
  }

  @NonNull
  public static AdapterAllUnitReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterAllUnitReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterAllUnitReportBinding>inflateInternal(inflater, R.layout.adapter_all_unit_report, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterAllUnitReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterAllUnitReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no parent layout params are applied and nothing is attached.
    return ViewDataBinding.<AdapterAllUnitReportBinding>inflateInternal(inflater, R.layout.adapter_all_unit_report, null, false, component);
  }

  /**
   * Wraps a view already inflated from adapter_all_unit_report.
   */
  public static AdapterAllUnitReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterAllUnitReportBinding bind(@NonNull View view, @Nullable Object component) {
    // bind is keyed by this layout id, so the view passed in must come from
    // adapter_all_unit_report.
    return (AdapterAllUnitReportBinding)bind(component, view, R.layout.adapter_all_unit_report);
  }
}

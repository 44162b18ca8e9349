/*
 * Declares the typed binding for activity_reporter_detail. It exposes three views as final fields
 * and holds one variable, reporterModel, whose setter the subclass implements. Callers get an
 * instance from the inflate or bind factories. These pass the layout id to ViewDataBinding
 * helpers, using DataBindingUtil's default component unless one is given, and cast the result to
 * this type. The subclass constructor hands the views found in the layout to this constructor,
 * which stores them once.
 */
package com.jalmetro.newpresscoverage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmetro.newpresscoverage.R;
import com.jalmetro.newpresscoverage.data.model.api.SingleUserData;

/**
 * Base for the reporter detail screen: a header filled from SingleUserData and a list of the
 * reporter's news. ActivityReporterDetailBindingImpl holds the binding logic.
 */
public abstract class ActivityReporterDetailBinding extends ViewDataBinding {
  /**
   * Slot 6 of the mapped views, found by its id rather than by a tag; assigned once in the
   * constructor and never reassigned.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Slot 5 of the mapped views, also found by id; the adapter and data for it are set outside this
   * binding.
   */
  @NonNull
  public final RecyclerView reporterNewsRecycler;

  /**
   * Slot 0, the root of the layout; its layout tag is cleared by the subclass after mapping.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Written only through setReporterModel, which the subclass implements. getReporterModel returns
   * null until then.
   */
  @Bindable
  protected SingleUserData mReporterModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, 0 here; the views
   * come from the subclass's mapped array and are stored as passed.
   */
  protected ActivityReporterDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar, RecyclerView reporterNewsRecycler,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.reporterNewsRecycler = reporterNewsRecycler;
    this.rootLayout = rootLayout;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind, so the views change on
   * the next binding pass, not during this call.
   */
  public abstract void setReporterModel(@Nullable SingleUserData reporterModel);

  @Nullable
  public SingleUserData getReporterModel() {
    return mReporterModel;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static ActivityReporterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReporterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReporterDetailBinding>inflateInternal(inflater, R.layout.activity_reporter_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReporterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach, so no parent layout params are applied.
   */
  @Deprecated
  @NonNull
  public static ActivityReporterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReporterDetailBinding>inflateInternal(inflater, R.layout.activity_reporter_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_reporter_detail instead of inflating a new one.
   */
  @NonNull
  public static ActivityReporterDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReporterDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityReporterDetailBinding)bind(component, view, R.layout.activity_reporter_detail);
  }
}

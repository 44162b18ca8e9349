/*
 * Holds the view references for one dashboard list item inflated from adapter_recycler_dashboard:
 * a logo image plus count, description and news-type texts. It also holds one bindable
 * DashboardModel in mAdapter. A concrete subclass implements setAdapter and receives the four
 * typed views through the protected constructor. The static inflate and bind methods create or
 * attach instances, and the forms without a component argument use DataBindingUtil's default
 * component.
 */
package com.jalmetro.newpresscoverage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalmetro.newpresscoverage.R;
import com.jalmetro.newpresscoverage.data.model.others.DashboardModel;
import com.google.android.material.textview.MaterialTextView;

public abstract class AdapterRecyclerDashboardBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView countTv;

  @NonNull
  public final MaterialTextView descriptionTv;

  @NonNull
  public final AppCompatImageView logoIv;

  @NonNull
  public final MaterialTextView newsTypeTv;

  /**
   * getAdapter returns this field, and only the subclass's setAdapter sets it.
   */
  @Bindable
  protected DashboardModel mAdapter;

  /**
   * _localFieldCount is the number of observed object fields the subclass tracks. The views arrive
   * already cast from the mapped binding array.
   */
  protected AdapterRecyclerDashboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView countTv, MaterialTextView descriptionTv,
      AppCompatImageView logoIv, MaterialTextView newsTypeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countTv = countTv;
    this.descriptionTv = descriptionTv;
    this.logoIv = logoIv;
    this.newsTypeTv = newsTypeTv;
  }

  public abstract void setAdapter(@Nullable DashboardModel adapter);

  @Nullable
  public DashboardModel getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static AdapterRecyclerDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterRecyclerDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates adapter_recycler_dashboard. When attachToRoot is false, the item is
    // returned without being added to root.
    return ViewDataBinding.<AdapterRecyclerDashboardBinding>inflateInternal(inflater, R.layout.adapter_recycler_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterRecyclerDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterRecyclerDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false are passed, so the inflated item belongs to no view group.
    return ViewDataBinding.<AdapterRecyclerDashboardBinding>inflateInternal(inflater, R.layout.adapter_recycler_dashboard, null, false, component);
  }

  /**
   * bind expects a view already inflated from adapter_recycler_dashboard, and the deprecated
   * overload casts the result to this type.
   */
  public static AdapterRecyclerDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterRecyclerDashboardBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdapterRecyclerDashboardBinding)bind(component, view, R.layout.adapter_recycler_dashboard);
  }
}

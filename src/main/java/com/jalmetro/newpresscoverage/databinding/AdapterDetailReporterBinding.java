/*
 * Declares the typed binding for adapter_detail_reporter. It holds one variable, news, whose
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
import com.jalmetro.newpresscoverage.data.model.api.News;

/**
 * Base binding for one news item in a reporter's detail list. All of its views are bound, so none
 * is exposed; the root is reached through getRoot().
 */
public abstract class AdapterDetailReporterBinding extends ViewDataBinding {
  /**
   * Written only through setNews, which the subclass implements. getNews returns null until then.
   */
  @Bindable
  protected News mNews;

  /**
   * No views are passed up; the only argument beyond the root is the count of observed fields,
   * which the subclass passes as 0.
   */
  protected AdapterDetailReporterBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the item, marks it dirty and requests a rebind, so the row changes on the
   * next binding pass.
   */
  public abstract void setNews(@Nullable News news);

  @Nullable
  public News getNews() {
    return mNews;
  }

  @NonNull
  public static AdapterDetailReporterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterDetailReporterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterDetailReporterBinding>inflateInternal(inflater, R.layout.adapter_detail_reporter, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterDetailReporterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterDetailReporterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no parent layout params are applied and nothing is attached.
    return ViewDataBinding.<AdapterDetailReporterBinding>inflateInternal(inflater, R.layout.adapter_detail_reporter, null, false, component);
  }

  /**
   * Wraps a view already inflated from adapter_detail_reporter.
   */
  public static AdapterDetailReporterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterDetailReporterBinding bind(@NonNull View view, @Nullable Object component) {
    // bind is keyed by this layout id, so the view passed in must come from
    // adapter_detail_reporter.
    return (AdapterDetailReporterBinding)bind(component, view, R.layout.adapter_detail_reporter);
  }
}

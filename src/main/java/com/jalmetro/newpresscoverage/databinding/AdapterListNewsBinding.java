/*
 * Declares the binding type for one news list row: it keeps a typed reference to each view of the
 * adapter_list_news layout and the nullable NewsData that drives them. Callers get an instance
 * from inflate or bind, set the model through setNewsDataModel, and the concrete subclass fills
 * the views. Every factory path ends in ViewDataBinding.inflateInternal or bind with the
 * adapter_list_news layout id, so that layout and this type must stay in step.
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
import com.jalmetro.newpresscoverage.data.model.api.bureauChiefResponse.NewsData;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Base binding for a news list row. It exposes the row's views and the NewsData variable;
 * AdapterListNewsBindingImpl observes the model and fills the views.
 */
public abstract class AdapterListNewsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView approvedTypeTv;

  @NonNull
  public final MaterialTextView dateTv;

  @NonNull
  public final MaterialTextView headlineTv;

  @NonNull
  public final MaterialCardView imageCard;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final MaterialCardView newsCard;

  @NonNull
  public final MaterialTextView reporterNameTv;

  @NonNull
  public final MaterialTextView subHeaderTv;

  @NonNull
  public final MaterialTextView timeTv;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Written only through setNewsDataModel, which the subclass implements. getNewsDataModel returns
   * null until then.
   */
  @Bindable
  protected NewsData mNewsDataModel;

  /**
   * _localFieldCount tells the base class how many observable model slots the subclass tracks; the
   * twelve views arrive in parameter order and are stored as given.
   */
  protected AdapterListNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView approvedTypeTv, MaterialTextView dateTv, MaterialTextView headlineTv,
      MaterialCardView imageCard, AppCompatImageView imageView, MaterialCardView newsCard,
      MaterialTextView reporterNameTv, MaterialTextView subHeaderTv, MaterialTextView timeTv,
      View view1, View view2, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.approvedTypeTv = approvedTypeTv;
    this.dateTv = dateTv;
    this.headlineTv = headlineTv;
    this.imageCard = imageCard;
    this.imageView = imageView;
    this.newsCard = newsCard;
    this.reporterNameTv = reporterNameTv;
    this.subHeaderTv = subHeaderTv;
    this.timeTv = timeTv;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  public abstract void setNewsDataModel(@Nullable NewsData newsDataModel);

  @Nullable
  public NewsData getNewsDataModel() {
    return mNewsDataModel;
  }

  @NonNull
  public static AdapterListNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default binding component, which stays null unless one was
    // installed through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterListNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root as part of inflation; with false,
    // root only supplies layout params.
    return ViewDataBinding.<AdapterListNewsBinding>inflateInternal(inflater, R.layout.adapter_list_news, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterListNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterListNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout params on the row's XML root are not applied until the row
    // is added to a parent.
    return ViewDataBinding.<AdapterListNewsBinding>inflateInternal(inflater, R.layout.adapter_list_news, null, false, component);
  }

  /**
   * Wraps a view already inflated from adapter_list_news.
   */
  public static AdapterListNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterListNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder mapper which binding class to build for view.
    return (AdapterListNewsBinding)bind(component, view, R.layout.adapter_list_news);
  }
}

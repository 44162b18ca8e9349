/*
 * Holds the view references and bindable variables for one offline news row inflated from
 * adapter_offline_news: a card, a button bar, and text, image, video and delete buttons. A
 * concrete subclass such as AdapterOfflineNewsBindingImpl implements the three setters and
 * receives the typed views through the protected constructor. The static inflate and bind methods
 * create or attach an instance, and the getters return the last value given to each setter.
 */
package com.jalmetro.newpresscoverage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalmetro.newpresscoverage.R;
import com.jalmetro.newpresscoverage.data.local.db.entities.NewsEntity;
import com.jalmetro.newpresscoverage.ui.adapter.OfflineNewsAdapter;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class AdapterOfflineNewsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final MaterialButton deleteNews;

  @NonNull
  public final MaterialButton imageNews;

  @NonNull
  public final MaterialCardView newsCard;

  @NonNull
  public final MaterialButton textNews;

  @NonNull
  public final MaterialButton videoNews;

  /**
   * The concrete binding reads this at click time and forwards a click only when this listener and
   * mOfflineNews are both non-null.
   */
  @Bindable
  protected OfflineNewsAdapter.OnActionButtonClickListener mActionButtonClick;

  /**
   * It is boxed, so it can be null. It is handed to the delete callback as the row position.
   */
  @Bindable
  protected Integer mItemPosition;

  @Bindable
  protected NewsEntity mOfflineNews;

  /**
   * _localFieldCount is the number of observed object fields the subclass tracks. The view
   * arguments arrive already cast from the mapped binding array.
   */
  protected AdapterOfflineNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnLayout, MaterialButton deleteNews, MaterialButton imageNews,
      MaterialCardView newsCard, MaterialButton textNews, MaterialButton videoNews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLayout = btnLayout;
    this.deleteNews = deleteNews;
    this.imageNews = imageNews;
    this.newsCard = newsCard;
    this.textNews = textNews;
    this.videoNews = videoNews;
  }

  public abstract void setActionButtonClick(
      @Nullable OfflineNewsAdapter.OnActionButtonClickListener actionButtonClick);

  @Nullable
  public OfflineNewsAdapter.OnActionButtonClickListener getActionButtonClick() {
    return mActionButtonClick;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  public abstract void setOfflineNews(@Nullable NewsEntity offlineNews);

  @Nullable
  public NewsEntity getOfflineNews() {
    return mOfflineNews;
  }

  /**
   * Both overloads without a component delegate to the deprecated ones, passing DataBindingUtil's
   * default component. inflateInternal inflates adapter_offline_news and attaches it to root only
   * when attachToRoot is true.
   */
  @NonNull
  public static AdapterOfflineNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterOfflineNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterOfflineNewsBinding>inflateInternal(inflater, R.layout.adapter_offline_news, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterOfflineNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterOfflineNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false are passed, so the new row is not attached to any view group.
    return ViewDataBinding.<AdapterOfflineNewsBinding>inflateInternal(inflater, R.layout.adapter_offline_news, null, false, component);
  }

  public static AdapterOfflineNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterOfflineNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // bind works on a view already inflated from adapter_offline_news and casts the result to this
    // type.
    return (AdapterOfflineNewsBinding)bind(component, view, R.layout.adapter_offline_news);
  }
}

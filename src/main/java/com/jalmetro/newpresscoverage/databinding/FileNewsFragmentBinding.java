/*
 * Connects the views of the file_news_fragment layout to typed fields and holds three bindable
 * models: a news item, a state list and a city list. A concrete subclass applies those models to
 * the views. Callers get an instance through inflate, which builds the view tree from the layout,
 * or through bind, which wraps a view that already exists. Both routes hand off to the
 * ViewDataBinding base, which creates the matching concrete class. The setters are abstract, so
 * the subclass decides how to store a value and refresh the views, while the getters only return
 * the stored field.
 */
package com.jalmetro.newpresscoverage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalmetro.newpresscoverage.R;
import com.jalmetro.newpresscoverage.data.model.api.bureauChiefResponse.CityArr;
import com.jalmetro.newpresscoverage.data.model.api.bureauChiefResponse.NewsData;
import com.jalmetro.newpresscoverage.data.model.api.bureauChiefResponse.StateArr;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

public abstract class FileNewsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText auwHeadlineEt;

  @NonNull
  public final MaterialTextView auwHeadlineText;

  @NonNull
  public final View btnLayout;

  @NonNull
  public final EditText descriptionEt;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final EditText headlineEt;

  @NonNull
  public final MaterialTextView headlineText;

  @NonNull
  public final AppBarLayout imageLayout;

  @NonNull
  public final AppCompatImageView locationIV;

  @NonNull
  public final AppCompatImageView micDescriptionIV;

  @NonNull
  public final AppCompatImageView micHeadlineIV;

  @NonNull
  public final AppCompatImageView micNesLocationIV;

  @NonNull
  public final AppCompatImageView micSummaryIV;

  @NonNull
  public final AppCompatSpinner newsCitySp;

  @NonNull
  public final EditText newsLocationEt;

  @NonNull
  public final AppCompatSpinner newsStateSp;

  @NonNull
  public final MaterialTextView newsTagText;

  @NonNull
  public final ChipGroup newsTagsChipGroup;

  @NonNull
  public final ExtendedFloatingActionButton offlineBtn;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final EditText rejectEt;

  @NonNull
  public final MaterialCardView rejectNoteCard;

  @NonNull
  public final EditText reportingLocEt;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final EditText summaryEt;

  @NonNull
  public final MaterialTextView summaryText;

  /**
   * Written only by the subclass's setNewsDataModel, so it stays null until a news item is set,
   * and getNewsDataModel returns null before then.
   */
  @Bindable
  protected NewsData mNewsDataModel;

  /**
   * Holds whatever list was last passed to setStateListModel, or null if none was passed; this
   * class neither copies nor checks it.
   */
  @Bindable
  protected List<StateArr> mStateListModel;

  /**
   * Holds whatever list was last passed to setCityListModel, or null if none was passed; it is
   * stored independently of the state list, so nothing here keeps the two consistent.
   */
  @Bindable
  protected List<CityArr> mCityListModel;

  /**
   * The view arguments must come in the declared order, because each one is stored in the final
   * field of the same name and a swapped argument of the same type would bind the wrong widget.
   * The first three arguments go unchanged to ViewDataBinding.
   */
  protected FileNewsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText auwHeadlineEt, MaterialTextView auwHeadlineText, View btnLayout,
      EditText descriptionEt, MaterialTextView descriptionText, EditText headlineEt,
      MaterialTextView headlineText, AppBarLayout imageLayout, AppCompatImageView locationIV,
      AppCompatImageView micDescriptionIV, AppCompatImageView micHeadlineIV,
      AppCompatImageView micNesLocationIV, AppCompatImageView micSummaryIV,
      AppCompatSpinner newsCitySp, EditText newsLocationEt, AppCompatSpinner newsStateSp,
      MaterialTextView newsTagText, ChipGroup newsTagsChipGroup,
      ExtendedFloatingActionButton offlineBtn, LinearLayout parentLayout, EditText rejectEt,
      MaterialCardView rejectNoteCard, EditText reportingLocEt, CoordinatorLayout rootLayout,
      EditText summaryEt, MaterialTextView summaryText) {
    // The base constructor must run before any field assignment, as Java requires; the views are
    // final, so they cannot be replaced after construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.auwHeadlineEt = auwHeadlineEt;
    this.auwHeadlineText = auwHeadlineText;
    this.btnLayout = btnLayout;
    this.descriptionEt = descriptionEt;
    this.descriptionText = descriptionText;
    this.headlineEt = headlineEt;
    this.headlineText = headlineText;
    this.imageLayout = imageLayout;
    this.locationIV = locationIV;
    this.micDescriptionIV = micDescriptionIV;
    this.micHeadlineIV = micHeadlineIV;
    this.micNesLocationIV = micNesLocationIV;
    this.micSummaryIV = micSummaryIV;
    this.newsCitySp = newsCitySp;
    this.newsLocationEt = newsLocationEt;
    this.newsStateSp = newsStateSp;
    this.newsTagText = newsTagText;
    this.newsTagsChipGroup = newsTagsChipGroup;
    this.offlineBtn = offlineBtn;
    this.parentLayout = parentLayout;
    this.rejectEt = rejectEt;
    this.rejectNoteCard = rejectNoteCard;
    this.reportingLocEt = reportingLocEt;
    this.rootLayout = rootLayout;
    this.summaryEt = summaryEt;
    this.summaryText = summaryText;
  }

  /**
   * The subclass implements this and stores the value in mNewsDataModel; passing null is allowed
   * by the annotation.
   */
  public abstract void setNewsDataModel(@Nullable NewsData newsDataModel);

  @Nullable
  public NewsData getNewsDataModel() {
    return mNewsDataModel;
  }

  public abstract void setStateListModel(@Nullable List<StateArr> stateListModel);

  @Nullable
  public List<StateArr> getStateListModel() {
    return mStateListModel;
  }

  public abstract void setCityListModel(@Nullable List<CityArr> cityListModel);

  @Nullable
  public List<CityArr> getCityListModel() {
    return mCityListModel;
  }

  @NonNull
  public static FileNewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent(), so this gives the same result as the
    // four-argument overload called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FileNewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Standard LayoutInflater rules apply: with attachToRoot true the new view is added to root,
    // and with false root only supplies layout parameters. A null root is allowed either way.
    return ViewDataBinding.<FileNewsFragmentBinding>inflateInternal(inflater, R.layout.file_news_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FileNewsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FileNewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root view has no parent
    // layout parameters until the caller adds it somewhere.
    return ViewDataBinding.<FileNewsFragmentBinding>inflateInternal(inflater, R.layout.file_news_fragment, null, false, component);
  }

  /**
   * Wraps a view that was already inflated instead of inflating a new one, again using the default
   * component.
   */
  public static FileNewsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FileNewsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the base bind returning a binding for R.layout.file_news_fragment, so
    // the view passed in should come from that layout.
    return (FileNewsFragmentBinding)bind(component, view, R.layout.file_news_fragment);
  }
}

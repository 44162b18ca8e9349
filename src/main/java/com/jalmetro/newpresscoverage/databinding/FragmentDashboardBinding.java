/*
 * Declares a typed handle on the dashboard layout: one final field per view that has an id, plus
 * one bindable view-model slot. Instances come from the static inflate and bind factories. They
 * pass the fragment_dashboard layout resource to ViewDataBinding, which builds the concrete
 * subclass and fills every field through the protected constructor. Callers then supply the view
 * model through the abstract setter, and the subclass decides how a new model refreshes the views.
 */
package com.jalmetro.newpresscoverage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalmetro.newpresscoverage.R;
import com.jalmetro.newpresscoverage.ui.fragment.dashboard.DashboardViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract so that the view fields and factories live apart from the rebinding logic, which the
 * subclass provides by implementing setDashBoardViewModel.
 */
public abstract class FragmentDashboardBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView approvedNewsTV;

  @NonNull
  public final ContentLoadingProgressBar approvedProgress;

  @NonNull
  public final MaterialCardView card1;

  @NonNull
  public final MaterialCardView card2;

  @NonNull
  public final MaterialButton checkInBtn;

  @NonNull
  public final MaterialButton checkOutBtn;

  @NonNull
  public final MaterialTextView editTv;

  @NonNull
  public final MaterialTextView emailIdTv;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final MaterialTextView locationTv;

  @NonNull
  public final MaterialTextView mobileTv;

  @NonNull
  public final MaterialTextView nameTv;

  @NonNull
  public final MaterialTextView pendingNewsTV;

  @NonNull
  public final ContentLoadingProgressBar pendingProgress;

  @NonNull
  public final AppCompatImageView profileIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView rejectedNewsTV;

  @NonNull
  public final ContentLoadingProgressBar rejectedProgress;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Space spaceView;

  @NonNull
  public final MaterialTextView statusHeaderTv;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final MaterialButtonToggleGroup toggleGroup;

  /**
   * Stays null until the subclass setter stores a model, and getDashBoardViewModel returns it
   * unchanged, so null is a normal state that callers must handle.
   */
  @Bindable
  protected DashboardViewModel mDashBoardViewModel;

  /**
   * The view parameters are assigned one-to-one to the fields of the same name, so a subclass must
   * pass them in exactly this order. _localFieldCount goes straight to ViewDataBinding, which
   * sizes its observer slots from it.
   */
  protected FragmentDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView approvedNewsTV, ContentLoadingProgressBar approvedProgress,
      MaterialCardView card1, MaterialCardView card2, MaterialButton checkInBtn,
      MaterialButton checkOutBtn, MaterialTextView editTv, MaterialTextView emailIdTv,
      ConstraintLayout headerLayout, View line, View line1, MaterialTextView locationTv,
      MaterialTextView mobileTv, MaterialTextView nameTv, MaterialTextView pendingNewsTV,
      ContentLoadingProgressBar pendingProgress, AppCompatImageView profileIcon,
      RecyclerView recyclerView, MaterialTextView rejectedNewsTV,
      ContentLoadingProgressBar rejectedProgress, ConstraintLayout rootLayout, Space spaceView,
      MaterialTextView statusHeaderTv, SwipeRefreshLayout swipeLayout,
      MaterialButtonToggleGroup toggleGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.approvedNewsTV = approvedNewsTV;
    this.approvedProgress = approvedProgress;
    this.card1 = card1;
    this.card2 = card2;
    this.checkInBtn = checkInBtn;
    this.checkOutBtn = checkOutBtn;
    this.editTv = editTv;
    this.emailIdTv = emailIdTv;
    this.headerLayout = headerLayout;
    this.line = line;
    this.line1 = line1;
    this.locationTv = locationTv;
    this.mobileTv = mobileTv;
    this.nameTv = nameTv;
    this.pendingNewsTV = pendingNewsTV;
    this.pendingProgress = pendingProgress;
    this.profileIcon = profileIcon;
    this.recyclerView = recyclerView;
    this.rejectedNewsTV = rejectedNewsTV;
    this.rejectedProgress = rejectedProgress;
    this.rootLayout = rootLayout;
    this.spaceView = spaceView;
    this.statusHeaderTv = statusHeaderTv;
    this.swipeLayout = swipeLayout;
    this.toggleGroup = toggleGroup;
  }

  /**
   * Implementations store the model in mDashBoardViewModel and schedule a rebind, so views update
   * on the next binding pass rather than during this call.
   */
  public abstract void setDashBoardViewModel(@Nullable DashboardViewModel dashBoardViewModel);

  @Nullable
  public DashboardViewModel getDashBoardViewModel() {
    return mDashBoardViewModel;
  }

  /**
   * Uses the default binding component. When attachToRoot is true, LayoutInflater adds the
   * inflated tree to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the two-argument variant below, so the layout resource
   * id needs changing in only those two places.
   */
  @Deprecated
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no parent layout parameters until it is added
   * somewhere.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; it must be the root of the fragment_dashboard layout,
   * because the lookup is keyed on that layout id.
   */
  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the base bind method returns the binding registered for
    // fragment_dashboard.
    return (FragmentDashboardBinding)bind(component, view, R.layout.fragment_dashboard);
  }
}

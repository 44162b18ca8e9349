/*
 * Holds the login layout's six views as final fields plus the bound LoginViewModel. Instances come
 * only from the static inflate and bind methods. Each hands the activity_login layout id to
 * ViewDataBinding, so the library's mapper picks the concrete class. Overloads without a component
 * argument fill in DataBindingUtil's default component and forward to the deprecated overloads
 * that take one explicitly.
 */
package com.jalmetro.newpresscoverage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalmetro.newpresscoverage.R;
import com.jalmetro.newpresscoverage.ui.activity.login.LoginViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

/**
 * Base for the login screen. It exposes the views and the LoginViewModel variable;
 * ActivityLoginBindingImpl holds the binding logic.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView forgotPasswordTv;

  @NonNull
  public final MaterialButton loginBtn;

  @NonNull
  public final TextInputEditText passwordEt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final TextInputEditText userIdEt;

  /**
   * Written only through setLoginViewModel, which the subclass implements. getLoginViewModel
   * returns null until then.
   */
  @Bindable
  protected LoginViewModel mLoginViewModel;

  /**
   * Only a subclass calls this, once its views are mapped. _localFieldCount is how many observable
   * slots the subclass may register. The views arrive in this parameter order, not in their
   * binding-slot order, and each is stored once for the binding's lifetime.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView forgotPasswordTv, MaterialButton loginBtn, TextInputEditText passwordEt,
      ProgressBar progressBar, CoordinatorLayout rootLayout, TextInputEditText userIdEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forgotPasswordTv = forgotPasswordTv;
    this.loginBtn = loginBtn;
    this.passwordEt = passwordEt;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.userIdEt = userIdEt;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind, so the views change
   * on that rebind rather than inside this call.
   */
  public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

  @Nullable
  public LoginViewModel getLoginViewModel() {
    return mLoginViewModel;
  }

  /**
   * attachToRoot works as in LayoutInflater: true adds the new tree to root, while false uses root
   * only to supply layout parameters.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets layout parameters only when it is later added
   * to a container.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_login tree. The cast below holds only when the
   * mapper returns this class for that layout id.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}

/*
 * Declares the login screen's binding contract. The constructor receives view references that a
 * subclass has already resolved and stores them in public final fields. Subclasses implement
 * setHandler to keep the LoginActivity that receives events.
 */
package com.obsavik.productmanager.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.obsavik.productmanager.ui.activity.LoginActivity;

/**
 * Holds the login screen's four fields, error text, login button and loading view, and its
 * LoginActivity handler.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final View loadingScreen;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView loginError;

  @NonNull
  public final TextInputLayout password;

  @NonNull
  public final TextInputLayout shop;

  @NonNull
  public final TextInputLayout tenant;

  @NonNull
  public final TextInputLayout userName;

  @Bindable
  protected LoginActivity mHandler;

  /**
   * The _localFieldCount goes straight to ViewDataBinding; the login Impl passes 0 because it
   * observes nothing. A subclass must pass the views in this parameter order.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View loadingScreen, Button loginButton, TextView loginError, TextInputLayout password,
      TextInputLayout shop, TextInputLayout tenant, TextInputLayout userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingScreen = loadingScreen;
    this.loginButton = loginButton;
    this.loginError = loginError;
    this.password = password;
    this.shop = shop;
    this.tenant = tenant;
    this.userName = userName;
  }

  public abstract void setHandler(@Nullable LoginActivity handler);
}

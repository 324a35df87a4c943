/*
 * Collects the four login inputs, passes them to LoginViewModel and reacts to its callbacks. Field
 * errors mark the matching input. onFallBack and onFail end the loading state, and onFail also
 * shows a message. onSuccess moves on to MainActivity.
 */
package com.obsavik.productmanager.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.obsavik.productmanager.ProductApp;
import com.obsavik.productmanager.R;
import com.obsavik.productmanager.databinding.ActivityLoginBinding;
import com.obsavik.productmanager.util.InputUtils;
import com.obsavik.productmanager.util.TextUtils;
import com.obsavik.productmanager.viewmodel.LoginViewModel;

/**
 * The launcher screen: user name, password, shop id and tenant. A successful login opens
 * MainActivity and closes this one.
 */
public class LoginActivity extends BaseTrackedActivity implements LoginViewModel.Listener {

    private ActivityLoginBinding binding;
    private LoginViewModel viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The base class injects its fields before calling through, so this call must stay first.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        binding.setHandler(this);
        // The factory from ProductApp builds the view model, and the provider keeps the same
        // instance across configuration changes.
        viewModel = ViewModelProviders.of(this, ProductApp.getViewModelFactory()).get(LoginViewModel.class);
        InputUtils.setErrorCanceller(binding.userName);
        InputUtils.setErrorCanceller(binding.password);
        InputUtils.setErrorCanceller(binding.shop);
        InputUtils.setErrorCanceller(binding.tenant);
    }

    public void onLoginClicked() {
        InputUtils.hideSoftKeyboard(this);
        // Hides the message from a previous failed attempt before retrying.
        binding.loginError.setVisibility(View.GONE);
        // The button stays disabled until onFallBack, onSuccess or onFail turns loading off, so a
        // second login cannot start while one is pending.
        setLoading(true);
        // The password is taken as typed; the other fields are trimmed.
        viewModel.login(TextUtils.getText(binding.userName.getEditText().getText()),
                String.valueOf(binding.password.getEditText().getText()),
                TextUtils.getText(binding.shop.getEditText().getText()),
                TextUtils.getText(binding.tenant.getEditText().getText()), this);
    }

    private void setLoading(boolean loading) {
        binding.loadingScreen.setVisibility(loading ? View.VISIBLE : View.GONE);
        binding.loginButton.setEnabled(!loading);
    }

    @Override
    public void onUserNameError(String error) {
        binding.userName.setError(error);
    }

    @Override
    public void onPasswordError(String error) {
        binding.password.setError(error);
    }

    @Override
    public void onShopError(String error) {
        binding.shop.setError(error);
    }

    @Override
    public void onTenantError(String error) {
        binding.tenant.setError(error);
    }

    @Override
    public void onFallBack() {
        setLoading(false);
    }

    @Override
    public void onSuccess(String message) {
        setLoading(false);
        startActivity(new Intent(this, MainActivity.class));
        // finish removes the login screen, so Back from MainActivity does not return here.
        finish();
    }

    @Override
    public void onFail(String message) {
        setLoading(false);
        // A null message from the view model falls back to the generic login-failed text.
        binding.loginError.setText(message != null ? message : getString(R.string.login_failed));
        binding.loginError.setVisibility(View.VISIBLE);
    }
}

package com.obsavik.productmanager.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The offline banner: a single message view, its root. It has no variables.
 */
public abstract class DeviceOfflineLayoutBinding extends ViewDataBinding {

  protected DeviceOfflineLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

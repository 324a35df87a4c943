package com.obsavik.productmanager.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the main screen's included offline banner, the screen tabs, the container the screens
 * go into and the text shown when no screen is allowed. It has no variables.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView noScreens;

  @NonNull
  public final DeviceOfflineLayoutBinding offlineBanner;

  @NonNull
  public final FrameLayout screenContainer;

  @NonNull
  public final TabLayout screenTabs;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView noScreens, DeviceOfflineLayoutBinding offlineBanner, FrameLayout screenContainer,
      TabLayout screenTabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noScreens = noScreens;
    this.offlineBanner = offlineBanner;
    this.screenContainer = screenContainer;
    this.screenTabs = screenTabs;
  }
}

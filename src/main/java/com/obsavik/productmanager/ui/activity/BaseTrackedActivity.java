package com.obsavik.productmanager.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.obsavik.productmanager.ProductApp;
import com.obsavik.productmanager.util.ActivityStateTracker;

import javax.inject.Inject;

/**
 * An activity that reports its start and stop to the shared ActivityStateTracker, so connectivity
 * is tracked while any of them is visible.
 */
public class BaseTrackedActivity extends AppCompatActivity {

    @Inject
    public ActivityStateTracker activityStateTracker;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ProductApp.getDaggerComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        activityStateTracker.onActivityStarted();
    }

    @Override
    protected void onStop() {
        activityStateTracker.onActivityStopped();
        super.onStop();
    }
}

/*
 * Mirrors each activity's lifecycle into the registry service. Created, started and resumed
 * activate the activity, while paused, stopped and destroyed deactivate it. Only AppCompatActivity
 * instances are forwarded, and any other activity is ignored. The constructor registers the
 * callbacks, so building the controller is enough to start receiving them.
 */
package com.fenlerix.android.controllers;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fenlerix.androidCommons.services.lifecycle.LifecycleRegistryService;
import com.fenlerix.controller.Controller;

class LifecycleLiveDataController implements Controller, Application.ActivityLifecycleCallbacks {

    private final LifecycleRegistryService registryService;

    LifecycleLiveDataController(LifecycleRegistryService registryService, Application application) {
        this.registryService = registryService;
        // Callbacks arrive only for lifecycle events after this call, so an activity that is
        // already running is not activated until its next transition.
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity instanceof AppCompatActivity) {
            registryService.activate((AppCompatActivity) activity);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity instanceof AppCompatActivity) {
            registryService.deactivate((AppCompatActivity) activity);
        }
    }

    /**
     * The registry receives repeated calls: start and resume both activate, and pause and stop
     * both deactivate. As a result, a paused but still visible activity is treated as inactive.
     */
    @Override
    public void onActivityPaused(Activity activity) {
        if (activity instanceof AppCompatActivity) {
            registryService.deactivate((AppCompatActivity) activity);
        }

    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity instanceof AppCompatActivity) {
            registryService.activate((AppCompatActivity) activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (activity instanceof AppCompatActivity) {
            registryService.activate((AppCompatActivity) activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (activity instanceof AppCompatActivity) {
            registryService.deactivate((AppCompatActivity) activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }
}

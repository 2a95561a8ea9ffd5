/*
 * Turns HERE realistic-view callbacks into app models. When the engine is ready, it registers a
 * weakly held realistic-view listener with NavigationManager and subscribes to navigation state.
 * onRealisticViewShow renders the current and next icons into bitmaps and hands them to the
 * notifier. onRealisticViewHide, or a change to STOPPED, clears the model. onEngineStarted drops
 * the state subscription, and onEngineError drops the engine init registration.
 */
package com.fenlerix.coyote.maps.here.services.valtarex;

import android.graphics.Bitmap;

import com.fenlerix.controller.Controller;
import com.fenlerix.coyote.maps.model.valtarex.AndroidBitmapValtaRexImage;
import com.fenlerix.coyote.maps.model.valtarex.AndroidRealisticValtaRexModel;
import com.fenlerix.coyote.maps.services.valtarex.RealisticValtaRexNotifier;
import com.fenlerix.coyote.maps.services.lifecycle.MapEngineError;
import com.fenlerix.coyote.maps.services.lifecycle.MapEngineLifecycleObservable;
import com.fenlerix.coyote.maps.services.listeners.MapEngineInitListener;
import com.fenlerix.coyote.maps.services.navigation.NavigationState;
import com.fenlerix.coyote.maps.services.navigation.NavigationStateListener;
import com.fenlerix.coyote.maps.services.navigation.NavigationStateService;
import com.here.android.mpa.common.Image;
import com.here.android.mpa.guidance.NavigationManager;

import java.lang.ref.WeakReference;

public class HereRealisticValtaRexController extends NavigationManager.RealisticViewListener implements Controller,NavigationStateListener,MapEngineInitListener {

    private final MapEngineLifecycleObservable mapEngineLifecycle;
    private NavigationStateService navigationStateService;
    private RealisticValtaRexNotifier notifier;

    public HereRealisticValtaRexController(NavigationStateService navigationStateService,
                                             MapEngineLifecycleObservable mapEngineLifecycle,
                                             RealisticValtaRexNotifier notifier)
    {
        this.navigationStateService = navigationStateService;
        this.mapEngineLifecycle = mapEngineLifecycle;
        this.notifier = notifier;
        mapEngineLifecycle.addInitListener(this);
    }

    @Override
    public void onEngineStarted() {
        navigationStateService.removeListener(this);
    }

    @Override
    public void onEngineReady() {
        // The manager holds this controller only weakly, so it must be kept reachable elsewhere
        // for the callbacks to keep arriving.
        NavigationManager.getInstance().addRealisticViewListener(new WeakReference<NavigationManager.RealisticViewListener>(this));
        navigationStateService.addListener(this);
    }

    @Override
    public void onEngineError(MapEngineError error) {
        mapEngineLifecycle.removeInitListener(this);
    }


    @Override
    public void onRealisticViewNextManeuver(NavigationManager.AspectRatio aspectRatio, Image currentIcon, Image nextIcon) {
        // next maneuver view not used
    }

    @Override
    public void onNavigationStateChanged(NavigationState navigationState) {
        switch (navigationState) {
            // Only STOPPED clears the view; every other state leaves a shown view in place.
            case STOPPED:onRealisticViewHide();break;
            default:
        }
    }

    @Override
    public void onRealisticViewShow(NavigationManager.AspectRatio aspectRatio, Image currentIcon, Image nextIcon) {
        // si on affiche...
        int width = (int)currentIcon.getWidth();
        // Icon sizes are cast to int, dropping any fractional part.
        int height = (int)currentIcon.getHeight();
        int awidth = (int)nextIcon.getWidth();
        int aheight = (int)nextIcon.getHeight();

        // The smaller factor wins. For a 1280x720 current icon and an 896x360 next icon:
        // scaleHeight = 720/2/360 = 1.0 and scaleWidth = 1280/896 ≈ 1.43. The scale is 1.0, so the
        // next bitmap is 896x360, half the current height.
        float scaleHeight = height / 2f / (float)aheight;
        float scaleWidth = width / (float)awidth;
        float scale = Math.min(scaleHeight,scaleWidth);

        // Create the bitmap
        Bitmap bitmapcurrent = currentIcon.getBitmap(width, height);
        AndroidBitmapValtaRexImage image = new AndroidBitmapValtaRexImage(bitmapcurrent);

        // When the width limit wins, a 640x720 current icon and a 1280x360 next icon give
        // scaleHeight 1.0 and scaleWidth 0.5. The next bitmap is then rendered at 640x180.
        Bitmap bitmapatshall = nextIcon.getBitmap((int)(awidth*scale), (int)(aheight*scale));
        AndroidBitmapValtaRexImage imagealternative = new AndroidBitmapValtaRexImage(bitmapatshall);

        AndroidRealisticValtaRexModel model = new AndroidRealisticValtaRexModel(image,imagealternative);

        notifier.notifyModelUpdated(model);

    }

    @Override
    public void onRealisticViewHide() {
        // Called directly by onNavigationStateChanged as well as by HERE, so the notifier can be
        // told to clear even when no view is shown.
        notifier.notifyModelCleared();
    }
}

/*
 * Hosts the overlay's two child views: a movable scout panel, and a declaration panel that is
 * shown when the overlay is minimized. It turns the drag callbacks from OverlayView into listener
 * events, saved positions or permission actions. onLayoutInflated must run first, because it loads
 * the settings and views that expand, minimize and the position getters use. onDragStart,
 * onDragMove and onDragEnd share the nearCloseBounds, wasNearCloseBounds and repositioning flags.
 * A drag that moves is saved as a new position for the current orientation. A drag that ends with
 * no move acts as a tap: it either broadcasts the declaration state or asks once for background
 * location permission.
 */
package com.fenlerix.android.mobile.overlay.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.fenlerix.android.R;
import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.mobile.overlay.overlay.OverlayView;
import com.fenlerix.android.settings.model.AdvancedSettings;
import com.fenlerix.android.settings.repository.SettingsRepositories;
import com.fenlerix.android.ui.intent.DeclarationOverlayStateIntent;
import com.fenlerix.coyote.services.permission.PermissionService;

import com.fenlerix.android.mobile.overlay.utils.OverlayBounds;
import com.fenlerix.android.jump.service.background.BackgroundLocationPermissionActivityService;
import window.WindowUtils;

import org.koin.java.KoinJavaComponent;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * UI presentation of the overlay.
 *
 */
@SuppressLint("ViewConstructor")
public class ICoyoteOverlay extends OverlayView {


    /***************************************
     * INTERFACES
     ***************************************/

    public interface OverlayListener {
        /**
         * overlay position has been dragged by the user
         */
        void onPositionChanged();

        /**
         * an on-drag overlay has entered the close bounds
         */
        void onCloseBoundsEntered();

        /**
         * an on-drag overlay out of the bounds
         */
        void onCloseBoundsExited();
    }


    /***************************************
     * FIELDS
     ***************************************/

    private final ConcurrentLinkedQueue<OverlayListener> listeners = new ConcurrentLinkedQueue<>();
    /**
     * Set by onDragMove when a drag that did not start over the close area reaches it; while it is
     * true, onDragEnd does nothing.
     */
    private boolean nearCloseBounds;
    /**
     * Whether the drag started over the close area; onDragMove keeps refreshing it until the
     * overlay leaves, and while it is true no entered event is sent.
     */
    private boolean wasNearCloseBounds;
    /**
     * True once onDragMove has run outside the close area in the current drag; onDragEnd reads it
     * to tell a move from a tap, then clears it.
     */
    private boolean repositioning;
    private boolean minimized;
    /**
     * Limits the background location permission check to once per window attach;
     * onDetachedFromWindow clears it.
     */
    private boolean permissionRequested;
    private AdvancedSettings advancedSettings;
    private OverlayBounds closeBounds;
    private DeclarationOverlay declarationOverlay;
    private OverlayScoutInfoSmall scoutInfo;
    /**
     * Positions read lazily from settings: the primary pair holds the landscape values and the
     * secondary pair the other orientation; null means not read yet.
     */
    private Integer primaryX, primaryY, secondaryX, secondaryY;


    /***************************************
     * CONSTRUCTORS
     ***************************************/

    public ICoyoteOverlay(Context context) {
        super(context, R.layout.overlay_container, true);
        repositioning = false;
    }


    /***************************************
     * PUBLIC METHODS
     ***************************************/

    /**
     * Remove a listener
     */
    public final void removeListener(OverlayListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    /**
     * Add a listener
     */
    public final void addListener(OverlayListener listener) {
        // The contains check keeps a listener from being registered twice, so it is notified once
        // per event; the concurrent queue lets drag callbacks iterate while listeners change.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Expand the overlay from the minimized state
     */
    public final void expand() {
        // Does nothing when already expanded; needs onLayoutInflated to have set
        // declarationOverlay and scoutInfo. Passing true restores the layout position instead of
        // centring.
        if (minimized) {
            minimized = false;
            declarationOverlay.setVisibility(View.GONE);
            scoutInfo.setVisibility(View.VISIBLE);
            setCanBeMoved(true);
            updatePosition(true);
        }
    }

    /**
     * Minimize the overlay
     */
    public final void minimize() {
        // Shows the declaration panel, locks dragging and centres the overlay through
        // updatePosition(false); repeated calls are ignored.
        if (!minimized) {
            minimized = true;
            declarationOverlay.setVisibility(View.VISIBLE);
            scoutInfo.setVisibility(View.GONE);
            setCanBeMoved(false);
            updatePosition(false);
        }
    }

    /**
     * inject the closeBounds instance
     */
    public void setCloseBounds(OverlayBounds closeBounds) {
        this.closeBounds = closeBounds;
    }

    /**
     * Persisted X position of the overlay, cached after the first read.
     */
    @Override
    protected final int getBaseX(boolean isHorizontal) {
        // Settings are read only on the first call per orientation; onDragEnd overwrites the cache
        // together with the stored value, so later calls skip the settings read. Needs
        // advancedSettings from onLayoutInflated.
        if ((isHorizontal ? primaryX : secondaryX) == null) {
            if (isHorizontal) {
                primaryX = advancedSettings.getOverlayXPositionLandscape().get();
                return primaryX;
            } else {
                secondaryX = advancedSettings.getOverlayXPosition().get();
                return secondaryX;
            }
        }
        return isHorizontal ? primaryX : secondaryX;
    }

    /**
     * Persisted Y position of the overlay, cached after the first read.
     */
    @Override
    protected final int getBaseY(boolean isHorizontal) {
        // Same lazy caching as getBaseX, for the vertical coordinate.
        if ((isHorizontal ? primaryY : secondaryY) == null) {
            if (isHorizontal) {
                primaryY = advancedSettings.getOverlayYPositionLandscape().get();
                return primaryY;
            } else {
                secondaryY = advancedSettings.getOverlayYPosition().get();
                return secondaryY;
            }
        }
        return isHorizontal ? primaryY : secondaryY;
    }


    /***************************************
     * SUPERCLASS OVERRIDE
     ***************************************/

    @Override
    protected final void onLayoutInflated() {
        // Resolved here because the position getters and onDragEnd all read this settings object.
        advancedSettings = KoinJavaComponent.<SettingsRepositories>get(SettingsRepositories.class).getAdvancedSettingsRepository().getAdvancedSettings();
        declarationOverlay = findViewById(R.id.declaration_overlay);
        scoutInfo = findViewById(R.id.scout_info);
        // Starts the scout panel's listeners as soon as it is found; onAttachedToWindow calls
        // onShow again on later attaches.
        scoutInfo.onShow();
    }

    @Override
    protected final void onDragStart() {
        // Recorded so that a drag starting inside the close area does not report it as entered
        // straight away.
        wasNearCloseBounds = isOverCloseBounds();
    }

    @Override
    protected final void onDragMove() {
        // While the drag started inside the close area, only track whether it has left; the
        // entered event can fire only after leaving and coming back.
        if (wasNearCloseBounds) {
            wasNearCloseBounds = isOverCloseBounds();
        } else {
            nearCloseBounds = isOverCloseBounds();
            if (nearCloseBounds) {
                for (OverlayListener overlayListener : listeners) {
                    overlayListener.onCloseBoundsEntered();
                }
            }
        }
        // The first move outside the close area marks the drag as a reposition; exited is sent
        // once per drag, and only when getCanBeMoved is true, which minimize turns off.
        if (!nearCloseBounds) {
            if (!repositioning) {
                repositioning = true;
                if (getCanBeMoved()) {
                    for (OverlayListener overlayListener : listeners) {
                        overlayListener.onCloseBoundsExited();
                    }
                }
            }
        }
    }

    @Override
    protected final void onDragEnd(int moveToX, int moveToY, boolean isHorizontal) {
        // A drag released over the close area changes nothing here and leaves repositioning as it
        // was.
        if (!nearCloseBounds) {
            // No move happened, so the gesture is treated as a tap.
            if (!repositioning) {
                // When the permission can still be requested, the declaration state is broadcast;
                // otherwise the background location permission check is started, at most once
                // until detach.
                if (KoinJavaComponent.<PermissionService>get(PermissionService.class).canRequestPermission(PermissionService.SupportedPermission.ACCESS_BACKGROUND_LOCATION)) {
                    CustomLocalBroadcastManager.getInstance().sendBroadcast(new DeclarationOverlayStateIntent(true));
                } else {
                    // Returning here skips the reset below, which does not matter because
                    // repositioning is already false on this path.
                    if (permissionRequested) {
                        return;
                    }
                    permissionRequested = true;
                    KoinJavaComponent.<BackgroundLocationPermissionActivityService>get(BackgroundLocationPermissionActivityService.class).checkBackgroundLocationPermission();
                }
            } else {
                // Saves to the landscape or the default keys depending on isHorizontal, and
                // updates the matching cache so that getBaseX and getBaseY return the new spot.
                if (isHorizontal) {
                    advancedSettings.getOverlayXPositionLandscape().set(moveToX);
                    advancedSettings.getOverlayYPositionLandscape().set(moveToY);
                    primaryX = moveToX;
                    primaryY = moveToY;
                } else {
                    advancedSettings.getOverlayXPosition().set(moveToX);
                    advancedSettings.getOverlayYPosition().set(moveToY);
                    secondaryX = moveToX;
                    secondaryY = moveToY;
                }
                for (OverlayListener overlayListener : listeners) {
                    overlayListener.onPositionChanged();
                }
            }
            // Reset so the next drag starts as a possible tap.
            repositioning = false;
        }
    }

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Layout editor previews skip the scout panel, so no listeners are registered.
        if (isInEditMode()) {
            return;
        }
        // scoutInfo is null until onLayoutInflated has run; on later attaches this re-registers
        // the listeners that a detach removed.
        if (scoutInfo != null) {
            scoutInfo.onShow();
        }
    }

    @Override
    protected final void onDetachedFromWindow() {
        if (scoutInfo != null) {
            scoutInfo.onHide();
        }
        // Cleared so that a new attach may run the permission check again.
        permissionRequested = false;
        super.onDetachedFromWindow();
    }


    /***************************************
     * PRIVATE METHODS
     ***************************************/

    /**
     * whether the overlay lies over the close bounds
     */
    private boolean isOverCloseBounds() {
        // closeBounds only enables the test; the area itself is a fixed top-left corner. Example:
        // with a status bar height of 24 px, the overlay counts as over the close area when its
        // screen x is below 10 and y is below 34.
        if (closeBounds != null) {
            int[] location = new int[2];
            getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];

            if (x < 10 && y < getStatusBarHeight() + 10) {
                return true;
            }
        }
        return false;
    }


    /***************************************
     * GETTER/SETTER
     ***************************************/

    public final boolean isMinimized() {
        return minimized;
    }

    /**
     * Update overlay position according to its canBeMoved state
     */
    public final void updatePosition(boolean wasExpanded) {
        // true restores the superclass layout position and rebuilds; false centres the minimized
        // overlay.
        if (wasExpanded) {
            updateLayoutPosition();
            rebuild();
        } else {
            Point size = new Point();

            // Centres the declaration panel horizontally: a screen width of 1080 and a panel width
            // of 600 give 540 - 300 = 240.
            int xPos = WindowUtils.getScreenWidth(getContext()) / 2 - getResources().getDimensionPixelSize(R.dimen.overlay_declaration_width) / 2;
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            display.getSize(size);
            // Centres the combined overlay and declaration height: a display height of 1920 with
            // heights of 200 and 400 gives 960 - 300 = 660.
            int yPos = size.y / 2 - (getResources().getDimensionPixelSize(R.dimen.overlay_height) + getResources().getDimensionPixelSize(R.dimen.overlay_declaration_height)) / 2;
            moveTo(xPos, yPos);
        }
    }


}

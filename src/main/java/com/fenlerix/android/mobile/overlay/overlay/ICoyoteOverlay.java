/*
 * A draggable overlay that switches between a small scout-info view and an expanded declaration
 * panel. Its touch hooks sort each gesture. A release without a drag broadcasts
 * DeclarationOverlayStateIntent(true). A drag stores the release position in settings, keyed by
 * orientation, and notifies listeners. Moving near the close area notifies listeners as well.
 * Start positions are read lazily from settings and cached in four fields, which a drag refreshes.
 * onViewsInflated binds the child views, so it must run before the show methods, which use them.
 */
package com.fenlerix.android.mobile.overlay.overlay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;

import com.fenlerix.android.R;
import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.icoyote.app.ICoyoteSettings;
import com.fenlerix.android.jump.utils.DeviceHelper;
import com.fenlerix.android.mobile.overlay.utils.OverlayBounds;
import com.fenlerix.android.ui.intent.DeclarationOverlayStateIntent;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Overlay view that can be dragged on screen.
 */
@SuppressLint("ViewConstructor")
public class ICoyoteOverlay extends OverlayView {

    /**
     * Set on the first move outside the close area once hasMoved() reports movement, and cleared
     * on a release outside it. A release
     * with dragged still false counts as a tap.
     */
    private boolean dragged = false;
    /**
     * Null means the value has not been read from settings yet; the landscape fields follow the
     * same rule.
     */
    private Integer xPosition;
    private Integer yPosition;
    private Integer xPositionLandscape;
    private Integer yPositionLandscape;
    /**
     * Starts false, so showScoutInfoOverlay does nothing until showDeclarationOverlay has expanded
     * the overlay once.
     */
    private boolean expanded;
    private DeclarationOverlay declarationOverlay;
    private OverlayScoutInfoSmall scoutInfoSmall;
    // is tapped or nor on close frame
    private boolean inCloseArea = false;
    // was the tap on close zone when user pressed the screen
    private boolean startedInCloseArea = false;

    /**
     * A concurrent queue lets listeners be added or removed while a notification loop is
     * iterating, without ConcurrentModificationException.
     */
    private final ConcurrentLinkedQueue<ICoyoteOverlay$ICoyoteOverlayListener> listeners = new ConcurrentLinkedQueue<>();

    /**
     * Constructors
     */
    public ICoyoteOverlay(Context context) {
        super(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isInEditMode()) {
            return;
        }
        if (scoutInfoSmall != null) {
            scoutInfoSmall.registerListeners();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        //removing scout Info listener
        if (scoutInfoSmall != null) {
            scoutInfoSmall.unregisterListeners();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected final int getInitialXPosition(boolean landscape) {
        // For example, the first portrait call reads "overlay_x_position" and caches it in
        // xPosition. Later portrait calls return the cached value, and landscape calls read and
        // cache their own key in the same way.
        Integer xPosition = landscape ? xPositionLandscape : this.xPosition;

        if (xPosition == null) {
            ICoyoteNewApplication application = ICoyoteNewApplication.getInstance();
            ICoyoteSettings settings = (ICoyoteSettings) application.getSettings();
            xPosition = settings.getInteger(landscape ? "overlay_x_position_landscape" : "overlay_x_position");

            if (landscape) {
                xPositionLandscape = xPosition;
            } else {
                this.xPosition = xPosition;
            }
        }

        return xPosition;
    }

    @Override
    protected final int getInitialYPosition(boolean landscape) {
        // The same lazy load as the X position, but with the Y keys and fields.
        Integer yPosition = landscape ? yPositionLandscape : this.yPosition;

        if (yPosition == null) {
            ICoyoteNewApplication application = ICoyoteNewApplication.getInstance();
            ICoyoteSettings settings = (ICoyoteSettings) application.getSettings();
            yPosition = settings.getInteger(landscape ? "overlay_y_position_landscape" : "overlay_y_position");

            if (landscape) {
                yPositionLandscape = yPosition;
            } else {
                this.yPosition = yPosition;
            }
        }

        return yPosition;
    }

    @Override
    protected final void onViewsInflated() {
        super.onViewsInflated();
        // Both children must exist in the inflated layout, because the show methods dereference
        // them without null checks.
        declarationOverlay = (DeclarationOverlay) findViewById(R.id.overlayContent);
        scoutInfoSmall = (OverlayScoutInfoSmall) findViewById(R.id.oppositeScoutInfoSmallLayout);
        scoutInfoSmall.registerListeners();
    }

    @Override
    protected final void onTouchDown(MotionEvent event, int x, int y) {
        super.onTouchDown(event, x, y);

        // Records whether the press began inside the close area, which decides how onTouchMove
        // reports entering it.
        startedInCloseArea = isInCloseBounds();
    }

    @Override
    protected final void onTouchMove(MotionEvent event, int x, int y) {
        super.onTouchMove(event, x, y);

        // A gesture that starts inside the close area sends no enter notifications until the
        // finger leaves it. inCloseArea keeps its previous value meanwhile. Once the finger is
        // outside, the else branch takes over.
        if (startedInCloseArea) {
            // rest of drag gesture to detect
            startedInCloseArea = isInCloseBounds();
        } else {
            inCloseArea = isInCloseBounds();
            if (inCloseArea) {
                // Fires on every move event while the finger is inside the close area, not just
                // once on entry.
                for (final ICoyoteOverlay$ICoyoteOverlayListener listener : this.listeners) {
                    listener.onEnterCloseArea();
                }
            }
        }
        // dragged is set on the first move outside the close area once hasMoved() is true, so
        // onDragStarted fires at most once per gesture, and only if movement had already
        // happened.
        if (!inCloseArea) {
            if (!dragged && hasMoved()) {
                dragged = true;
                if (hasMoved()) {
                    for (final ICoyoteOverlay$ICoyoteOverlayListener listener : this.listeners) {
                        listener.onDragStarted();
                    }
                }
            }
        }
    }

    @Override
    protected final void onTouchUp(MotionEvent event, int x, int y, boolean isOverlayInLandscapeSide) {
        // A release inside the close area changes nothing here, so the dragged flag is left as it
        // is.
        super.onTouchUp(event, x, y, isOverlayInLandscapeSide);

        if (!inCloseArea) {
            if (!dragged) {
                // Notify listeners
                CustomLocalBroadcastManager.getInstance().sendBroadcast(new DeclarationOverlayStateIntent(true));
            } else {
                // The position is saved under the orientation's keys and also cached, so
                // getInitialXPosition and getInitialYPosition return it without reading settings
                // again.
                final ICoyoteNewApplication application = ICoyoteNewApplication.getInstance();
                ICoyoteSettings settings = (ICoyoteSettings) application.getSettings();

                settings.putInteger(isOverlayInLandscapeSide ? "overlay_x_position_landscape" : "overlay_x_position", x);
                settings.putInteger(isOverlayInLandscapeSide ? "overlay_y_position_landscape" : "overlay_y_position", y);

                if (isOverlayInLandscapeSide) {
                    this.xPositionLandscape = x;
                    this.yPositionLandscape = y;
                } else {
                    this.xPosition = x;
                    this.yPosition = y;
                }
                // Notify listeners that position has changed
                for (final ICoyoteOverlay$ICoyoteOverlayListener listener : this.listeners) {
                    listener.onPositionChanged();
                }
            }
            // Resets the flag so the next gesture starts out as a tap.
            dragged = false;
        }
    }

    /**************************** Listeners *******************************/

    /**
     * Adds a listener to this overlay.
     *
     * @param listener listener to add.
     */
    public final void addListener(final ICoyoteOverlay$ICoyoteOverlayListener listener) {
        // Duplicate listeners, compared with equals, are ignored. The check and the add are two
        // separate steps, not one atomic operation.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Removes a listener from this overlay.
     *
     * @param listener listener to remove.
     */
    public final void removeListener(final ICoyoteOverlay$ICoyoteOverlayListener listener) {
        // Removing a listener that was never added does nothing.
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    private OverlayBounds closeBounds;

    public void setCloseBounds(final OverlayBounds bounds) {
        this.closeBounds = bounds;
    }

    private boolean isInCloseBounds() {
        // closeBounds is only checked for null. The real test is this view's screen position: x
        // below 10 px and y below the top margin plus 10. For example, (5, topMargin + 3) is
        // inside, while (12, topMargin) is not.
        int proximity = 10;

        if (this.closeBounds != null) {
            //verify x,y absolute position
            int[] positions = new int[2];
            this.getLocationOnScreen(positions);
            //check  x and Y
            if (positions[0] < proximity && (positions[1] < this.getTopMargin() + proximity)) {
                return true;
            }

        }
        return false;
    }

    /**
     * Computes new overlay position (centered when not landscape).
     */
    private void updatePosition(boolean landscape) {
        // The flag chooses between restoring the saved position and centring. showScoutInfoOverlay
        // passes true and showDeclarationOverlay passes false.
        if (landscape) {
            restoreXPosition();
            restoreYPosition();
        } else {
            // The two dimension heights are summed and halved and subtracted from half the screen
            // height. For example, on a 1920 px screen with dimensions of 300 and 100 px, the
            // result is 960 - 200 = 760.
            int minYPosition = DeviceHelper.getScreenHeight(getContext()) / 2 - (getResources().getDimensionPixelSize(2131165472) + getResources().getDimensionPixelSize(2131165475)) / 2;
            int initialYPosition = minYPosition;

            //mvt horizontal
            int centerXPosition = DeviceHelper.getScreenWidth(getContext()) / 2 - getResources().getDimensionPixelSize(2131165474) / 2;
            int initialXPosition = centerXPosition;

            moveTo(initialXPosition, initialYPosition);
        }
    }

    /**
     * Has no effect if already expanded. It shows the declaration panel, hides the small scout
     * view, locks dragging and centres the overlay.
     */
    public final void showDeclarationOverlay() {
        if (!expanded) {
            expanded = true;
            declarationOverlay.setVisibility(VISIBLE);
            scoutInfoSmall.setVisibility(GONE);
            setCanBeMoved(false);
            // deplacement & positionnement
            updatePosition(false);
        }
    }

    /**
     * The reverse of showDeclarationOverlay, and it has no effect when not expanded. Dragging is
     * re-enabled and the saved position restored.
     */
    public final void showScoutInfoOverlay() {
        if (expanded) {
            expanded = false;
            declarationOverlay.setVisibility(GONE);
            scoutInfoSmall.setVisibility(VISIBLE);
            setCanBeMoved(true);
            // mise à jour position/dimensions
            updatePosition(true);
        }
    }

    public final boolean isExpanded() {
        return expanded;
    }
}

/*
 * Builds an overlay panel for one open alert. The constructor inflates the layout, reads the
 * alert's display profile from AlertProfileRepository, and fixes for the life of the view which
 * extras are shown: progress bar, recommended speed, crossing time and confirmation count. After
 * that, updateAlert refreshes progress and texts from a new alert object, while the speed listener
 * callbacks drive the speed, speed-limit, tunnel and no-GPS displays. Overspeed visibility
 * combines two flags, overspeedActive from onOverspeed and recommendedSpeedExceeded from
 * updateRecommendedSpeed, and both paths post the refresh to the view. Listeners and the broadcast
 * receiver are registered on attach and removed on detach, where the blink timer started by the
 * constructor is also cancelled.
 */
package com.fenlerix.android.mobile.overlay.view;

import app.core.SpeedLimitMonitor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.fenlerix.android.R;
import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.app.broadcast.DeclarationOverlayStateBroadcastReceiver;
import com.fenlerix.android.view.CircleProgressBar;
import eu.rennorex.android.view.NSFrameLayout;
import com.fenlerix.androidCommons.services.imagehandling.ImageLoader;
import com.fenlerix.androidCommons.services.imagehandling.ImageLoaderService;
import com.fenlerix.coyote.model.overspeed.OverspeedState;
import com.fenlerix.coyote.model.speed.SpeedLimit;
import com.fenlerix.coyote.services.alertingprofile.display.profile.AlertProgressBarBehaviour;
import com.fenlerix.coyote.services.alertingprofile.display.profile.ExtraInformation;
import com.fenlerix.coyote.services.permission.PermissionService;

import app.alerts.profile.AlertProfileDisplay;
import app.alerts.profile.AlertProfileRepository;
import alertmodel.VigilanceArea;
import org.koin.java.KoinJavaComponent;

import java.util.Timer;

/**
 * The only constructor takes the alert and there is no (Context, AttributeSet) constructor, which
 * is what the suppressed ViewConstructor lint check reports.
 */
@SuppressLint("ViewConstructor")
public class OpenedAlertOverlayView
        extends NSFrameLayout
        implements SpeedLimitMonitor.SpeedListener,
                   DeclarationOverlayStateBroadcastReceiver.DeclarationStateListener {

    public static final int DEFAULT_STATE = 0;

    /**
     * Only setSpeedColor reads these here: YELLOW gets the orange text color and every other
     * constant falls to grey.
     */
    public enum SpeedPanelColor {
        GREEN,
        RED,
        RED_TUTOR,
        GREEN_RED_TUTOR,
        YELLOW,
        GREY,
        WHITE
    }

    private AlertProfileRepository alertBehaviourService;

    private FrameLayout speedLayout;
    private FrameLayout alertBackground;
    private LinearLayout realtimeAlertDetails;
    private TextView speedText;
    private TextView speedLimitText;
    private FrameLayout detailsPanel;
    private LinearLayout overspeedLayout;
    private LinearLayout clockConfirmation;
    private LinearLayout countConfirmation;

    private ImageView alertIcon;
    private ImageView tunnelImage;
    private ImageView noGpsImage;
    private AppCompatTextView confirmationCountText;
    private AppCompatTextView lastConfirmationText;

    private CircleProgressBar progressBar;
    private DeclarationOverlayStateBroadcastReceiver stateReceiver;

    /**
     * Replaced by updateAlert, but the show flags below come from the profile of the alert given
     * to the constructor and are not recomputed.
     */
    private VigilanceArea alert;
    /**
     * Set by onOverspeed; the overspeed layout is visible while this or recommendedSpeedExceeded
     * is true.
     */
    private boolean overspeedActive;
    private boolean tunnelMode;
    private boolean noGpsMode;
    /**
     * Flipped by blink; true means the next blink call shows the speed layout and hides the icon.
     */
    private boolean speedPanelVisible;
    /**
     * Stays false unless the profile asks for the recommended speed.
     */
    private boolean recommendedSpeedExceeded;
    private boolean showRecommendedSpeed;
    private boolean showCrossingTime;
    private boolean showConfirmationNumber;
    private boolean showProgressBar;

    /**
     * Created in the constructor and cancelled, purged and nulled in onDetachedFromWindow, so a
     * later detach skips the cancel.
     */
    private Timer blinkTimer;

    /**
     * Last color applied by setSpeedColor; null at start so the first call always sets a text
     * color.
     */
    private SpeedPanelColor speedPanelColor;

    public interface OverspeedListener {
        void onOverspeedState(OverspeedState overspeedState);
    }

    public OpenedAlertOverlayView(Context context, VigilanceArea alert) {
        super(context);
        speedPanelVisible = true;
        recommendedSpeedExceeded = false;
        overspeedActive = false;
        blinkTimer = null;
        showRecommendedSpeed  = false;
        showCrossingTime  = false;
        showConfirmationNumber = false;
        showProgressBar = false;
        speedPanelColor = null;
        this.alert = alert;
        // Inflates into this view, so each findViewById below searches the overlay_opened_alert
        // layout.
        View.inflate(getContext(), R.layout.overlay_opened_alert, this);
        alertBackground = (FrameLayout)findViewById(R.id.alert_background);
        speedLayout = (FrameLayout) findViewById(R.id.speed_layout);
        progressBar = (CircleProgressBar) findViewById(R.id.alert_progress);
        confirmationCountText = (AppCompatTextView) findViewById(R.id.confirmation_count);
        lastConfirmationText = (AppCompatTextView) findViewById(R.id.last_confirmation);
        realtimeAlertDetails = (LinearLayout)findViewById(R.id.realtime_alert_details);
        overspeedLayout = (LinearLayout) findViewById(R.id.alert_overspeed);
        speedLimitText = (TextView) findViewById(R.id.speed_limit);
        speedText = (TextView)findViewById(R.id.speed);
        alertIcon = (ImageView) findViewById(R.id.alert_icon);
        detailsPanel = (FrameLayout) findViewById(R.id.background_panel_details);
        clockConfirmation = (LinearLayout)findViewById(R.id.clock_confirmation);
        countConfirmation = (LinearLayout)findViewById(R.id.count_confirmation);
        tunnelImage = findViewById(R.id.tunnel_image);
        noGpsImage = findViewById(R.id.no_gps_image);
        final ImageView gpsRestrictedImage = findViewById(R.id.background_gps_restricted_image);
        progressBar.setCenterColor(ResourcesCompat.getColor(getResources(), R.color.overlay_declaration_background, context.getTheme()));
        progressBar.setEnableCenter(true);
        progressBar.setEnableSquareRectProgress(true);
        // 5.5 dp converted to pixels; at a density of 2 it gives 11 px, used for every corner
        // radius of the details panel background.
        float cornerGapWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.5f, getResources().getDisplayMetrics());
        final PaintDrawable gd = new PaintDrawable(ResourcesCompat.getColor(getResources(), R.color.overlay_declaration_background, context.getTheme()));
        // The eight values are x/y radius pairs for the four corners, so all corners are rounded
        // equally.
        gd.setCornerRadii(new float[]{cornerGapWidth, cornerGapWidth, cornerGapWidth, cornerGapWidth, cornerGapWidth, cornerGapWidth, cornerGapWidth, cornerGapWidth});
        detailsPanel.setBackground(gd);
        alertBehaviourService = KoinJavaComponent.get(AlertProfileRepository.class);
        // The profile is keyed by the alert's sequence number and user restitution id and decides
        // the progress bar, its color, the icon URL and which extra texts appear.
        AlertProfileDisplay alertProfileDisplay = alertBehaviourService.getAlertProfile(this.alert.getSequenceNumber(), this.alert.getUserRestitutionId());
        AlertProgressBarBehaviour progressBarBehaviourEnum = alertProfileDisplay.getProgressBarBehaviour();
        // Only the two PROGRESS_ behaviours show the bar; any other value hides it.
        showProgressBar = progressBarBehaviourEnum == AlertProgressBarBehaviour.PROGRESS_POSITIVE || progressBarBehaviourEnum == AlertProgressBarBehaviour.PROGRESS_NEGATIVE;
        showRecommendedSpeed = alertProfileDisplay.getInformationToBeDisplayed().contains(ExtraInformation.RECOMMENDED_SPEED);
        showCrossingTime = alertProfileDisplay.getInformationToBeDisplayed().contains(ExtraInformation.CROSSING_TIME);
        showConfirmationNumber = alertProfileDisplay.getInformationToBeDisplayed().contains(ExtraInformation.CONFIRMATION_NUMBER);
        if (!showProgressBar) {
            progressBar.setVisibility(GONE);
        } else {
            progressBar.setVisibility(VISIBLE);
            progressBar.setColor(alertProfileDisplay.getProgressBarColor());
            if (showProgressBar) {
                progressBar.setProgress(this.alert.getProgress());
            }
            // The declaration-state receiver is created only alongside a visible progress bar and
            // reports to this view as its DeclarationStateListener.
            stateReceiver = new DeclarationOverlayStateBroadcastReceiver(this);
        }
        alertIcon = (ImageView) findViewById(R.id.alert_icon);
        alertIcon.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ((ImageLoader) KoinJavaComponent.get(ImageLoaderService.class)).load(alertProfileDisplay.getIconUrl())
                .addCallback(drawable -> postAlertIconDrawable(this, drawable));
        // Recommended speed comes first because its visibility change is posted, then the panel
        // visibility, then the texts that fill it.
        updateRecommendedSpeed();
        updateLayoutVisibility();
        updateInfoTexts();
        // set gps background
        if (!KoinJavaComponent.get(PermissionService.class).canRequestPermission(PermissionService.SupportedPermission.ACCESS_BACKGROUND_LOCATION)) {
            // Without background location permission the restricted image replaces the tunnel and
            // no-GPS images and the speed texts; a later updateTunnelGpsVisibility call with both
            // modes off makes the speed texts visible again.
            gpsRestrictedImage.setVisibility(VISIBLE);
            noGpsImage.setVisibility(GONE);
            tunnelImage.setVisibility(GONE);
            speedText.setVisibility(INVISIBLE);
            speedLimitText.setVisibility(INVISIBLE);
        }
        // A positive speed limit (km/h) is shown as the speed limit text.
        if (this.alert.getSpeedLimit().getRoundedKilometersPerHour() > 0) {
            speedLimitText.setText(String.valueOf(this.alert.getSpeedLimit().getRoundedKilometersPerHour()));
        }
        // java.util.Timer runs the BlinkTimerTask on its own thread, named CoyTimerOpenAlert,
        // first after 2 s and then every 2 s until cancelled on detach.
        this.blinkTimer = new Timer("CoyTimerOpenAlert");
        this.blinkTimer.schedule(new BlinkTimerTask(this), 2000L, 2000L);
    }

    @SuppressLint("SetTextI18n")
    private void updateInfoTexts() {
        // Crossing time wins over the confirmation number when both are set, matching the branch
        // order in updateLayoutVisibility.
        if (showCrossingTime) {
            // The long seconds value is cast to int; a negative result shows the invalid-time
            // string.
            int crossingTime = (int) alert.getRemainingTimeInJam().getSeconds();
            if (crossingTime < 0) {
                lastConfirmationText.setText(R.string.alert_invalid_time);
            } else {
                crossingTime += 30; // round to the nearest minute
                // Integer division after adding 30 rounds half up: 89 s gives 119/60 = 1, shown as
                // "1m", and 90 s gives 120/60 = 2, shown as "2m".
                int minutes = crossingTime / 60;
                this.lastConfirmationText.setText(minutes+"m");
            }
        } else if (showConfirmationNumber) {
            // A negative count shows the invalid-count string instead of a number.
            int confCount = alert.getConfirmationNumber();
            if (confCount < 0) {
                confirmationCountText.setText(R.string.alert_invalid_confirmation_count);
            } else {
                confirmationCountText.setText(String.valueOf(confCount));
            }
            // Minutes arrive already rounded by getRoundedMinutes; a negative value shows the
            // invalid-time string.
            long remainingTime = alert.getRemainingTime().getRoundedMinutes();
            if (remainingTime < 0) {
                lastConfirmationText.setText(R.string.alert_invalid_time);
            } else {
                lastConfirmationText.setText(remainingTime+"m");
            }
        }
    }

    private void updateLayoutVisibility() {
        // Crossing time shows only the clock row, centered; confirmation number shows both the
        // clock and count rows; with neither, the details go INVISIBLE and keep their space in the
        // layout.
        if (showCrossingTime) {
            realtimeAlertDetails.setVisibility(VISIBLE);
            realtimeAlertDetails.setGravity(Gravity.CENTER);
            clockConfirmation.setVisibility(VISIBLE);
            countConfirmation.setVisibility(GONE);
        } else if (showConfirmationNumber) {
            realtimeAlertDetails.setVisibility(VISIBLE);
            realtimeAlertDetails.setGravity(Gravity.NO_GRAVITY);
            clockConfirmation.setVisibility(VISIBLE);
            countConfirmation.setVisibility(VISIBLE);
        } else {
            realtimeAlertDetails.setVisibility(INVISIBLE);
            detailsPanel.setVisibility(INVISIBLE);
        }
    }

    //region speed panel color
    private void setSpeedColor(SpeedPanelColor speedPanelColor) {
        // Returns early when the color is unchanged, so repeated onSpeedLimit calls of the same
        // type do not reset the text color.
        if (speedLimitText == null || this.speedPanelColor == speedPanelColor) {
            return;
        }
        this.speedPanelColor = speedPanelColor;
        switch (speedPanelColor) {
            case YELLOW:
                speedLimitText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.speedlimit_orange, getContext().getTheme()));
                break;
            default:
                speedLimitText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.speedlimit_grey, getContext().getTheme()));
                break;
        }
    }
    //endregion


    /**
     * Update display of recommended speed.
     * Compare average speedlimit & recommended speed to know whether the criterion "speedlimit > recommended speed"
     * is true or not.
     */
    private void updateRecommendedSpeed() {
        if (showRecommendedSpeed) {
            // Compares the recommended speed with the average speed limit through isSlowerThan;
            // the result feeds updateOverspeedVisibility alongside overspeedActive.
            recommendedSpeedExceeded = alert.getRecommendedSpeed().isSlowerThan(alert.getAverageSpeedLimit());
            // Posted so the visibility change runs from the view's message queue, the same way
            // onOverspeed applies it.
            post(new Runnable() {
                @Override
                public void run() {
                    updateOverspeedVisibility(OpenedAlertOverlayView.this);
                }
            });
        }
    }

    /**
     * Ignores null; otherwise refreshes progress, layout and texts from the new alert using the
     * show flags fixed at construction.
     */
    public final void updateAlert(VigilanceArea alert) {
        if(alert == null){
            return;
        }
        this.alert = alert;
        if (showProgressBar) {
            progressBar.setProgress(this.alert.getProgress());
        }
        updateLayoutVisibility();
        updateInfoTexts();
        updateRecommendedSpeed();
    }

    @Override
    public final void onOverspeed(OverspeedState overspeedState) {
        // Relies on OverspeedState's declaration order: OVERSPEED_TUTOR_ONLY and every constant
        // after it count as overspeed, and so does UNKNOWN.
        overspeedActive = OverspeedState.OVERSPEED_TUTOR_ONLY.ordinal() <= overspeedState.ordinal() || overspeedState == OverspeedState.UNKNOWN;
        post(new Runnable() {
            @Override
            public void run() {
                updateOverspeedVisibility(OpenedAlertOverlayView.this);
            }
        });
    }

    /**
     * Static helper run by the posted runnables; the layout is GONE only when both flags are
     * false.
     */
    public static void updateOverspeedVisibility(OpenedAlertOverlayView view) {
        view.overspeedLayout.setVisibility(view.overspeedActive || view.recommendedSpeedExceeded ? View.VISIBLE : View.GONE);
    }

    public static void setAlertIconDrawable(OpenedAlertOverlayView view, Drawable drawable) {
        view.alertIcon.setImageDrawable(drawable);
    }

    /**
     * Used as the image loader callback; the drawable is applied from alertIcon's message queue
     * instead of directly in the callback.
     */
    public static void postAlertIconDrawable(final OpenedAlertOverlayView view, final Drawable drawable) {
        view.alertIcon.post(new Runnable() {
            @Override
            public void run() {
                setAlertIconDrawable(view, drawable);
            }
        });
    }

    @Override
    public final void onSpeedLimit(int speed, SpeedLimit.Type type){
        // Any value that is not above 0, or that equals 255, shows "///". For example, 50 shows
        // "50" and 0 shows "///".
        boolean unknownSpeed = speed == 255;
        boolean userLimit = type == SpeedLimit.Type.USER;
        if (speed > 0 && !unknownSpeed) {
            speedLimitText.setText(String.valueOf(speed));
        } else {
            speedLimitText.setText("///");
        }
        // USER limits get the orange text through YELLOW; every other type gets grey.
        if (userLimit) {
            setSpeedColor(SpeedPanelColor.YELLOW);
        } else {
            setSpeedColor(SpeedPanelColor.GREY);
        }
    }

    @Override
    public final void onTunnelChanged(boolean tunnelMode) {
        // Acts only when the mode actually changes, and only once the tunnel image has been found.
        if (tunnelImage != null && this.tunnelMode != tunnelMode) {
            this.tunnelMode = tunnelMode;
            updateTunnelGpsVisibility();
        }
    }

    @Override
    public final void onNoGpsFix(boolean noGpsFix) {
        if (noGpsImage != null && this.noGpsMode != noGpsFix) {
            this.noGpsMode = noGpsFix;
            updateTunnelGpsVisibility();
        }
    }

    public final void updateTunnelGpsVisibility() {
        // Tunnel takes priority: with both modes on, only the tunnel image shows, and either mode
        // hides the speed and limit texts.
        if (tunnelMode || noGpsMode) {
            if (tunnelMode) {
                noGpsImage.setVisibility(GONE);
                tunnelImage.setVisibility(VISIBLE);
            } else {
                tunnelImage.setVisibility(GONE);
                noGpsImage.setVisibility(VISIBLE);
            }
            speedText.setVisibility(INVISIBLE);
            speedLimitText.setVisibility(INVISIBLE);
        }
        else {
            tunnelImage.setVisibility(GONE);
            noGpsImage.setVisibility(GONE);
            speedText.setVisibility(VISIBLE);
            speedLimitText.setVisibility(VISIBLE);
        }
    }

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // In layout preview the view skips registering with the monitor and broadcast manager.
        if (isInEditMode()) {
            return;
        }
        // Registers this view as a SpeedListener; onDetachedFromWindow removes it again.
        SpeedLimitMonitor.getInstance(ICoyoteNewApplication.getInstance()).addListener(this);
        // Listens for the DeclarationOverlayStateIntent action on the local broadcast manager;
        // unregistered on detach.
        CustomLocalBroadcastManager.getInstance().registerReceiver(stateReceiver, new IntentFilter(
                "DeclarationOverlayStateIntent"));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected final void onDetachedFromWindow() {
        alertBackground.setOnTouchListener(null);
        // Cancelling stops further blink runs, and purge drops the cancelled task from the timer's
        // queue.
        if (this.blinkTimer != null) {
            this.blinkTimer.cancel();
            this.blinkTimer.purge();
            this.blinkTimer = null;
        }
        SpeedLimitMonitor.getInstance(ICoyoteNewApplication.getInstance()).removeListener(this);
        CustomLocalBroadcastManager.getInstance().unregisterReceiver(stateReceiver);
        // Cleanup runs before the superclass detach.
        super.onDetachedFromWindow();
    }

    @Override
    public final void showDetailsPanel() {
        // Both details panel methods come from DeclarationStateListener; hiding uses GONE, unlike
        // the INVISIBLE set by updateLayoutVisibility.
        detailsPanel.setVisibility(VISIBLE);
    }

    @Override
    public final void hideDetailsPanel() {
        detailsPanel.setVisibility(GONE);
    }

    @Override
    protected final void initView(Context context, AttributeSet attrs) {
    }

    // Alternates between the speed panel and the alert icon
    public static void blink(OpenedAlertOverlayView dimmer) {
        // With the flag true, the speed layout shows and the icon hides, then the flag flips so
        // the next call swaps them; it sets visibility directly, so it must run on the UI thread.
        dimmer.speedLayout.setVisibility(dimmer.speedPanelVisible ? VISIBLE : GONE);
        dimmer.alertIcon.setVisibility(dimmer.speedPanelVisible ? GONE : VISIBLE);
        dimmer.speedPanelVisible = !dimmer.speedPanelVisible;
    }

    /**
     * Looks the profile up again on every call; returns 0 when there is no alert.
     */
    public final float getAlertPriorityWeight() {
        float weight = 0.0f;
        if (this.alert != null) {
            weight = alertBehaviourService.getAlertProfile(this.alert.getSequenceNumber(), this.alert.getUserRestitutionId()).getPriorityWeight();
        }
        return weight;
    }

    /**
     * Returns null when there is no alert.
     */
    public final String getAlertId() {
        String alertId = null;
        if (this.alert != null) {
            alertId = this.alert.getId();
        }
        return alertId;
    }

    @Override
    public final void onGpsStatus(boolean gpsEnabled) {
        // Only the disabled case changes the text; re-enabling leaves "--" until onGpsSpeed writes
        // a value.
        if (!gpsEnabled) {
            speedText.setText("--");
        }
    }

    @Override
    public final void onGpsSpeed(int speed) {
        // Negative speeds show "--"; 0 and above are shown as given.
        if (speed < 0) {
            speedText.setText("--");
        } else {
            speedText.setText(String.valueOf(speed));
        }
    }
}

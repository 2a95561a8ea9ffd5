/*
 * Abstract scout panel that receives scout, speed and profile events and posts its UI updates to
 * the view's thread. It shows a clamped scout count, the zone radius and a three-star quality
 * level. onShow registers it with the scout data source, profile updates and SpeedLimitMonitor,
 * and onHide removes those registrations. onRelease also disposes the settings and day/night
 * subscriptions made in onAttachedToWindow. Road and zone updates share scoutQuality and
 * lastScoutCount to decide how much to redraw. Subclasses supply the drawables, the overspeed
 * rendering and a full scout refresh used after each day/night change.
 */
package com.fenlerix.android.mobile.overlay.view;

import app.core.SpeedLimitMonitor;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlerix.android.R;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.jump.service.ProfileConfigManager;
import com.fenlerix.android.settings.repository.SettingsRepositories;
import eu.rennorex.android.view.NSFrameLayout;
import com.fenlerix.coyote.model.overspeed.OverspeedState;
import com.fenlerix.coyote.model.speed.SpeedLimit;
import com.fenlerix.library.common.listener.profile.UpdateProfileConfigListener;
import com.fenlerix.library.common.listener.scouts.ScoutDataListener;
import com.fenlerix.library.common.model.scouts.ScoutRoadModel;
import com.fenlerix.library.common.model.scouts.ScoutZoneModel;

import io.reactivex.disposables.Disposable;

import overlay.actions.NightModeErrorConsumer;
import alert.MapThemeResources;
import app.daynight.DayNightSource;
import starpanel.ProviderStarDrawables;
import starpanel.StarDrawables;
import starpanel.StarRating;
import com.fenlerix.coyote.utils.DistanceHelper;
import com.fenlerix.utils.commons.Distance;
import org.koin.java.KoinJavaComponent;

/**
 * Overlay view showing the scout count, distance and quality.
 *
 */
public abstract class NavScoutInfoOverlay extends NSFrameLayout implements ScoutDataListener, SpeedLimitMonitor.SpeedListener, UpdateProfileConfigListener {
    /**
     * Default star level and lower bound for quality; counts below it are shown as "--".
     */
    public final static int DEFAULT_VALUE = 0;
    /**
     * Last overspeed state from onOverspeed, kept so that refreshAll can redraw it after a theme
     * change.
     */
    protected boolean overspeedActive;
    protected TextView numberText;
    protected TextView distanceText;
    protected TextView distanceUnitText;
    protected ImageView iconView;
    /**
     * Set by the road and zone callbacks to the kind of the latest update; initView starts it as
     * true.
     */
    protected boolean isZoneMode;
    private StarRating qualityStars;
    /**
     * Count shown by the last full zone redraw; -1 forces the next zone update to redraw fully.
     */
    private int lastScoutCount = -1;
    private int scoutQuality;
    private boolean countBothWays; // also count scouts on the opposite way.
    /**
     * Derived from the unlock profile: true hides the panel when expert mode is unavailable.
     */
    private boolean hiddenWithoutExpertMode;
    /**
     * Hold the subscriptions made in onAttachedToWindow; onRelease disposes them without a null
     * check, so it expects an attach to have happened first.
     */
    private Disposable settingsSubscription;
    private Disposable stateSubscription;

    public NavScoutInfoOverlay(Context context) {
        super(context);
    }

    public NavScoutInfoOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NavScoutInfoOverlay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onShow() {
        // Recomputed on each show, because the unlock profile may have changed while the panel was
        // hidden.
        hiddenWithoutExpertMode = !KoinJavaComponent.<ProfileConfigManager>get(ProfileConfigManager.class).getUnlockProfile().isModeExpertAvailable();
        CoyoteApplication application = (CoyoteApplication) getContext().getApplicationContext();
        // These registrations are undone by onHide or onRelease.
        application.getValriLin().addScoutDataListener(this);
        application.getValriLin().addUpdateProfileListener("UnlockConfig", this);
        SpeedLimitMonitor.getInstance(getContext()).addListener(this);
        updateVisibility();
    }

    private void updateVisibility() {
        if (hiddenWithoutExpertMode) {
            setVisibility(View.GONE);
        } else {
            // Sets VISIBLE only when needed, to avoid a redundant visibility change.
            if (getVisibility() != VISIBLE) {
                setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onRelease() {
        CoyoteApplication application = (CoyoteApplication) getContext().getApplicationContext();

        settingsSubscription.dispose();
        stateSubscription.dispose();
        application.getValriLin().removeScoutDataListener(this);
        application.getValriLin().removeUpdateProfileListener("UnlockConfig", this);
        SpeedLimitMonitor.getInstance(getContext()).removeListener(this);
    }

    /**
     * Unlike onRelease, this leaves the settings and day/night subscriptions active.
     */
    @Override
    public final void onHide() {
        CoyoteApplication application = (CoyoteApplication) getContext().getApplicationContext();

        application.getValriLin().removeScoutDataListener(this);
        application.getValriLin().removeUpdateProfileListener("UnlockConfig", this);
        SpeedLimitMonitor.getInstance(getContext()).removeListener(this);
    }

    @Override
    public final void onGpsStatus(boolean isGpsAvailable) {
    }

    @Override
    public final void onGpsSpeed(int speedKmH) {
    }

    @Override
    public final void onSpeedLimit(int limitInKmH, SpeedLimit.Type type) {
    }

    @Override
    public final void onOverspeed(OverspeedState state) {
        // Active for every state declared at or after OVERSPEED_TUTOR_ONLY in the enum, and for
        // UNKNOWN; the ordinal test depends on the enum's declaration order.
        boolean active = (state.ordinal() >= OverspeedState.OVERSPEED_TUTOR_ONLY.ordinal() || state == OverspeedState.UNKNOWN);
        // Redraws only when the state flips, and posts the redraw to the view's thread.
        if (overspeedActive != active) {
            overspeedActive = active;
            post(this::refreshOverspeed);
        }
    }

    @Override
    public final void onNoGpsFix(boolean isNoGpsFix) {
    }

    @Override
    public final void onTunnelChanged(boolean tunnelDetected) {
    }

    @Override
    public final void on_scout_reset() {
        // Resets the quality and forces the next zone update to redraw fully, then shows
        // underscore placeholders.
        scoutQuality = DEFAULT_VALUE;
        lastScoutCount = -1;
        post(this::showPlaceholder);
    }

    @Override
    public final void on_scout_road(ScoutRoadModel scoutPath) {
        isZoneMode = false;
        int qualityOnSameWay = scoutPath.getScoutQualityOnSameWay();
        int qualityOnOppositeWay = scoutPath.getScoutQualityOnOppositeWay();
        // Example: a quality of 2 on the same way and 3 on the opposite way gives 3 when
        // countBothWays is on, else 2; a negative quality becomes 0.
        scoutQuality = Math.max(DEFAULT_VALUE, countBothWays ? Math.max(qualityOnSameWay, qualityOnOppositeWay) : qualityOnSameWay);

        int countOnSameWay = scoutPath.getScoutsCountOnSameWay();
        int countOnOppositeWay = scoutPath.getScoutsCountOnOppositeWay();
        // Example: 4 scouts on the same way and 5 opposite give 9 when counting both ways, else 4.
        int count = countBothWays ? countOnSameWay + countOnOppositeWay : countOnSameWay;

        // Road updates redraw every time, and the next zone update redraws too.
        lastScoutCount = -1;
        post(new Runnable() {
            @Override
            public void run() {
                updateRoadDisplay(count);
            }
        });
    }

    @Override
    public final void on_scout_global_updated(int quality) {
        // Stars are redrawn only when the quality actually changes.
        if (quality != scoutQuality) {
            scoutQuality = quality;
            post(this::updateStars);
        }
    }

    @Override
    public final void on_scout_zone(ScoutZoneModel scoutZoneModel) {
        isZoneMode = true;
        // Quality is floored at 0, as for road updates.
        scoutQuality = Math.max(DEFAULT_VALUE, scoutZoneModel.getQuality());
        // Sums the scouts in front, right and left; for example 3 + 1 + 2 = 6.
        int count = scoutZoneModel.getFrontCount() + scoutZoneModel.getRightCount() + scoutZoneModel.getLeftCount();
        // Redraws only when the count changes. A new quality with the same count redraws the stars
        // only.
        if (lastScoutCount != count) {
            lastScoutCount = count;
            post(new Runnable() {
                @Override
                public void run() {
                    // Clamps the shown count: -1 shows "--" and 1200 shows "999".
                    numberText.setText(count < DEFAULT_VALUE ? "--"
                            : (count > 999 ? String.valueOf(999) : String.valueOf(count)));
                    // The zone radius is taken as meters and formatted with its unit.
                    distanceText.setText(DistanceHelper.formatDistance(Distance.fromMeters(scoutZoneModel.getZoneRadius())));
                    iconView.setImageDrawable(getScoutDrawable());
                    updateStars();
                }
            });
        } else {
            post(this::updateStars);
        }
    }

    protected final void updateStars() {
        qualityStars.setLevel(scoutQuality);
    }

    private void updateRoadDisplay(int count) {
        // Same clamping as the zone display; road updates leave distanceText unchanged.
        numberText.setText(count < DEFAULT_VALUE ? "--"
                : (count > 999 ? String.valueOf(999) : String.valueOf(count)));
        iconView.setImageDrawable(getScoutDrawable());
        updateStars();
    }

    @Override
    public final void onProfilesUpdated(String profileName) {
        // The profile change may alter expert availability; the visibility update is posted to the
        // main looper so the view is changed on the UI thread.
        hiddenWithoutExpertMode = !KoinJavaComponent.<ProfileConfigManager>get(ProfileConfigManager.class).getUnlockProfile().isModeExpertAvailable();
        new Handler(Looper.getMainLooper()).post(this::updateVisibility);
    }

    protected int getLayoutResId() {
        return R.layout.nav_scout_info_overlay;
    }

    @Override
    protected void initView(Context context, AttributeSet attrs) {
        // Inflates into this view and caches the children; the star rating links the three images,
        // in order, to the drawable set from createStarsModel.
        inflate(context, getLayoutResId(), this);
        numberText = findViewById(R.id.scout_number);
        ImageView separatorView = findViewById(R.id.scout_separator);
        distanceText = findViewById(R.id.scout_distance);
        distanceUnitText = findViewById(R.id.scout_distance_unit);
        iconView = findViewById(R.id.scout_icon);
        ImageView star1 = findViewById(R.id.star_1);
        ImageView star2 = findViewById(R.id.star_2);
        ImageView star3 = findViewById(R.id.star_3);
        qualityStars = new StarRating(new ImageView[]{star1, star2, star3}, createStarsModel());
        // Starts with zero stars and in zone mode until the first scout update.
        scoutQuality = DEFAULT_VALUE;
        isZoneMode = true;
    }

    /**
     * Subclasses draw the overspeed state; refreshOverspeed and refreshAll call it with the cached
     * overspeedActive.
     */
    protected abstract void updateOverspeedDisplay(boolean active);

    /**
     * Called after every day/night emission so that the scout content is redrawn with the new
     * theme.
     */
    protected abstract void refreshScoutDisplay();

    protected abstract Drawable getScoutDrawable();

    protected abstract Drawable getPlaceholderDrawable();

    /**
     * Overridable so a subclass can supply other star images; the default uses the map theme
     * resources.
     */
    protected StarDrawables createStarsModel() {
        return new ProviderStarDrawables(KoinJavaComponent.get(MapThemeResources.class));
    }

    @Override
    public final void onAttachedToWindow() {
        // A new subscription is made on each attach, after disposing the previous one. The
        // current ones are disposed by onRelease.
        if (settingsSubscription != null) {
            settingsSubscription.dispose();
        }
        if (stateSubscription != null) {
            stateSubscription.dispose();
        }
        // The opposite-scout setting drives countBothWays, which takes effect from the next road
        // update.
        settingsSubscription = KoinJavaComponent.<SettingsRepositories>get(SettingsRepositories.class).getAdvancedSettingsRepository().getAdvancedSettings().getOppositeScout().observeValue().subscribe(this::setCountBothWays);
        // Each night-mode emission refreshes overspeed, stars and scout display; errors go to
        // NightModeErrorConsumer.
        stateSubscription = KoinJavaComponent.<DayNightSource>get(DayNightSource.class).observeNight().subscribe(nightMode -> refreshAll(), NightModeErrorConsumer.INSTANCE);
        super.onAttachedToWindow();
    }


    /**
     * Redraws every themed part from cached state, without waiting for new data.
     */
    private void refreshAll() {
        updateOverspeedDisplay(overspeedActive);
        updateStars();
        refreshScoutDisplay();
    }

    private void showPlaceholder() {
        // Shows the underscore string for count and distance, while the stars show the reset
        // quality.
        numberText.setText(getContext().getString(R.string.underscore));
        distanceText.setText(getContext().getString(R.string.underscore));
        updateStars();
    }

    private void refreshOverspeed() {
        updateOverspeedDisplay(overspeedActive);
    }

    private void setCountBothWays(Boolean countBothWays) {
        this.countBothWays = countBothWays;
    }

}

/*
 * A panel view for declaring road alerts. During init it inflates a layout chosen by the app
 * configuration, gives the two toggle buttons rounded backgrounds that change when pressed, and
 * connects each report button to one of the report methods. Each report method records a tracking
 * event and then calls sendDeclaration. That method fills a DrasaTroModel through valriLin,
 * declares it, and broadcasts a DeclarationOverlayIntent. Country changes set radars, which picks
 * the type sent for risk-zone reports, and countryUpdated, which setVisibility uses to pick the
 * panel's visibility and height. Listeners are registered on attach and removed on detach, using
 * objects created in init.
 */
package com.fenlerix.android.mobile.overlay.overlay;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ClickImageButton;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lordevia.android.view.PoiDirection;
import com.lordevia.application.Poi;
import com.fenlerix.android.R;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.app.SpeedPanelController;
import com.fenlerix.android.app.SpeedPanelController$ISpeedPanelListener;
import com.fenlerix.android.app.broadcast.SettingsConfigurationChangedReceiver;
import com.fenlerix.android.app.broadcast.SettingsConfigurationChangedReceiver.ISettingsConfigurationChanged;
import com.fenlerix.android.app.intent.DeclarationOverlayIntent;
import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.jump.utils.ViewHelper;
import com.fenlerix.android.jump.view.component.scout.NavScoutInfoOverlay;
import com.fenlerix.android.tracking.Tracker;
import com.fenlerix.android.tracking.TrackingEventEnum;
import com.fenlerix.androidCommons.services.shutdown.ShutdownService;
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService;
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService$CountryChangeListener;
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService$ServiceLevel;
import com.fenlerix.library.common.listener.scouts.ScoutDataListener;
import com.fenlerix.library.common.model.feedback.DrasaTroModel;
import com.fenlerix.library.common.model.overspeed.OverspeedDisplayModel$OverspeedDisplayState;
import com.fenlerix.library.common.model.scouts.ScoutRoadModel;
import com.fenlerix.library.common.model.scouts.ScoutZoneModel;
import com.fenlerix.theme.StateListDrawableBuilder;
import com.fenlerix.theme.StateListDrawableBuilder$State;

import eu.rennorex.android.view.NSFrameLayout;

/**
 * Overlay used to declare alerts.
 */
public class DeclarationOverlay extends NSFrameLayout implements SpeedPanelController$ISpeedPanelListener,
    SettingsConfigurationChangedReceiver.ISettingsConfigurationChanged,
    CountryServerUpdateService$CountryChangeListener,
    ScoutDataListener {

    ViewGroup panel;

    private ValriLin valriLin;

    /**
     * Caches the last "opposite_scout" value applied, so onSettingsConfigurationChanged acts only
     * when the setting really changes.
     */
    private boolean oppositeScout = false;

    private NavScoutInfoOverlay scoutInfoOverlay;
    private SettingsConfigurationChangedReceiver settingsReceiver;
    Path clipPath;
    ImageButton reportButton;
    ImageButton oppositeButton;
    private LinearLayout panelLayout;
    /**
     * Stays false until onCountryChanged reports the RADARS service level. It chooses between
     * mobile speed camera and risk zone for the two risk reports.
     */
    boolean radars = false;
    /**
     * Set to true by the first onCountryChanged call and never reset. While it is false,
     * setVisibility hides panelLayout and uses the smaller container height.
     */
    private boolean countryUpdated = false;

    // service to info available services
    private CountryServerUpdateService countryServerUpdateService;

    ViewGroup container;


    /**
     * Constructors
     */
    public DeclarationOverlay(Context context) {
        // Every constructor delegates down to the three-argument one.
        this(context, null);
    }

    public DeclarationOverlay(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeclarationOverlay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void init(Context context, AttributeSet attrs) {
        // The application context must implement ICoyoteNewApplication, or this cast throws
        // ClassCastException.
        ICoyoteNewApplication application = (ICoyoteNewApplication) context.getApplicationContext();

        valriLin = application.getValriLin();

        // The receiver calls back into this view. It is registered and unregistered in
        // onAttachedToWindow and onDetachedFromWindow, so init must run before the view is
        // attached.
        settingsReceiver = new SettingsConfigurationChangedReceiver(this);

        countryServerUpdateService = application.getServiceRepository().getService(CountryServerUpdateService.class);
        radars = false; // default value at startup
        // The layout is inflated into this view, so every findViewById call below depends on the
        // configured layout containing those ids.
        inflateContent(context, application.getAppConfiguration().getDeclarationOverlayLayoutId(), this);

        panelLayout = (LinearLayout) findViewById(R.id.panelLayout);
        panel = (ViewGroup) findViewById(R.id.panel);
        container = (ViewGroup) findViewById(R.id.panelContainer);
        findViewById(2131296965);
        findViewById(2131296961);
        ImageView settingsBackground = (ImageView) findViewById(2131296958);

        // Poi information overlay panel
        this.scoutInfoOverlay = (NavScoutInfoOverlay) findViewById(R.id.scoutInfoOverlayLayout);
        this.scoutInfoOverlay.registerListeners();

        reportButton = (ImageButton) findViewById(R.id.settings_button_report);
        ImageButton reportWide = (ImageButton) findViewById(R.id.settings_button_report_wide);
        ImageButton button_report_narrow = (ImageButton) findViewById(R.id.settings_button_report_narrow);
        ImageButton button_report_congestion = (ImageButton) findViewById(R.id.settings_button_report_congestion);
        oppositeButton = (ImageButton) findViewById(R.id.settings_button_report_opposite);
        ImageButton button_opposite_congestion = (ImageButton) findViewById(R.id.settings_button_report_opposite_narrow);
        ClickImageButton reportButtonClick = (ClickImageButton) findViewById(R.id.toggledeclbutton);
        ClickImageButton oppositeButtonClick = (ClickImageButton) findViewById(R.id.toggle2decl);
        // Converts 5.5 dp to pixels for the current screen density; for example, a density of 2.0
        // gives 11 px.
        float radius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 5.5f, getResources().getDisplayMetrics());

        PaintDrawable reportButtonPressed = new PaintDrawable(getResources().getColor(2131099808));
        // PaintDrawable radii come as x/y pairs for top-left, top-right, bottom-right and
        // bottom-left, so only the bottom-left corner of the report toggle is rounded.
        reportButtonPressed.setCornerRadii(new float[]{0, 0, 0, 0, 0, 0, radius, radius});
        PaintDrawable reportButtonUnpressed = new PaintDrawable(getResources().getColor(2131099807));
        reportButtonUnpressed.setCornerRadii(new float[]{0, 0, 0, 0, 0, 0, radius, radius});

        // The pressed entry is added before the catch-all entry. A state list picks the first
        // match, so the pressed colour is only reachable in this order.
        Drawable reportButtonDrawable = StateListDrawableBuilder.create()
                .addState(reportButtonPressed,StateListDrawableBuilder$State.PRESSED)
                .addState(reportButtonUnpressed,StateListDrawableBuilder$State.ALL)
                .build();
        ViewHelper.setBackground(reportButtonClick,reportButtonDrawable);

        PaintDrawable oppositeButtonUnpressed = new PaintDrawable(getResources().getColor(2131099805));
        // Here only the third pair, the bottom-right corner, is rounded, which mirrors the report
        // toggle.
        oppositeButtonUnpressed.setCornerRadii(new float[]{0, 0, 0, 0, radius, radius, 0, 0});
        PaintDrawable oppositeButtonPressed = new PaintDrawable(getResources().getColor(2131099806));
        oppositeButtonPressed.setCornerRadii(new float[]{0, 0, 0, 0, radius, radius, 0, 0});

        // This button falls back to NOT_PRESSED rather than ALL.
        Drawable oppositeButtonDrawable = StateListDrawableBuilder.create()
                .addState(oppositeButtonPressed, StateListDrawableBuilder$State.PRESSED)
                .addState(oppositeButtonUnpressed, StateListDrawableBuilder$State.NOT_PRESSED)
                .build();
        ViewHelper.setBackground(oppositeButtonClick, oppositeButtonDrawable);

        //init layout
        updateLayout();

        // bords arrondis
        PaintDrawable background = new PaintDrawable(getResources().getColor(2131099809));
        // All eight values are set, so the settings background has all four corners rounded.
        background.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
        ViewHelper.setBackground(settingsBackground, background);

        reportButtonClick.setOnClickListener(new LaunchApplicationClickListener(context));
        oppositeButtonClick.setOnClickListener(new ShutdownClickListener(application));
        reportButton.setOnClickListener(new ReportClickListener(this));
        reportWide.setOnClickListener(new ReportWideClickListener(this));

        // When the configuration disables perturbation declarations, the narrow and congestion
        // buttons get no listener. The congestion button may be absent from the layout, so it is
        // null-checked; the narrow button is assumed present.
        if(!application.getAppConfiguration().isPerturbationDeclarationDisabled()) {
            if(button_report_congestion != null) {
                button_report_congestion.setOnClickListener(new CongestionClickListener(this));
            }
            button_report_narrow.setOnClickListener(new NarrowClickListener(this));
        }
        // The opposite-way buttons are found again by id rather than through oppositeButton, so
        // these ids must exist in every layout the configuration can select.
        findViewById(R.id.settings_button_report_opposite).setOnClickListener(new OppositeReportClickListener(this));
        findViewById(R.id.settings_button_report_opposite_wide).setOnClickListener(new OppositeReportWideClickListener(this));

        // The opposite incident button is wired only when perturbation declarations are enabled,
        // the same rule the my-way narrow and congestion buttons follow.
        if(!application.getAppConfiguration().isPerturbationDeclarationDisabled()) {
            if(button_opposite_congestion != null){
                button_opposite_congestion.setOnClickListener(new OppositeCongestionClickListener(this));
            }
            findViewById(R.id.settings_button_report_opposite_incident).setOnClickListener(new OppositeIncidentClickListener(this));
        }

        // force layout initialisation
        updateLayout();

    }

    /**
     * Builds a launcher-style MAIN intent for the application's main activity class. It wraps it
     * in a PendingIntent with request code 0 and no flags, then sends it. If the PendingIntent was
     * canceled, the exception is swallowed and nothing happens.
     */
    static final void launchMainActivity(Context context) {
        // Launch main activity
        Intent intent = new Intent(context, CoyoteApplication.getInstance().getMainActivityClass());
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        PendingIntent mapActivity = PendingIntent.getActivity(context, 0, intent, 0);
        try {
            mapActivity.send();
        } catch (PendingIntent.CanceledException e) {
            // do nothing
        }
    }


   /**
    * Static and handed the application, so a click listener can call it without a reference to
    * this view.
    */
   static final void shutdownService(ICoyoteNewApplication application) {
        application.getServiceRepository().getService(ShutdownService.class).shutdown();
    }

    /**
     * For example, after onCountryChanged with RADARS this declares a mobile speed camera on the
     * driver's own way; with any other level, a risk zone.
     */
    final void reportMyWayRiskZone() {
        Tracker.getInstance().trackEvent(TrackingEventEnum.REPORT_OVERLAY);
        sendDeclaration(radars?Poi.POI_REALTIME_TYPE_MOBILE_SPEED_CAMERA:Poi.POI_REALTIME_TYPE_RISK_ZONE, PoiDirection.myWay);
    }

    /**
     * The perturbation reports, both ways, share the REPORT_PERTURBATION_OVERLAY tracking event
     * and differ only in POI type and direction.
     */
    final void reportMyWayIncident() {
        Tracker.getInstance().trackEvent(TrackingEventEnum.REPORT_PERTURBATION_OVERLAY);
        sendDeclaration(Poi.POI_REALTIME_TYPE_INCIDENT, PoiDirection.myWay);
    }

    final void reportMyWayRoadNarrow() {
        Tracker.getInstance().trackEvent(TrackingEventEnum.REPORT_PERTURBATION_OVERLAY);
        sendDeclaration(Poi.POI_REALTIME_TYPE_ROAD_NARROW, PoiDirection.myWay);
    }

    final void reportMyWayCongestion() {
        Tracker.getInstance().trackEvent(TrackingEventEnum.REPORT_PERTURBATION_OVERLAY);
        sendDeclaration(Poi.POI_REALTIME_TYPE_CONGESTION_WARNING, PoiDirection.myWay);
    }

    /**
     * Same choice of type as reportMyWayRiskZone, but sent with oppositeWay, which sendDeclaration
     * turns into true for prepareDeclaration.
     */
    final void reportOppositeRiskZone() {
        Tracker.getInstance().trackEvent(TrackingEventEnum.REPORT_OVERLAY);
        sendDeclaration(radars?Poi.POI_REALTIME_TYPE_MOBILE_SPEED_CAMERA:Poi.POI_REALTIME_TYPE_RISK_ZONE, PoiDirection.oppositeWay);
    }

    final void reportOppositeIncident() {
        Tracker.getInstance().trackEvent(TrackingEventEnum.REPORT_PERTURBATION_OVERLAY);
        sendDeclaration(Poi.POI_REALTIME_TYPE_INCIDENT, PoiDirection.oppositeWay);
    }

    final void reportOppositeRoadNarrow() {
        Tracker.getInstance().trackEvent(TrackingEventEnum.REPORT_PERTURBATION_OVERLAY);
        sendDeclaration(Poi.POI_REALTIME_TYPE_ROAD_NARROW, PoiDirection.oppositeWay);
    }

    final void reportOppositeCongestion() {
        Tracker.getInstance().trackEvent(TrackingEventEnum.REPORT_PERTURBATION_OVERLAY);
        sendDeclaration(Poi.POI_REALTIME_TYPE_CONGESTION_WARNING, PoiDirection.oppositeWay);
    }

    /**
     * Does nothing if valriLin is null, so no alert is declared and no broadcast is sent. The POI
     * type is set after prepareDeclaration, so it is the value in the model when declareAlert
     * runs.
     */
    private void sendDeclaration(Poi realTimeType, PoiDirection poiDirection) {
        if(valriLin != null) {
            DrasaTroModel declarationModel = new DrasaTroModel();
            valriLin.prepareDeclaration(declarationModel, poiDirection == PoiDirection.oppositeWay);
            declarationModel.setPoi(realTimeType);
            valriLin.declareAlert(declarationModel);
            // Broadcast only after declareAlert returns, so receivers see it after each
            // declaration made here.
            CustomLocalBroadcastManager.getInstance().sendBroadcast(new DeclarationOverlayIntent());
        }
    }

    /**
     * The speed panel callbacks, and the speed-limit and GPS ones below, are required by the
     * interfaces but deliberately left empty.
     */
    @Override
    public final void onSpeedChanged(int speedInKmh, int age) {

    }

    @Override
    public final void onOverspeedStateChanged(OverspeedDisplayModel$OverspeedDisplayState overspeedState) {

    }

    /**
     * Hides/shows overlay.
     *
     * @param nVisibility
     */
    @Override
    public void setVisibility(int nVisibility) {
        // Only a VISIBLE request resizes the panel; GONE and INVISIBLE go straight to the
        // superclass. The height is chosen from one of two dimension resources based on
        // countryUpdated and is written into the existing layout params. Because the superclass
        // call comes last, the visibility change lays the view out with the new height.
        if (nVisibility == VISIBLE) {
            if (!countryUpdated) {
                // container is dereferenced only inside this null check; panelLayout is the only
                // view checked for null here.
                if(panelLayout != null){
                    panelLayout.setVisibility(GONE);
                    container.getLayoutParams().height = (int) getContext().getResources().getDimension(2131165476);
                }

            } else {
                if(panelLayout != null){
                    panelLayout.setVisibility(VISIBLE);
                    container.getLayoutParams().height = (int) getContext().getResources().getDimension(2131165473);
                }
            }
            final ViewTreeObserver treeObserver = container.getViewTreeObserver();
            if (treeObserver.isAlive()) {
                treeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        container.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                });
            }
        }
        // Handle this only at the end.
        super.setVisibility(nVisibility);
    }


    /** Listeners redirection management **/

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is skipped in the layout editor, where the application singletons are not
        // available.
        if (isInEditMode()) {
            return;
        }

        // Each registration here is paired with a removal in onDetachedFromWindow, so the
        // singletons do not keep a detached view alive.
        SpeedPanelController.getInstance(ICoyoteNewApplication.getInstance()).addListener(this);
        // Registers on the valriLin returned by the application singleton, not on the field set in
        // init.
        CoyoteApplication.getInstance().getValriLin().addListener(this);

        CustomLocalBroadcastManager.getInstance().registerReceiver(settingsReceiver, SettingsConfigurationChangedReceiver.getIntentFilter() );
        //ajout listener sur la dispo des services
        countryServerUpdateService.addCountryChangeListener(this);

        //add scout view as listener
        if (this.scoutInfoOverlay != null) {
            this.scoutInfoOverlay.registerListeners();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Listeners are removed before super.onDetachedFromWindow, so no callback is registered
        // once the view starts detaching.
        ICoyoteNewApplication application = ICoyoteNewApplication.getInstance();
        SpeedPanelController.getInstance(application).removeListener(this);
        application.getValriLin().removeListener(this);
        CustomLocalBroadcastManager.getInstance().unregisterReceiver(settingsReceiver);
        //suppression listener
        countryServerUpdateService.removeCountryChangeListener(this);

        super.onDetachedFromWindow();

        //clearing scoutInfoOverlay from listeners
        if (this.scoutInfoOverlay != null) {
            this.scoutInfoOverlay.unregisterListeners();
        }

    }

    /**
     * Updates layout of component.
     */
    private void updateLayout() {
        // Posting defers the UpdateLayoutRunnable to the view's message queue, so it runs after
        // the current call returns. Calling it twice in init queues two runs.
        this.post(new UpdateLayoutRunnable(this));
    }


    /**
     * The last road model received; it stays null until on_scout_road is first called.
     */
    private ScoutRoadModel scoutRoad;

    @Override
    public void on_scout_road(ScoutRoadModel scoutroadModel) {
        scoutRoad = scoutroadModel;
        // Each new road model re-applies the current "opposite_scout" setting, whether or not it
        // changed.
        updateOppositeScout(CoyoteApplication.getInstance().getSettings().getBoolean("opposite_scout"));
    }

    @Override
    public void on_scout_zone(ScoutZoneModel scoutzoneModel) {
        // A null zone model returns early; a non-null one is not used here either.
        if(scoutzoneModel == null){
            return ;
        }

    }

    @Override
    public void on_scout_global_updated(int distance) {
    }

    @Override
    public void on_scout_reset() {
        return;
    }

    /**
     * Always stores the flag, even when there is no road model yet, so the change check in
     * onSettingsConfigurationChanged stays accurate.
     */
    private void updateOppositeScout(boolean oppositeCamE) {
        oppositeScout = oppositeCamE;
        if (scoutRoad == null) {
            return;
        }

    }

    @Override
    public final void onSettingsConfigurationChanged() {
        // For example, if the cache holds false and the setting now reads true,
        // updateOppositeScout(true) runs; if both read false, nothing happens.
        boolean opposite = CoyoteApplication.getInstance().getSettings().getBoolean("opposite_scout");
        if (oppositeScout != opposite) {
            updateOppositeScout(opposite);
        }
    }



    /**
     * Called when the country changes.
     */
    @Override
    public final void onCountryChanged(String countryCode, CountryServerUpdateService$ServiceLevel serviceLevel) {
        // For example, a RADARS level sets radars to true; any later non-RADARS level sets it back
        // to false, while countryUpdated stays true. The new height only takes effect on the next
        // setVisibility(VISIBLE) call.
        countryUpdated = true;
        radars = serviceLevel == CountryServerUpdateService$ServiceLevel.RADARS;
        updateLayout();
    }

    @Override
    public final void onSpeedLimitChanged(int ignored) {
        return;
    }

    @Override
    public final void onGpsStateChanged(boolean state) {

    }

    @Override
    public final void onSpeedLimitVisibilityChanged(boolean b) {

    }
}

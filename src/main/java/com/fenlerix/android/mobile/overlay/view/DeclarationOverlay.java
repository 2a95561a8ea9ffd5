/*
 * Shows an overlay with launch and close buttons and two rows of up to four declaration buttons.
 * Inflation styles the buttons with rounded backgrounds that change when pressed and wires their
 * listeners. A country server update listener runs only while the view is attached, and it only
 * sets a flag. Until that flag is set, making the overlay visible collapses the middle section to
 * a reduced height. After it is set, the two rows fill with declarations: the first row from all
 * declarations, the second from those the opposing-direction filter keeps. Every click entry point
 * routes to showBackgroundDeclaration, and each time the overlay is made visible the content
 * slides in from above once layout completes.
 */
package com.fenlerix.android.mobile.overlay.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.PaintDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;

import com.fenlerix.android.R;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.app.intent.DeclarationOverlayIntent;
import com.fenlerix.android.jump.utils.theme.StateListDrawableBuilder;
import eu.rennorex.android.view.NSFrameLayout;
import com.fenlerix.androidCommons.services.imagehandling.ImageLoaderService;
import com.fenlerix.androidCommons.services.imagehandling.ImageLoader;
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService;
import com.fenlerix.coyote.services.declaration.DrasaTroService;

import java.util.Collections;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.koin.java.KoinJavaComponent;

import declaration.AlertDeclaration2;

import alert.declaration.PendingDrasaTro;
import overlay.actions.BeepClickListener;
import overlay.actions.CancelClickListener;
import overlay.actions.ConfirmClickListener;
import overlay.actions.DeclarationActionClickListener;
import overlay.actions.DismissClickListener;
import overlay.actions.LaunchOrMenuClickListener;
import overlay.actions.OpposingDirectionPredicate;
import overlay.actions.ReportClickListener;
import overlay.actions.ShowDetailsClickListener;

public class DeclarationOverlay extends NSFrameLayout implements CountryServerUpdateService.CountryServerUpdateListener{
    public static final int DEFAULT_FLAG = 0;

    private ViewGroup contentContainer;
    private ViewGroup declarationContainer;
    /**
     * Set by onCountryUpdated and read in setVisibility to choose the reduced or full layout;
     * nothing shown here sets it back to false.
     */
    private boolean countryUpdated = false;
    /**
     * May be null if the inflated layout lacks the view; setVisibility checks before use.
     */
    private LinearLayout middleLayout;
    /**
     * A rounded rectangle the size of the declaration container, offset by an 8.67 dp margin,
     * rebuilt in the layout callback after each show.
     */
    private Path roundedPath;
    private CountryServerUpdateService countryServerUpdateService;
    private ImageLoader imageLoader;
    /**
     * Shown on attach and hidden on detach.
     */
    private NavScoutInfoOverlay navScoutInfo;

    public DeclarationOverlay(Context context) {
        this(context, null);
    }

    public DeclarationOverlay(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeclarationOverlay(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }


    @Override
    protected final void initView(final Context context, AttributeSet attrs) {
        final CoyoteApplication app = (CoyoteApplication) context.getApplicationContext();
        countryServerUpdateService = KoinJavaComponent.get(CountryServerUpdateService.class);
        imageLoader= KoinJavaComponent.get(ImageLoaderService.class);

        /* Layout setup */
        inflate(context, R.layout.overlay_declaration, this);

        middleLayout = findViewById(R.id.overlay_declaration_middle);

        /* Views */
        contentContainer = findViewById(R.id.container);
        declarationContainer = findViewById(R.id.declaration_container);

        ImageView yourWayIcon = findViewById(R.id.overlay_your_way);
        ImageView oppositeWayIcon = findViewById(R.id.overlay_opposite_way);
        ImageView declarationBackground = findViewById(R.id.overlay_declaration_background);
        navScoutInfo = findViewById(R.id.nav_scout_info);
        navScoutInfo.onShow();


        ImageButton launchButton = findViewById(R.id.overlay_launch_coyote);
        ImageButton closeButton = findViewById(R.id.overlay_close_coyote);


        // 5.5 dp turned into pixels for the screen density; at density 2.0 this is 11 px.
        final float borderRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.5F, getResources().getDisplayMetrics());
        final PaintDrawable launchButtonDrawable = new PaintDrawable(ResourcesCompat.getColor(getResources(), R.color.overlay_button_coyote_background, context.getTheme()));
        // Corner radii come as x,y pairs for top-left, top-right, bottom-right and bottom-left, so
        // the launch button rounds only its bottom-left corner.
        launchButtonDrawable.setCornerRadii(new float[] {0,0,0,0,0,0, borderRadius, borderRadius});
        final PaintDrawable launchButtonPressedDrawable = new PaintDrawable(ResourcesCompat.getColor(getResources(), R.color.overlay_button_coyote_pressed_background, context.getTheme()));
        launchButtonPressedDrawable.setCornerRadii(new float[] {0,0,0,0,0,0, borderRadius, borderRadius});
        final StateListDrawableBuilder launchButtonBuilder = StateListDrawableBuilder.create();
        launchButtonBuilder.addState(launchButtonPressedDrawable, StateListDrawableBuilder.State.PRESSED);
        // The normal launch background is registered for every state, with the pressed one
        // registered first.
        launchButtonBuilder.addState(launchButtonDrawable, StateListDrawableBuilder.State.ALL);
        launchButton.setBackground(launchButtonBuilder.build());

        final PaintDrawable closeButtonDrawable = new PaintDrawable(ResourcesCompat.getColor(getResources(), R.color.overlay_button_close_background, context.getTheme()));
        // The close button rounds only its bottom-right corner, the mirror of the launch button.
        closeButtonDrawable.setCornerRadii(new float[] {0,0,0,0,borderRadius, borderRadius, 0, 0});
        final PaintDrawable closeButtonPressedDrawable = new PaintDrawable(ResourcesCompat.getColor(getResources(), R.color.overlay_button_close_pressed_background, context.getTheme()));
        closeButtonPressedDrawable.setCornerRadii(new float[] {0,0,0,0,borderRadius, borderRadius, 0, 0});
        final StateListDrawableBuilder closeButtonBuilder = StateListDrawableBuilder.create();
        closeButtonBuilder.addState(closeButtonPressedDrawable, StateListDrawableBuilder.State.PRESSED);
        // The close button's normal background is tied to the not-pressed state, unlike the
        // catch-all state used for launch.
        closeButtonBuilder.addState(closeButtonDrawable, StateListDrawableBuilder.State.NOT_PRESSED);
        closeButton.setBackground(closeButtonBuilder.build());


        final PaintDrawable backrgoundDrawable = new PaintDrawable(ResourcesCompat.getColor(getResources(), R.color.overlay_declaration_background, context.getTheme()));
        // The declaration background has all four corners rounded with the same radius.
        backrgoundDrawable.setCornerRadii(new float[] {
                borderRadius,borderRadius,
                borderRadius,borderRadius,
                borderRadius,borderRadius,
                borderRadius,borderRadius
        });
        declarationBackground.setBackground(backrgoundDrawable);

        launchButton.setOnClickListener(new LaunchOrMenuClickListener(context, 0));
        // One shared listener instance is used for the close button.
        closeButton.setOnClickListener(BeepClickListener.INSTANCE);
    }

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isInEditMode()) {
            return;
        }
        // The listener is registered only while attached, so updates that arrive while detached
        // are missed; the flag keeps its value across detach.
        countryServerUpdateService.addListener(this);

        //NavScoutInfos
        if (navScoutInfo != null) {
            navScoutInfo.onShow();
        }

    }

    @Override
    protected final void onDetachedFromWindow() {
        // The listener is removed before the parent's detach runs.
        countryServerUpdateService.removeListener(this);

        super.onDetachedFromWindow();

        if (navScoutInfo != null) {
            navScoutInfo.onHide();
        }
    }

    @Override
    public final void onCountryUpdated(String countryCode, CountryServerUpdateService.ServiceLevel serviceLevel) {
        countryUpdated = true;
    }

    @Override
    public void setVisibility(int visibility) {
        // Only VISIBLE rebuilds the content; other values go straight to the parent. The rebuild
        // runs before super.setVisibility, so the buttons are ready when the view appears.
        if(visibility == VISIBLE) {
            if(!countryUpdated) {
                if(middleLayout != null) {
                    middleLayout.setVisibility(GONE);
                    ViewGroup.LayoutParams params = declarationContainer.getLayoutParams();
                    // The container height drops to the reduced dimension while the middle section
                    // is hidden.
                    params.height = (int) getContext().getResources().getDimension(R.dimen.overlay_reduced_height);
                }
            } else {

                final CoyoteApplication app = (CoyoteApplication) getContext().getApplicationContext();
                final DrasaTroService drasaTroService = KoinJavaComponent.get(DrasaTroService.class);

                // set up the background declaration type
                drasaTroService.declareTypes(Collections.singletonList(DrasaTroService.DrasaTroType.BACKGROUND));


                final List<AlertDeclaration2> allDeclarations = drasaTroService.getDeclarations();

                // compute opposite direction alerts
                final List<AlertDeclaration2> oppositeAlertDeclarations = StreamSupport.stream(allDeclarations)
                        .filter(OpposingDirectionPredicate.INSTANCE)
                        .collect(Collectors.toList());


                final ImageButton yourAlert1 = findViewById(R.id.my_way_alert_1);
                final ImageButton yourAlert2 = findViewById(R.id.my_way_alert_2);
                final ImageButton yourAlert3 = findViewById(R.id.my_way_alert_3);
                final ImageButton yourAlert4 = findViewById(R.id.my_way_alert_4);
                final ImageButton oppositeAlert1 = findViewById(R.id.opposite_alert_1);
                final ImageButton oppositeAlert2 = findViewById(R.id.opposite_way_alert_2);
                final ImageButton oppositeAlert3 = findViewById(R.id.opposite_way_alert_3);
                final ImageButton oppositeAlert4 = findViewById(R.id.opposite_way_alert_4);

                // Slot n takes element n-1 only when the list is long enough; with two
                // declarations slots 1 and 2 are filled and slots 3 and 4 are null, which
                // loadDeclarationIcon skips.
                AlertDeclaration2 yourAlertDecl1 = allDeclarations.size() > 0 ? allDeclarations.get(0) : null;
                AlertDeclaration2 yourAlertDecl2 = allDeclarations.size() > 1 ? allDeclarations.get(1) : null;
                AlertDeclaration2 yourAlertDecl3 = allDeclarations.size() > 2 ? allDeclarations.get(2) : null;
                AlertDeclaration2 yourAlertDecl4 = allDeclarations.size() > 3 ? allDeclarations.get(3) : null;
                AlertDeclaration2 oppositeAlertDecl1 = oppositeAlertDeclarations.size() > 0 ? oppositeAlertDeclarations.get(0) : null;
                AlertDeclaration2 oppositeAlertDecl2 = oppositeAlertDeclarations.size() > 1 ? oppositeAlertDeclarations.get(1) : null;
                AlertDeclaration2 oppositeAlertDecl3 = oppositeAlertDeclarations.size() > 2 ? oppositeAlertDeclarations.get(2) : null;
                AlertDeclaration2 oppositeAlertDecl4 = oppositeAlertDeclarations.size() > 3 ? oppositeAlertDeclarations.get(3) : null;


                loadDeclarationIcon(yourAlertDecl1, yourAlert1);
                loadDeclarationIcon(yourAlertDecl2, yourAlert2);
                loadDeclarationIcon(yourAlertDecl3, yourAlert3);
                loadDeclarationIcon(yourAlertDecl4, yourAlert4);
                loadDeclarationIcon(oppositeAlertDecl1, oppositeAlert1);
                loadDeclarationIcon(oppositeAlertDecl2, oppositeAlert2);
                loadDeclarationIcon(oppositeAlertDecl3, oppositeAlert3);
                loadDeclarationIcon(oppositeAlertDecl4, oppositeAlert4);


                // Each button gets a different listener type and may receive a null declaration;
                // if that null reaches showBackgroundDeclaration, nothing is committed or
                // broadcast.
                yourAlert1.setOnClickListener(new DeclarationActionClickListener(this, yourAlertDecl1, 0));
                yourAlert2.setOnClickListener(new ShowDetailsClickListener(this, yourAlertDecl2));
                yourAlert3.setOnClickListener(new DeclarationActionClickListener(this, yourAlertDecl3, 1));
                // The fourth button in each row is null-checked because the layout may not contain
                // it; the first three are used without a check.
                if (yourAlert4 != null) {
                    yourAlert4.setOnClickListener(new CancelClickListener(this, yourAlertDecl4));
                }
                oppositeAlert1.setOnClickListener(new ConfirmClickListener(this, oppositeAlertDecl1));
                oppositeAlert2.setOnClickListener(new ReportClickListener(this, oppositeAlertDecl2));
                oppositeAlert3.setOnClickListener(new DismissClickListener(this, oppositeAlertDecl3));
                if (oppositeAlert4 != null) {
                    oppositeAlert4.setOnClickListener(new DeclarationActionClickListener(this, oppositeAlertDecl4, 1));
                }


                if(middleLayout != null){
                    middleLayout.setVisibility(VISIBLE);
                    ViewGroup.LayoutParams params = declarationContainer.getLayoutParams();
                    // With the middle section shown, the container takes the full height without
                    // the bottom bar.
                    params.height = (int) getContext().getResources().getDimension(R.dimen.overlay_declaration_height_without_bottom_bar);
                }
            }

            final ViewTreeObserver vto = declarationContainer.getViewTreeObserver();
            // A ViewTreeObserver that is no longer alive throws when a listener is added, so
            // registration is skipped in that case.
            if(vto.isAlive()) {
                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @SuppressLint("NewApi")
                    @Override
                    public final void onGlobalLayout() {
                        contentContainer.getViewTreeObserver().removeOnGlobalLayoutListener( this );

                        float marginY = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.67F, getResources().getDisplayMetrics());

                        // Setting Y to the current Y minus the height moves the content up by its
                        // own height; e.g. at 120 px high it starts at translationY -120 and then
                        // slides down to 0 over 500 ms.
                        contentContainer.setY(contentContainer.getY() - contentContainer.getHeight());
                        contentContainer.animate().translationY(0).setDuration(500);

                        final float borderRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.5F, getResources().getDisplayMetrics());


                        roundedPath = new Path();
                        // The rectangle runs from (m, m) to (m + width, m + height), with m the
                        // 8.67 dp margin in pixels.
                        roundedPath.addRoundRect(new RectF(marginY, marginY, marginY + declarationContainer.getWidth(), marginY + declarationContainer.getHeight()), borderRadius, borderRadius,  Path.Direction.CW);

                    }
                });
            }
        }
        super.setVisibility(visibility);
    }


    /**
     * Returns with no broadcast for a null alert. Otherwise it fills the pending BACKGROUND
     * declaration, if one exists, with the alert and a same-way direction and commits it. The
     * broadcast is sent even when no pending declaration is found.
     */
    private void showBackgroundDeclaration(AlertDeclaration2 alert) {
        if(alert == null)
            return;
        final CoyoteApplication app = (CoyoteApplication) getContext().getApplicationContext();
        final DrasaTroService drasaTroService = KoinJavaComponent.get(DrasaTroService.class);
        final PendingDrasaTro declarationFrontal = (PendingDrasaTro) drasaTroService.getDeclaration(
                DrasaTroService.DrasaTroType.BACKGROUND);
        if(declarationFrontal != null) {
            declarationFrontal.setAlert(alert);
            // The direction is always set to same-way, whichever row the click came from.
            declarationFrontal.setOppositeWay(false);
            declarationFrontal.commit();
        }
        CustomLocalBroadcastManager.getInstance().sendBroadcast(new DeclarationOverlayIntent());
    }

    /**
     * Does nothing for a null declaration or a missing view, so that slot's button keeps whatever
     * image it already had.
     */
    private void loadDeclarationIcon(AlertDeclaration2 drasaTro, ImageView imageView) {
        if(drasaTro == null)
            return;
        if (imageView != null) {
            // The view is switched to a software layer before its icon is loaded.
            imageView.setLayerType(LAYER_TYPE_SOFTWARE, null);
            // The icon is set on the view's thread, whatever thread the load completes on.
            imageLoader.load(drasaTro.getIconUrl()).addCallback(drawable -> imageView.post(() -> imageView.setImageDrawable(drawable)));
        }
    }


    /**
     * The eight click entry points all behave the same: each shows the given alert as
     * a background declaration.
     */
    public static void onDisableMuteClicked(DeclarationOverlay declarationOverlay, AlertDeclaration2 alert) {
        declarationOverlay.showBackgroundDeclaration(alert);
    }

    public static void onRestartNavigationClicked(DeclarationOverlay declarationOverlay, AlertDeclaration2 alert) {
        declarationOverlay.showBackgroundDeclaration(alert);
    }

    public static void onShowDetailsClicked(DeclarationOverlay declarationOverlay, AlertDeclaration2 alert) {
        declarationOverlay.showBackgroundDeclaration(alert);
    }

    public static void onCancelClicked(DeclarationOverlay declarationOverlay, AlertDeclaration2 alert) {
        declarationOverlay.showBackgroundDeclaration(alert);
    }

    public static void onConfirmClicked(DeclarationOverlay declarationOverlay, AlertDeclaration2 alert) {
        declarationOverlay.showBackgroundDeclaration(alert);
    }

    public static void onReportClicked(DeclarationOverlay declarationOverlay, AlertDeclaration2 alert) {
        declarationOverlay.showBackgroundDeclaration(alert);
    }

    public static void onDismissClicked(DeclarationOverlay declarationOverlay, AlertDeclaration2 alert) {
        declarationOverlay.showBackgroundDeclaration(alert);
    }

    public static void onDeclarationAlertZ(DeclarationOverlay declarationOverlay, AlertDeclaration2 alert) {
        declarationOverlay.showBackgroundDeclaration(alert);
    }
}

/*
 * Draws a compact scout summary made of a count, three quality stars and a zone or road icon, and
 * can raise a tutorial overlay over itself. It listens for scout data, profile changes, theme
 * changes and speed-panel events, which are registered in onStart and removed in onStop. Each data
 * callback writes the fields on the calling thread and posts the view changes through post() or
 * the main looper. The first scout callback with a non-zero count starts the tutorial logic if the
 * cached flag says it is not done. Preference counters gate that logic, and it waits for layout
 * when the view has no size yet.
 */
package com.fenlerix.android.jump.view.component.scout;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordevia.tutohelper.helper.DeviceHelper;
import com.lordevia.tutohelper.model.MaskedLayerModel;
import com.lordevia.tutohelper.view.MaskedLayer;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.SpeedPanelController;
import com.fenlerix.android.frontend.R;
import com.fenlerix.android.jump.view.component.speedpanel.ScoutStarDrawableProvider;
import com.fenlerix.android.jump.view.component.speedpanel.ScoutStarsPanelController;
import com.fenlerix.android.jump.view.component.speedpanel.UIResourcesScoutStarDrawableProvider;
import com.fenlerix.android.tutooverlay.CoyoteOverlayTutoService;
import com.fenlerix.android.ui.helper.ScoutDisplay;
import com.fenlerix.androidCommons.model.tutorial.Tutorial;
import com.fenlerix.library.common.listener.profile.UpdateProfileConfigListener;
import com.fenlerix.library.common.listener.scouts.ScoutDataListener;
import com.fenlerix.library.common.model.overspeed.OverspeedDisplayModel;
import com.fenlerix.library.common.model.scouts.ScoutRoadModel;
import com.fenlerix.library.common.model.scouts.ScoutZoneModel;
import com.fenlerix.theme.UIResourceManager;

import eu.rennorex.android.view.NSFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class NavScoutInfoOverlay extends NSFrameLayout implements SpeedPanelController.ISpeedPanelListener, UpdateProfileConfigListener,
      ScoutDataListener, UIResourceManager.IThemeChangedListener {

  protected TextView scoutNumberText;
  protected ImageView iconView;
  private ImageView separatorView;
  protected TextView distanceText;
  protected TextView distanceUnitText;
  private boolean expertLocked;

  private ScoutStarsPanelController starsPanel;

  /**
   * Holds -1 when no zone count is on screen, so the next zone update reposts its texts. Road
   * updates and resets set it back to -1 because they overwrite the same text views.
   */
  private int lastScoutCount = -1;

  /**
   * Star index handed to the stars controller; it is 0 after initialisation and after a reset.
   */
  private int scoutQuality;
  /**
   * zoneMode selects the zone or road icon in updateIcon. overspeedTutorActive keeps the last
   * computed overspeed flag, which onThemeChanged replays to the subclass hook.
   */
  protected boolean zoneMode, overspeedTutorActive;
  /**
   * Cached tutorial status. It is read in onStart and re-read in showTutorialIfNeeded, and it
   * decides whether scout callbacks try the tutorial at all.
   */
  private boolean tutorialDone;
  /**
   * Set while a one-shot layout listener is waiting, so repeated scout callbacks on an unsized
   * view register only one listener.
   */
  private boolean tutorialLayoutPending;

  private final static String scoutTutorialId = Tutorial.TUTO_SCOUT.getId();

  public NavScoutInfoOverlay(Context context) {
    super(context);
  }

  public NavScoutInfoOverlay(Context context, AttributeSet set) {
    super(context, set);
  }

  public NavScoutInfoOverlay(Context context, AttributeSet set, int defStyleAttr) {
    super(context, set, defStyleAttr);
  }

  @Override
  protected void initView(Context context, AttributeSet attrs) {
    // Subclasses may swap the layout through getLayoutId, but it must still contain every id
    // looked up below, plus R.id.content, which showTutorialIfNeeded uses.
    inflateLayout(context, getLayoutId(), this);

    this.scoutNumberText =  findViewById(R.id.scout_number);
    this.separatorView = findViewById(R.id.scout_separator);
    this.distanceText =  findViewById(R.id.scout_distance);
    this.distanceUnitText =  findViewById(R.id.scout_distance_unit);
    this.iconView = findViewById(R.id.scout_icon);

    // The star views go to the controller in order; subclasses can change the star images by
    // overriding createStarDrawableProvider.
    final ImageView[] starViews = {
            findViewById(R.id.star_1),
            findViewById(R.id.star_2),
            findViewById(R.id.star_3)
    };
    this.starsPanel = new ScoutStarsPanelController(starViews, createStarDrawableProvider());

    this.scoutQuality = 0;
    // Starting in zone mode makes the first icon drawn the zone icon.
    this.zoneMode = true;
  }

  protected ScoutStarDrawableProvider createStarDrawableProvider() {
    return new UIResourcesScoutStarDrawableProvider();
  }

  protected int getLayoutId() {
    return R.layout.nav_scout_info_overlay;
  }

  @Override
  public void onStart() {
    CoyoteApplication application = CoyoteApplication.getInstance();
    expertLocked = ! application.getProfileManager().getConfiguration().isModeExpertAvailable();
    application = (CoyoteApplication) getContext().getApplicationContext();
    // The tutorial status is read here and otherwise refreshed only inside showTutorialIfNeeded.
    tutorialDone = application.getServiceRepository().get(CoyoteOverlayTutoService.class).isTutorialDone(scoutTutorialId);
    application.getUIResourceManager().addThemeChangedListener(this);
    application.getListenerRegistry().addScoutDataListener(this);
    application.getListenerRegistry().addProfileConfigListener("UnlockConfig", this);
    SpeedPanelController.getInstance(getContext()).addListener(this);
    // The expert flag was read above, so a locked profile hides the view as soon as it starts.
    updateVisibility();
  }

  @Override
  public final void onStop() {
    CoyoteApplication application = (CoyoteApplication) getContext().getApplicationContext();
    // hideTutorial is called whether or not a tutorial was shown.
    application.getServiceRepository().get(CoyoteOverlayTutoService.class).hideTutorial();
    application.getUIResourceManager().removeThemeChangedListener(this);
    application.getListenerRegistry().removeScoutDataListener(this);
    application.getListenerRegistry().removeProfileConfigListener("UnlockConfig", this);
    SpeedPanelController.getInstance(getContext()).removeListener(this);
  }

  // UIResourceManager.IThemeChangedListener

  @Override
  public void onThemeChanged(UIResourceManager resources) {
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.67f, getContext().getResources().getDisplayMetrics());
    // Replays the stored overspeed flag to the subclass hook and then redraws the stars and icon
    // with the new resources. onOverspeedDisplayStateChanged reuses this whole method as its
    // refresh.
    onOverspeedStateChanged(overspeedTutorActive);
    updateStars(resources);
    updateIcon(resources);
}

  protected void updateIcon(final UIResourceManager resourceManager) {
    iconView.setImageDrawable(
            resourceManager.getDrawable(zoneMode
                ? "CoyoteSpeedPanelScoutZone"
                : "CoyoteSpeedPanelScoutRoad")
    );
  }

  /**
   * Either GONE when locked or VISIBLE otherwise; INVISIBLE is never set, and VISIBLE is applied
   * only when the view is not already visible.
   */
  final void updateVisibility() {
    if ( expertLocked ) {
      setVisibility(View.GONE);
    }
    else  {
      if ( getVisibility() != View.VISIBLE ) {
        setVisibility(View.VISIBLE);
      }
    }
  }

  protected final void updateStars(UIResourceManager resources) {
    starsPanel.updateStars(scoutQuality, resources);
  }

  @Override
  public void on_scout_zone(ScoutZoneModel model) {
    final UIResourceManager resourceManager = CoyoteApplication.getInstance().getUIResourceManager();

    zoneMode = true;
    scoutQuality = ScoutDisplay.getZoneQuality(model.getQuality());
    // The count is the sum of the three directions; for example front 2, right 1 and left 0 give
    // 3. A second call that also gives 3 then posts only the star and icon refresh.
    final int scoutCount = model.getFrontCount() + model.getRightCount() + model.getLeftCount();
    // Texts are reposted only when the count changes. Quality is stored and the stars and icon are
    // redrawn on every call.
    post(new Runnable() {
      @Override
      public void run() {
        updateStars(resourceManager);
        updateIcon(resourceManager);
      }
    });
    if ( lastScoutCount != scoutCount ) {
      lastScoutCount = scoutCount;
      post(new Runnable() {
        @Override
        public void run() {
          // A zero count shows hyphens in both text views and hides the separator and unit. A
          // non-zero count puts the number in distanceText and leaves scoutNumberText as it was.
          if ( scoutCount == 0 ) {
            scoutNumberText.setText(R.string.hyphen);
            scoutNumberText.setVisibility(View.VISIBLE);

            separatorView.setVisibility(View.GONE);
            distanceText.setText(R.string.hyphen);
            distanceText.setVisibility(View.VISIBLE);

            distanceUnitText.setVisibility(View.GONE);
          } else {
            separatorView.setVisibility(View.VISIBLE);
            String valueText = String.valueOf(scoutCount);
            distanceText.setText(valueText);
            distanceUnitText.setVisibility(View.VISIBLE);
          }
        }
      });
    }
    // The tutorial is tried only when at least one scout is present and the cached flag says it is
    // not done.
    if ( scoutCount > 0 && ! tutorialDone ) {
      showTutorialIfNeeded();
    }
  }

  protected Drawable getZoneIcon(final UIResourceManager resourceManager) {
    return resourceManager.getDrawable("CoyoteSpeedPanelScoutZone");
  }

  @Override
  public void on_scout_road(ScoutRoadModel model) {
    final UIResourceManager resourceManager = CoyoteApplication.getInstance().getUIResourceManager();
    // The "opposite_scout" parameter tells ScoutDisplay whether opposite-way scouts count toward
    // the quality and the count.
    boolean opposite = CoyoteApplication.getInstance().getParametersService().getBoolean("opposite_scout");

    zoneMode = false;
    // Reset so that a later zone update reposts its texts, because this road update always
    // overwrites them without checking for repeats.
    lastScoutCount = -1;
    scoutQuality = ScoutDisplay.getRoadQuality(model.getScoutQualityOnSameWay(), model.getScoutQualityOnOppositeWay(), opposite);

    final int scoutCount = ScoutDisplay.getRoadScoutCount(model.getScoutsCountOnSameWay(), model.getScoutsCountOnOppositeWay(), opposite);
    post(new Runnable() {
      @Override
      public void run() {
        // With no scouts, scoutNumberText is hidden and distanceText shows a hyphen. Otherwise
        // distanceText shows the count, scoutNumberText shows a hyphen, and the unit stays hidden
        // in both cases.
        if ( scoutCount == 0 ) {
          scoutNumberText.setText(R.string.hyphen);
          scoutNumberText.setVisibility(View.GONE);

          distanceUnitText.setVisibility(View.GONE);

          separatorView.setVisibility(View.GONE);
          distanceText.setText(R.string.hyphen);
          distanceText.setVisibility(View.VISIBLE);
        } else {
          separatorView.setVisibility(View.VISIBLE);
          scoutNumberText.setText(R.string.hyphen);
          scoutNumberText.setVisibility(View.VISIBLE);

          String valueText = String.valueOf(scoutCount);
          distanceText.setText(valueText);
          distanceUnitText.setVisibility(View.GONE);
        }
        updateStars(resourceManager);
        updateIcon(resourceManager);
      }
    });
    if ( scoutCount > 0 && ! tutorialDone ) {
      showTutorialIfNeeded();
    }
  }

  /**
   * Returns early when expert mode is locked or the layout has no R.id.content view. It reads
   * "_count" (default 0) and "_launch" (default 1) from the tutorial service's preferences. The
   * count is incremented once the launch threshold is met, but the display test uses the value
   * read before that increment. For example, if getCountBeforeShowing returned 2, a stored count
   * of 2 passes and is saved as 3, while a stored count of 1 fails and becomes 2.
   */
  final void showTutorialIfNeeded() {
    if ( expertLocked ) {
      return;
    }
    View content = findViewById(R.id.content);
    if ( content == null ) {
      return;
    }
    ViewGroup.MarginLayoutParams contentMarginLayoutParams = (ViewGroup.MarginLayoutParams) content.getLayoutParams();
    CoyoteApplication app = (CoyoteApplication) getContext().getApplicationContext();
    CoyoteOverlayTutoService service = app.getServiceRepository().get(CoyoteOverlayTutoService.class);
    SharedPreferences sp = app.getSharedPreferences(service.getPreferencesName(), Context.MODE_PRIVATE);
    int openingCount = sp.getInt(scoutTutorialId+"_count", 0);
    int launchCount = sp.getInt(scoutTutorialId +"_launch", 1);

    // Incrémentation du nombre d'ouverture du tutoriel
    if (launchCount >= Tutorial.TUTO_SCOUT.getAppLaunchCountBeforeShowing()) {
      sp.edit().putInt(scoutTutorialId + "_count", openingCount + 1).apply();
    }

    // Lire une fois de plus le status du tuto
    tutorialDone = service.isTutorialDone(scoutTutorialId);

    // Afficher si le nombre d'ouverture est valide
    if (openingCount >= Tutorial.TUTO_SCOUT.getCountBeforeShowing() && !tutorialDone) {
      // The mask rectangle comes from this view's bounds, so it is built only once the view has a
      // size.
      if ( (getWidth() > 0) && (getHeight() > 0) ) {
        List<MaskedLayerModel> list = new ArrayList<>();
        Rect target = DeviceHelper.getViewRect(this);
        // Pulls the right edge in by the content's right margin; for example a rect right of 500
        // with a margin of 20 becomes 480.
        target.right -= contentMarginLayoutParams.rightMargin;
        // A single rectangular CUT layer over the target.
        MaskedLayerModel model = new MaskedLayerModel(
                target,
                MaskedLayer.MaskOption.CUT,
                MaskedLayer.MaskForm.RECT);
        list.add(model);
        service.showTutorial(scoutTutorialId, list, target);
      }
      else if ( ! tutorialLayoutPending ) {
        tutorialLayoutPending = true;
        this.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
          @Override
          public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            NavScoutInfoOverlay.this.removeOnLayoutChangeListener(this);
            tutorialLayoutPending = false;
            NavScoutInfoOverlay.this.showTutorialIfNeeded();
          }
        });
      }
    }
  }

  protected Drawable getRoadIcon(final UIResourceManager resourceManager) {
    return resourceManager.getDrawable("CoyoteSpeedPanelScoutRoad");
  }

  @Override
  public void on_scout_global_updated(int qualityIndex) {
    // Stars are reposted only when the index actually changes.
    if (qualityIndex != scoutQuality ) {
      scoutQuality = qualityIndex;
      post(new Runnable() {
        @Override
        public void run() {
          updateStars(CoyoteApplication.getInstance().getUIResourceManager());
        }
      });
    }
  }

  // ScoutDataListener

  @Override
  public void on_scout_reset() {
    final UIResourceManager resourceManager = CoyoteApplication.getInstance().getUIResourceManager();

    // Clears the quality and the count sentinel. The posted block resets the texts to hyphens and
    // hides the separator and unit, but it does not change the visibility of the text views or
    // redraw the icon.
    scoutQuality = 0;
    lastScoutCount = -1;
    post(new Runnable() {
      @Override
      public void run() {
        scoutNumberText.setText(R.string.hyphen);
        separatorView.setVisibility(View.GONE);
        distanceText.setText(R.string.hyphen);
        distanceUnitText.setVisibility(View.GONE);
        updateStars(resourceManager);
      }
    });
  }

  /**
   * Subclass hook, called from onThemeChanged with the stored overspeed flag; the default does
   * nothing.
   */
  protected void onOverspeedStateChanged(boolean showScoutInfoText) {}

  @Override
  public final void onOverspeedDisplayStateChanged(OverspeedDisplayModel.OverspeedDisplayState state) {
    UIResourceManager resourceManager = CoyoteApplication.getInstance().getUIResourceManager();

    // True for UNKNOWN and for every state declared at or after OVERSPEED_TUTOR_ONLY, so
    // reordering the enum changes this result.
    boolean showScoutInfoText =
        state.ordinal() >= OverspeedDisplayModel.OverspeedDisplayState.OVERSPEED_TUTOR_ONLY.ordinal()
        || OverspeedDisplayModel.OverspeedDisplayState.UNKNOWN == state;
    // A full theme refresh is posted only when the flag flips.
    if ( overspeedTutorActive != showScoutInfoText ) {
      overspeedTutorActive = showScoutInfoText;
      post(new Runnable() {
        @Override
        public void run() {
          onThemeChanged(resourceManager);
        }
      });
    }
  }

  // UpdateProfileConfigListener

  @Override
  public void onProfilesUpdated(String configCode) {
    expertLocked = ! CoyoteApplication.getInstance().getProfileManager().getConfiguration().isModeExpertAvailable();
    // The flag is written on the calling thread, and the visibility change runs on the main
    // looper.
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        updateVisibility();
      }
    });
  }

  /**
   * The remaining speed-panel callbacks are empty; of the speed-panel events, only overspeed
   * display changes affect this view.
   */
  @Override
  public final void onAngleChanged(int angle) {}

  @Override
  public final void onTutorStateChanged(boolean tutorActivated) {}

  @Override
  public final void onTutorDisplayChanged(boolean tutorActivated) {}

  @Override
  public final void onSpeedChanged(int currentSpeed, int speedLimit) {
  }
}

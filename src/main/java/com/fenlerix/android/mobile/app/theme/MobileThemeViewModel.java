/*
 * Supplies the mobile app's themed colors, color state lists, drawables, bitmaps and raw icon
 * bytes to data-bound views and to map code. Each getter looks up resources through helpers
 * inherited from BaseThemeViewModel (getColor, getDrawable, getColorDrawable, getBitmap,
 * getResourceBytes, getResources) and builds a new object on every call. The class holds no
 * instance fields, only static radius and stroke constants, so no call order is required between
 * getters. Touch and enabled feedback is encoded as state lists, built either through
 * StateListDrawableBuilder and StateListColorBuilder or as raw ColorStateList arrays. Shapes come
 * from RoundedRectDrawableUtils. The map-facing overrides either take an isNight flag that picks a
 * day or night resource variant, or map a guidance instruction icon to a resource through
 * MobileInstructionThemeKeyHelper.
 */
package com.fenlerix.android.mobile.app.theme;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.util.TypedValue;

import androidx.annotation.ColorInt;
import androidx.databinding.Bindable;

import com.fenlerix.android.R;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;
import com.fenlerix.android.jump.activity.utils.BaseThemeViewModel;
import com.fenlerix.android.jump.activity.utils.ExpertScoutColors;
import com.fenlerix.android.jump.utils.theme.StateListColorBuilder;
import com.fenlerix.android.jump.utils.theme.StateListDrawableBuilder;
import com.fenlerix.androidCommons.services.AndroidApplicationLifecycleService;
import com.fenlerix.androidCommons.services.imagehandling.ThemeKeyMapper;
import com.fenlerix.coyote.maps.app.theme.MapThemeViewModel;
import com.fenlerix.coyote.maps.model.instructions.GuidanceInstructionIcon;
import com.fenlerix.coyote.services.dayNight.DayNightModeService;

public class MobileThemeViewModel extends BaseThemeViewModel implements MapThemeViewModel {

    /**
     * Corner radius handed to RoundedRectDrawableUtils for the all-corner alert panel shapes and
     * for the bottom corners of getNavPanelBottomCornerDrawable. It has the same value as
     * BAR_BUTTON_ROUND and PANEL_ROUND, but each constant is read at different call sites, so
     * changing this one leaves bottom-bar buttons and nav panels untouched.
     */
    private static final float ACTION_BUTTON_ROUND = 7.7f;
    /**
     * Radius used by createBottomBarButtonDrawable for both the pressed and the idle shape, so the
     * four top-corner button getters share it.
     */
    private static final float BAR_BUTTON_ROUND = 7.7f;
    /**
     * Radius read only by getNavPanelBottomDrawable and getNavPanelBottomRoundedDrawable.
     */
    private static final float PANEL_ROUND = 7.7f;
    /**
     * Radius shared by the four dialog button getters, so the bottom-left, bottom and bottom-right
     * pieces of a dialog's button row keep matching corners.
     */
    private static final float DIALOG_BUTTON_ROUND = 9.6f;
    /**
     * Read by getButtonBackground, getPrimaryButtonSmallDrawable and getSecondaryButtonDrawable;
     * getPrimaryButtonDrawable passes 27f instead, so changing this value does not resize the
     * large primary button.
     */
    private static final float PRIMARY_BUTTON_ROUND = 21.6f;
    /**
     * Stroke width passed to createStrokedRoundRectDrawable in getMenuVolumeLeftDrawable and
     * getMenuVolumeRightDrawable for all three states of each, so the outline stays the same
     * thickness when the state changes.
     */
    private static final float MAP_ALERT_PROGRESS_BAR_STROKE = 2f;

    /**
     * Only forwards the three services to BaseThemeViewModel, which owns the application
     * lifecycle, key translation and day/night mode that the inherited resource helpers rely on.
     */
    public MobileThemeViewModel(AndroidApplicationLifecycleService androidApplicationLifecycleService, ThemeKeyMapper imageKeyTranslator, DayNightModeService dayNightModeService) {
        super(androidApplicationLifecycleService, imageKeyTranslator, dayNightModeService);
    }

    /**
     * The two rows, enabled and not enabled, are disjoint and together cover every view state, so
     * their order does not matter and no fallback row is needed. An enabled button gets
     * AddFavoriteValidateEnabled, and a disabled one gets AddFavoriteValidateDisabled.
     */
    @Bindable
    public ColorStateList getAddFavoriteValidateColorList() {
        int color = getColor(R.color.AddFavoriteValidateEnabled);
        int disabledColor = getColor(R.color.AddFavoriteValidateDisabled);
        int[][] states = new int[][] {
                new int[] {android.R.attr.state_enabled}, // enabled
                new int[] {-android.R.attr.state_enabled} // disabled
        };

        // Colors must line up index by index with the states array above: index 0 pairs with the
        // enabled row, and index 1 with the disabled row.
        int[] colors = new int[] {
                color,
                disabledColor
        };

        return new ColorStateList(states, colors);
    }

    @Bindable
    public int getAddFavoriteSeparatorColor() {
        return getColor(R.color.AddFavoriteSeparatorColor);
    }

    @Bindable
    public int getAlertPanelBackgroundOuterColor() {
        return getColor(R.color.AlertPanelBackgroundOuterColor);
    }

    /**
     * Fills its shape with the color from getAlertPanelBackgroundOuterColor, so both getters
     * change together if that resource changes. Only the left corners are rounded, with radius
     * 9.6, the same shape getAlertThumbnailPanelDrawable builds in its own color.
     */
    @Bindable
    public Drawable getAlertPanelLeftDrawable() {
        int alertBackground = getAlertPanelBackgroundOuterColor();
        return RoundedRectDrawableUtils.createRoundRectDrawable(getResources(), 9.6f, RoundedRectDrawableUtils.Corner.LEFT, alertBackground);
    }

    /**
     * Builds the same all-corner shape in the same inner color as
     * getAlertPanelBackgroundInnerDrawable. The two are separate getters, so an edit to one does
     * not carry over to the other.
     */
    @Bindable
    public Drawable getAlertPanelRoundedDrawable() {
        int alertBackground = getColor(R.color.AlertPanelBackgroundInnerColor);
        return RoundedRectDrawableUtils.createRoundRectDrawable(getResources(), ACTION_BUTTON_ROUND, RoundedRectDrawableUtils.Corner.ALL, alertBackground);
    }

    /**
     * Uses the AlertPanelBackgroundInnerColor resource, which getAlertProgressPanelDrawable also
     * uses for its background layer.
     */
    @Bindable
    public Drawable getAlertPanelBackgroundInnerDrawable() {
        int alertBackground = getColor(R.color.AlertPanelBackgroundInnerColor);
        return RoundedRectDrawableUtils.createRoundRectDrawable(getResources(), ACTION_BUTTON_ROUND, RoundedRectDrawableUtils.Corner.ALL, alertBackground);
    }

    /**
     * Rounded on the left corners with radius 9.6, matching getAlertPanelLeftDrawable, while
     * getAlertProgressPanelDrawable rounds the right corners with the same 9.6.
     */
    @Bindable
    public Drawable getAlertThumbnailPanelDrawable() {
        int thumbnailBackground = getColor(R.color.AlertThumbnailPanelBackground);
        return RoundedRectDrawableUtils.createRoundRectDrawable(getResources(), 9.6f, RoundedRectDrawableUtils.Corner.LEFT, thumbnailBackground);
    }

    /**
     * Stacks two shapes: a right-rounded panel background and, above it, a right-rounded progress
     * fill shrunk by an inset. The fill therefore shows the panel color as a thin margin on its
     * top, right and bottom edges.
     */
    @Bindable
    public Drawable getAlertProgressPanelDrawable() {
        int alertBackground = getColor(R.color.AlertPanelBackgroundInnerColor);
        // Outer layer, rounded 9.6 on the right, in the same inner color as the other alert panel
        // shapes.
        Drawable background = RoundedRectDrawableUtils.createRoundRectDrawable(getResources(), 9.6f, RoundedRectDrawableUtils.Corner.RIGHT, alertBackground);
        int progressBackground = getColor(R.color.AlertProgressBackgroundColor);
        // Inner layer with a smaller 7.7 radius, which sits inside the outer 9.6 curve once it is
        // inset.
        Drawable progress = RoundedRectDrawableUtils.createRoundRectDrawable(getResources(), 7.7f, RoundedRectDrawableUtils.Corner.RIGHT, progressBackground);
        // Inset of 2.8dp on every side but the left one
        int inset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.8f, getResources().getDisplayMetrics());
        // applyDimension multiplies 2.8 by the display density and the cast truncates the result:
        // at density 3.0 that gives 8.4, so an 8 px inset; at density 1.0 it gives 2.8, so 2 px.
        // The InsetDrawable arguments are left, top, right, bottom, so a left inset of 0 keeps the
        // fill flush with the panel's left edge.
        InsetDrawable insetProgress = new InsetDrawable(progress, 0, inset, inset, inset);
        // LayerDrawable draws its array in order, so the background comes first and the inset
        // progress is painted over it. Swapping the two would hide the progress shape behind the
        // panel.
        return new LayerDrawable(new Drawable[] {background, insetProgress});
    }

    @Bindable
    public int getAlertProgressBackgroundColor() {
        return getColor(R.color.AlertProgressBackgroundColor);
    }

    @Bindable
    public int getAlertProgressTicksColor() {
        return getColor(R.color.AlertProgressTicksColor);
    }

    /**
     * PRESSED and NOT_PRESSED are mutually exclusive, so exactly one of the two images applies in
     * any touch state and the order of addState calls cannot change the result. Both images come
     * from getDrawable on every call.
     */
    @Bindable
    public Drawable getAlertMuteDrawable() {
        StateListDrawableBuilder stateListDrawableBuilder = StateListDrawableBuilder.create();
        stateListDrawableBuilder.addState(getDrawable(R.drawable.alert_button_mute_pressed), StateListDrawableBuilder.State.PRESSED);
        stateListDrawableBuilder.addState(getDrawable(R.drawable.alert_button_mute), StateListDrawableBuilder.State.NOT_PRESSED);
        return stateListDrawableBuilder.build();
    }

    /**
     * Same pressed/not-pressed pair as getAlertMuteDrawable, built from the unmute images.
     */
    @Bindable
    public Drawable getAlertUnmuteDrawable() {
        StateListDrawableBuilder stateListDrawableBuilder = StateListDrawableBuilder.create();
        stateListDrawableBuilder.addState(getDrawable(R.drawable.alert_button_unmute_pressed), StateListDrawableBuilder.State.PRESSED);
        stateListDrawableBuilder.addState(getDrawable(R.drawable.alert_button_unmute), StateListDrawableBuilder.State.NOT_PRESSED);
        return stateListDrawableBuilder.build();
    }

    /**
     * Like the plain color getters that follow, this returns the color int that getColor resolves
     * for one color resource; nothing is derived or combined.
     */
    @Bindable
    public int getAlertConfirmationBorderColor() {
        return getColor(R.color.AlertConfirmationBorderColor);
    }

    @Bindable
    public int getAlertConfirmationInsideColor() {
        return getColor(R.color.AlertConfirmationInsideColor);
    }

    @Bindable
    public int getAlertConfirmationBackgroundColor() {
        return getColor(R.color.AlertConfirmationBackground);
    }

    @Bindable
    public int getAlertTitleTextColor() {
        return getColor(R.color.AlertTitleTextColor);
    }

    @Bindable
    public int getAlertValueTextColor() {
        return getColor(R.color.AlertValueTextColor);
    }

    @Bindable
    public int getAlertHeaderTextColor() {
        return getColor(R.color.AlertHeaderTextColor);
    }

    /**
     * The background color and the average-speed separator color below are separate resources, so
     * they can be themed independently.
     */
    @Bindable
    public int getAlertInfoBackgroundColor() {
        return getColor(R.color.AlertInfoBackgroundColor);
    }

    @Bindable
    public int getAlertInfoAverageSpeedSeparatorColor() {
        return getColor(R.color.AlertInfoAverageSpeedSeparatorColor);
    }

    /**
     * Rounds all four corners with radius 3, so a short separator bar gets softened ends in
     * BottomBarJalveNorSeparatorColor.
     */
    @Bindable
    public Drawable getBottomBarJalveNorSeparatorDrawable() {
        int jalveNorSeparatorColor = getColor(R.color.BottomBarJalveNorSeparatorColor);
        return RoundedRectDrawableUtils.createRoundRectDrawable(getResources(), 3f, RoundedRectDrawableUtils.Corner.ALL, jalveNorSeparatorColor);
    }


    @Bindable
    public int getLoginPromptColor() {
        return getColor(R.color.LoginPromptColor);
    }

    /**
     * Returns a single image with no states attached; the view shows it the same whether pressed
     * or not.
     */
    @Bindable
    public Drawable getLoginOrangeDrawable() {
        return getDrawable(R.drawable.login_orange);
    }

    @Bindable
    public int getSettingsBackgroundColor() {
        return getColor(R.color.SettingsBackgroundColor);
    }

    /**
     * Pressed/not-pressed pair; because the two states are exclusive, the order of addState does
     * not change which image shows.
     */
    @Bindable
    public Drawable getSettingsNextPageDrawable() {
        StateListDrawableBuilder stateListDrawableBuilder = StateListDrawableBuilder.create();
        stateListDrawableBuilder.addState(getDrawable(R.drawable.settings_next_page_pressed), StateListDrawableBuilder.State.PRESSED);
        stateListDrawableBuilder.addState(getDrawable(R.drawable.settings_next_page), StateListDrawableBuilder.State.NOT_PRESSED);
        return stateListDrawableBuilder.build();
    }

    @Bindable
    public int getMyAccountOrangeButtonColor() {
        return getColor(R.color.MyAccountOrangeButtonBackgroundColor);
    }

    @Bindable
    public int getLoginHintColor() {
        return getColor(R.color.LoginHintColor);
    }

    /**
     * The NavPanelBackground resource also fills the three nav panel drawables further down, so
     * changing it recolors those shapes along with this plain color.
     */
    @Bindable
    public int getNavPanelBackgroundColor() {
        return getColor(R.color.NavPanelBackground);
    }

    /**
     * The odd and even colors are separate resources, which lets favorites rows alternate; which
     * row reads which getter is left to the caller.
     */
    @Bindable
    public int getFavoritesOddBackgroundColor() {
        return getColor(R.color.FavoritesItemOddBackgroundColor);
    }

    @Bindable
    public int getFavoritesEvenBackgroundColor() {
        return getColor(R.color.FavoritesItemEvenBackgroundColor);
    }

    @Bindable
    public int getFavoritesTitleColor() {
        return getColor(R.color.FavoritesItemTitleColor);
    }

    @Bindable
    public int getLoginTextColor() {
        return getColor(R.color.LoginTextColor);
    }

    @Bindable
    public int getNotifAppIconBackgroundColor() {
        return getColor(R.color.NotifAppIconBackgroundColor);
    }


    /**
     * Same odd/even pairing as the favorites rows, drawn from the search result resources.
     */
    @Bindable
    public int getSearchResultOddRowColor() {
        return getColor(R.color.SearchResultBackgroundOddRowColor);
    }

    @Bindable
    public int getSearchResultEvenRowColor() {
        return getColor(R.color.SearchResultBackgroundEvenRowColor);
    }

    @Bindable
    public int getSearchResultNameColor() {
        return getColor(R.color.SearchResultNameColor);
    }

    @Bindable
    public int getSearchResultAddressColor() {
        return  getColor(R.color.SearchResultAddressColor);
    }

    /**
     * Background of the delete area behind a search result, kept separate from
     * getSearchResultDeleteColor below.
     */
    @Bindable
    public int getSearchResultBackgroundDeleteColor() {
        return getColor(R.color.SearchResultBackgroundDeleteColor);
    }

    @Bindable
    public int getSearchHighlightTextColor() {
        return getColor(R.color.SearchHighlightTextColor);
    }

    @Bindable
    public int getSearchResultDeleteColor() {
        return getColor(R.color.SearchResultDeleteColor);
    }

    /**
     * Rounds only the bottom corners with PANEL_ROUND, in NavPanelBackground.
     */
    @Bindable
    public Drawable getNavPanelBottomDrawable() {
        int navPanelBackground = getColor(R.color.NavPanelBackground);
        return RoundedRectDrawableUtils.createRoundRectDrawable(getResources(), PANEL_ROUND, RoundedRectDrawableUtils.Corner.BOTTOM, navPanelBackground);
    }

    /**
     * Returns the same shape, radius and color as getNavPanelBottomDrawable, as a separate getter.
     */
    @Bindable
    public Drawable getNavPanelBottomRoundedDrawable() {
        int navPanelBackground = getColor(R.color.NavPanelBackground);
        return RoundedRectDrawableUtils.createRoundRectDrawable(getResources(), PANEL_ROUND, RoundedRectDrawableUtils.Corner.BOTTOM, navPanelBackground);
    }

    /**
     * Same bottom-rounded nav panel shape, but with ACTION_BUTTON_ROUND; today that value equals
     * PANEL_ROUND, yet only this getter follows changes to ACTION_BUTTON_ROUND.
     */
    @Bindable
    public Drawable getNavPanelBottomCornerDrawable() {
        int navPanelBackground = getColor(R.color.NavPanelBackground);
        return RoundedRectDrawableUtils.createRoundRectDrawable(getResources(), ACTION_BUTTON_ROUND, RoundedRectDrawableUtils.Corner.BOTTOM, navPanelBackground);
    }

    @Bindable
    public int getMenuBackgroundColor() {
        return getColor(R.color.MenuBackgroundColor);
    }

    @Bindable
    public int getMenuAccountBackgroundColor() {
        return getColor(R.color.MenuAccountBackgroundColor);
    }

    @Bindable
    public int getMenuItemBackgroundColor() {
        return getColor(R.color.MenuItemBackgroundColor);
    }

    @Bindable
    public int getMenuTextColor() {
        return getColor(R.color.MenuTextColor);
    }


    /**
     * Single image with no state handling; use getSearchDrawable below for the variant that swaps
     * on press.
     */
    @Bindable
    public Drawable getMenuDrawable() {
        return getDrawable(R.drawable.menu);
    }

    /**
     * Pressed/not-pressed pair for the search button; the other search buttons below follow the
     * same pattern.
     */
    @Bindable
    public Drawable getSearchDrawable() {
        StateListDrawableBuilder searchSelector = StateListDrawableBuilder.create();
        searchSelector.addState(getDrawable(R.drawable.search_pressed), StateListDrawableBuilder.State.PRESSED);
        searchSelector.addState(getDrawable(R.drawable.search), StateListDrawableBuilder.State.NOT_PRESSED);
        return searchSelector.build();
    }

    @Bindable
    public Drawable getSearchSeparatorDrawable() {
        return getDrawable(R.drawable.search_separator);
    }

    /**
     * Returns the same search_place image as getSearchPlaceIconDrawable, each call loading its own
     * instance.
     */
    @Bindable
    public Drawable getSearchPlaceDrawable() {
        return getDrawable(R.drawable.search_place);
    }

    @Bindable
    public Drawable getSearchPlaceIconDrawable() {
        return getDrawable(R.drawable.search_place);
    }

    @Bindable
    public Drawable getSearchDeleteDrawable() {
        return getDrawable(R.drawable.search_delete);
    }

    @Bindable
    public Drawable getSearchBackDrawable() {
        StateListDrawableBuilder searchSelector = StateListDrawableBuilder.create();
        searchSelector.addState(getDrawable(R.drawable.search_back_pressed), StateListDrawableBuilder.State.PRESSED);
        searchSelector.addState(getDrawable(R.drawable.search_back), StateListDrawableBuilder.State.NOT_PRESSED);
        return searchSelector.build();
    }

    /**
     * ENABLED and DISABLED are exclusive, so a disabled home shortcut shows search_home_disabled
     * whatever its pressed state. There is no separate pressed image here.
     */
    @Bindable
    public Drawable getSearchHomeDrawable() {
        StateListDrawableBuilder searchSelector = StateListDrawableBuilder.create();
        searchSelector.addState(getDrawable(R.drawable.search_home), StateListDrawableBuilder.State.ENABLED);
        searchSelector.addState(getDrawable(R.drawable.search_home_disabled), StateListDrawableBuilder.State.DISABLED);
        return searchSelector.build();
    }

    @Bindable
    public Drawable getSearchWorkDrawable() {
        StateListDrawableBuilder searchSelector = StateListDrawableBuilder.create();
        searchSelector.addState(getDrawable(R.drawable.search_work), StateListDrawableBuilder.State.ENABLED);
        searchSelector.addState(getDrawable(R.drawable.search_work_disabled), StateListDrawableBuilder.State.DISABLED);
        return searchSelector.build();
    }

    @Bindable
    public Drawable getSearchFavoriteDrawable() {
        StateListDrawableBuilder searchSelector = StateListDrawableBuilder.create();
        searchSelector.addState(getDrawable(R.drawable.search_fav), StateListDrawableBuilder.State.ENABLED);
        searchSelector.addState(getDrawable(R.drawable.search_fav_disabled), StateListDrawableBuilder.State.DISABLED);
        return searchSelector.build();
    }

    /**
     * Returns the enabled image of getSearchFavoriteDrawable without any state list, for places
     * that need the icon alone.
     */
    @Bindable
    public Drawable getSearchFavoriteIconDrawable() {
        return getDrawable(R.drawable.search_fav);
    }

    @Bindable
    public Drawable getSearchHistoricDrawable() {
        return getDrawable(R.drawable.search_historic);
    }

    /**
     * Uses color drawables instead of images, so the whole bounds are filled with
     * SearchResultAddFavoriteColor when enabled and with the Disabled variant otherwise.
     */
    @Bindable
    public Drawable getSearchFavoriteAddDrawable() {
        StateListDrawableBuilder searchSelector = StateListDrawableBuilder.create();
        searchSelector.addState(getColorDrawable(R.color.SearchResultAddFavoriteColor), StateListDrawableBuilder.State.ENABLED);
        searchSelector.addState(getColorDrawable(R.color.SearchResultAddFavoriteColorDisabled), StateListDrawableBuilder.State.DISABLED);
        return searchSelector.build();
    }

    @Bindable
    public Drawable getSearchNextDrawable() {
        return getDrawable(R.drawable.search_next);
    }

    /**
     * The pressed image comes from search_cross_pressed while the idle one is search_cancel, two
     * differently named resources; keep both in mind when changing this button's art.
     */
    @Bindable
    public Drawable getSearchCancelDrawable() {
        StateListDrawableBuilder searchSelector = StateListDrawableBuilder.create();
        searchSelector.addState(getDrawable(R.drawable.search_cross_pressed), StateListDrawableBuilder.State.PRESSED);
        searchSelector.addState(getDrawable(R.drawable.search_cancel), StateListDrawableBuilder.State.NOT_PRESSED);
        return searchSelector.build();
    }

    /**
     * Enabled and disabled backgrounds are flat color fills from getColorDrawable, picked by the
     * view's enabled state.
     */
    @Bindable
    public Drawable getEditFavoriteBackgroundDrawable() {
        StateListDrawableBuilder searchSelector = StateListDrawableBuilder.create();
        searchSelector.addState(getColorDrawable(R.color.EditFavoriteBackground), StateListDrawableBuilder.State.ENABLED);
        searchSelector.addState(getColorDrawable(R.color.EditFavoriteDisabledBackground), StateListDrawableBuilder.State.DISABLED);
        return searchSelector.build();
    }

    @Bindable
    public Drawable getWorkDrawable() {
        StateListDrawableBuilder searchSelector = StateListDrawableBuilder.create();
        searchSelector.addState(getDrawable(R.drawable.work_pressed), StateListDrawableBuilder.State.PRESSED);
        searchSelector.addState(getDrawable(R.drawable.work), StateListDrawableBuilder.State.NOT_PRESSED);
        return searchSelector.build();
    }

    @Bindable
    public Drawable getHomeDrawable() {
        StateListDrawableBuilder searchSelector = StateListDrawableBuilder.create();
        searchSelector.addState(getDrawable(R.drawable.home_pressed), StateListDrawableBuilder.State.PRESSED);
        searchSelector.addState(getDrawable(R.drawable.home), StateListDrawableBuilder.State.NOT_PRESSED);
        return searchSelector.build();
    }

    /**
     * Each entry combines states: pressed and enabled, not pressed and enabled, disabled. No view
     * can match two entries at once, so the order of the three calls does not matter, and a
     * disabled view shows add_home_disabled even while touched.
     */
    @Bindable
    public Drawable getAddHomeDrawable() {
        StateListDrawableBuilder searchSelector = StateListDrawableBuilder.create();
        searchSelector.addState(getDrawable(R.drawable.add_home_pressed), StateListDrawableBuilder.State.PRESSED, StateListDrawableBuilder.State.ENABLED);
        searchSelector.addState(getDrawable(R.drawable.add_home), StateListDrawableBuilder.State.NOT_PRESSED, StateListDrawableBuilder.State.ENABLED);
        searchSelector.addState(getDrawable(R.drawable.add_home_disabled), StateListDrawableBuilder.State.DISABLED);
        return searchSelector.build();
    }

    /**
     * Same three disjoint entries as getAddHomeDrawable, built from the add_work images.
     */
    @Bindable
    public Drawable getAddWorkDrawable() {
        StateListDrawableBuilder searchSelector = StateListDrawableBuilder.create();
        searchSelector.addState(getDrawable(R.drawable.add_work_pressed), StateListDrawableBuilder.State.PRESSED, StateListDrawableBuilder.State.ENABLED);
        searchSelector.addState(getDrawable(R.drawable.add_work), StateListDrawableBuilder.State.NOT_PRESSED, StateListDrawableBuilder.State.ENABLED);
        searchSelector.addState(getDrawable(R.drawable.add_work_disabled), StateListDrawableBuilder.State.DISABLED);
        return searchSelector.build();
    }

    @Bindable
    public Drawable getFavoriteDrawable() {
        StateListDrawableBuilder searchSelector = StateListDrawableBuilder.create();
        searchSelector.addState(getDrawable(R.drawable.favorite_pressed), StateListDrawableBuilder.State.PRESSED);
        searchSelector.addState(getDrawable(R.drawable.favorite), StateListDrawableBuilder.State.NOT_PRESSED);
        return searchSelector.build();
    }

    @Bindable
    public Drawable getFavoritesFullDrawable() {
        StateListDrawableBuilder searchSelector = StateListDrawableBuilder.create();
        searchSelector.addState(getDrawable(R.drawable.favorites_full), StateListDrawableBuilder.State.ENABLED);
        searchSelector.addState(getDrawable(R.drawable.favorites_full_disabled), StateListDrawableBuilder.State.DISABLED);
        return searchSelector.build();
    }

    /**
     * Returns favorites_full, the enabled image of getFavoritesFullDrawable, as a plain drawable
     * with no disabled variant.
     */
    @Bindable
    public Drawable getFavoritesFullImageDrawable() {
        return getDrawable(R.drawable.favorites_full);
    }

    @Bindable
    public Drawable getFavoritesAddDrawable() {
        StateListDrawableBuilder searchSelector = StateListDrawableBuilder.create();
        searchSelector.addState(getDrawable(R.drawable.favorites_add), StateListDrawableBuilder.State.ENABLED);
        searchSelector.addState(getDrawable(R.drawable.favorites_add_disabled), StateListDrawableBuilder.State.DISABLED);
        return searchSelector.build();
    }

    @Bindable
    public Drawable getFavoritesEditDrawable() {
        StateListDrawableBuilder searchSelector = StateListDrawableBuilder.create();
        searchSelector.addState(getDrawable(R.drawable.favorites_edit), StateListDrawableBuilder.State.ENABLED);
        searchSelector.addState(getDrawable(R.drawable.favorites_edit_disabled), StateListDrawableBuilder.State.DISABLED);
        return searchSelector.build();
    }

    @Bindable
    public Drawable getFavoritesEmptyDrawable() {
        StateListDrawableBuilder searchSelector = StateListDrawableBuilder.create();
        searchSelector.addState(getDrawable(R.drawable.favorites_empty), StateListDrawableBuilder.State.ENABLED);
        searchSelector.addState(getDrawable(R.drawable.favorites_empty_disabled), StateListDrawableBuilder.State.DISABLED);
        return searchSelector.build();
    }

    /**
     * Three disjoint entries, as in getAddHomeDrawable. The pressed image is loaded from
     * favorites_empty_pressed, a resource that this getter and no other in the class refers to.
     */
    @Bindable
    public Drawable getFavoritesAddEmptyDrawable() {
        StateListDrawableBuilder searchSelector = StateListDrawableBuilder.create();
        searchSelector.addState(getDrawable(R.drawable.favorites_add_empty), StateListDrawableBuilder.State.NOT_PRESSED, StateListDrawableBuilder.State.ENABLED);
        searchSelector.addState(getDrawable(R.drawable.favorites_empty_pressed), StateListDrawableBuilder.State.PRESSED, StateListDrawableBuilder.State.ENABLED);
        searchSelector.addState(getDrawable(R.drawable.favorites_add_empty_disabled), StateListDrawableBuilder.State.DISABLED);
        return searchSelector.build();
    }

    /**
     * Returns one fixed image on every call; it has no pressed or disabled state.
     */
    @Override
    @Bindable
    public Drawable getIndicatorDrawable() {
        return getDrawable(R.drawable.favorites_edit_marker);
    }

    /**
     * Resolves a resource id through MobileInstructionThemeKeyHelper for the UNDEFINED icon and
     * loads it as a Drawable, while getInstructionBitmap loads the same kind of id as a Bitmap for
     * any icon.
     */
    @Bindable
    public Drawable getUndefinedInstructionDrawable() {
        return getDrawable(MobileInstructionThemeKeyHelper.getIconDrawable(GuidanceInstructionIcon.UNDEFINED));
    }

    /**
     * Unlike most shapes here, the radius comes from the menu_item_background_round dimension,
     * which getDimension returns already scaled to pixels for the current display. All three
     * states share that radius and differ only in color.
     */
    @Bindable
    public Drawable getMenuItemBackgroundDrawable() {
        float round = getResources().getDimension(R.dimen.menu_item_background_round);
        int backgroundColor = getColor(R.color.MenuItemBackgroundColor);
        Drawable normalBackground = RoundedRectDrawableUtils.createRoundRectDrawable(getResources(), round, RoundedRectDrawableUtils.Corner.ALL, backgroundColor);
        int backgroundPressedColor = getColor(R.color.MenuItemBackgroundPressedColor);
        Drawable pressedBackground = RoundedRectDrawableUtils.createRoundRectDrawable(getResources(), round, RoundedRectDrawableUtils.Corner.ALL, backgroundPressedColor);
        int backgroundDisabledColor = getColor(R.color.MenuItemBackgroundDisabledColor);
        Drawable disabledBackground = RoundedRectDrawableUtils.createRoundRectDrawable(getResources(), round, RoundedRectDrawableUtils.Corner.ALL, backgroundDisabledColor);
        StateListDrawableBuilder stateListDrawableBuilder = StateListDrawableBuilder.create();
        // Pressed and not-pressed entries are both limited to enabled, and the disabled entry
        // covers the rest, so a disabled menu item never shows the pressed color.
        stateListDrawableBuilder.addState(pressedBackground, StateListDrawableBuilder.State.PRESSED, StateListDrawableBuilder.State.ENABLED);
        stateListDrawableBuilder.addState(normalBackground, StateListDrawableBuilder.State.NOT_PRESSED, StateListDrawableBuilder.State.ENABLED);
        stateListDrawableBuilder.addState(disabledBackground, StateListDrawableBuilder.State.DISABLED);
        return stateListDrawableBuilder.build();
    }

    /**
     * Each route detail option getter builds the same pressed/not-pressed pair from its own on or
     * off images; the caller picks the on or off getter to reflect the option's value.
     */
    @Bindable
    public Drawable getRouteDetailPathOnDrawable() {
        StateListDrawableBuilder stateListDrawableBuilder = StateListDrawableBuilder.create();
        Drawable drawablePathOnPressed = getDrawable(R.drawable.route_detail_option_path_on_pressed);
        stateListDrawableBuilder.addState(drawablePathOnPressed, StateListDrawableBuilder.State.PRESSED);
        Drawable drawablePathOn = getDrawable(R.drawable.route_detail_option_path_on);
        stateListDrawableBuilder.addState(drawablePathOn, StateListDrawableBuilder.State.NOT_PRESSED);
        return stateListDrawableBuilder.build();
    }

    /**
     * Off variant of the path option; its pressed image is route_detail_option_path_off_pressed.
     */
    @Bindable
    public Drawable getRouteDetailPathOffDrawable() {
        StateListDrawableBuilder stateListDrawableBuilder = StateListDrawableBuilder.create();
        Drawable drawablePathOffPressed = getDrawable(R.drawable.route_detail_option_path_off_pressed);
        stateListDrawableBuilder.addState(drawablePathOffPressed, StateListDrawableBuilder.State.PRESSED);
        Drawable drawablePathOff = getDrawable(R.drawable.route_detail_option_path_off);
        stateListDrawableBuilder.addState(drawablePathOff, StateListDrawableBuilder.State.NOT_PRESSED);
        return stateListDrawableBuilder.build();
    }

    /**
     * Highway option, on state, following the same two-entry pattern.
     */
    @Bindable
    public Drawable getRouteDetailHighwayOnDrawable() {
        StateListDrawableBuilder stateListDrawableBuilder = StateListDrawableBuilder.create();
        Drawable drawableHighwayOnPressed = getDrawable(R.drawable.route_detail_option_highway_on_pressed);
        stateListDrawableBuilder.addState(drawableHighwayOnPressed, StateListDrawableBuilder.State.PRESSED);
        Drawable drawableHighwayOn = getDrawable(R.drawable.route_detail_option_highway_on);
        stateListDrawableBuilder.addState(drawableHighwayOn, StateListDrawableBuilder.State.NOT_PRESSED);
        return stateListDrawableBuilder.build();
    }

    @Bindable
    public Drawable getRouteDetailHighwayOffDrawable() {
        StateListDrawableBuilder stateListDrawableBuilder = StateListDrawableBuilder.create();
        Drawable drawableHighwayOffPressed = getDrawable(R.drawable.route_detail_option_highway_off_pressed);
        stateListDrawableBuilder.addState(drawableHighwayOffPressed, StateListDrawableBuilder.State.PRESSED);
        Drawable drawableHighwayOff = getDrawable(R.drawable.route_detail_option_highway_off);
        stateListDrawableBuilder.addState(drawableHighwayOff, StateListDrawableBuilder.State.NOT_PRESSED);
        return stateListDrawableBuilder.build();
    }

    /**
     * Toll option, on state; the toll getters differ from the highway ones only in resource names.
     */
    @Bindable
    public Drawable getRouteDetailTollOnDrawable() {
        StateListDrawableBuilder stateListDrawableBuilder = StateListDrawableBuilder.create();
        Drawable drawableTollOnPressed = getDrawable(R.drawable.route_detail_option_toll_on_pressed);
        stateListDrawableBuilder.addState(drawableTollOnPressed, StateListDrawableBuilder.State.PRESSED);
        Drawable drawableTollOn = getDrawable(R.drawable.route_detail_option_toll_on);
        stateListDrawableBuilder.addState(drawableTollOn, StateListDrawableBuilder.State.NOT_PRESSED);
        return stateListDrawableBuilder.build();
    }

    @Bindable
    public Drawable getRouteDetailTollOffDrawable() {
        StateListDrawableBuilder stateListDrawableBuilder = StateListDrawableBuilder.create();
        Drawable drawableTollOffPressed = getDrawable(R.drawable.route_detail_option_toll_off_pressed);
        stateListDrawableBuilder.addState(drawableTollOffPressed, StateListDrawableBuilder.State.PRESSED);
        Drawable drawableTollOff = getDrawable(R.drawable.route_detail_option_toll_off);
        stateListDrawableBuilder.addState(drawableTollOff, StateListDrawableBuilder.State.NOT_PRESSED);
        return stateListDrawableBuilder.build();
    }

    @Bindable
    public int getRouteDetailInfoTextColor() {
        return getColor(R.color.RouteDetailInfoTextColor);
    }

    @Bindable
    public int getRouteDetailCancelColor() {
        return getColor(R.color.RouteDetailCancelColor);
    }

    @Bindable
    public int getRouteDetailLoadingColor() {
        return getColor(R.color.RouteDetailLoadingColor);
    }

    @Bindable
    public int getRouteDetailSeparatorColor() {
        return getColor(R.color.RouteDetailSeparatorColor);
    }

    /**
     * The enabled and not-enabled rows are disjoint and cover every state, so the start action's
     * text is always one of the two colors, whatever the touch state.
     */
    @Bindable
    public ColorStateList getRouteDetailStartColorList() {
        int[][] states = new int[][] {
                new int[] {android.R.attr.state_enabled}, // enabled
                new int[] {-android.R.attr.state_enabled} // disabled
        };

        int[] colors = new int[] {
                getColor(R.color.RouteDetailStartEnabledColor),
                getColor(R.color.RouteDetailStartDisabledColor)
        };

        return new ColorStateList(states, colors);
    }

    @Bindable
    public Drawable getMenuQuickSettingsDrawable() {
        return getDrawable(R.drawable.menu_quick_settings);
    }

    /**
     * Quick settings mute and speaker buttons each come as a separate on and off getter, every one
     * a pressed/not-pressed pair over two images.
     */
    @Bindable
    public Drawable getQuickSettingsMuteOffDrawable() {
        StateListDrawableBuilder stateListDrawableBuilder = StateListDrawableBuilder.create();
        stateListDrawableBuilder.addState(getDrawable(R.drawable.quicksettings_mute_off_pressed), StateListDrawableBuilder.State.PRESSED);
        stateListDrawableBuilder.addState(getDrawable(R.drawable.quicksettings_mute_off), StateListDrawableBuilder.State.NOT_PRESSED);
        return stateListDrawableBuilder.build();
    }

    @Bindable
    public Drawable getQuickSettingsMuteOnDrawable() {
        StateListDrawableBuilder stateListDrawableBuilder = StateListDrawableBuilder.create();
        stateListDrawableBuilder.addState(getDrawable(R.drawable.quicksettings_mute_on_pressed), StateListDrawableBuilder.State.PRESSED);
        stateListDrawableBuilder.addState(getDrawable(R.drawable.quicksettings_mute_on), StateListDrawableBuilder.State.NOT_PRESSED);
        return stateListDrawableBuilder.build();
    }

    @Bindable
    public Drawable getQuickSettingsSpeakerOffDrawable() {
        StateListDrawableBuilder stateListDrawableBuilder = StateListDrawableBuilder.create();
        stateListDrawableBuilder.addState(getDrawable(R.drawable.quicksettings_speaker_off_pressed), StateListDrawableBuilder.State.PRESSED);
        stateListDrawableBuilder.addState(getDrawable(R.drawable.quicksettings_speaker_off), StateListDrawableBuilder.State.NOT_PRESSED);
        return stateListDrawableBuilder.build();
    }

    @Bindable
    public Drawable getQuickSettingsSpeakerOnDrawable() {
        StateListDrawableBuilder stateListDrawableBuilder = StateListDrawableBuilder.create();
        stateListDrawableBuilder.addState(getDrawable(R.drawable.quicksettings_speaker_on_pressed), StateListDrawableBuilder.State.PRESSED);
        stateListDrawableBuilder.addState(getDrawable(R.drawable.quicksettings_speaker_on), StateListDrawableBuilder.State.NOT_PRESSED);
        return stateListDrawableBuilder.build();
    }

    @Bindable
    public Drawable getSystemVolumeProblemDrawable() {
        return getDrawable(R.drawable.system_volume_problem);
    }

    /**
     * Three disjoint entries: pressed and enabled, not pressed and enabled, and disabled. A
     * disabled menu entry therefore always shows menu_update_maps_disabled.
     */
    @Bindable
    public Drawable getMenuUpdateMapsDrawable() {
        StateListDrawableBuilder stateListDrawableBuilder = StateListDrawableBuilder.create();
        Drawable menuUpdateMapsPressed = getDrawable(R.drawable.menu_update_maps_pressed);
        Drawable menuUpdateMaps = getDrawable(R.drawable.menu_update_maps);
        Drawable menuUpdateMapsDisabled = getDrawable(R.drawable.menu_update_maps_disabled);
        stateListDrawableBuilder.addState(menuUpdateMapsPressed, StateListDrawableBuilder.State.PRESSED, StateListDrawableBuilder.State.ENABLED);
        stateListDrawableBuilder.addState(menuUpdateMaps, StateListDrawableBuilder.State.NOT_PRESSED, StateListDrawableBuilder.State.ENABLED);
        stateListDrawableBuilder.addState(menuUpdateMapsDisabled, StateListDrawableBuilder.State.DISABLED);
        return stateListDrawableBuilder.build();
    }

    /**
     * Same structure as getMenuUpdateMapsDrawable, with the _available images swapped in.
     */
    @Bindable
    public Drawable getMenuUpdateMapsAvailableDrawable() {
        StateListDrawableBuilder stateListDrawableBuilder = StateListDrawableBuilder.create();
        Drawable menuUpdateMapsAvailablePressed = getDrawable(R.drawable.menu_update_maps_available_pressed);
        Drawable menuUpdateMapsAvailable = getDrawable(R.drawable.menu_update_maps_available);
        Drawable menuUpdateMapsAvailableDisabled = getDrawable(R.drawable.menu_update_maps_available_disabled);
        stateListDrawableBuilder.addState(menuUpdateMapsAvailablePressed, StateListDrawableBuilder.State.PRESSED, StateListDrawableBuilder.State.ENABLED);
        stateListDrawableBuilder.addState(menuUpdateMapsAvailable, StateListDrawableBuilder.State.NOT_PRESSED, StateListDrawableBuilder.State.ENABLED);
        stateListDrawableBuilder.addState(menuUpdateMapsAvailableDisabled, StateListDrawableBuilder.State.DISABLED);
        return stateListDrawableBuilder.build();
    }

    /**
     * The idle image is map_update_cancel_active, not a plain map_update_cancel resource.
     */
    @Bindable
    public Drawable getMapUpdateCancelDrawable() {
        StateListDrawableBuilder stateListDrawableBuilder = StateListDrawableBuilder.create();
        stateListDrawableBuilder.addState(getDrawable(R.drawable.map_update_cancel_pressed), StateListDrawableBuilder.State.PRESSED);
        stateListDrawableBuilder.addState(getDrawable(R.drawable.map_update_cancel_active), StateListDrawableBuilder.State.NOT_PRESSED);
        return stateListDrawableBuilder.build();
    }

    /**
     * The entries are added in the order idle, disabled, pressed. Because each enabled entry also
     * names a press state, the three are disjoint and that order has no effect on which image is
     * shown.
     */
    @Bindable
    public Drawable getMenuArrowDownDrawable() {
        StateListDrawableBuilder stateListDrawableBuilder = StateListDrawableBuilder.create();
        Drawable menuArrowDown = getDrawable(R.drawable.menu_arrow_down);
        Drawable menuArrowDownInactive = getDrawable(R.drawable.menu_arrow_down_inactive);
        Drawable menuArrowDownPressed = getDrawable(R.drawable.menu_arrow_down_pressed);
        stateListDrawableBuilder.addState(menuArrowDown, StateListDrawableBuilder.State.ENABLED, StateListDrawableBuilder.State.NOT_PRESSED);
        stateListDrawableBuilder.addState(menuArrowDownInactive, StateListDrawableBuilder.State.DISABLED);
        stateListDrawableBuilder.addState(menuArrowDownPressed, StateListDrawableBuilder.State.ENABLED, StateListDrawableBuilder.State.PRESSED);
        return stateListDrawableBuilder.build();
    }

    /**
     * The local variable names still say Down, but every resource loaded here is a menu_arrow_up
     * image; the entries have the same disjoint structure as the down arrow.
     */
    @Bindable
    public Drawable getMenuArrowUpDrawable() {
        StateListDrawableBuilder stateListDrawableBuilder = StateListDrawableBuilder.create();
        Drawable menuArrowDown = getDrawable(R.drawable.menu_arrow_up);
        Drawable menuArrowDownInactive = getDrawable(R.drawable.menu_arrow_up_inactive);
        Drawable menuArrowDownPressed = getDrawable(R.drawable.menu_arrow_up_pressed);
        stateListDrawableBuilder.addState(menuArrowDown, StateListDrawableBuilder.State.ENABLED, StateListDrawableBuilder.State.NOT_PRESSED);
        stateListDrawableBuilder.addState(menuArrowDownInactive, StateListDrawableBuilder.State.DISABLED);
        stateListDrawableBuilder.addState(menuArrowDownPressed, StateListDrawableBuilder.State.ENABLED, StateListDrawableBuilder.State.PRESSED);
        return stateListDrawableBuilder.build();
    }

    /**
     * Builds the text color list with StateListColorBuilder rather than raw arrays. Pressed and
     * not pressed are both limited to enabled, so a disabled line always uses
     * MenuLineTextDisabledColor.
     */
    @Bindable
    public ColorStateList getMenuLineTextColorList() {
        StateListColorBuilder stateListColorBuilder = StateListColorBuilder.create();
        int menuLineTextPressedColor = getColor(R.color.MenuLineTextPressedColor);
        stateListColorBuilder.addColor(menuLineTextPressedColor, StateListColorBuilder.State.PRESSED, StateListColorBuilder.State.ENABLED);
        int menuLineTextColor = getColor(R.color.MenuLineTextColor);
        stateListColorBuilder.addColor(menuLineTextColor, StateListColorBuilder.State.NOT_PRESSED, StateListColorBuilder.State.ENABLED);
        int menuLineTextDisabledColor = getColor(R.color.MenuLineTextDisabledColor);
        stateListColorBuilder.addColor(menuLineTextDisabledColor, StateListColorBuilder.State.DISABLED);
        return stateListColorBuilder.build();
    }

    @Bindable
    public Drawable getMenuQuitDrawable() {
        StateListDrawableBuilder stateListDrawableBuilder = StateListDrawableBuilder.create();
        Drawable menuQuitQuickSettingsPressed = getDrawable(R.drawable.menu_quit_pressed);
        Drawable menuQuit = getDrawable(R.drawable.menu_quit);
        stateListDrawableBuilder.addState(menuQuitQuickSettingsPressed, StateListDrawableBuilder.State.PRESSED);
        stateListDrawableBuilder.addState(menuQuit, StateListDrawableBuilder.State.NOT_PRESSED);
        return stateListDrawableBuilder.build();
    }

    /**
     * Loads the same image twice: once as the idle and disabled look, and once tinted with
     * MenuVolumeButtonPressedColor for the pressed look.
     */
    @Bindable
    public Drawable getMenuVolumePlusDrawable() {
        Drawable menuVolumePlus = getDrawable(R.drawable.quickactions_volume_plus);
        // Drawables loaded from the same resource can share constant state; mutate() gives this
        // instance its own state, so the tint set on the next line stays off the untinted copy
        // loaded above.
        Drawable menuVolumePlusPressed = getDrawable(R.drawable.quickactions_volume_plus).mutate();
        menuVolumePlusPressed.setTint(getColor(R.color.MenuVolumeButtonPressedColor));
        StateListDrawableBuilder stateListDrawableBuilder = StateListDrawableBuilder.create();
        stateListDrawableBuilder.addState(menuVolumePlusPressed, StateListDrawableBuilder.State.PRESSED, StateListDrawableBuilder.State.ENABLED);
        stateListDrawableBuilder.addState(menuVolumePlus, StateListDrawableBuilder.State.NOT_PRESSED, StateListDrawableBuilder.State.ENABLED);
        // The same menuVolumePlus instance is registered for both the idle and disabled entries,
        // so a disabled button looks exactly like an idle one.
        stateListDrawableBuilder.addState(menuVolumePlus, StateListDrawableBuilder.State.DISABLED);
        return stateListDrawableBuilder.build();
    }

    @Bindable
    public Drawable getMenuVolumeLessDrawable() {
        // Same tint-on-a-mutated-copy scheme as getMenuVolumePlusDrawable, applied to the
        // volume_less image.
        Drawable menuVolumeLess = getDrawable(R.drawable.quickactions_volume_less);
        Drawable menuVolumeLessPressed = getDrawable(R.drawable.quickactions_volume_less).mutate();
        menuVolumeLessPressed.setTint(getColor(R.color.MenuVolumeButtonPressedColor));
        StateListDrawableBuilder stateListDrawableBuilder = StateListDrawableBuilder.create();
        stateListDrawableBuilder.addState(menuVolumeLessPressed, StateListDrawableBuilder.State.PRESSED, StateListDrawableBuilder.State.ENABLED);
        stateListDrawableBuilder.addState(menuVolumeLess, StateListDrawableBuilder.State.NOT_PRESSED, StateListDrawableBuilder.State.ENABLED);
        stateListDrawableBuilder.addState(menuVolumeLess, StateListDrawableBuilder.State.DISABLED);
        return stateListDrawableBuilder.build();
    }

    /**
     * Builds a left-rounded segment with radius 45 in three versions. The drawable registered for
     * PRESSED uses getMenuVolumePressedColor for both fill and stroke, and the one for NOT_PRESSED
     * uses getMenuVolumeNormalColor for both, whatever the variable names say.
     */
    @Bindable
    public Drawable getMenuVolumeLeftDrawable() {
        Drawable menuVolumeLess = RoundedRectDrawableUtils.createStrokedRoundRectDrawable(getResources(), 45, RoundedRectDrawableUtils.Corner.LEFT, getMenuVolumePressedColor(), MAP_ALERT_PROGRESS_BAR_STROKE, getMenuVolumePressedColor());
        Drawable menuVolumeLessPressed = RoundedRectDrawableUtils.createStrokedRoundRectDrawable(getResources(), 45, RoundedRectDrawableUtils.Corner.LEFT, getMenuVolumeNormalColor(), MAP_ALERT_PROGRESS_BAR_STROKE, getMenuVolumeNormalColor());
        // The disabled version fills with MenuVolumeButtonBackgroundInactiveColor but keeps a
        // normal-color stroke, so it differs from the idle segment only in its fill.
        Drawable menuVolumeLessDisabled = RoundedRectDrawableUtils.createStrokedRoundRectDrawable(getResources(), 45, RoundedRectDrawableUtils.Corner.LEFT, getColor(R.color.MenuVolumeButtonBackgroundInactiveColor), MAP_ALERT_PROGRESS_BAR_STROKE, getMenuVolumeNormalColor());
        StateListDrawableBuilder stateListDrawableBuilder = StateListDrawableBuilder.create();
        stateListDrawableBuilder.addState(menuVolumeLess, StateListDrawableBuilder.State.PRESSED, StateListDrawableBuilder.State.ENABLED);
        stateListDrawableBuilder.addState(menuVolumeLessPressed, StateListDrawableBuilder.State.NOT_PRESSED, StateListDrawableBuilder.State.ENABLED);
        stateListDrawableBuilder.addState(menuVolumeLessDisabled, StateListDrawableBuilder.State.DISABLED);
        return stateListDrawableBuilder.build();
    }

    /**
     * Mirror of getMenuVolumeLeftDrawable with Corner.RIGHT, built with the same colors, stroke
     * and radius in each state.
     */
    @Bindable
    public Drawable getMenuVolumeRightDrawable() {
        Drawable menuVolumeLess = RoundedRectDrawableUtils.createStrokedRoundRectDrawable(getResources(), 45, RoundedRectDrawableUtils.Corner.RIGHT, getMenuVolumePressedColor(), MAP_ALERT_PROGRESS_BAR_STROKE, getMenuVolumePressedColor());
        Drawable menuVolumeLessPressed = RoundedRectDrawableUtils.createStrokedRoundRectDrawable(getResources(), 45, RoundedRectDrawableUtils.Corner.RIGHT, getMenuVolumeNormalColor(), MAP_ALERT_PROGRESS_BAR_STROKE, getMenuVolumeNormalColor());
        Drawable menuVolumeLessDisabled = RoundedRectDrawableUtils.createStrokedRoundRectDrawable(getResources(), 45, RoundedRectDrawableUtils.Corner.RIGHT, getColor(R.color.MenuVolumeButtonBackgroundInactiveColor), MAP_ALERT_PROGRESS_BAR_STROKE, getMenuVolumeNormalColor());
        StateListDrawableBuilder stateListDrawableBuilder = StateListDrawableBuilder.create();
        stateListDrawableBuilder.addState(menuVolumeLess, StateListDrawableBuilder.State.PRESSED, StateListDrawableBuilder.State.ENABLED);
        stateListDrawableBuilder.addState(menuVolumeLessPressed, StateListDrawableBuilder.State.NOT_PRESSED, StateListDrawableBuilder.State.ENABLED);
        stateListDrawableBuilder.addState(menuVolumeLessDisabled, StateListDrawableBuilder.State.DISABLED);
        return stateListDrawableBuilder.build();
    }

    /**
     * Flat color fills from getColorDrawable swap between the pressed and normal share-button
     * background colors.
     */
    @Bindable
    public Drawable getMenuSosShareButtonDrawable() {
        StateListDrawableBuilder stateListDrawableBuilder = StateListDrawableBuilder.create();
        Drawable sosShareButtonPressed = getColorDrawable(R.color.MenuSosPositionShareButtonBackgroundPressedColor);
        stateListDrawableBuilder.addState(sosShareButtonPressed, StateListDrawableBuilder.State.PRESSED);
        Drawable sosShareButton = getColorDrawable(R.color.MenuSosPositionShareButtonBackgroundColor);
        stateListDrawableBuilder.addState(sosShareButton, StateListDrawableBuilder.State.NOT_PRESSED);
        return stateListDrawableBuilder.build();
    }

    /**
     * Radius 8 on the top corners only; the int argument widens to float. Together with
     * getMenuVolumeBottomRightDrawable, it uses one background color for the volume panel's
     * shapes.
     */
    @Bindable
    public Drawable getMenuVolumeTopDrawable() {
        int backgroundColor = getColor(R.color.MenuVolumeBackgroundColor);
        return  RoundedRectDrawableUtils.createRoundRectDrawable(getResources(), 8, RoundedRectDrawableUtils.Corner.TOP, backgroundColor);
    }

    /**
     * Only the bottom-right corner is rounded, also with radius 8 and MenuVolumeBackgroundColor.
     */
    @Bindable
    public Drawable getMenuVolumeBottomRightDrawable() {
        int backgroundColor = getColor(R.color.MenuVolumeBackgroundColor);
        return  RoundedRectDrawableUtils.createRoundRectDrawable(getResources(), 8, RoundedRectDrawableUtils.Corner.BOTTOM_RIGHT, backgroundColor);
    }

    /**
     * A ColorStateList returns the color of the first row whose states all match. Pressed is
     * checked first and focused second, both giving SosItemTextPressedColor, and the empty row
     * matches any state, so it must stay last. A focused, unpressed item matches the second row
     * and gets the pressed color; an idle item falls to the third row.
     */
    @Bindable
    public ColorStateList getSosItemTextColorList() {
        int pressedColor = getColor(R.color.SosItemTextPressedColor);
        int notPressedColor = getColor(R.color.SosItemTextColor);
        int states[][] = new int[][] {
                new int[] {android.R.attr.state_pressed},
                new int[] {android.R.attr.state_focused},
                new int[] {}
        };
        int colors[] = new int[] {
                pressedColor,
                pressedColor,
                notPressedColor
        };
        return new ColorStateList(states, colors);
    }

    /**
     * Pressed and focused both use SosItemSelectedBackgroundColor, as two separate ColorDrawable
     * instances. A focused item that is not pressed matches both FOCUSED and NOT_PRESSED, so if
     * the builder checks entries in insertion order as Android state lists do, it shows the
     * selected color.
     */
    @Bindable
    public Drawable getSosItemBackgroundDrawable() {
        StateListDrawableBuilder stateListDrawableBuilder = StateListDrawableBuilder.create();
        Drawable sosButtonDrawablePressed = getColorDrawable(R.color.SosItemSelectedBackgroundColor);
        stateListDrawableBuilder.addState(sosButtonDrawablePressed, StateListDrawableBuilder.State.PRESSED);
        Drawable sosButtonDrawableEnabled = getColorDrawable(R.color.SosItemSelectedBackgroundColor);
        stateListDrawableBuilder.addState(sosButtonDrawableEnabled, StateListDrawableBuilder.State.FOCUSED);
        Drawable sosButtonDrawableDisabled = getColorDrawable(R.color.SosItemBackgroundColor);
        stateListDrawableBuilder.addState(sosButtonDrawableDisabled, StateListDrawableBuilder.State.NOT_PRESSED);
        return stateListDrawableBuilder.build();
    }

    /**
     * Follows the same pressed, focused, not-pressed order as getSosItemBackgroundDrawable;
     * sos_phone_pressed is loaded twice, once for each of the first two entries.
     */
    @Bindable
    public Drawable getSosPhoneDrawable() {
        StateListDrawableBuilder stateListDrawableBuilder = StateListDrawableBuilder.create();
        Drawable drawablePressed = getDrawable(R.drawable.sos_phone_pressed);
        stateListDrawableBuilder.addState(drawablePressed, StateListDrawableBuilder.State.PRESSED);
        Drawable drawableFocused = getDrawable(R.drawable.sos_phone_pressed);
        stateListDrawableBuilder.addState(drawableFocused, StateListDrawableBuilder.State.FOCUSED);
        Drawable drawableNotPressed = getDrawable(R.drawable.sos_phone_not_pressed);
        stateListDrawableBuilder.addState(drawableNotPressed, StateListDrawableBuilder.State.NOT_PRESSED);
        return stateListDrawableBuilder.build();
    }

    /**
     * The radius is half of the map_alert_progress_bar_height dimension: a height of 10 gives a
     * radius of 5, so if the helper reads that value in the same unit as the height, the rounded
     * corners meet as semicircles at each end. The fill uses
     * AvailableMemoryProgressBackgroundStrokeColor.
     */
    @Bindable
    public Drawable getMapAlertProgressBarDrawable() {
        return RoundedRectDrawableUtils.createRoundRectDrawable(getResources(), getResources().getDimension(R.dimen.map_alert_progress_bar_height)/2.0f, RoundedRectDrawableUtils.Corner.ALL, getColor(R.color.AvailableMemoryProgressBackgroundStrokeColor));
    }

    /**
     * The pressed and idle shapes differ only in color and share DIALOG_BUTTON_ROUND on the
     * bottom-left corner. The two states are exclusive, so listing NOT_PRESSED first has no effect
     * on the result.
     */
    @Bindable
    public Drawable getDialogButtonBottomLeftDrawable() {
        Drawable resId = RoundedRectDrawableUtils.createRoundRectDrawable(getResources(), DIALOG_BUTTON_ROUND, RoundedRectDrawableUtils.Corner.BOTTOM_LEFT, getColor(R.color.DialogButtonBackgroundColorNotPressed));
        Drawable resIdPressed = RoundedRectDrawableUtils.createRoundRectDrawable(getResources(), DIALOG_BUTTON_ROUND, RoundedRectDrawableUtils.Corner.BOTTOM_LEFT, getColor(R.color.DialogButtonBackgroundColorPressed));
        StateListDrawableBuilder stateListDrawableBuilder = StateListDrawableBuilder.create();
        stateListDrawableBuilder.addState(resId, StateListDrawableBuilder.State.NOT_PRESSED);
        stateListDrawableBuilder.addState(resIdPressed, StateListDrawableBuilder.State.PRESSED);
        return stateListDrawableBuilder.build();
    }

    /**
     * Returns the bottom-rounded shape in the not-pressed color only, with no pressed feedback;
     * use getDialogButtonBottomStateDrawable for the variant that reacts to touch.
     */
    @Bindable
    public Drawable getDialogButtonBottomDrawable() {
        Drawable resId = RoundedRectDrawableUtils.createRoundRectDrawable(getResources(), DIALOG_BUTTON_ROUND, RoundedRectDrawableUtils.Corner.BOTTOM, getColor(R.color.DialogButtonBackgroundColorNotPressed));
        return resId;
    }

    /**
     * The same bottom-rounded shape as getDialogButtonBottomDrawable, with a pressed color added.
     */
    @Bindable
    public Drawable getDialogButtonBottomStateDrawable() {
        Drawable resId = RoundedRectDrawableUtils.createRoundRectDrawable(getResources(), DIALOG_BUTTON_ROUND, RoundedRectDrawableUtils.Corner.BOTTOM, getColor(R.color.DialogButtonBackgroundColorNotPressed));
        Drawable resIdPressed = RoundedRectDrawableUtils.createRoundRectDrawable(getResources(), DIALOG_BUTTON_ROUND, RoundedRectDrawableUtils.Corner.BOTTOM, getColor(R.color.DialogButtonBackgroundColorPressed));
        StateListDrawableBuilder stateListDrawableBuilder = StateListDrawableBuilder.create();
        stateListDrawableBuilder.addState(resId, StateListDrawableBuilder.State.NOT_PRESSED);
        stateListDrawableBuilder.addState(resIdPressed, StateListDrawableBuilder.State.PRESSED);
        return stateListDrawableBuilder.build();
    }

    /**
     * Bottom-right counterpart of getDialogButtonBottomLeftDrawable.
     */
    @Bindable
    public Drawable getDialogButtonBottomRightDrawable() {
        Drawable resId = RoundedRectDrawableUtils.createRoundRectDrawable(getResources(), DIALOG_BUTTON_ROUND, RoundedRectDrawableUtils.Corner.BOTTOM_RIGHT, getColor(R.color.DialogButtonBackgroundColorNotPressed));
        Drawable resIdPressed = RoundedRectDrawableUtils.createRoundRectDrawable(getResources(), DIALOG_BUTTON_ROUND, RoundedRectDrawableUtils.Corner.BOTTOM_RIGHT, getColor(R.color.DialogButtonBackgroundColorPressed));
        StateListDrawableBuilder stateListDrawableBuilder = StateListDrawableBuilder.create();
        stateListDrawableBuilder.addState(resId, StateListDrawableBuilder.State.NOT_PRESSED);
        stateListDrawableBuilder.addState(resIdPressed, StateListDrawableBuilder.State.PRESSED);
        return stateListDrawableBuilder.build();
    }

    /**
     * TOP_BOTTOM puts the first color at the top edge and the second at the bottom edge. The
     * locals are named normal and pressed, but they hold the Start and End colors of a static
     * gradient with no state handling.
     */
    @Bindable
    public Drawable getOnboardingCountryListDrawable() {
        int normalColor = getColor(R.color.OnboardingCountryListBackgroundStartColor);
        int pressedColor = getColor(R.color.OnboardingCountryListBackgroundEndColor);

        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[] { normalColor, pressedColor });
        return gradientDrawable;
    }

    @Bindable
    public int getOnboardingPageTitleColor() {
        return getColor(R.color.OnboardingPageTitleColor);
    }

    @Bindable
    public int getOnboardingPageSubtextColor() {
        return getColor(R.color.OnboardingPageSubtextColor);
    }

    /**
     * Pressed is checked before enabled because a pressed view is also enabled. A disabled,
     * unpressed view matches neither row, and a ColorStateList then returns its default color.
     */
    @Bindable
    public ColorStateList getOnboardingActionTextColorList() {
        int color = getColor(R.color.OnboardingActionTextColor);
        int pressedColor = getColor(R.color.OnboardingActionTextPressedColor);
        int states[][] = new int[][] {
                new int[] {android.R.attr.state_pressed}, // pressed
                new int[] {android.R.attr.state_enabled} // enabled
        };
        int colors[] = new int[] {
                pressedColor,
                color
        };
        return new ColorStateList(states, colors);
    }

    @Bindable
    public Drawable getOnboardingBackgroundDrawable() {
        // Same TOP_BOTTOM pairing as the country list gradient: OnboardingBackgroundStartColor at
        // the top and EndColor at the bottom. getScreenBackground returns a new copy of this
        // gradient.
        int normalColor = getColor(R.color.OnboardingBackgroundStartColor);
        int pressedColor = getColor(R.color.OnboardingBackgroundEndColor);

        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[] { normalColor, pressedColor });
        return gradientDrawable;
    }

    @Bindable
    public int getOnboardingSeparatorColor() {
        return getColor(R.color.OnboardingSeparatorColor);
    }

    /**
     * The onboarding screens (first launch and its pages, freemium message, vigilance discovery)
     * read the getters below.
     */
    @Bindable
    public Drawable getBackgroundColorDrawable() {
        // Wraps BackgroundColor as a Drawable so it can be bound where a background Drawable is
        // expected rather than a color int.
        return getColorDrawable(R.color.BackgroundColor);
    }

    @Bindable
    public int getItemBackgroundColor() {
        return getColor(R.color.ItemBackgroundColor);
    }

    @Bindable
    public ColorStateList getDescriptionTextColor() {
        // ColorStateList.valueOf builds a list with a single color that applies to every state, so
        // the text never changes color on press or disable.
        return ColorStateList.valueOf(getColor(R.color.DescriptionTextColor));
    }

    @Bindable
    public ColorStateList getNextButtonTextColor() {
        int color = getColor(R.color.NextButtonTextColor);
        int pressedColor = getColor(R.color.NextButtonTextPressedColor);
        // Pressed is listed first, because a pressed button is also enabled.
        int[][] states = new int[][] {
                new int[] {android.R.attr.state_pressed}, // pressed
                new int[] {android.R.attr.state_enabled} // enabled
        };
        // A pressed button stops at row 0 and gets NextButtonTextPressedColor; an enabled, idle
        // one reaches row 1 and gets NextButtonTextColor.
        int[] colors = new int[] {
                pressedColor,
                color
        };
        return new ColorStateList(states, colors);
    }

    /**
     * Primary and secondary dot colors map to the pager's Selected and UnSelected resources, in
     * that order.
     */
    @Bindable
    public int getPageIndicatorPrimaryDotColor() {
        return getColor(R.color.PagerIndicatorSelectedColor);
    }

    @Bindable
    public int getPageIndicatorSecondaryDotColor() {
        return getColor(R.color.PagerIndicatorUnSelectedColor);
    }

    @Bindable
    public int getMainTextColor() {
        return getColor(R.color.MainTextColor);
    }

    @Bindable
    public int getImageBorderColor() {
        return getColor(R.color.ImageBorderColor);
    }

    @Bindable
    public int getTextColorOnboard() {
        return getColor(R.color.TextColorOnboard);
    }

    @Bindable
    public int getWelcomeTitleColor() {
        return getColor(R.color.WelcomeTitleColor);
    }

    @Bindable
    public int getWelcomeSubTitleColor() {
        return getColor(R.color.WelcomeSubTitleColor);
    }

    @Bindable
    public int getContentTitleTextColor() {
        return getColor(R.color.ContentTitleTextColor);
    }

    @Bindable
    public int getContentMediumTextColor() {
        return getColor(R.color.ContentMediumTextColor);
    }

    /**
     * The freemium message shows the driving safety icons: two in portrait, three in landscape.
     */
    @Bindable
    public Drawable getFreemiumFirstIcon() {
        // The portrait and landscape getters load the same ic_seatbelt and ic_break resources for
        // the first two icons; only the landscape set adds ic_distance as a third.
        return getDrawable(R.drawable.ic_seatbelt);
    }

    @Bindable
    public Drawable getFreemiumSecondIcon() {
        return getDrawable(R.drawable.ic_break);
    }

    @Bindable
    public Drawable getFreemiumLandFirstIcon() {
        // Same resource as getFreemiumFirstIcon, loaded as a separate instance.
        return getDrawable(R.drawable.ic_seatbelt);
    }

    @Bindable
    public Drawable getFreemiumLandSecondIcon() {
        return getDrawable(R.drawable.ic_break);
    }

    @Bindable
    public Drawable getFreemiumLandThirdIcon() {
        return getDrawable(R.drawable.ic_distance);
    }

    /**
     * The same top-to-bottom gradient as getOnboardingBackgroundDrawable.
     */
    @Bindable
    public Drawable getScreenBackground() {
        // Delegates so the screen background and the onboarding background can never drift apart;
        // each call still builds a new GradientDrawable.
        return getOnboardingBackgroundDrawable();
    }

    @Bindable
    public int getDiscoveryContentTextColor() {
        return getColor(R.color.DiscoveryContentTextColor);
    }

    @Bindable
    public int getDiscoveryButtonTextColor() {
        return getColor(R.color.DiscoveryButtonTextColor);
    }

    @Bindable
    public Drawable getButtonBackground() {
        // Produces the same primary button shape as getPrimaryButtonSmallDrawable, both built with
        // PRIMARY_BUTTON_ROUND.
        return createPrimaryButtonDrawable(PRIMARY_BUTTON_ROUND);
    }

    @Bindable
    public ColorStateList getButtonTextColorStateList() {
        // Returns a new list with the same three rows as getGenericPrimaryButtonTextColorList.
        return getGenericPrimaryButtonTextColorList();
    }

    /**
     * Rows run pressed, enabled, not enabled. A pressed button stops at row 0; an idle enabled one
     * stops at row 1; a disabled one fails the first two rows and gets row 2's disabled color.
     */
    @Bindable
    public ColorStateList getSignoutButtonTextColorList() {
        int color = getColor(R.color.SignoutButtonTextColor);
        int disabledColor = getColor(R.color.SignoutButtonTextColorDisabled);
        int pressedColor = getColor(R.color.SignoutButtonTextColorPressed);
        int states[][] = new int[][] {
                new int[] {android.R.attr.state_pressed}, // pressed
                new int[] {android.R.attr.state_enabled}, // enabled
                new int[] {-android.R.attr.state_enabled} // disabled
        };
        int colors[] = new int[] {
                pressedColor,
                color,
                disabledColor
        };
        return new ColorStateList(states, colors);
    }

    /**
     * Three uniform-radius 27f shapes in normal, pressed and disabled colors. The normal entry is
     * limited to enabled and unpressed, so a disabled button cannot pick the normal color and
     * falls to the disabled shape unless it also reports pressed.
     */
    @Bindable
    public Drawable getSignoutButtonDrawable() {
        ShapeDrawable background = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawable(getResources(), 27f, getColor(R.color.SignoutButtonBackgroundColor));
        ShapeDrawable backgroundPressed = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawable(getResources(), 27f, getColor(R.color.SignoutButtonBackgroundColorPressed));
        ShapeDrawable backgroundDisabled = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawable(getResources(), 27f, getColor(R.color.SignoutButtonBackgroundColorDisabled));
        StateListDrawableBuilder stateListDrawableBuilder = StateListDrawableBuilder.create();
        stateListDrawableBuilder.addState(background, StateListDrawableBuilder.State.NOT_PRESSED, StateListDrawableBuilder.State.ENABLED);
        stateListDrawableBuilder.addState(backgroundPressed, StateListDrawableBuilder.State.PRESSED);
        stateListDrawableBuilder.addState(backgroundDisabled, StateListDrawableBuilder.State.DISABLED);
        return stateListDrawableBuilder.build();
    }

    /**
     * Only two states are covered, so the special-offer button looks the same whether it is
     * enabled or not.
     */
    @Bindable
    public Drawable getMyAccountSpecialOfferDrawable() {
        ShapeDrawable background = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawable(getResources(), 27f, getColor(R.color.MyAccountButtonSpecialOfferNormal));
        ShapeDrawable backgroundPressed = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawable(getResources(), 27f, getColor(R.color.MyAccountButtonSpecialOfferPressed));
        StateListDrawableBuilder stateListDrawableBuilder = StateListDrawableBuilder.create();
        stateListDrawableBuilder.addState(background, StateListDrawableBuilder.State.NOT_PRESSED);
        stateListDrawableBuilder.addState(backgroundPressed, StateListDrawableBuilder.State.PRESSED);
        return stateListDrawableBuilder.build();
    }

    @Bindable
    public int getExpertModeBackgroundColor() {
        return getColor(R.color.ExpertModeBackground);
    }

    /**
     * BOTTOM_TOP places the first color at the bottom edge and the last at the top, with the
     * center color midway. The start color is therefore at the base of the compass area.
     */
    @Bindable
    public Drawable getExpertCompassGradientDrawable() {
        int startColor = getColor(R.color.ExpertCompassGradientStartColor);
        int centerColor = getColor(R.color.ExpertCompassGradientCenterColor);
        int endColor = getColor(R.color.ExpertCompassGradientEndColor);

        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                new int[] { startColor, centerColor, endColor });
        return gradientDrawable;
    }

    /**
     * The four colors are passed to ExpertScoutColors by position as green, orange, red and
     * background, so any change to that constructor's parameter order must be mirrored here.
     */
    @Bindable
    public ExpertScoutColors getExpertScoutColors() {
        int greenColor = getColor(R.color.ScoutInfoGreenColor);
        int orangeColor = getColor(R.color.ScoutInfoOrangeColor);
        int redColor = getColor(R.color.ScoutInfoRedColor);
        int progressBackgroundColor = getColor(R.color.ExpertScoutBackgroundColor);
        return new ExpertScoutColors(greenColor, orangeColor, redColor, progressBackgroundColor);
    }

    /**
     * The expert forecast and compass buttons each list NOT_PRESSED before PRESSED; the two states
     * are exclusive, so the result is the same either way.
     */
    @Bindable
    public Drawable getExpertForecastDrawable() {
        StateListDrawableBuilder stateListDrawableBuilder = StateListDrawableBuilder.create();
        stateListDrawableBuilder.addState(getDrawable(R.drawable.expert_forecast), StateListDrawableBuilder.State.NOT_PRESSED);
        stateListDrawableBuilder.addState(getDrawable(R.drawable.expert_forecast_pressed), StateListDrawableBuilder.State.PRESSED);
        return stateListDrawableBuilder.build();
    }

    @Bindable
    public Drawable getExpertCompassDrawable() {
        StateListDrawableBuilder stateListDrawableBuilder = StateListDrawableBuilder.create();
        stateListDrawableBuilder.addState(getDrawable(R.drawable.expert_compass), StateListDrawableBuilder.State.NOT_PRESSED);
        stateListDrawableBuilder.addState(getDrawable(R.drawable.expert_compass_pressed), StateListDrawableBuilder.State.PRESSED);
        return stateListDrawableBuilder.build();
    }

    @Bindable
    public Drawable getDeclareRectangleDrawable() {
        return getDrawable(R.drawable.declare_rectangle_background);
    }

    @Bindable
    public int getGuidanceBarTextColor() {
        return getColor(R.color.GuidanceBarTextColor);
    }

    /**
     * Same row order as the other text color lists: pressed wins first, then enabled, then not
     * enabled for disabled buttons.
     */
    @Bindable
    public ColorStateList getSecondaryButtonTextColorList() {
        int color = getColor(R.color.GenericSecondaryButtonNormalTextColor);
        int disabledColor = getColor(R.color.GenericSecondaryButtonDisabledTextColor);
        int pressedColor = getColor(R.color.GenericSecondaryButtonPressedTextColor);
        int states[][] = new int[][] {
                new int[] {android.R.attr.state_pressed},
                new int[] {android.R.attr.state_enabled},
                new int[] {-android.R.attr.state_enabled}
        };
        int colors[] = new int[] {
                pressedColor,
                color,
                disabledColor
        };
        return new ColorStateList(states, colors);
    }

    /**
     * Uses PRIMARY_BUTTON_ROUND, so secondary buttons share their corner radius with the small
     * primary button. The entries go pressed, disabled, then not pressed, matching
     * createPrimaryButtonDrawable.
     */
    @Bindable
    public Drawable getSecondaryButtonDrawable() {
        int backgroundColor = getColor(R.color.GenericSecondaryButtonNormalColor);
        ShapeDrawable background = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawable(getResources(), PRIMARY_BUTTON_ROUND, backgroundColor);
        int backgroundDisabledColor = getColor(R.color.GenericSecondaryButtonDisabledColor);
        ShapeDrawable backgroundDisabled = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawable(getResources(), PRIMARY_BUTTON_ROUND, backgroundDisabledColor);
        int backgroundPressedColor = getColor(R.color.GenericSecondaryButtonPressedColor);
        ShapeDrawable backgroundPressed = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawable(getResources(), PRIMARY_BUTTON_ROUND, backgroundPressedColor);
        StateListDrawableBuilder stateListDrawableBuilder = StateListDrawableBuilder.create();
        stateListDrawableBuilder.addState(backgroundPressed, StateListDrawableBuilder.State.PRESSED);
        stateListDrawableBuilder.addState(backgroundDisabled, StateListDrawableBuilder.State.DISABLED);
        stateListDrawableBuilder.addState(background, StateListDrawableBuilder.State.NOT_PRESSED);
        return stateListDrawableBuilder.build();
    }

    /**
     * Shared by getButtonTextColorStateList; pressed comes before enabled because a pressed view
     * is also enabled.
     */
    @Bindable
    public ColorStateList getGenericPrimaryButtonTextColorList() {
        int normalColor = getColor(R.color.GenericPrimaryButtonNormalTextColor);
        int disabledColor = getColor(R.color.GenericPrimaryButtonDisabledTextColor);
        int pressedColor = getColor(R.color.GenericPrimaryButtonPressedTextColor);
        int[][] states = new int[][] {
                new int[] {android.R.attr.state_pressed},
                new int[] {android.R.attr.state_enabled},
                new int[] {-android.R.attr.state_enabled}
        };
        int[] colors = new int[] {
                pressedColor,
                normalColor,
                disabledColor
        };
        return new ColorStateList(states, colors);
    }

    @Bindable
    public Drawable getPrimaryButtonDrawable() {
        // Passes 27f directly instead of PRIMARY_BUTTON_ROUND; the only difference from
        // getPrimaryButtonSmallDrawable is the radius, 27 against 21.6.
        return createPrimaryButtonDrawable(27f);
    }

    @Bindable
    public Drawable getPrimaryButtonSmallDrawable() {
        return createPrimaryButtonDrawable(PRIMARY_BUTTON_ROUND);
    }

    /**
     * Builds the normal, disabled and pressed uniform-radius shapes from the GenericPrimaryButton
     * colors and wraps them in one state list. borderRound is the only argument, so callers choose
     * the radius and nothing else.
     */
    private Drawable createPrimaryButtonDrawable(float borderRound) {
        int normalColor = getColor(R.color.GenericPrimaryButtonNormalColor);
        ShapeDrawable normal = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawable(getResources(), borderRound, normalColor);
        int disabledColor = getColor(R.color.GenericPrimaryButtonDisabledColor);
        ShapeDrawable disabled = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawable(getResources(), borderRound, disabledColor);
        int pressedColor = getColor(R.color.GenericPrimaryButtonPressedColor);
        ShapeDrawable pressed = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawable(getResources(), borderRound, pressedColor);
        StateListDrawableBuilder stateListDrawableBuilder = StateListDrawableBuilder.create();
        // A disabled, unpressed view also matches NOT_PRESSED, so DISABLED has to be added before
        // it if the built list matches in insertion order, as Android state lists do; otherwise a
        // disabled button would show the normal color.
        stateListDrawableBuilder.addState(pressed, StateListDrawableBuilder.State.PRESSED);
        stateListDrawableBuilder.addState(disabled, StateListDrawableBuilder.State.DISABLED);
        stateListDrawableBuilder.addState(normal, StateListDrawableBuilder.State.NOT_PRESSED);
        return stateListDrawableBuilder.build();
    }

    @Bindable
    public int getMapDownloaderProgressColor() {
        return getColor(R.color.MapDownloaderProgressColor);
    }

    @Bindable
    @ColorInt
    public int getProblemActiveBackgroundColor() {
        return getColor(R.color.ProblemActiveBackgroundColor);
    }

    @Bindable
    public int getMapScoutColor() {
        return getColor(R.color.MapScoutColor);
    }

    /**
     * The empty, one, two and full star images are separate resources; choosing which one to show
     * is left to the caller.
     */
    @Bindable
    public Drawable getMapScoutStarsEmptyDrawable() {
        return getDrawable(R.drawable.map_scout_stars_empty);
    }

    @Bindable
    public Drawable getMapScoutStarsFullDrawable() {
        return getDrawable(R.drawable.map_scout_stars_full);
    }

    @Bindable
    public Drawable getMapScoutStarsOneDrawable() {
        return getDrawable(R.drawable.map_scout_stars_one);
    }

    @Bindable
    public Drawable getMapScoutStarsTwoDrawable() {
        return getDrawable(R.drawable.map_scout_stars_two);
    }

    @Bindable
    public Drawable getMapScoutCoyoteDistanceDrawable() {
        return getDrawable(R.drawable.map_scout_coyote_distance);
    }

    @Bindable
    public Drawable getMapScoutCoyoteRadiusDrawable() {
        return getDrawable(R.drawable.map_scout_coyote_radius);
    }

    /**
     * Bitmap overrides load whole drawable resources through getBitmap. Their resources are shared
     * with byte getters further down: round_about_fg also backs getInfoIcon, round_about_exit
     * backs getFavoriteIcon, round_about_bg backs getWarningIcon, and round_about_entry backs
     * getSettingsIcon.
     */
    @Override
    @Bindable
    public Bitmap getMapBitmap() {
        return getBitmap(R.drawable.maneuver_round_about_fg);
    }

    @Override
    @Bindable
    public Bitmap getCarBitmap() {
        return getBitmap(R.drawable.maneuver_round_about_exit);
    }

    @Override
    @Bindable
    public Bitmap getLogoBitmap() {
        return getBitmap(R.drawable.maneuver_round_about_bg);
    }

    @Override
    @Bindable
    public Bitmap getRouteBitmap() {
        return getBitmap(R.drawable.maneuver_round_about_entry);
    }

    /**
     * Each byte[] override returns the contents of one drawable resource through getResourceBytes,
     * a fresh read on every call with no caching in this class.
     */
    @Override
    @Bindable
    public byte[] getAlertIcon() {
        return getResourceBytes(R.drawable.maneuver_icon_46);
    }

    @Override
    @Bindable
    public byte[] getInfoIcon() {
        return getResourceBytes(R.drawable.maneuver_round_about_fg);
    }

    @Override
    @Bindable
    public byte[] getMuteIcon() {
        return getResourceBytes(R.drawable.maneuver_icon_43);
    }

    @Override
    @Bindable
    public byte[] getNavigationIcon() {
        return getResourceBytes(R.drawable.maneuver_icon_18);
    }

    @Override
    @Bindable
    public byte[] getRoadSignIcon() {
        return getResourceBytes(R.drawable.maneuver_icon_13);
    }

    @Override
    @Bindable
    public byte[] getTrafficIcon() {
        return getResourceBytes(R.drawable.maneuver_icon_4);
    }

    /**
     * Loads the same maneuver_round_about_bg resource as getLogoBitmap, as bytes rather than a
     * Bitmap.
     */
    @Override
    @Bindable
    public byte[] getWarningIcon() {
        return getResourceBytes(R.drawable.maneuver_round_about_bg);
    }

    @Override
    @Bindable
    public byte[] getLaneIcon() {
        return getResourceBytes(R.drawable.maneuver_icon_0);
    }

    @Override
    @Bindable
    public byte[] getBackIcon() {
        return getResourceBytes(R.drawable.maneuver_icon_2);
    }

    @Override
    @Bindable
    public byte[] getCloseIcon() {
        return getResourceBytes(R.drawable.maneuver_icon_6);
    }

    @Override
    @Bindable
    public byte[] getCompassBackgroundIcon() {
        return getResourceBytes(R.drawable.maneuver_icon_14);
    }

    @Override
    @Bindable
    public byte[] getCompassIcon() {
        return getResourceBytes(R.drawable.maneuver_icon_12);
    }

    /**
     * The only byte getter backed by a resource outside the maneuver set: map_destination_flag.
     */
    @Override
    @Bindable
    public byte[] getCityIcon() {
        return getResourceBytes(R.drawable.map_destination_flag);
    }

    @Override
    @Bindable
    public byte[] getParkingIcon() {
        return getResourceBytes(R.drawable.maneuver_icon_9);
    }

    @Override
    @Bindable
    public byte[] getFavoriteIcon() {
        return getResourceBytes(R.drawable.maneuver_round_about_exit);
    }

    @Override
    @Bindable
    public byte[] getFuelIcon() {
        return getResourceBytes(R.drawable.maneuver_icon_17);
    }

    @Override
    @Bindable
    public byte[] getHelpIcon() {
        return getResourceBytes(R.drawable.maneuver_icon_49);
    }

    @Override
    @Bindable
    public byte[] getMapIcon() {
        return getResourceBytes(R.drawable.maneuver_icon_1);
    }

    @Override
    @Bindable
    public byte[] getHomeIcon() {
        return getResourceBytes(R.drawable.maneuver_icon_7);
    }

    @Override
    @Bindable
    public byte[] getMenuIcon() {
        return getResourceBytes(R.drawable.maneuver_icon_44);
    }

    @Override
    @Bindable
    public byte[] getPauseIcon() {
        return getResourceBytes(R.drawable.maneuver_icon_10);
    }

    @Override
    @Bindable
    public byte[] getPlayIcon() {
        return getResourceBytes(R.drawable.maneuver_icon_47);
    }

    @Override
    @Bindable
    public byte[] getPoiIcon() {
        return getResourceBytes(R.drawable.maneuver_icon_45);
    }

    @Override
    @Bindable
    public byte[] getRouteIcon() {
        return getResourceBytes(R.drawable.maneuver_icon_48);
    }

    @Override
    @Bindable
    public byte[] getSearchIcon() {
        return getResourceBytes(R.drawable.maneuver_icon_15);
    }

    @Override
    @Bindable
    public byte[] getSettingsIcon() {
        return getResourceBytes(R.drawable.maneuver_round_about_entry);
    }

    @Override
    @Bindable
    public byte[] getSpeedCameraIcon() {
        return getResourceBytes(R.drawable.maneuver_icon_11);
    }

    @Override
    @Bindable
    public byte[] getTurnIcon() {
        return getResourceBytes(R.drawable.maneuver_icon_5);
    }

    @Override
    @Bindable
    public byte[] getWorkIcon() {
        return getResourceBytes(R.drawable.maneuver_icon_3);
    }

    @Override
    @Bindable
    public byte[] getZoomInIcon() {
        return getResourceBytes(R.drawable.maneuver_icon_16);
    }

    @Override
    @Bindable
    public byte[] getZoomOutIcon() {
        return getResourceBytes(R.drawable.maneuver_icon_50);
    }

    @Override
    @Bindable
    public byte[] getRecenterIcon() {
        return getResourceBytes(R.drawable.maneuver_icon_8);
    }

    /**
     * Maps the given instruction icon to a drawable id through MobileInstructionThemeKeyHelper and
     * decodes it with getBitmap. What happens for an icon the helper does not map depends on that
     * helper.
     */
    @Override
    public Bitmap getInstructionBitmap(GuidanceInstructionIcon guidanceInstructionIcon) {
        return getBitmap(MobileInstructionThemeKeyHelper.getIconDrawable(guidanceInstructionIcon));
    }

    /**
     * Flat pressed/idle color fills from the QuickBarItem resources;
     * getQuickBarItemSelectorDrawable builds the same list again as a separate object.
     */
    @Bindable
    public Drawable getQuickBarItemDrawable() {
        StateListDrawableBuilder stateListDrawableBuilder = StateListDrawableBuilder.create();

        Drawable drawablePressed = getColorDrawable(R.color.QuickBarItemBackgroundPressed);
        stateListDrawableBuilder.addState(drawablePressed, StateListDrawableBuilder.State.PRESSED);

        Drawable drawable = getColorDrawable(R.color.QuickBarItemBackground);
        stateListDrawableBuilder.addState(drawable, StateListDrawableBuilder.State.NOT_PRESSED);

        return stateListDrawableBuilder.build();
    }

    @Bindable
    public Drawable getQuickBarItemSelectorDrawable() {
        StateListDrawableBuilder stateListDrawableBuilder = StateListDrawableBuilder.create();

        Drawable drawablePressed = getColorDrawable(R.color.QuickBarItemBackgroundPressed);
        stateListDrawableBuilder.addState(drawablePressed, StateListDrawableBuilder.State.PRESSED);

        Drawable drawable = getColorDrawable(R.color.QuickBarItemBackground);
        stateListDrawableBuilder.addState(drawable, StateListDrawableBuilder.State.NOT_PRESSED);

        return stateListDrawableBuilder.build();
    }

    /**
     * All four top-corner button getters delegate to createBottomBarButtonDrawable; the Selector
     * and plain variants of each corner return equal drawables.
     */
    @Bindable
    public Drawable getTopLeftButtonSelectorDrawable() {
        return createBottomBarButtonDrawable(RoundedRectDrawableUtils.Corner.TOP_LEFT);
    }

    @Bindable
    public Drawable getTopRightButtonSelectorDrawable() {
        return createBottomBarButtonDrawable(RoundedRectDrawableUtils.Corner.TOP_RIGHT);
    }

    @Bindable
    public Drawable getTopLeftButtonDrawable() {
        return  createBottomBarButtonDrawable(RoundedRectDrawableUtils.Corner.TOP_LEFT);
    }

    @Bindable
    public Drawable getTopRightButtonDrawable() {
        return createBottomBarButtonDrawable(RoundedRectDrawableUtils.Corner.TOP_RIGHT);
    }

    /**
     * side picks the single rounded corner; both the pressed and the idle shapes use
     * BAR_BUTTON_ROUND and differ only in the BottomButtonBarBackground colors.
     */
    private Drawable createBottomBarButtonDrawable(RoundedRectDrawableUtils.Corner side) {
        int colorPressed = getColor(R.color.BottomButtonBarBackgroundColorPressed);
        int colorNotPressed = getColor(R.color.BottomButtonBarBackgroundColor);

        StateListDrawableBuilder stateListDrawableBuilder = StateListDrawableBuilder.create();
        Drawable drawablePressed = RoundedRectDrawableUtils.createRoundRectDrawable(getResources(), BAR_BUTTON_ROUND, side, colorPressed);
        stateListDrawableBuilder.addState(drawablePressed, StateListDrawableBuilder.State.PRESSED);
        Drawable drawable = RoundedRectDrawableUtils.createRoundRectDrawable(getResources(), BAR_BUTTON_ROUND, side, colorNotPressed);
        stateListDrawableBuilder.addState(drawable, StateListDrawableBuilder.State.NOT_PRESSED);

        return stateListDrawableBuilder.build();
    }

    /**
     * Besides being bindable, this and getMenuVolumePressedColor supply the fill and stroke colors
     * for the left and right menu volume segments above.
     */
    @Bindable
    public int getMenuVolumeNormalColor() {
        return getColor(R.color.MenuVolumeButtonBackgroundNormalColor);
    }

    @Bindable
    public int getMenuVolumePressedColor() {
        return getColor(R.color.MenuVolumeButtonBackgroundPressedColor);
    }

    /**
     * The tint is applied to the drawable returned by getDrawable, without a mutate() call first.
     */
    @Bindable
    public Drawable getCustomQaSwitchThumbDrawable() {
        Drawable drawable = getDrawable(R.drawable.custom_qa_switch_thumb);
        drawable.setTint(getColor(R.color.MenuAudioSwitchThumbColor));
        return drawable;
    }

    /**
     * The isNight argument alone chooses the variant: true reads the Night resource and false
     * reads the Day one, e.g. getNightTextColor(false) returns buildingOutlineColorDay. The Night
     * or Day prefix in the method names does not affect the choice.
     */
    @Override
    public int getNightTextColor(boolean isNight) {
        return isNight ? getColor(R.color.buildingOutlineColorNight) : getColor(R.color.buildingOutlineColorDay);
    }

    @Override
    public int getNightBackgroundColor(boolean isNight) {
        return isNight ? getColor(R.color.hospitalColorNight) : getColor(R.color.hospitalColorDay);
    }

    @Override
    public int getNightStrokeColor(boolean isNight) {
        return isNight ? getColor(R.color.arterialColorNight) : getColor(R.color.arterialColorDay);
    }

    @Override
    public int getNightShadowColor(boolean isNight) {
        return isNight ? getColor(R.color.streetColorNight) : getColor(R.color.streetColorDay);
    }

    @Override
    public int getNightIconTint(boolean isNight) {
        return isNight ? getColor(R.color.buildingAreaColorNight) : getColor(R.color.buildingAreaColorDay);
    }

    @Override
    public int getNightAccentColor(boolean isNight) {
        return isNight ? getColor(R.color.greeneryColorNight) : getColor(R.color.greeneryColorDay);
    }

    @Override
    public int getNightHighlightColor(boolean isNight) {
        return isNight ? getColor(R.color.highwayColorNight) : getColor(R.color.highwayColorDay);
    }

    /**
     * The Day-prefixed overrides choose between Night and Day resources in the same way as the
     * Night-prefixed ones above, each from a different resource pair; getDayTextColor(true)
     * returns streetOutlineColorNight.
     */
    @Override
    public int getDayTextColor(boolean isNight) {
        return isNight ? getColor(R.color.streetOutlineColorNight) : getColor(R.color.streetOutlineColorDay);
    }

    @Override
    public int getDayBackgroundColor(boolean isNight) {
        return isNight ? getColor(R.color.arterialOutlineColorNight) : getColor(R.color.arterialOutlineColorDay);
    }

    @Override
    public int getDayStrokeColor(boolean isNight) {
        return isNight ? getColor(R.color.railwayColorNight) : getColor(R.color.railwayColorDay);
    }

    @Override
    public int getDayShadowColor(boolean isNight) {
        return isNight ? getColor(R.color.highwayOutlineColorNight) : getColor(R.color.highwayOutlineColorDay);
    }

    @Override
    public int getDayAccentColor(boolean isNight) {
        return isNight ? getColor(R.color.waterColorNight) : getColor(R.color.waterColorDay);
    }

    @Override
    public int getDayHighlightColor(boolean isNight) {
        return isNight ? getColor(R.color.backgroundColorNight) : getColor(R.color.backgroundColorDay);
    }

    /**
     * Pressed/not-pressed pair over the nav_3d images; getFooterDrawable builds the same pair from
     * the nav_2d images.
     */
    @Override
    @Bindable
    public Drawable getForegroundDrawable() {
        StateListDrawableBuilder stateListDrawableBuilder = StateListDrawableBuilder.create();
        Drawable drawablePressed = getDrawable(R.drawable.nav_3d_pressed);
        stateListDrawableBuilder.addState(drawablePressed, StateListDrawableBuilder.State.PRESSED);
        Drawable drawable = getDrawable(R.drawable.nav_3d);
        stateListDrawableBuilder.addState(drawable, StateListDrawableBuilder.State.NOT_PRESSED);
        return stateListDrawableBuilder.build();
    }

    /**
     * Loads nav_zoom_out_pressed, the same resource that getBackgroundDrawable shows when pressed,
     * so changing that image changes both.
     */
    @Override
    @Bindable
    public Drawable getHeaderDrawable() {
        return getDrawable(R.drawable.nav_zoom_out_pressed);
    }

    @Override
    @Bindable
    public Drawable getFooterDrawable() {
        StateListDrawableBuilder stateListDrawableBuilder = StateListDrawableBuilder.create();
        Drawable drawablePressed = getDrawable(R.drawable.nav_2d_pressed);
        stateListDrawableBuilder.addState(drawablePressed, StateListDrawableBuilder.State.PRESSED);
        Drawable drawable = getDrawable(R.drawable.nav_2d);
        stateListDrawableBuilder.addState(drawable, StateListDrawableBuilder.State.NOT_PRESSED);
        return stateListDrawableBuilder.build();
    }

    /**
     * Single images without states, like getLaneDrawable, getSelectedDrawable and getTurnDrawable,
     * each loaded from a map_popup resource.
     */
    @Override
    @Bindable
    public Drawable getBannerDrawable() {
        return getDrawable(R.drawable.map_popup_average_speed);
    }

    @Override
    @Bindable
    public Drawable getButtonDrawable() {
        StateListDrawableBuilder stateListDrawableBuilder = StateListDrawableBuilder.create();
        Drawable drawablePressed = getDrawable(R.drawable.nav_center_pressed);
        stateListDrawableBuilder.addState(drawablePressed, StateListDrawableBuilder.State.PRESSED);
        Drawable drawable = getDrawable(R.drawable.nav_center);
        stateListDrawableBuilder.addState(drawable, StateListDrawableBuilder.State.NOT_PRESSED);
        return stateListDrawableBuilder.build();
    }

    @Override
    @Bindable
    public Drawable getLaneDrawable() {
        return  getDrawable(R.drawable.map_popup_static);
    }

    /**
     * Zoom-out pair: nav_zoom_out_pressed when pressed, nav_zoom_out otherwise.
     */
    @Override
    @Bindable
    public Drawable getBackgroundDrawable() {
        StateListDrawableBuilder stateListDrawableBuilder = StateListDrawableBuilder.create();
        Drawable drawablePressed = getDrawable(R.drawable.nav_zoom_out_pressed);
        stateListDrawableBuilder.addState(drawablePressed, StateListDrawableBuilder.State.PRESSED);
        Drawable drawable = getDrawable(R.drawable.nav_zoom_out);
        stateListDrawableBuilder.addState(drawable, StateListDrawableBuilder.State.NOT_PRESSED);
        return stateListDrawableBuilder.build();
    }

    /**
     * Zoom-in pair; its pressed image, nav_zoom_in_pressed, is also what getSpeedLimitDrawable
     * returns alone.
     */
    @Override
    @Bindable
    public Drawable getPressedDrawable() {
        StateListDrawableBuilder stateListDrawableBuilder = StateListDrawableBuilder.create();
        Drawable drawablePressed = getDrawable(R.drawable.nav_zoom_in_pressed);
        stateListDrawableBuilder.addState(drawablePressed, StateListDrawableBuilder.State.PRESSED);
        Drawable drawable = getDrawable(R.drawable.nav_zoom_in);
        stateListDrawableBuilder.addState(drawable, StateListDrawableBuilder.State.NOT_PRESSED);
        return stateListDrawableBuilder.build();
    }

    @Override
    public Drawable getDisabledDrawable() {
        return getDrawable(R.drawable.small_bordered_alert_potential_risk_zone);
    }

    @Override
    @Bindable
    public Drawable getSelectedDrawable() {
        return getDrawable(R.drawable.map_popup_live);
    }

    /**
     * Pressed/not-pressed pair over the nav_zoom_in_min images.
     */
    @Override
    @Bindable
    public Drawable getNightDrawable() {
        StateListDrawableBuilder stateListDrawableBuilder = StateListDrawableBuilder.create();
        Drawable drawablePressed = getDrawable(R.drawable.nav_zoom_in_min_pressed);
        stateListDrawableBuilder.addState(drawablePressed, StateListDrawableBuilder.State.PRESSED);
        Drawable drawable = getDrawable(R.drawable.nav_zoom_in_min);
        stateListDrawableBuilder.addState(drawable, StateListDrawableBuilder.State.NOT_PRESSED);
        return stateListDrawableBuilder.build();
    }

    @Override
    @Bindable
    public Drawable getDayDrawable() {
        return getDrawable(R.drawable.map_nav_arrow3d);
    }

    /**
     * Returns nav_zoom_in_pressed by itself, the pressed image of getPressedDrawable.
     */
    @Override
    @Bindable
    public Drawable getSpeedLimitDrawable() {
        return getDrawable(R.drawable.nav_zoom_in_pressed);
    }

    @Override
    @Bindable
    public Drawable getTurnDrawable() {
        return getDrawable(R.drawable.map_popup_congestion);
    }

    /**
     * This override and the others through getStatusCode each return a color int from getColor;
     * callers receive a color, whatever the method name suggests.
     */
    @Override
    @Bindable
    public int getLevel() {
        return getColor(R.color.ForecastGraduationShaderColor);
    }

    @Override
    @Bindable
    public int getPadding() {
        return getColor(R.color.ForecastGraduationLineColor);
    }

    /**
     * Resolves HereBackgroundColor and returns the color int, not a length.
     */
    @Override
    @Bindable
    public int getCornerRadius() {
        return getColor(R.color.HereBackgroundColor);
    }

    @Override
    @Bindable
    public int getIconSize() {
        return getColor(R.color.ForecastGraduationTextColor);
    }

    @Override
    @Bindable
    public int getElevation() {
        return getColor(R.color.ForecastPrimaryColorDark);
    }

    @Override
    @Bindable
    public int getOrientation() {
        return getColor(R.color.ForecastPrimaryColor);
    }

    @Override
    @Bindable
    public int getTextSize() {
        return getColor(R.color.ItineraryColor);
    }

    /**
     * Resolves HereGuidanceRoundAboutExitTextColor; the result is a color int like the rest of
     * this group.
     */
    @Override
    @Bindable
    public int getPriority() {
        return getColor(R.color.HereGuidanceRoundAboutExitTextColor);
    }

    @Override
    @Bindable
    public int getDisplayMode() {
        return getColor(R.color.ItineraryAlternativeColor);
    }

    @Override
    @Bindable
    public int getAlpha() {
        return getColor(R.color.MapPoiPopupInfoTextColor);
    }

    @Override
    @Bindable
    public int getMarginTop() {
        return getColor(R.color.ForecastBackgroundColor);
    }

    @Override
    @Bindable
    public int getMarginBottom() {
        return getColor(R.color.HereCompassBackgroundColor);
    }

    @Override
    @Bindable
    public int getStatusCode() {
        return getColor(R.color.MapPoiPopupAverageTextColor);
    }

    @ColorInt
    @Bindable
    public int getTextPrimaryActiveColor() {
        return getColor(R.color.TextPrimaryActive);
    }
}

/*
 * Turns data binding ids into the objects the binding runtime asks for. It maps a numeric property
 * id to its name, a view tag string to a layout id, and a layout id plus an inflated root view to
 * the matching ViewDataBinding. getDataBinder first turns the layout id into a small index through
 * LAYOUT_INDEXES, then reads the root view's tag. It splits the index into blocks of fifty,
 * handles the first and third blocks itself and passes the second block to getMiddleGroupBinder.
 * Inside each block the exact tag string picks the portrait or landscape binding class, and a tag
 * that matches neither throws. The name and tag tables sit in nested holder classes, so each one
 * is built only when its lookup method first needs it.
 */
package com.fenlerix.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.fenlerix.android.databinding.ActivityFirstLaunchBindingImpl;
import com.fenlerix.android.databinding.ActivityDiscoveryVigilanceBindingImpl;
import com.fenlerix.android.databinding.ActivityDiscoveryVigilanceBindingLandImpl;
import com.fenlerix.android.frontend.databinding.SecurityMessagePopupBindingImpl;
import com.fenlerix.android.frontend.databinding.SecurityMessagePopupBindingLandImpl;
import com.fenlerix.android.databinding.StartupSecurityMessageFreemiumBindingImpl;
import com.fenlerix.android.databinding.StartupSecurityMessageFreemiumBindingLandImpl;
import com.fenlerix.android.databinding.CellOnboardingPagerBasicPageBindingImpl;
import com.fenlerix.android.databinding.CellOnboardingPagerForecastBindingImpl;
import com.fenlerix.android.databinding.CellOnboardingPagerWelcomeBindingImpl;
import com.fenlerix.android.databinding.GalreRioSubscriptionsPagerItemBindingImpl;
import app.databinding.AlertBannerBinding;
import app.databinding.AlertBarBinding2;
import app.databinding.AlertBinding4;
import app.databinding.AlertConfirmationPanelBinding;
import app.databinding.AlertConfirmationPanelBinding2;
import app.databinding.AlertContainerBinding;
import app.databinding.AlertContainerBinding4;
import app.databinding.AlertDeclarationsBinding;
import app.databinding.AlertDialogBindingImpl;
import app.databinding.AlertItemBinding;
import app.databinding.AlertItemBinding2;
import app.databinding.AlertItemBinding3;
import app.databinding.AlertPanelBinding;
import app.databinding.AlertPanelBinding2;
import app.databinding.AlertPanelBinding4;
import app.databinding.AlertPanelBinding5;
import app.databinding.AlertPanelBinding6;
import app.databinding.AlertPanelInfoBinding;
import app.databinding.AlertPanelInfoBinding2;
import app.databinding.AlertPanelInfoMobileBinding;
import app.databinding.AlertPanelsBinding;
import app.databinding.AlertPanelsBinding2;
import app.databinding.AlertSpeedPanelBinding;
import app.databinding.AlertThumbnailBindingImpl;
import app.databinding.AlertThumbnailsBinding;
import app.databinding.AlertViewBinding3;
import app.databinding.AlertViewBinding4;
import app.databinding.AlertsBinding;
import app.databinding.AnimationBinding;
import app.databinding.AudioGuidanceBinding;
import app.databinding.AutoAcceptButtonBarBindingImpl;
import app.databinding.BatteryStatusBinding;
import app.databinding.BlockingMessageBinding;
import app.databinding.BlockingMessageBinding2;
import app.databinding.BubbleTextBinding;
import app.databinding.ButtonPanelBindingImpl;
import app.databinding.CheckBoxPreferenceBinding2;
import app.databinding.ClickableTextBinding;
import app.databinding.MapBinding;
import app.databinding.ConsentItemBinding;
import app.databinding.DeclarationConfirmationBinding;
import app.databinding.DeclarationConfirmationBinding2;
import app.databinding.DeclarationConfirmationBinding3;
import app.databinding.DeclarationConfirmationBinding4;
import app.databinding.DeclarationHeaderBinding;
import app.databinding.DeclarationTileBinding;
import app.databinding.DeclarationTileBinding2;
import app.databinding.DeclarationsPagerBinding;
import app.databinding.DetailsPanelBinding;
import app.databinding.DialingCodeBinding;
import app.databinding.DownloaderBinding;
import app.databinding.DrawableStatesBinding;
import app.databinding.DualSimOnboardingBinding;
import app.databinding.EditFavoriteBinding;
import app.databinding.ExpandableQuickActionsBinding;
import app.databinding.ExpertLayoutBinding;
import app.databinding.ExpertScoutBinding;
import app.databinding.ExpertScoutBinding2;
import app.databinding.FavoriteEditBindingImpl;
import app.databinding.FavoriteItemBinding;
import app.databinding.FavoriteItemBinding2;
import app.databinding.FavoriteItemBinding3;
import app.databinding.FavoriteResultBinding;
import app.databinding.FavoriteResultItemBinding;
import app.databinding.FavoritesBinding;
import app.databinding.FitBottomImageBinding;
import app.databinding.FitBottomImageBindingImpl;
import app.databinding.ForecastGuidanceBinding;
import app.databinding.ForecastGuidanceBinding2;
import app.databinding.ForgotPasswordBinding;
import app.databinding.FrameLayoutBinding;
import app.databinding.FreemiumStopBinding;
import app.databinding.GdprFragmentBinding;
import app.databinding.GridItemsBinding;
import app.databinding.GuidanceBarBinding;
import app.databinding.GuidanceBarBinding2;
import app.databinding.GuidanceEtaLayoutBinding;
import app.databinding.GuidanceEtaTopBarBinding;
import app.databinding.GuidancePanelBinding;
import app.databinding.HspSettingsBinding;
import app.databinding.HspSettingsBinding2;
import app.databinding.ImageOverlayBinding;
import app.databinding.ImageTextRowBinding;
import app.databinding.ItemActionBinding;
import app.databinding.ItemGridBinding;
import app.databinding.LevelCrossingBinding;
import app.databinding.LevelCrossingBinding2;
import app.databinding.ListItemBinding;
import app.databinding.ListScreenBinding;
import app.databinding.LoadingBinding;
import app.databinding.LocationTextBinding;
import app.databinding.LoginBinding2;
import app.databinding.LoginBindingImpl;
import app.databinding.MainDeclarationBinding;
import app.databinding.MainDeclarationBinding2;
import app.databinding.MapCompassBinding;
import app.databinding.MapDownloaderItemBinding;
import app.databinding.MapDownloaderItemBindingImpl;
import app.databinding.MapDownloaderMenuBinding;
import app.databinding.MapScoutBinding;
import app.databinding.MapUpdateBinding;
import app.databinding.MapUpdateBinding2;
import app.databinding.MemoryStatsBinding;
import app.databinding.MemoryUsageBinding;
import app.databinding.MenuBinding;
import app.databinding.MenuItemBinding;
import app.databinding.MenuItemBinding2;
import app.databinding.MenuItemBinding3;
import app.databinding.MenuListBinding;
import app.databinding.MenuPreferenceItemBinding;
import app.databinding.MenuQuickActionsBinding;
import app.databinding.MenuStatusBarBinding;
import app.databinding.MenuStickerBinding;
import app.databinding.MobileMyAccountBinding;
import app.databinding.MobileMyAccountBindingImpl;
import app.databinding.NavBinding;
import app.databinding.NavigationGuidanceBinding;
import app.databinding.NavigationViewBinding;
import app.databinding.NewStickerMenuBinding;
import app.databinding.NotificationItemBindingImpl;
import app.databinding.NotificationPermissionBindingImpl;
import app.databinding.OldGalreRioProductBinding;
import app.databinding.OnboardingOverlayBinding;
import app.databinding.OnboardingPageBinding;
import app.databinding.OnboardingWifiBinding;
import app.databinding.OutlineTitleBinding;
import app.databinding.PanelBinding2;
import app.databinding.PhoneRegistrationBinding2;
import app.databinding.PhoneRegistrationBindingImpl;
import app.databinding.PreferenceListBinding2;
import app.databinding.QuickActionsBinding2;
import app.databinding.QuickActionsBinding4;
import app.databinding.QuickActionsModeBindingImpl;
import app.databinding.QuickBarBinding;
import app.databinding.QuickBarButtonBinding;
import app.databinding.QuickMenuBinding;
import app.databinding.QuickPanelBinding;
import app.databinding.QuickPanelBinding2;
import app.databinding.RadioPreferenceItemBinding;
import app.databinding.RatingFormBinding;
import app.databinding.RatingFormBinding2;
import app.databinding.RecyclerBinding;
import app.databinding.RerouteSuggestionBinding;
import app.databinding.RerouteSuggestionBinding2;
import app.databinding.JalveNorInstructionBinding;
import app.databinding.JalveNorInstructionItemBinding;
import app.databinding.JalvenorBinding;
import app.databinding.JalvenorBinding2;
import app.databinding.RouteBookBarBinding;
import app.databinding.RouteDetailBinding;
import app.databinding.RouteDetailBinding2;
import app.databinding.RouteDetailBinding3;
import app.databinding.RouteDetailBinding4;
import app.databinding.RouteDetailMobileBinding;
import app.databinding.RouteItemBinding;
import app.databinding.RoutePinBinding;
import app.databinding.SearchBarBinding;
import app.databinding.SearchBinding2;
import app.databinding.SearchViewBindingImpl;
import app.databinding.SettingItemBinding;
import app.databinding.SettingsMenuBinding;
import app.databinding.SettingsPlaceHolderBinding;
import app.databinding.SettingsSectionBinding;
import app.databinding.ShimmerCardBinding;
import app.databinding.SingleImageBinding;
import app.databinding.SosCallEntryBinding;
import app.databinding.SosCallEntryItemBinding;
import app.databinding.SosPanelBinding;
import app.databinding.SpeedLimitDeclarationBinding2;
import app.databinding.SpeedLimitDeclarationBinding3;
import app.databinding.SpeedLimitDeclarationBinding4;
import app.databinding.SpeedLimitDeclarationBinding6;
import app.databinding.SpeedLimitDeclarationBinding7;
import app.databinding.SpeedLimitDeclarationBindingImpl;
import app.databinding.SpeedLimitDiscoveryBinding;
import app.databinding.SpeedPanelBinding;
import app.databinding.SpeedPanelBinding2;
import app.databinding.SpeedPanelBinding4;
import app.databinding.SpeedPanelBinding5;
import app.databinding.SpeedPanelBinding6;
import app.databinding.StatusPanelBinding2;
import app.databinding.SubscriptionMenuBinding;
import app.databinding.SwipeShortcutBinding;
import app.databinding.TopBarShortcutsBinding;
import app.databinding.TrafficLevelBinding;
import app.databinding.TrafficLevelBinding2;
import app.databinding.GalreRioBinding;
import app.databinding.GalreRioBinding7;
import app.databinding.GalreRioBinding8;
import app.databinding.TryAndBindingImpl;
import app.databinding.GalreRioDetailBinding2;
import app.databinding.GalreRioDiscoveryBinding;
import app.databinding.GalreRioFragmentBinding;
import app.databinding.GalreRioLoadingBinding;
import app.databinding.GalreRioMessageBinding;
import app.databinding.GalreRioOnboardingBinding;
import app.databinding.GalreRioPageBinding;
import app.databinding.VersionInfoBinding;
import app.databinding.VocalConfirmationBinding2;
import app.databinding.VolumeValueBinding;
import app.databinding.WebViewLayoutBinding;
import app.databinding.WelcomeHomeBinding;

/**
 * Has no instance fields. Every table is static and shared by all instances, and LAYOUT_INDEXES is
 * filled by the static block when the class is initialized, before any method here can run.
 * Creating several instances, for example one per lookup, therefore costs nothing beyond the
 * object itself.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps a layout resource id to an index from 1 to 144. SparseIntArray.get returns 0 for an
     * absent key, so 0 means "not a layout of this mapper" and indexes must start at 1. The
     * capacity of 144 covers the puts in the static block below (138, 140 and 141 are unused), so the arrays never
     * grow. An index added here needs a matching case in getDataBinder or getMiddleGroupBinder,
     * and the (i - 1) / 50 grouping must still route it there.
     */
    private static final SparseIntArray LAYOUT_INDEXES = new SparseIntArray(144);

    /**
     * Answers the runtime's request for the name of a property given its numeric id. An id with no
     * entry, such as a negative number or anything above 1055, comes back as null because
     * SparseArray.get returns null for a missing key.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        // The first read of BrIdLookup.KEYS makes the JVM initialize the holder class, which fills
        // all 1056 names. Later calls reuse the filled array. Class initialization runs under the
        // JVM's initialization lock, so threads that call this for the first time at the same
        // moment all see the finished table.
        return BrIdLookup.KEYS.get(localId);
    }

    /**
     * Holder class that only defers building the id-to-name table until convertBrIdToString first
     * reads it. Nothing else in the enclosing class refers to it, so the table is never built if
     * no name is ever asked for.
     */
    private static final class BrIdLookup {

        /**
         * Keys run from 0 to 1055 with no gaps. A SparseArray lookup is a binary search over its
         * sorted key array, so finding any id takes about eleven comparisons.
         */
        static final SparseArray<String> KEYS;

        static {
            // The capacity of 1056 is exactly the count of ids 0 through 1055. The backing arrays
            // are allocated once here, and none of the puts below makes them grow.
            SparseArray<String> sparseArray = new SparseArray<>(1056);
            // KEYS is assigned before the puts. The first put goes through the local variable and
            // the rest go through KEYS, but both names refer to the same array, so every entry
            // ends up in the published table.
            KEYS = sparseArray;
            // Id 0 is the data binding library's catch-all id. It is reported when every property
            // of an observable changes at once, which is why its name is _all and not a property
            // name.
            sparseArray.put(0, "_all");
            // Ids are written out explicitly, so reordering these lines changes nothing. Giving a
            // name a different number, however, changes what convertBrIdToString reports for the
            // id that the binding classes pass in.
            KEYS.put(1, "acknowledgerViewModel");
            KEYS.put(2, "acknowledging");
            KEYS.put(3, "active");
            KEYS.put(4, "addFavoriteBackgroundColor");
            KEYS.put(5, "addFavoriteBottomBarBackgroundColor");
            KEYS.put(6, "addFavoriteButtonTextColorStateList");
            KEYS.put(7, "addFavoriteHintColor");
            KEYS.put(8, "addFavoriteSeparatorColor");
            KEYS.put(9, "addFavoriteTextColor");
            KEYS.put(10, "addFavoriteValidateSelector");
            KEYS.put(11, "addFavoritesEmptyIcon");
            KEYS.put(12, "addFavoritesVM");
            KEYS.put(13, "addIcon");
            KEYS.put(14, "address");
            KEYS.put(15, "address1");
            KEYS.put(16, "address2");
            KEYS.put(17, "addressEmpty");
            KEYS.put(18, "addressOne");
            KEYS.put(19, "addressTwo");
            KEYS.put(20, "alert1");
            KEYS.put(21, "alert1needTopMargin");
            KEYS.put(22, "alert2");
            KEYS.put(23, "alert2needTopMargin");
            KEYS.put(24, "alert3");
            KEYS.put(25, "alertColor");
            KEYS.put(26, "alertConfirmationAnswered");
            KEYS.put(27, "alertConfirmationBackground");
            KEYS.put(28, "alertConfirmationBorderColor");
            KEYS.put(29, "alertConfirmationInsideColor");
            KEYS.put(30, "alertConfirmationUserChoice");
            KEYS.put(31, "alertConfirmationVM");
            KEYS.put(32, "alertContainerVM");
            KEYS.put(33, "alertCount");
            // Lookups go by number, so a name placed out of alphabetical order between the alert
            // entries has no effect. Id 34 reports drasaTroPagerVM and id 36 reports
            // alertDisplayHelper.
            KEYS.put(34, "drasaTroPagerVM");
            KEYS.put(35, "drasaTroVM");
            KEYS.put(36, "alertDisplayHelper");
            KEYS.put(37, "alertGlobalPanelVM");
            KEYS.put(38, "alertHeaderTextColor");
            KEYS.put(39, "alertIconClock");
            KEYS.put(40, "alertIconConfirmation");
            KEYS.put(41, "alertIconConfirmationMaybe");
            KEYS.put(42, "alertIconConfirmationNo");
            KEYS.put(43, "alertIconConfirmationYes");
            KEYS.put(44, "alertIconTimer");
            KEYS.put(45, "alertInfoAverageSpeedSeparatorColor");
            KEYS.put(46, "alertInfoBackgroundColor");
            KEYS.put(47, "alertLabel");
            KEYS.put(48, "alertMuteIcon");
            KEYS.put(49, "alertMuteVM");
            KEYS.put(50, "alertPanelBackgroundOuterColor");
            KEYS.put(51, "alertPanelBackgroundRoundedRect");
            KEYS.put(52, "alertPanelInnerBackground");
            KEYS.put(53, "alertProgressBackgroundColor");
            KEYS.put(54, "alertProgressTicksColor");
            KEYS.put(55, "alertThumbnailActiveBackground");
            KEYS.put(56, "alertThumbnailInactiveBackground");
            KEYS.put(57, "alertThumbnailPanelBackground");
            KEYS.put(58, "alertTitleColor");
            KEYS.put(59, "alertType");
            KEYS.put(60, "alertUnMuteIcon");
            KEYS.put(61, "alertVM");
            KEYS.put(62, "alertValueTextColor");
            KEYS.put(63, "alertsMuted");
            KEYS.put(64, "animVm");
            KEYS.put(65, "animationDelay");
            KEYS.put(66, "animationDuration");
            KEYS.put(67, "animations");
            KEYS.put(68, "areDeclarationsAllowed");
            KEYS.put(69, "askPhoneNumberVM");
            KEYS.put(70, "audioAlertingEnabled");
            KEYS.put(71, "audioGuidanceEnabled");
            KEYS.put(72, "autoAcceptDelayMs");
            KEYS.put(73, "autoStartProgress");
            KEYS.put(74, "availableMapVersion");
            KEYS.put(75, "availableMemoryBackgroundColor");
            KEYS.put(76, "availableMemoryProgressBackgroundColor");
            KEYS.put(77, "availableMemoryProgressColor");
            KEYS.put(78, "averageSpeedInformationToDisplay");
            KEYS.put(79, "b2B");
            KEYS.put(80, "backAndClosedDisabled");
            KEYS.put(81, "backFavoriteIcon");
            KEYS.put(82, "backListener");
            KEYS.put(83, "backRequested");
            KEYS.put(84, "background");
            KEYS.put(85, "backgroundLocationPermissionIcon");
            KEYS.put(86, "batteryCharging");
            // The digits in these names jump from 18 to 43, but the ids stay contiguous.
            // guidanceBarManeuverIcon43 is id 340, directly after guidanceBarManeuverIcon18 at
            // 339, so the suffix in a name is not an offset into the id range.
            KEYS.put(87, "batteryLevel");
            KEYS.put(88, "batteryLow");
            KEYS.put(89, "batteryPlugged");
            KEYS.put(90, "batteryToastDisplayed");
            KEYS.put(91, "betterItineraryAlertProgressColor");
            KEYS.put(92, "birdViewDistanceText");
            KEYS.put(93, "birdViewDistanceUnitText");
            KEYS.put(94, "birdViewPositionDisplay");
            KEYS.put(95, "birdViewPositionPaddingTop");
            KEYS.put(96, "blockingMessageBackgroundColor");
            KEYS.put(97, "blockingMessageIcon");
            KEYS.put(98, "blockingMessageText");
            KEYS.put(99, "blockingMessageTextColor");
            KEYS.put(100, "bottomButtonBarLeftButtonBackground");
            KEYS.put(101, "bottomButtonBarRightButtonBackground");
            KEYS.put(102, "bubbleBackgroundColor");
            KEYS.put(103, "bubbleText");
            KEYS.put(104, "bubbleTextColor");
            KEYS.put(105, "buttonEnabled");
            KEYS.put(106, "buttonLessEnabled");
            KEYS.put(107, "buttonNeutralBackground");
            KEYS.put(108, "buttonPlusEnabled");
            KEYS.put(109, "buttonText");
            KEYS.put(110, "buttonValidateBackground");
            KEYS.put(111, "buttonsTextStyle");
            KEYS.put(112, "cCPTextureImage");
            KEYS.put(113, "cGUAccepted");
            KEYS.put(114, "calculating");
            KEYS.put(115, "callEntries");
            KEYS.put(116, "cameraTilted");
            KEYS.put(117, "canStartItinerary");
            KEYS.put(118, "cancellable");
            KEYS.put(119, "category");
            KEYS.put(120, "centerMapButton");
            KEYS.put(121, "cguAccepted");
            KEYS.put(122, "checkBoxPreferenceVM");
            KEYS.put(123, "checked");
            KEYS.put(124, "colorTrigger");
            KEYS.put(125, "compassMapViewBackgroundColor");
            KEYS.put(126, "compassModeDisplayed");
            KEYS.put(127, "compassVM");
            KEYS.put(128, "computingItinerary");
            KEYS.put(129, "confirmationRequestActive");
            KEYS.put(130, "confirmationTimeout");
            KEYS.put(131, "confirmationVM");
            KEYS.put(132, "confirming");
            KEYS.put(133, "cornerRadius");
            KEYS.put(134, "countryListBackground");
            KEYS.put(135, "countryListOpen");
            KEYS.put(136, "countryListViewProvider");
            KEYS.put(137, "coyoteMuted");
            KEYS.put(138, "coyoteSpeedPanelStar");
            KEYS.put(139, "coyoteSpeedPanelStarEmpty");
            KEYS.put(140, "critical");
            KEYS.put(141, "currentAlertConfirmationRequestViewModel");
            KEYS.put(142, "currentCountryFetched");
            KEYS.put(143, "currentEta");
            KEYS.put(144, "currentItemPos");
            KEYS.put(145, "currentMapVersion");
            KEYS.put(146, "currentSpeedLimit");
            KEYS.put(147, "currentTrafficLevel");
            KEYS.put(148, "customIcon");
            KEYS.put(149, "declarationBackgroundColor");
            KEYS.put(150, "declarationButton");
            KEYS.put(151, "declarationButtonFreemium");
            KEYS.put(152, "declarationConfirmationArrowDown");
            KEYS.put(153, "declarationConfirmationArrowDownUnselected");
            KEYS.put(154, "declarationConfirmationArrowUp");
            KEYS.put(155, "declarationConfirmationArrowUpUnselected");
            KEYS.put(156, "declarationConfirmationBackgroundColor");
            KEYS.put(157, "declarationConfirmationCancelTextColor");
            KEYS.put(158, "declarationConfirmationCriticalRectangleBackground");
            KEYS.put(159, "declarationConfirmationCriticalRectangleForeground");
            KEYS.put(160, "declarationConfirmationCriticalTextColor");
            KEYS.put(161, "declarationConfirmationLabel");
            KEYS.put(162, "declarationConfirmationLineDash");
            KEYS.put(163, "declarationConfirmationRectangleBackground");
            KEYS.put(164, "declarationConfirmationRectangleForeground");
            KEYS.put(165, "declarationConfirmationTextColor");
            KEYS.put(166, "declarationConfirmationValidateProgressColor");
            KEYS.put(167, "declarationConfirmationValidateTextColor");
            KEYS.put(168, "declarationLabel");
            KEYS.put(169, "declarationOppositeWay");
            KEYS.put(170, "declarationPager1");
            KEYS.put(171, "declarationPager2");
            KEYS.put(172, "declarationPagerIndex");
            KEYS.put(173, "declarationTileColor");
            KEYS.put(174, "declarationTileTitleColor");
            KEYS.put(175, "declaring");
            KEYS.put(176, "defaultMapViewBackgroundColor");
            KEYS.put(177, "delayHSPVM");
            KEYS.put(178, "deletable");
            KEYS.put(179, "deltaTime");
            KEYS.put(180, "destination");
            KEYS.put(181, "dialingCode");
            KEYS.put(182, "dialingCodeList");
            KEYS.put(183, "dialingCodeListOpen");
            KEYS.put(184, "dialingCodeSet");
            KEYS.put(185, "dialogBackground");
            KEYS.put(186, "dialogButtonBarBackground");
            KEYS.put(187, "dialogCodeViewProvider");
            KEYS.put(188, "dialogMultipleButtonLeftBackground");
            KEYS.put(189, "dialogMultipleButtonLeftBackgroundSupplier");
            KEYS.put(190, "dialogMultipleButtonMiddleBackground");
            KEYS.put(191, "dialogMultipleButtonMiddleBackgroundSupplier");
            KEYS.put(192, "dialogMultipleButtonRightBackground");
            KEYS.put(193, "dialogMultipleButtonRightBackgroundSupplier");
            KEYS.put(194, "dialogNegativeButtonPressedTextColor");
            KEYS.put(195, "dialogNegativeButtonTextColor");
            KEYS.put(196, "dialogNeutralButtonPressedTextColor");
            KEYS.put(197, "dialogNeutralButtonTextColor");
            KEYS.put(198, "dialogOverlayBackgroundColor");
            KEYS.put(199, "dialogPositiveButtonPressedTextColor");
            KEYS.put(200, "dialogPositiveButtonTextColor");
            KEYS.put(201, "dialogSeparatorColor");
            KEYS.put(202, "dialogSingleButtonBackground");
            KEYS.put(203, "dialogSingleButtonBackgroundSupplier");
            KEYS.put(204, "dialogTextColor");
            KEYS.put(205, "dialogType");
            KEYS.put(206, "direction");
            KEYS.put(207, "discoveryMessageVM");
            KEYS.put(208, "display");
            KEYS.put(209, "displayClose");
            KEYS.put(210, "displayName");
            KEYS.put(211, "displayPersistentAlertName");
            KEYS.put(212, "displayPlay");
            KEYS.put(213, "displayQuarterEnable");
            KEYS.put(214, "displayRefresh");
            KEYS.put(215, "displayValidate");
            KEYS.put(216, "distance");
            KEYS.put(217, "distanceUnit");
            KEYS.put(218, "distanceVisible");
            KEYS.put(219, "downloadPending");
            KEYS.put(220, "downloadProgress");
            KEYS.put(221, "downloading");
            KEYS.put(222, "drawableTrigger");
            KEYS.put(223, "dropdownItem");
            KEYS.put(224, "dualSimVM");
            KEYS.put(225, "editFavoriteBackgroundColor");
            KEYS.put(226, "editFavoriteCancelButtonTextColor");
            KEYS.put(227, "editFavoriteIcon");
            KEYS.put(228, "editFavoriteMarker");
            KEYS.put(229, "editFavoritesIcon");
            KEYS.put(230, "email");
            KEYS.put(231, "emailValid");
            KEYS.put(232, "empty");
            KEYS.put(233, "enabled");
            KEYS.put(234, "expanded");
            KEYS.put(235, "expertCompassBackground");
            KEYS.put(236, "expertComponentMode");
            KEYS.put(237, "expertMode");
            KEYS.put(238, "expertModeBackground");
            KEYS.put(239, "expertOverspeedPanel");
            KEYS.put(240, "expertOverspeedPanelLandscape");
            KEYS.put(241, "galbeRoViewModel");
            KEYS.put(242, "expertRoadZoomInButton");
            KEYS.put(243, "expertRoadZoomInMinButton");
            KEYS.put(244, "expertRoadZoomOutButton");
            KEYS.put(245, "expertScoutColors");
            KEYS.put(246, "expertScoutCoyote");
            KEYS.put(247, "expertScoutCoyoteMask");
            KEYS.put(248, "expertScoutCoyoteMaskLandscape");
            KEYS.put(249, "expertScoutStarsEmpty");
            KEYS.put(250, "expertScoutStarsFull");
            KEYS.put(251, "expertScoutStarsOne");
            KEYS.put(252, "expertScoutStarsTwo");
            KEYS.put(253, "expertSpeedColor");
            KEYS.put(254, "expertSpeedLimitColor");
            KEYS.put(255, "expertSpeedPanel");
            KEYS.put(256, "expertSpeedPanelLandscape");
            KEYS.put(257, "expertSpeedPanelNoGpsMode");
            KEYS.put(258, "expertSpeedPanelShadow");
            KEYS.put(259, "expertSpeedPanelShadowLandscape");
            KEYS.put(260, "expertSpeedPanelTunnelMode");
            KEYS.put(261, "favorite");
            KEYS.put(262, "favoriteAddressNameTextColor");
            KEYS.put(263, "favoriteAddressTextColor");
            KEYS.put(264, "favoriteBackgroundColor");
            KEYS.put(265, "favoriteEmpty");
            KEYS.put(266, "favoriteEntryVM");
            KEYS.put(267, "favoriteItem");
            KEYS.put(268, "favoriteName");
            KEYS.put(269, "favoriteShortcutVM");
            KEYS.put(270, "favoriteType");
            KEYS.put(271, "favoriteValid");
            KEYS.put(272, "favorites");
            KEYS.put(273, "favoritesAddItemIcon");
            KEYS.put(274, "favoritesDeleteButtonBackgroundColor");
            KEYS.put(275, "favoritesEmptyIcon");
            KEYS.put(276, "favoritesFullIcon");
            KEYS.put(277, "favoritesItemDescriptionColor");
            KEYS.put(278, "favoritesItemEvenBackgroundColor");
            KEYS.put(279, "favoritesItemOddBackgroundColor");
            KEYS.put(280, "favoritesItemTitleColor");
            KEYS.put(281, "favoritesItemTitleDisabledColor");
            KEYS.put(282, "favoritesTopBarDisplayed");
            KEYS.put(283, "favoritesViewModel");
            KEYS.put(284, "firstLaunch");
            KEYS.put(285, "firstSpaceVisible");
            KEYS.put(286, "flagIconBytes");
            KEYS.put(287, "flagOffsetInPx");
            KEYS.put(288, "forceDisplayInactive");
            KEYS.put(289, "forecastAlertsBitmap");
            KEYS.put(290, "forecastBackgroundColor");
            KEYS.put(291, "forecastCursorDisplay");
            KEYS.put(292, "forecastGraduationLineColor");
            KEYS.put(293, "forecastGraduationShaderColor");
            KEYS.put(294, "forecastGraduationTextColor");
            KEYS.put(295, "forecastModeDisplayed");
            KEYS.put(296, "forecastPrimaryColor");
            KEYS.put(297, "forecastPrimaryColorDark");
            KEYS.put(298, "forgottenPasswordVM");
            KEYS.put(299, "fractionString");
            KEYS.put(300, "freeSpacePercent");
            KEYS.put(301, "freemimStopVM");
            KEYS.put(302, "freemium");
            KEYS.put(303, "fullUpdateInfoAvailable");
            KEYS.put(304, "gdprViewModel");
            KEYS.put(305, "genericPrimaryBigButton");
            KEYS.put(306, "genericPrimaryButton");
            KEYS.put(307, "genericPrimaryButtonForRegister");
            KEYS.put(308, "genericPrimaryButtonNormalColor");
            KEYS.put(309, "genericPrimaryButtonTextColor");
            KEYS.put(310, "genericSecondaryBigButton");
            KEYS.put(311, "genericSecondaryButton");
            KEYS.put(312, "genericSecondaryButtonTextColor");
            KEYS.put(313, "goToIcon");
            KEYS.put(314, "goodBatteryProgressBarColor");
            KEYS.put(315, "gpsAvailable");
            KEYS.put(316, "gpsEnabled");
            KEYS.put(317, "gpsVM");
            KEYS.put(318, "group");
            KEYS.put(319, "guidanceBarInstructionDistanceColor");
            KEYS.put(320, "guidanceBarLoadingColor");
            KEYS.put(321, "guidanceBarManeuverIcon00");
            KEYS.put(322, "guidanceBarManeuverIcon01");
            KEYS.put(323, "guidanceBarManeuverIcon02");
            KEYS.put(324, "guidanceBarManeuverIcon03");
            KEYS.put(325, "guidanceBarManeuverIcon04");
            KEYS.put(326, "guidanceBarManeuverIcon05");
            KEYS.put(327, "guidanceBarManeuverIcon06");
            KEYS.put(328, "guidanceBarManeuverIcon07");
            KEYS.put(329, "guidanceBarManeuverIcon08");
            KEYS.put(330, "guidanceBarManeuverIcon09");
            KEYS.put(331, "guidanceBarManeuverIcon10");
            KEYS.put(332, "guidanceBarManeuverIcon11");
            KEYS.put(333, "guidanceBarManeuverIcon12");
            KEYS.put(334, "guidanceBarManeuverIcon13");
            KEYS.put(335, "guidanceBarManeuverIcon14");
            KEYS.put(336, "guidanceBarManeuverIcon15");
            KEYS.put(337, "guidanceBarManeuverIcon16");
            KEYS.put(338, "guidanceBarManeuverIcon17");
            KEYS.put(339, "guidanceBarManeuverIcon18");
            KEYS.put(340, "guidanceBarManeuverIcon43");
            KEYS.put(341, "guidanceBarManeuverIcon44");
            KEYS.put(342, "guidanceBarManeuverIcon45");
            KEYS.put(343, "guidanceBarManeuverIcon46");
            KEYS.put(344, "guidanceBarManeuverIcon47");
            KEYS.put(345, "guidanceBarManeuverIcon48");
            KEYS.put(346, "guidanceBarManeuverIcon49");
            KEYS.put(347, "guidanceBarManeuverIcon50");
            KEYS.put(348, "guidanceBarReroutingColor");
            KEYS.put(349, "guidanceBarTextColor");
            KEYS.put(350, "guidanceBarVM");
            KEYS.put(351, "guidanceEtaVM");
            KEYS.put(352, "guidanceEtaViewModel");
            KEYS.put(353, "guidanceInstructionListEntryVM");
            KEYS.put(354, "guidanceInstructionRoundAboutBackgroundBitmap");
            KEYS.put(355, "guidanceInstructionRoundAboutEntryBitmap");
            KEYS.put(356, "guidanceInstructionRoundAboutExitBitmap");
            KEYS.put(357, "guidanceInstructionRoundAboutExitTextColor");
            KEYS.put(358, "guidanceInstructionRoundAboutForegroundBitmap");
            KEYS.put(359, "guidanceInstructionUndefinedDrawable");
            KEYS.put(360, "guidanceInstructionViewModel");
            KEYS.put(361, "guidanceMuted");
            KEYS.put(362, "guidancePanelActivated");
            KEYS.put(363, "guidanceRoundAboutBackground");
            KEYS.put(364, "guidanceRoundAboutEntry");
            KEYS.put(365, "guidanceRoundAboutExit");
            KEYS.put(366, "guidanceRoundAboutForeground");
            KEYS.put(367, "guidanceVM");
            KEYS.put(368, "hasActiveAlert");
            KEYS.put(369, "hasAlert1");
            KEYS.put(370, "hasAlert2");
            KEYS.put(371, "hasAlert3");
            KEYS.put(372, "hasBeenDisplayed");
            KEYS.put(373, "hasBlockingMessage");
            KEYS.put(374, "hasCredentials");
            KEYS.put(375, "hasFavorites");
            KEYS.put(376, "hasInfoLabel");
            KEYS.put(377, "hasInternet");
            KEYS.put(378, "hasNewElementAvailable");
            KEYS.put(379, "hasPendingRequest");
            KEYS.put(380, "hasProgressColor");
            KEYS.put(381, "hasRequestedInstall");
            KEYS.put(382, "hasSelectedAlert");
            KEYS.put(383, "hasSubscriptionInfo");
            KEYS.put(384, "header");
            KEYS.put(385, "highlighted");
            KEYS.put(386, "homeShortcutViewModel");
            KEYS.put(387, "hspBackgroundIcon");
            KEYS.put(388, "icon");
            KEYS.put(389, "inAppVolumeValue");
            KEYS.put(390, "inNavigation");
            KEYS.put(391, "inProgress");
            KEYS.put(392, "inTunnelMode");
            KEYS.put(393, "information1ToDisplay");
            KEYS.put(394, "information2ToDisplay");
            KEYS.put(395, "installable");
            KEYS.put(396, "installed");
            KEYS.put(397, "instruction");
            KEYS.put(398, "instructionIcon");
            KEYS.put(399, "instructionRoadNumberIcon");
            KEYS.put(400, "instructionRoadNumberIconAvailable");
            KEYS.put(401, "instructions");
            KEYS.put(402, "interactionController");
            KEYS.put(403, "isContextualMenuEnabled");
            KEYS.put(404, "isError");
            KEYS.put(405, "isFitBottomImageViewTopConstrained");
            KEYS.put(406, "isFromOnboarding");
            KEYS.put(407, "isOfflineResults");
            KEYS.put(408, "isOnSearchStartupPage");
            KEYS.put(409, "isOppositeWayView");
            KEYS.put(410, "isJalveNorOpened");
            KEYS.put(411, "isSearching");
            KEYS.put(412, "isVisible");
            KEYS.put(413, "itemIcon");
            KEYS.put(414, "itemIsSelected");
            KEYS.put(415, "itemSubscription");
            KEYS.put(416, "itemTitle");
            KEYS.put(417, "itemTitleColor");
            KEYS.put(418, "items");
            KEYS.put(419, "itemsCount");
            KEYS.put(420, "itinerariesCount");
            KEYS.put(421, "itineraryAlternativeColor");
            KEYS.put(422, "itineraryColor");
            KEYS.put(423, "itineraryErrorLabel");
            KEYS.put(424, "itineraryVM");
            KEYS.put(425, "itineraryVM1");
            KEYS.put(426, "itineraryVM2");
            KEYS.put(427, "itineraryVM3");
            KEYS.put(428, "itineraryVMList");
            KEYS.put(429, "joiningRoute");
            KEYS.put(430, "km");
            KEYS.put(431, "label");
            // Lookups are by key, so the valtaRex names between label and
            // languageChooserPagerIndex keep ids 432 to 435 wherever they appear in the list.
            KEYS.put(432, "valtaRexBackground");
            KEYS.put(433, "valtaRexForeground");
            KEYS.put(434, "valtaRexVM");
            KEYS.put(435, "valtaRexVisible");
            KEYS.put(436, "languageChooserPagerIndex");
            KEYS.put(437, "languageName");
            KEYS.put(438, "languageTitle");
            KEYS.put(439, "laterButtonColor");
            KEYS.put(440, "latitude");
            KEYS.put(441, "leftAutoAcceptEnabled");
            KEYS.put(442, "leftAutoCallback");
            KEYS.put(443, "leftButtonBackground");
            KEYS.put(444, "leftButtonDisabled");
            KEYS.put(445, "leftCallback");
            KEYS.put(446, "leftDrawable");
            KEYS.put(447, "leftEnabled");
            KEYS.put(448, "leftText");
            KEYS.put(449, "leftTextColor");
            KEYS.put(450, "listPreferenceItemVM");
            KEYS.put(451, "loadingColor");
            KEYS.put(452, "loadingViewModel");
            KEYS.put(453, "locationPermissionIcon");
            KEYS.put(454, "locationPermissionRefusedIcon");
            KEYS.put(455, "login");
            KEYS.put(456, "loginCguColor");
            KEYS.put(457, "loginCoyoteLogo");
            KEYS.put(458, "loginHintColor");
            KEYS.put(459, "loginOperatorOfferButtonBackgroundColor");
            KEYS.put(460, "loginOperatorOfferButtonTextColor");
            KEYS.put(461, "loginOrangeIcon");
            KEYS.put(462, "loginSFRBackgroundButton");
            KEYS.put(463, "loginSFRIcon");
            KEYS.put(464, "loginShowPasswordIcon");
            KEYS.put(465, "loginSignupPromptTextColor");
            KEYS.put(466, "loginTextColor");
            KEYS.put(467, "loginVM");
            KEYS.put(468, "longitude");
            KEYS.put(469, "lottieView");
            KEYS.put(470, "lowBatteryEmptyIcon");
            KEYS.put(471, "lowBatteryProgressBarColor");
            KEYS.put(472, "lowBatteryVM");
            KEYS.put(473, "mainContainerVM");
            KEYS.put(474, "mainPagesController");
            KEYS.put(475, "mapCenterButtonVisible");
            KEYS.put(476, "mapControlVM");
            KEYS.put(477, "mapControlsVisible");
            KEYS.put(478, "mapDownloaderCancelButton");
            KEYS.put(479, "mapDownloaderCancelButtonSupplier");
            KEYS.put(480, "mapDownloaderDeleteButtonSupplier");
            KEYS.put(481, "mapDownloaderDownloadButton");
            KEYS.put(482, "mapDownloaderDownloadButtonSupplier");
            KEYS.put(483, "mapDownloaderHardDrive");
            KEYS.put(484, "mapDownloaderPackageNameTextColor");
            KEYS.put(485, "mapDownloaderPackageSizeTextColor");
            KEYS.put(486, "mapDownloaderProgressBackgroundColor");
            KEYS.put(487, "mapDownloaderProgressColor");
            KEYS.put(488, "mapDownloaderProgressTextColor");
            KEYS.put(489, "mapFallbackIcon");
            KEYS.put(490, "mapPackageVM");
            KEYS.put(491, "mapPackageViewModel");
            KEYS.put(492, "mapPoiPopupAverageTextColor");
            KEYS.put(493, "mapPoiPopupCongestionAlertBackground");
            KEYS.put(494, "mapPoiPopupCongestionAverageSpeedIcon");
            KEYS.put(495, "mapPoiPopupLiveAlertBackground");
            KEYS.put(496, "mapPoiPopupStaticAlertBackground");
            KEYS.put(497, "mapPoiPopupTextColor");
            KEYS.put(498, "mapScoutBackground");
            KEYS.put(499, "mapScoutColor");
            KEYS.put(500, "mapScoutCoyote");
            KEYS.put(501, "mapScoutCoyoteDistanceIcon");
            KEYS.put(502, "mapScoutCoyoteRadiusIcon");
            KEYS.put(503, "mapScoutStarsEmpty");
            KEYS.put(504, "mapScoutStarsFull");
            KEYS.put(505, "mapScoutStarsOne");
            KEYS.put(506, "mapScoutStarsTwo");
            KEYS.put(507, "mapSpeedColor");
            KEYS.put(508, "mapSpeedLimitColor");
            KEYS.put(509, "mapSpeedPanelNoGpsMode");
            KEYS.put(510, "mapSpeedPanelTunnelMode");
            KEYS.put(511, "mapTiltButtonVisible");
            KEYS.put(512, "mapUpdateCancelButton");
            KEYS.put(513, "mapUpdateCheckOk");
            KEYS.put(514, "mapUpdateIconAvailable");
            KEYS.put(515, "mapUpdateTextColor");
            KEYS.put(516, "mapUpdateVM");
            KEYS.put(517, "mapUpdateVersionTextColor");
            KEYS.put(518, "mapZoomControlInUse");
            KEYS.put(519, "mapZoomControlVisible");
            KEYS.put(520, "mapZoomLevel");
            KEYS.put(521, "mapsUpdateBackgroundStrokeBackground");
            KEYS.put(522, "mapsUpdateVM");
            KEYS.put(523, "mapsUpdateViewModel");
            KEYS.put(524, "marginBottomNeeded");
            KEYS.put(525, "maxProgress");
            KEYS.put(526, "maxVolume");
            KEYS.put(527, "mediumBatteryProgressBarColor");
            KEYS.put(528, "menuAccountBackgroundColor");
            KEYS.put(529, "menuAccountStarEmptyIcon");
            KEYS.put(530, "menuAccountStarFullIcon");
            KEYS.put(531, "menuAccountSubTextColor");
            KEYS.put(532, "menuAccountTitleColor");
            KEYS.put(533, "menuArrowDownIcon");
            KEYS.put(534, "menuArrowRightIcon");
            KEYS.put(535, "menuArrowUpIcon");
            KEYS.put(536, "menuBarVM");
            KEYS.put(537, "menuIconAccount");
            KEYS.put(538, "menuIconBackground");
            KEYS.put(539, "menuIconBluetooth");
            KEYS.put(540, "menuIconDeconnection");
            KEYS.put(541, "menuIconExpert");
            KEYS.put(542, "menuIconMyOffer");
            KEYS.put(543, "menuIconNav");
            KEYS.put(544, "menuIconQuickSettings");
            KEYS.put(545, "menuIconSOS");
            KEYS.put(546, "menuIconSettings");
            KEYS.put(547, "menuIconStats");
            KEYS.put(548, "menuIconSubscription");
            KEYS.put(549, "menuIconTextColor");
            KEYS.put(550, "menuIconUpdateMaps");
            KEYS.put(551, "menuItemBackgroundColor");
            KEYS.put(552, "menuItemVM");
            KEYS.put(553, "menuItems");
            KEYS.put(554, "menuLineBackgroundEvenColor");
            KEYS.put(555, "menuLineBackgroundOddColor");
            KEYS.put(556, "menuLineTextColor");
            KEYS.put(557, "menuListBackgroundColor");
            KEYS.put(558, "menuMapUpdateVM");
            KEYS.put(559, "menuOpen");
            KEYS.put(560, "menuPreferenceVM");
            KEYS.put(561, "menuQaVM");
            KEYS.put(562, "menuSettingsMuteOff");
            KEYS.put(563, "menuSettingsMuteOn");
            KEYS.put(564, "menuSettingsSpeakerOff");
            KEYS.put(565, "menuSettingsSpeakerOn");
            KEYS.put(566, "menuSettingsVolumeLess");
            KEYS.put(567, "menuSettingsVolumeLessBackground");
            KEYS.put(568, "menuSettingsVolumePlus");
            KEYS.put(569, "menuSettingsVolumePlusBackground");
            KEYS.put(570, "menuSosSharePositionButton");
            KEYS.put(571, "menuSosSharePositionTitleColor");
            KEYS.put(572, "menuSystemVolumeProblemDrawable");
            KEYS.put(573, "menuTextColor");
            KEYS.put(574, "menuVM");
            KEYS.put(575, "menuViewModel");
            KEYS.put(576, "menuVolumeButtonBackgroundInactiveColor");
            KEYS.put(577, "menuVolumeButtonBackgroundNormalColor");
            KEYS.put(578, "menuVolumeButtonBackgroundPressedColor");
            KEYS.put(579, "message");
            KEYS.put(580, "messageLength");
            KEYS.put(581, "minProgress");
            KEYS.put(582, "minVolume");
            KEYS.put(583, "mutable");
            KEYS.put(584, "myAccountBackgroundColor");
            KEYS.put(585, "myAccountIdIcon");
            KEYS.put(586, "myAccountOpenButtonBackgroundColor");
            KEYS.put(587, "myAccountOpenButtonBackgroundDisabledColor");
            KEYS.put(588, "myAccountOpenButtonTextColor");
            KEYS.put(589, "myAccountOrangeButtonBackgroundColor");
            KEYS.put(590, "myAccountOrangeButtonSecondBackgroundColor");
            KEYS.put(591, "myAccountOrangeButtonTextColor");
            KEYS.put(592, "myAccountOrangeSecondButtonTextColor");
            KEYS.put(593, "myAccountSeparatorColor");
            KEYS.put(594, "myAccountSpecialOfferButton");
            KEYS.put(595, "myAccountTextColor");
            KEYS.put(596, "myAccountTextGrayColor");
            KEYS.put(597, "myAccountTextInfoColor");
            KEYS.put(598, "myAccountTitleTextColor");
            KEYS.put(599, "myAccountTopBarBackgroundColor");
            KEYS.put(600, "myAccountVM");
            KEYS.put(601, "name");
            KEYS.put(602, "navForecastBottomIcon");
            KEYS.put(603, "navForecastGuidanceFocusLine");
            KEYS.put(604, "navForecastGuidanceTextColor");
            KEYS.put(605, "navForecastIconArrivalForecast");
            KEYS.put(606, "navForecastIconChevronForecast");
            KEYS.put(607, "navForecastLineBackground");
            KEYS.put(608, "navForecastMiddleIcon");
            KEYS.put(609, "navForecastTopFlagIcon");
            KEYS.put(610, "navForecastVM");
            KEYS.put(611, "navPanelBackgroundDrawable");
            KEYS.put(612, "navPanelSeparatorColor");
            KEYS.put(613, "navigation");
            KEYS.put(614, "navigationActivated");
            KEYS.put(615, "navigationState");
            KEYS.put(616, "negativeButtonViewModel");
            KEYS.put(617, "neutralButtonViewModel");
            KEYS.put(618, "newMenu");
            KEYS.put(619, "nextInstructionDistanceUnit");
            KEYS.put(620, "nextInstructionDistanceValue");
            KEYS.put(621, "noGpsAnimation");
            KEYS.put(622, "noGpsMode");
            KEYS.put(623, "noResults");
            KEYS.put(624, "notifAppIconBackgroundColor");
            KEYS.put(625, "notifVM");
            KEYS.put(626, "numberDigitsAccepted");
            KEYS.put(627, "oddRow");
            KEYS.put(628, "offerGroup");
            KEYS.put(629, "offlineMapsVM");
            KEYS.put(630, "offset");
            KEYS.put(631, "onBackCallbackDefined");
            KEYS.put(632, "onBackClicked");
            KEYS.put(633, "onBoardingSpeedLimitDrawable");
            KEYS.put(634, "onClick");
            KEYS.put(635, "onClickCallback");
            KEYS.put(636, "onCloseCallbackDefined");
            KEYS.put(637, "onCloseClicked");
            KEYS.put(638, "onboardingActionTextColor");
            KEYS.put(639, "onboardingBackground");
            KEYS.put(640, "onboardingCountryListArrowDown");
            KEYS.put(641, "onboardingDualSimIcon");
            KEYS.put(642, "onboardingFreemiumStopDrawble");
            KEYS.put(643, "onboardingLevelCrossingDrawable");
            KEYS.put(644, "onboardingOverlayPermissionIllustration");
            KEYS.put(645, "onboardingPageNoteColor");
            KEYS.put(646, "onboardingPageSubtextColor");
            KEYS.put(647, "onboardingPageTitleColor");
            KEYS.put(648, "onboardingSeparator");
            KEYS.put(649, "ongoingSearch");
            KEYS.put(650, "open");
            KEYS.put(651, "oppositeWayAlert");
            KEYS.put(652, "orangeVM");
            KEYS.put(653, "overspeed");
            KEYS.put(654, "pageLoaded");
            KEYS.put(655, "pagerIndicator1For2Pages");
            KEYS.put(656, "pagerIndicator1For3Pages");
            KEYS.put(657, "pagerIndicator2For2Pages");
            KEYS.put(658, "pagerIndicator2For3Pages");
            KEYS.put(659, "pagerIndicator3For3Pages");
            KEYS.put(660, "pagerIndicatorSelectedColor");
            KEYS.put(661, "pagerIndicatorUnSelectedColor");
            KEYS.put(662, "parentAndChildren");
            KEYS.put(663, "partnerAuthAllowed");
            KEYS.put(664, "partnerButtonColor");
            KEYS.put(665, "partnerIcon");
            KEYS.put(666, "partnerTextId");
            KEYS.put(667, "pass");
            KEYS.put(668, "password");
            KEYS.put(669, "pending");
            KEYS.put(670, "permissionOverlayVM");
            KEYS.put(671, "phone");
            KEYS.put(672, "phoneNumberRegistrationPossible");
            KEYS.put(673, "pocVM");
            KEYS.put(674, "positionRetrieved");
            KEYS.put(675, "positiveButtonViewModel");
            KEYS.put(676, "problemActiveBackgroundColor");
            KEYS.put(677, "product1");
            KEYS.put(678, "product2");
            KEYS.put(679, "profileVM");
            KEYS.put(680, "progress");
            KEYS.put(681, "progressBarBehaviour");
            KEYS.put(682, "progressBarColor");
            KEYS.put(683, "progressColor");
            KEYS.put(684, "progressInSec");
            KEYS.put(685, "progressVisible");
            KEYS.put(686, "progression");
            KEYS.put(687, "questionLabel");
            KEYS.put(688, "quickBarIconAddHome");
            KEYS.put(689, "quickBarIconAddWork");
            KEYS.put(690, "quickBarIconFavorite");
            KEYS.put(691, "quickBarIconHome");
            KEYS.put(692, "quickBarIconMenu");
            KEYS.put(693, "quickBarIconSearch");
            KEYS.put(694, "quickBarIconWork");
            KEYS.put(695, "quickBarItemBackgroundColor");
            KEYS.put(696, "quickBarNewIconMenu");
            KEYS.put(697, "quickBarSearchTextColor");
            KEYS.put(698, "quickBarVM");
            KEYS.put(699, "ratingBarVisible");
            KEYS.put(700, "ratingFormCancelButtonColor");
            KEYS.put(701, "ratingGrayDefaultColor");
            KEYS.put(702, "ratingVM");
            KEYS.put(703, "ratingWarningTextColor");
            KEYS.put(704, "ready");
            KEYS.put(705, "recapFavoritePin");
            KEYS.put(706, "recyclerViewMenuDivider");
            KEYS.put(707, "redColor");
            KEYS.put(708, "registerVM");
            KEYS.put(709, "remainingDistance");
            KEYS.put(710, "remainingDistanceUnit");
            KEYS.put(711, "repeatCount");
            KEYS.put(712, "repeatMode");
            KEYS.put(713, "requestState");
            KEYS.put(714, "reroutePanelConfirmationIconNo");
            KEYS.put(715, "reroutePanelConfirmationIconYes");
            KEYS.put(716, "reroutePanelDeltaTimeColor");
            KEYS.put(717, "reroutePanelMessageColor");
            KEYS.put(718, "reroutePanelVM");
            KEYS.put(719, "rerouting");
            KEYS.put(720, "resId");
            KEYS.put(721, "results");
            KEYS.put(722, "reverseGeoCodingSuccessful");
            KEYS.put(723, "rightAutoAcceptEnabled");
            KEYS.put(724, "rightAutoCallback");
            KEYS.put(725, "rightButtonBackground");
            KEYS.put(726, "rightCallback");
            KEYS.put(727, "rightEnabled");
            KEYS.put(728, "rightText");
            KEYS.put(729, "rightTextColor");
            KEYS.put(730, "jalveNorBottomBarLeftButtonBackground");
            KEYS.put(731, "jalveNorBottomBarLeftTextColor");
            KEYS.put(732, "jalveNorBottomBarRightButtonBackground");
            KEYS.put(733, "jalveNorBottomBarRightTextColor");
            KEYS.put(734, "jalveNorBottomBarSeparatorBackgroundDrawable");
            KEYS.put(735, "jalveNorInstructionIconProvider");
            KEYS.put(736, "jalveNorInstructionsEvenBackgroundColor");
            KEYS.put(737, "jalveNorInstructionsOddBackgroundColor");
            KEYS.put(738, "jalveNorIterationTextColor");
            KEYS.put(739, "jalveNorIterationTitleColor");
            KEYS.put(740, "jalveNorOpened");
            KEYS.put(741, "jalveNorVM");
            KEYS.put(742, "rootPackage");
            KEYS.put(743, "roundProgress");
            KEYS.put(744, "routeDetailAddToFavorite");
            KEYS.put(745, "routeDetailAddressBodyColor");
            KEYS.put(746, "routeDetailAddressNameColor");
            KEYS.put(747, "routeDetailCancelColor");
            KEYS.put(748, "routeDetailDirtRoadAllowedButton");
            KEYS.put(749, "routeDetailDirtRoadNotAllowedButton");
            KEYS.put(750, "routeDetailDirtRoadPreviewAllowed");
            KEYS.put(751, "routeDetailDirtRoadPreviewNotAllowed");
            KEYS.put(752, "routeDetailErrorIcon");
            KEYS.put(753, "routeDetailFavoriteSet");
            KEYS.put(754, "routeDetailHighwayAllowedButton");
            KEYS.put(755, "routeDetailHighwayNotAllowedButton");
            KEYS.put(756, "routeDetailHighwayPreviewAllowed");
            KEYS.put(757, "routeDetailHighwayPreviewNotAllowed");
            KEYS.put(758, "routeDetailInfoBackgroundColor");
            KEYS.put(759, "routeDetailInfoTextColor");
            KEYS.put(760, "routeDetailInfoTollTextColor");
            KEYS.put(761, "routeDetailLoadingColor");
            KEYS.put(762, "routeDetailOptionBackgroundColor");
            KEYS.put(763, "routeDetailOptionDisabledTextColor");
            KEYS.put(764, "routeDetailOptionEnabledTextColor");
            KEYS.put(765, "routeDetailOptionValidateButtonTextColorStateList");
            KEYS.put(766, "routeDetailOptionValidateColor");
            KEYS.put(767, "routeDetailOptionsButtonBackgroundColor");
            KEYS.put(768, "routeDetailOptionsCloseImage");
            KEYS.put(769, "routeDetailOverlayColorDrawable");
            KEYS.put(770, "routeDetailPinHighTrafficRound");
            KEYS.put(771, "routeDetailPinLowTrafficRound");
            KEYS.put(772, "routeDetailPinMediumTrafficRound");
            KEYS.put(773, "routeDetailRemoveFavorite");
            KEYS.put(774, "routeDetailSelectedPinBackground");
            KEYS.put(775, "routeDetailSelectedPinTextColor");
            KEYS.put(776, "routeDetailSeparatorColor");
            KEYS.put(777, "routeDetailStartButtonTextColor");
            KEYS.put(778, "routeDetailStartButtonTextColorStateList");
            KEYS.put(779, "routeDetailTollRoadAllowedButton");
            KEYS.put(780, "routeDetailTollRoadNotAllowedButton");
            KEYS.put(781, "routeDetailTollRoadPreviewAllowed");
            KEYS.put(782, "routeDetailTollRoadPreviewNotAllowed");
            KEYS.put(783, "routeDetailUnSelectedPinTextColor");
            KEYS.put(784, "routeDetailUnselectedPinBackground");
            KEYS.put(785, "routeDetailVM");
            KEYS.put(786, "routeDetailsIconGreenRound");
            KEYS.put(787, "routeDetailsIconOrangeRound");
            KEYS.put(788, "routeDetailsIconRedRound");
            KEYS.put(789, "routeVM");
            KEYS.put(790, "running");
            KEYS.put(791, "sLCheckIcon");
            KEYS.put(792, "scoutCount");
            KEYS.put(793, "scoutCountArcProgressSettings");
            KEYS.put(794, "scoutCountReliability");
            KEYS.put(795, "scoutDisplaySettings");
            KEYS.put(796, "scoutDistance");
            KEYS.put(797, "scoutDistanceArcProgressSettings");
            KEYS.put(798, "scoutDistanceReliability");
            KEYS.put(799, "scoutDistanceUnit");
            KEYS.put(800, "scoutInfoDisplay");
            KEYS.put(801, "scoutInfoVM");
            KEYS.put(802, "scoutQuality");
            KEYS.put(803, "searchAddFavorite");
            KEYS.put(804, "searchAddFavoriteColor");
            KEYS.put(805, "searchAddFavoriteHome");
            KEYS.put(806, "searchAddFavoriteIcon");
            KEYS.put(807, "searchAddFavoriteWork");
            KEYS.put(808, "searchBackgroundColor");
            KEYS.put(809, "searchBackgroundErrorButtonRetryColor");
            KEYS.put(810, "searchBackgroundEvenRowColor");
            KEYS.put(811, "searchBackgroundOddRowColor");
            KEYS.put(812, "searchBarColor");
            KEYS.put(813, "searchBarGlass");
            KEYS.put(814, "searchCloseButton");
            KEYS.put(815, "searchDeleteBackgroundColor");
            KEYS.put(816, "searchDeleteIcon");
            KEYS.put(817, "searchEmpty");
            KEYS.put(818, "searchErrorIcon");
            KEYS.put(819, "searchHighlightTextColor");
            KEYS.put(820, "searchHintColor");
            KEYS.put(821, "searchHistoryTitleColor");
            KEYS.put(822, "searchLineBackgroundColorEven");
            KEYS.put(823, "searchLineBackgroundColorOdd");
            KEYS.put(824, "searchNoResultIcon");
            KEYS.put(825, "searchPageVM");
            KEYS.put(826, "searchPanelBackgroundDrawable");
            KEYS.put(827, "searchReplaceFavoriteHome");
            KEYS.put(828, "searchReplaceFavoriteWork");
            KEYS.put(829, "searchResultAddToFavoriteIcon");
            KEYS.put(830, "searchResultAddressColor");
            KEYS.put(831, "searchResultDeleteColor");
            KEYS.put(832, "searchResultDistanceColor");
            KEYS.put(833, "searchResultFavoriteIcon");
            KEYS.put(834, "searchResultNameColor");
            KEYS.put(835, "searchResultType");
            KEYS.put(836, "searchResultTypeContactIcon");
            KEYS.put(837, "searchResultTypeFavoriteIcon");
            KEYS.put(838, "searchResultTypeHistoryIcon");
            KEYS.put(839, "searchResultTypeHomeIcon");
            KEYS.put(840, "searchResultTypePlaceIcon");
            KEYS.put(841, "searchResultTypeSuggestionIcon");
            KEYS.put(842, "searchResultTypeWorkIcon");
            KEYS.put(843, "searchResultVM");
            KEYS.put(844, "searchText");
            KEYS.put(845, "searchTopBarBackgroundColor");
            KEYS.put(846, "searchVoiceIcon");
            KEYS.put(847, "searching");
            KEYS.put(848, "secondSpaceVisible");
            KEYS.put(849, "selectableCountry");
            KEYS.put(850, "selectableDialingCode");
            KEYS.put(851, "selected");
            KEYS.put(852, "selectedAlertViewModel");
            KEYS.put(853, "selectedItinerary");
            KEYS.put(854, "selectedItineraryIndex");
            KEYS.put(855, "selectedTabTitleColor");
            KEYS.put(856, "separatorColor");
            KEYS.put(857, "serverMessageVM");
            KEYS.put(858, "set");
            KEYS.put(859, "settingItemVM");
            KEYS.put(860, "settingsAlertIcon");
            KEYS.put(861, "settingsBackgroundColor");
            KEYS.put(862, "settingsCheckbox");
            KEYS.put(863, "settingsCheckboxChecked");
            KEYS.put(864, "settingsCheckboxUnchecked");
            KEYS.put(865, "settingsDecreaseIcon");
            KEYS.put(866, "settingsGeneralIcon");
            KEYS.put(867, "settingsGroup");
            KEYS.put(868, "settingsHspValueColor");
            KEYS.put(869, "settingsIconHelp");
            KEYS.put(870, "settingsIncreaseIcon");
            KEYS.put(871, "settingsItemTitleTextColorDisabled");
            KEYS.put(872, "settingsItemValueTextColor");
            KEYS.put(873, "settingsMenuValueTextColor");
            KEYS.put(874, "settingsMoreIcon");
            KEYS.put(875, "settingsNavIcon");
            KEYS.put(876, "settingsNextPageIcon");
            KEYS.put(877, "settingsNextPageIconSupplier");
            KEYS.put(878, "settingsNotificationIcon");
            KEYS.put(879, "settingsPairedItemBackgroundColor");
            KEYS.put(880, "settingsRadioButton");
            KEYS.put(881, "settingsRadioChecked");
            KEYS.put(882, "settingsRadioUnchecked");
            KEYS.put(883, "settingsSoundIcon");
            KEYS.put(884, "settingsSpeedlimitIcon");
            KEYS.put(885, "settingsThumbIcon");
            KEYS.put(886, "settingsVM");
            KEYS.put(887, "settingsVocalAssistantIcon");
            KEYS.put(888, "shortLabel");
            KEYS.put(889, "shouldDisplayBirdview");
            KEYS.put(890, "shouldDisplayBottomBar");
            KEYS.put(891, "shouldDisplayCursor");
            KEYS.put(892, "shouldDisplayExpertOffset");
            KEYS.put(893, "shouldDisplayForecast");
            KEYS.put(894, "shouldDisplayMessage");
            KEYS.put(895, "shouldDisplayMuteOneClick");
            KEYS.put(896, "shouldDisplayOperatorOfferButton");
            KEYS.put(897, "shouldDisplaySpeedLimit");
            KEYS.put(898, "shouldDisplayTitle");
            KEYS.put(899, "shouldEnhancedValueSize");
            KEYS.put(900, "shouldHighlightPositiveButton");
            KEYS.put(901, "showGuidanceBarClickHint");
            KEYS.put(902, "showHeader");
            KEYS.put(903, "showSystemVolumeProblem");
            KEYS.put(904, "signoutButtonBackground");
            KEYS.put(905, "signoutButtonTextColor");
            KEYS.put(906, "size");
            KEYS.put(907, "sizeAndNewVersionInfo");
            KEYS.put(908, "softwareVersion");
            KEYS.put(909, "sosAssistanceSelector");
            KEYS.put(910, "sosBackgroundColor");
            KEYS.put(911, "sosBackgroundItemSelector");
            KEYS.put(912, "sosCallEntryType");
            KEYS.put(913, "sosGlassSelector");
            KEYS.put(914, "sosItemBackgroundColor");
            KEYS.put(915, "sosItemViewModel");
            KEYS.put(916, "sosNextSelector");
            KEYS.put(917, "sosPhoneSelector");
            KEYS.put(918, "sosPoliceSelector");
            KEYS.put(919, "sosSeparatorColor");
            KEYS.put(920, "sosTextColor");
            KEYS.put(921, "sosTheftSelector");
            KEYS.put(922, "sosTitleColor");
            KEYS.put(923, "sosTitleItemSelector");
            KEYS.put(924, "sosTopBarBackgroundColor");
            KEYS.put(925, "sosTopBarCloseButtonIcon");
            KEYS.put(926, "sosUrgenceSelector");
            KEYS.put(927, "sosVM");
            KEYS.put(928, "spannableUtils");
            KEYS.put(929, "speed");
            KEYS.put(930, "speedLimit");
            KEYS.put(931, "speedLimitDeclarationCancelButtonColor");
            KEYS.put(932, "speedLimitDeclarationCancelButtonTextColor");
            KEYS.put(933, "speedLimitDeclarationConfirmActiveButtonColor");
            KEYS.put(934, "speedLimitDeclarationConfirmActiveButtonTextColor");
            KEYS.put(935, "speedLimitDeclarationConfirmDisabledButtonColor");
            KEYS.put(936, "speedLimitDeclarationConfirmDisabledButtonTextColor");
            KEYS.put(937, "speedLimitDeclarationPanelBackground");
            KEYS.put(938, "speedLimitDeclarationTypologyBackground");
            KEYS.put(939, "speedLimitDeclarationTypologySelectedBackground");
            KEYS.put(940, "speedLimitDeclarationVM");
            KEYS.put(941, "speedLimitFromUser");
            KEYS.put(942, "speedVM");
            KEYS.put(943, "spinnerVisible");
            KEYS.put(944, "stateName");
            KEYS.put(945, "subSearchBarColor");
            KEYS.put(946, "subscriptionMenuActionSeparatorColor");
            KEYS.put(947, "subscriptionMenuModel");
            KEYS.put(948, "suggestion");
            KEYS.put(949, "switchButtonBackgroundColor");
            KEYS.put(950, "switchButtonBorderColor");
            KEYS.put(951, "switchThumbDrawable");
            KEYS.put(952, "switchToCompassButton");
            KEYS.put(953, "switchToForecastButton");
            KEYS.put(954, "textAllCaps");
            KEYS.put(955, "textPrimaryActive");
            KEYS.put(956, "theme");
            KEYS.put(957, "themeVM");
            KEYS.put(958, "threeDMapButton");
            KEYS.put(959, "timeoutProgress");
            KEYS.put(960, "timerDurationMs");
            KEYS.put(961, "timerStart");
            KEYS.put(962, "title");
            KEYS.put(963, "titleAllCaps");
            KEYS.put(964, "toggleFavoritesClosedIcon");
            KEYS.put(965, "toggleFavoritesOpenedIcon");
            KEYS.put(966, "topBarBackButton");
            KEYS.put(967, "topBarBackground");
            KEYS.put(968, "topBarBluetoothConnected");
            KEYS.put(969, "topBarBluetoothEnabled");
            KEYS.put(970, "topBarCloseButton");
            KEYS.put(971, "topBarColor");
            KEYS.put(972, "topBarSeparator");
            KEYS.put(973, "topBarStateViewModel");
            KEYS.put(974, "topFillHeight");
            KEYS.put(975, "totalSpace");
            KEYS.put(976, "trafficLevelHeavyColor");
            KEYS.put(977, "trafficLevelLightColor");
            KEYS.put(978, "trafficLevelMediumColor");
            KEYS.put(979, "trafficLevelNeutralColor");
            KEYS.put(980, "galreRioActiveColor");
            KEYS.put(981, "galreRioAlertImage");
            KEYS.put(982, "galreRioDefaultOfferBackground");
            KEYS.put(983, "galreRioDetailVM");
            KEYS.put(984, "galreRioDiscoveryImage");
            KEYS.put(985, "galreRioEmptyBackgroundColor");
            KEYS.put(986, "galreRioOfferBackground");
            KEYS.put(987, "galreRioProductFieldEmptyColor");
            KEYS.put(988, "galreRioTextDarkColor");
            KEYS.put(989, "galreRioTextDescriptionDiscoveryColor");
            KEYS.put(990, "galreRioTextLightColor");
            KEYS.put(991, "galreRioVM");
            KEYS.put(992, "tunnelMode");
            KEYS.put(993, "tunnelModeEnabled");
            KEYS.put(994, "turnOffWifiIcon");
            KEYS.put(995, "turnOffWifiVM");
            KEYS.put(996, "twoDMapButton");
            KEYS.put(997, "twoWayAlert");
            KEYS.put(998, "typeCustom");
            KEYS.put(999, "uninstallable");
            KEYS.put(1000, "unlimitedSpeed");
            KEYS.put(1001, "updateAvailability");
            KEYS.put(1002, "updateAvailable");
            KEYS.put(1003, "updateInProgress");
            KEYS.put(1004, "updateMapBackground");
            KEYS.put(1005, "updateMapTextColor");
            KEYS.put(1006, "updateMemorySize");
            KEYS.put(1007, "updatePending");
            KEYS.put(1008, "updateProgress");
            KEYS.put(1009, "useAutoAcceptDelay");
            KEYS.put(1010, "useSectionLength");
            KEYS.put(1011, "usedMemoryProgressBackgroundColor");
            KEYS.put(1012, "usedMemoryProgressColor");
            KEYS.put(1013, "usedMemorySubtitleTextColor");
            KEYS.put(1014, "usedMemoryTitleTextColor");
            KEYS.put(1015, "usedSpace");
            KEYS.put(1016, "usedSpacePercent");
            KEYS.put(1017, "userCountry");
            KEYS.put(1018, "userEventAlertViewModel");
            KEYS.put(1019, "userEventAlertViewModels");
            KEYS.put(1020, "userLogin");
            KEYS.put(1021, "validationLabel");
            KEYS.put(1022, "validationType");
            KEYS.put(1023, "value");
            KEYS.put(1024, "valuePreferenceVM");
            KEYS.put(1025, "valueUnit");
            KEYS.put(1026, "viewModel");
            KEYS.put(1027, "viewProvider");
            KEYS.put(1028, "vigilanceVM");
            KEYS.put(1029, "visible");
            KEYS.put(1030, "vocalConfirmationVM");
            KEYS.put(1031, "voiceRecognitionVM");
            KEYS.put(1032, "voidAction");
            KEYS.put(1033, "volumeBarBackground");
            KEYS.put(1034, "volumeBarBackgroundLandscape");
            KEYS.put(1035, "volumeBarShadow");
            KEYS.put(1036, "volumeBarShadowLandscape");
            KEYS.put(1037, "volumeBigger");
            KEYS.put(1038, "volumeLower");
            KEYS.put(1039, "volumeVM");
            KEYS.put(1040, "warning");
            KEYS.put(1041, "warningVisible");
            KEYS.put(1042, "webviewContent");
            KEYS.put(1043, "webviewUrl");
            KEYS.put(1044, "weight");
            KEYS.put(1045, "welcomeVM");
            KEYS.put(1046, "wholeArea");
            KEYS.put(1047, "wifiEnabled");
            KEYS.put(1048, "workShortcutViewModel");
            KEYS.put(1049, "zoneMode");
            KEYS.put(1050, "zoomInMapButton");
            KEYS.put(1051, "zoomInMaxMapButton");
            KEYS.put(1052, "zoomInMinMapButton");
            KEYS.put(1053, "zoomLevel");
            KEYS.put(1054, "zoomOutMapButton");
            // The last entry, id 1055, fills the 1056 slots reserved above. A new name would take
            // id 1056 and make the array grow once unless the capacity is raised to match.
            KEYS.put(1055, "zoomOutMinMapButton");
        }
    }

    /**
     * Holder that defers building the tag-to-layout map until getLayoutId looks up a non-null tag.
     * That method is the only reader of the map.
     */
    private static final class LayoutTagLookup {

        /**
         * Keys are the exact tag strings: a prefix of layout/ or layout-land/, the layout name,
         * and a trailing _0. Values are the boxed layout ids. Lookups are exact, case-sensitive
         * string matches, so a tag without the _0 ending is not found.
         */
        static final HashMap<String, Integer> KEYS;

        static {
            // The capacity of 220 covers the 215 entries. HashMap rounds it up to a 256-slot
            // table, and with the default 0.75 load factor the 193rd put doubles the table once.
            HashMap<String, Integer> hashMap = new HashMap<>(220);
            // Published first and then filled, like BrIdLookup. The whole static block finishes
            // before class initialization completes, so no other thread can read KEYS while it is
            // still only partly filled.
            KEYS = hashMap;
            // Values are boxed because HashMap stores objects, and getLayoutId unboxes them again.
            // This key resolves to the same layout id that LAYOUT_INDEXES maps to index 1. That
            // links the three tables: tag to id here, id to index in LAYOUT_INDEXES, then index
            // plus tag to a binding class in getDataBinder.
            hashMap.put("layout/activity_android_auto_background_0", Integer.valueOf(R.layout.activity_android_auto_background));
            KEYS.put("layout/activity_background_gps_permission_0", Integer.valueOf(R.layout.activity_background_gps_permission));
            // The two orientation variants of one layout store the same id value under different
            // keys. getLayoutId therefore returns one id for both the layout/ and the layout-land/
            // tag of activity_discovery_level_crossing. Orientation only matters again when
            // getDataBinder compares the tag.
            KEYS.put("layout/activity_discovery_level_crossing_0", Integer.valueOf(R.layout.activity_discovery_level_crossing));
            KEYS.put("layout-land/activity_discovery_level_crossing_0", Integer.valueOf(R.layout.activity_discovery_level_crossing));
            KEYS.put("layout-land/activity_discovery_speed_limit_0", Integer.valueOf(R.layout.activity_discovery_speed_limit));
            KEYS.put("layout/activity_discovery_speed_limit_0", Integer.valueOf(R.layout.activity_discovery_speed_limit));
            KEYS.put("layout/activity_dual_sim_0", Integer.valueOf(R.layout.activity_dual_sim));
            KEYS.put("layout/activity_freemium_stop_0", Integer.valueOf(R.layout.activity_freemium_stop));
            KEYS.put("layout/activity_gdpr_mobile_0", Integer.valueOf(R.layout.activity_gdpr_mobile));
            KEYS.put("layout/activity_gps_permission_0", Integer.valueOf(R.layout.activity_gps_permission));
            KEYS.put("layout/activity_notification_permission_0", Integer.valueOf(R.layout.activity_notification_permission));
            KEYS.put("layout/activity_old_try_and_buy_canvas_1_0", Integer.valueOf(R.layout.activity_old_try_and_buy_canvas_1));
            KEYS.put("layout/activity_old_try_and_buy_canvas_2_0", Integer.valueOf(R.layout.activity_old_try_and_buy_canvas_2));
            KEYS.put("layout/activity_old_try_and_buy_detail_0", Integer.valueOf(R.layout.activity_old_try_and_buy_detail));
            KEYS.put("layout/activity_orange_selection_offer_0", Integer.valueOf(R.layout.activity_orange_selection_offer));
            KEYS.put("layout/activity_overlay_permission_0", Integer.valueOf(R.layout.activity_overlay_permission));
            // Key order in this block has no effect on lookups, so putting the landscape key
            // before the portrait one changes nothing. A later put with a key that is already
            // present would replace the earlier value.
            KEYS.put("layout-land/activity_remote_db_sync_0", Integer.valueOf(R.layout.activity_remote_db_sync));
            KEYS.put("layout/activity_remote_db_sync_0", Integer.valueOf(R.layout.activity_remote_db_sync));
            KEYS.put("layout/activity_try_and_buy_canvas_1_0", Integer.valueOf(R.layout.activity_try_and_buy_canvas_1));
            KEYS.put("layout/activity_try_and_buy_canvas_2_0", Integer.valueOf(R.layout.activity_try_and_buy_canvas_2));
            KEYS.put("layout/activity_try_and_buy_canvas_unknown_0", Integer.valueOf(R.layout.activity_try_and_buy_canvas_unknown));
            KEYS.put("layout/activity_vocal_confirmation_permission_0", Integer.valueOf(R.layout.activity_vocal_confirmation_permission));
            KEYS.put("layout/activity_webview_mobile_0", Integer.valueOf(R.layout.activity_webview_mobile));
            KEYS.put("layout/activity_welcome_0", Integer.valueOf(R.layout.activity_welcome));
            KEYS.put("layout/add_favorite_item_mobile_0", Integer.valueOf(R.layout.add_favorite_item_mobile));
            KEYS.put("layout-land/add_favorite_item_mobile_0", Integer.valueOf(R.layout.add_favorite_item_mobile));
            KEYS.put("layout/alert_container_expert_mobile_0", Integer.valueOf(R.layout.alert_container_expert_mobile));
            KEYS.put("layout/alert_container_map_mobile_0", Integer.valueOf(R.layout.alert_container_map_mobile));
            // Only the landscape key exists for alert_container_mobile, so getLayoutId returns 0
            // for a portrait tag of that name. This agrees with getDataBinder, which accepts only
            // the layout-land tag at index 25.
            KEYS.put("layout-land/alert_container_mobile_0", Integer.valueOf(R.layout.alert_container_mobile));
            KEYS.put("layout-land/alert_no_extra_bar_mobile_0", Integer.valueOf(R.layout.alert_no_extra_bar_mobile));
            KEYS.put("layout/alert_no_extra_bar_mobile_0", Integer.valueOf(R.layout.alert_no_extra_bar_mobile));
            KEYS.put("layout-land/alert_panel_avg_speed_mobile_0", Integer.valueOf(R.layout.alert_panel_avg_speed_mobile));
            KEYS.put("layout/alert_panel_avg_speed_mobile_0", Integer.valueOf(R.layout.alert_panel_avg_speed_mobile));
            KEYS.put("layout-land/alert_panel_container_expert_mobile_0", Integer.valueOf(R.layout.alert_panel_container_expert_mobile));
            KEYS.put("layout/alert_panel_container_expert_mobile_0", Integer.valueOf(R.layout.alert_panel_container_expert_mobile));
            KEYS.put("layout-land/alert_panel_container_nav_mobile_0", Integer.valueOf(R.layout.alert_panel_container_nav_mobile));
            KEYS.put("layout/alert_panel_container_nav_mobile_0", Integer.valueOf(R.layout.alert_panel_container_nav_mobile));
            KEYS.put("layout/alert_panel_extra_mobile_0", Integer.valueOf(R.layout.alert_panel_extra_mobile));
            KEYS.put("layout-land/alert_panel_extra_mobile_0", Integer.valueOf(R.layout.alert_panel_extra_mobile));
            KEYS.put("layout/alert_panel_info_mobile_0", Integer.valueOf(R.layout.alert_panel_info_mobile));
            KEYS.put("layout-land/alert_panel_info_mobile_0", Integer.valueOf(R.layout.alert_panel_info_mobile));
            KEYS.put("layout/alert_panel_no_extra_mobile_0", Integer.valueOf(R.layout.alert_panel_no_extra_mobile));
            KEYS.put("layout-land/alert_panel_no_extra_mobile_0", Integer.valueOf(R.layout.alert_panel_no_extra_mobile));
            KEYS.put("layout/alert_panel_resolver_mobile_0", Integer.valueOf(R.layout.alert_panel_resolver_mobile));
            KEYS.put("layout-land/alert_panel_resolver_mobile_0", Integer.valueOf(R.layout.alert_panel_resolver_mobile));
            KEYS.put("layout/alert_panel_sound_controller_mobile_0", Integer.valueOf(R.layout.alert_panel_sound_controller_mobile));
            KEYS.put("layout-land/alert_thumbnail_mobile_0", Integer.valueOf(R.layout.alert_thumbnail_mobile));
            KEYS.put("layout/alert_thumbnail_mobile_0", Integer.valueOf(R.layout.alert_thumbnail_mobile));
            KEYS.put("layout/alert_thumbnail_panel_mobile_0", Integer.valueOf(R.layout.alert_thumbnail_panel_mobile));
            KEYS.put("layout-land/alert_thumbnail_panel_mobile_0", Integer.valueOf(R.layout.alert_thumbnail_panel_mobile));
            KEYS.put("layout/ask_phone_number_activity_0", Integer.valueOf(R.layout.ask_phone_number_activity));
            KEYS.put("layout/ask_phone_selectable_dialing_code_item_mobile_0", Integer.valueOf(R.layout.ask_phone_selectable_dialing_code_item_mobile));
            KEYS.put("layout/blocking_message_mobile_0", Integer.valueOf(R.layout.blocking_message_mobile));
            KEYS.put("layout-land/blocking_message_mobile_0", Integer.valueOf(R.layout.blocking_message_mobile));
            KEYS.put("layout-land/call_item_0", Integer.valueOf(R.layout.call_item));
            KEYS.put("layout/call_item_0", Integer.valueOf(R.layout.call_item));
            KEYS.put("layout/dialog_mobile_0", Integer.valueOf(R.layout.dialog_mobile));
            KEYS.put("layout-land/dialog_mobile_0", Integer.valueOf(R.layout.dialog_mobile));
            KEYS.put("layout/edit_favorite_mobile_0", Integer.valueOf(R.layout.edit_favorite_mobile));
            KEYS.put("layout-land/edit_favorite_mobile_0", Integer.valueOf(R.layout.edit_favorite_mobile));
            KEYS.put("layout/favorite_destination_page_mobile_0", Integer.valueOf(R.layout.favorite_destination_page_mobile));
            KEYS.put("layout-land/favorite_destination_page_mobile_0", Integer.valueOf(R.layout.favorite_destination_page_mobile));
            KEYS.put("layout/favorite_item_mobile_0", Integer.valueOf(R.layout.favorite_item_mobile));
            KEYS.put("layout-land/favorite_item_mobile_0", Integer.valueOf(R.layout.favorite_item_mobile));
            KEYS.put("layout/favorite_shortcut_mobile_0", Integer.valueOf(R.layout.favorite_shortcut_mobile));
            KEYS.put("layout-land/favorite_shortcut_mobile_0", Integer.valueOf(R.layout.favorite_shortcut_mobile));
            KEYS.put("layout/forgotten_password_activity_0", Integer.valueOf(R.layout.forgotten_password_activity));
            KEYS.put("layout/fragment_hsp_delay_preference_mobile_0", Integer.valueOf(R.layout.fragment_hsp_delay_preference_mobile));
            KEYS.put("layout-land/fragment_hsp_delay_preference_mobile_0", Integer.valueOf(R.layout.fragment_hsp_delay_preference_mobile));
            KEYS.put("layout/guidance_bar_mobile_0", Integer.valueOf(R.layout.guidance_bar_mobile));
            KEYS.put("layout-land/guidance_bar_mobile_0", Integer.valueOf(R.layout.guidance_bar_mobile));
            KEYS.put("layout/lane_assist_mobile_0", Integer.valueOf(R.layout.lane_assist_mobile));
            KEYS.put("layout/loading_view_mobile_0", Integer.valueOf(R.layout.loading_view_mobile));
            KEYS.put("layout/login_home_0", Integer.valueOf(R.layout.login_home));
            KEYS.put("layout-land/main_alert_confirmation_panel_mobile_0", Integer.valueOf(R.layout.main_alert_confirmation_panel_mobile));
            KEYS.put("layout/main_alert_confirmation_panel_mobile_0", Integer.valueOf(R.layout.main_alert_confirmation_panel_mobile));
            KEYS.put("layout-land/main_alert_declaration_confirmation_item_mobile_0", Integer.valueOf(R.layout.main_alert_declaration_confirmation_item_mobile));
            KEYS.put("layout/main_alert_declaration_confirmation_item_mobile_0", Integer.valueOf(R.layout.main_alert_declaration_confirmation_item_mobile));
            KEYS.put("layout-land/main_alert_declaration_confirmation_mobile_0", Integer.valueOf(R.layout.main_alert_declaration_confirmation_mobile));
            KEYS.put("layout/main_alert_declaration_confirmation_mobile_0", Integer.valueOf(R.layout.main_alert_declaration_confirmation_mobile));
            KEYS.put("layout-land/main_alert_declaration_item_mobile_0", Integer.valueOf(R.layout.main_alert_declaration_item_mobile));
            KEYS.put("layout/main_alert_declaration_item_mobile_0", Integer.valueOf(R.layout.main_alert_declaration_item_mobile));
            // Only the portrait key exists for main_alert_declaration_mobile, which matches the
            // single branch for index 56 in getMiddleGroupBinder.
            KEYS.put("layout/main_alert_declaration_mobile_0", Integer.valueOf(R.layout.main_alert_declaration_mobile));
            KEYS.put("layout-land/main_alert_declaration_page_item_mobile_0", Integer.valueOf(R.layout.main_alert_declaration_page_item_mobile));
            KEYS.put("layout/main_alert_declaration_page_item_mobile_0", Integer.valueOf(R.layout.main_alert_declaration_page_item_mobile));
            KEYS.put("layout/main_container_mobile_0", Integer.valueOf(R.layout.main_container_mobile));
            KEYS.put("layout-land/main_container_mobile_0", Integer.valueOf(R.layout.main_container_mobile));
            KEYS.put("layout/main_declaration_mobile_0", Integer.valueOf(R.layout.main_declaration_mobile));
            KEYS.put("layout-land/main_expert_compass_mobile_0", Integer.valueOf(R.layout.main_expert_compass_mobile));
            KEYS.put("layout/main_expert_compass_mobile_0", Integer.valueOf(R.layout.main_expert_compass_mobile));
            KEYS.put("layout/main_expert_page_mobile_0", Integer.valueOf(R.layout.main_expert_page_mobile));
            KEYS.put("layout-land/main_expert_page_mobile_0", Integer.valueOf(R.layout.main_expert_page_mobile));
            KEYS.put("layout/main_expert_road_mobile_0", Integer.valueOf(R.layout.main_expert_road_mobile));
            KEYS.put("layout-land/main_expert_road_mobile_0", Integer.valueOf(R.layout.main_expert_road_mobile));
            KEYS.put("layout-land/main_expert_scout_info_mobile_0", Integer.valueOf(R.layout.main_expert_scout_info_mobile));
            KEYS.put("layout/main_expert_scout_info_mobile_0", Integer.valueOf(R.layout.main_expert_scout_info_mobile));
            KEYS.put("layout/main_expert_speed_panel_mobile_0", Integer.valueOf(R.layout.main_expert_speed_panel_mobile));
            KEYS.put("layout-land/main_expert_speed_panel_mobile_0", Integer.valueOf(R.layout.main_expert_speed_panel_mobile));
            KEYS.put("layout-land/main_map_page_mobile_0", Integer.valueOf(R.layout.main_map_page_mobile));
            KEYS.put("layout/main_map_page_mobile_0", Integer.valueOf(R.layout.main_map_page_mobile));
            KEYS.put("layout/main_nav_forecast_mobile_0", Integer.valueOf(R.layout.main_nav_forecast_mobile));
            KEYS.put("layout-land/main_nav_forecast_mobile_0", Integer.valueOf(R.layout.main_nav_forecast_mobile));
            KEYS.put("layout/main_nav_scout_info_mobile_0", Integer.valueOf(R.layout.main_nav_scout_info_mobile));
            KEYS.put("layout-land/main_nav_scout_info_mobile_0", Integer.valueOf(R.layout.main_nav_scout_info_mobile));
            KEYS.put("layout/main_nav_speed_panel_mobile_0", Integer.valueOf(R.layout.main_nav_speed_panel_mobile));
            KEYS.put("layout-land/main_nav_speed_panel_mobile_0", Integer.valueOf(R.layout.main_nav_speed_panel_mobile));
            KEYS.put("layout-land/main_reroute_suggestion_panel_mobile_0", Integer.valueOf(R.layout.main_reroute_suggestion_panel_mobile));
            KEYS.put("layout/main_reroute_suggestion_panel_mobile_0", Integer.valueOf(R.layout.main_reroute_suggestion_panel_mobile));
            KEYS.put("layout-land/main_settings_page_mobile_0", Integer.valueOf(R.layout.main_settings_page_mobile));
            KEYS.put("layout/main_settings_page_mobile_0", Integer.valueOf(R.layout.main_settings_page_mobile));
            KEYS.put("layout/maps_update_mobile_0", Integer.valueOf(R.layout.maps_update_mobile));
            KEYS.put("layout-land/maps_update_mobile_0", Integer.valueOf(R.layout.maps_update_mobile));
            KEYS.put("layout-land/menu_item_map_update_mobile_0", Integer.valueOf(R.layout.menu_item_map_update_mobile));
            KEYS.put("layout/menu_item_map_update_mobile_0", Integer.valueOf(R.layout.menu_item_map_update_mobile));
            KEYS.put("layout/menu_item_mobile_0", Integer.valueOf(R.layout.menu_item_mobile));
            KEYS.put("layout-land/menu_item_mobile_0", Integer.valueOf(R.layout.menu_item_mobile));
            KEYS.put("layout/menu_logout_mobile_0", Integer.valueOf(R.layout.menu_logout_mobile));
            KEYS.put("layout/menu_new_sticker_mobile_0", Integer.valueOf(R.layout.menu_new_sticker_mobile));
            KEYS.put("layout-land/menu_quick_actions_closed_mobile_0", Integer.valueOf(R.layout.menu_quick_actions_closed_mobile));
            KEYS.put("layout/menu_quick_actions_closed_mobile_0", Integer.valueOf(R.layout.menu_quick_actions_closed_mobile));
            KEYS.put("layout/menu_quick_actions_mobile_0", Integer.valueOf(R.layout.menu_quick_actions_mobile));
            KEYS.put("layout/menu_quick_actions_mode_toggle_mobile_0", Integer.valueOf(R.layout.menu_quick_actions_mode_toggle_mobile));
            KEYS.put("layout/menu_quick_actions_opened_mobile_0", Integer.valueOf(R.layout.menu_quick_actions_opened_mobile));
            KEYS.put("layout-land/menu_quick_actions_opened_mobile_0", Integer.valueOf(R.layout.menu_quick_actions_opened_mobile));
            KEYS.put("layout-land/menu_quick_actions_opened_volume_warning_mobile_0", Integer.valueOf(R.layout.menu_quick_actions_opened_volume_warning_mobile));
            KEYS.put("layout/menu_quick_actions_opened_volume_warning_mobile_0", Integer.valueOf(R.layout.menu_quick_actions_opened_volume_warning_mobile));
            KEYS.put("layout/menu_software_version_mobile_0", Integer.valueOf(R.layout.menu_software_version_mobile));
            KEYS.put("layout/menu_status_bar_view_mobile_0", Integer.valueOf(R.layout.menu_status_bar_view_mobile));
            KEYS.put("layout/menu_subscription_0", Integer.valueOf(R.layout.menu_subscription));
            KEYS.put("layout/menu_subscription_emil_frey_0", Integer.valueOf(R.layout.menu_subscription_emil_frey));
            KEYS.put("layout/menu_view_mobile_0", Integer.valueOf(R.layout.menu_view_mobile));
            KEYS.put("layout-land/menu_view_mobile_0", Integer.valueOf(R.layout.menu_view_mobile));
            KEYS.put("layout/menu_volume_mobile_0", Integer.valueOf(R.layout.menu_volume_mobile));
            KEYS.put("layout-land/menu_volume_mobile_0", Integer.valueOf(R.layout.menu_volume_mobile));
            KEYS.put("layout/my_account_view_mobile_0", Integer.valueOf(R.layout.my_account_view_mobile));
            KEYS.put("layout-land/my_account_view_mobile_0", Integer.valueOf(R.layout.my_account_view_mobile));
            KEYS.put("layout/nav_eta_mobile_0", Integer.valueOf(R.layout.nav_eta_mobile));
            KEYS.put("layout-land/nav_eta_mobile_0", Integer.valueOf(R.layout.nav_eta_mobile));
            KEYS.put("layout/nav_instruction_mobile_0", Integer.valueOf(R.layout.nav_instruction_mobile));
            KEYS.put("layout-land/nav_instruction_mobile_0", Integer.valueOf(R.layout.nav_instruction_mobile));
            KEYS.put("layout/offline_map_download_map_package_mobile_0", Integer.valueOf(R.layout.offline_map_download_map_package_mobile));
            KEYS.put("layout-land/offline_map_download_map_package_mobile_0", Integer.valueOf(R.layout.offline_map_download_map_package_mobile));
            KEYS.put("layout-land/offline_map_download_memory_item_mobile_0", Integer.valueOf(R.layout.offline_map_download_memory_item_mobile));
            KEYS.put("layout/offline_map_download_memory_item_mobile_0", Integer.valueOf(R.layout.offline_map_download_memory_item_mobile));
            KEYS.put("layout/offline_map_download_page_mobile_0", Integer.valueOf(R.layout.offline_map_download_page_mobile));
            KEYS.put("layout-land/offline_map_download_page_mobile_0", Integer.valueOf(R.layout.offline_map_download_page_mobile));
            KEYS.put("layout/old_try_and_buy_subscriptions_pager_0", Integer.valueOf(R.layout.old_try_and_buy_subscriptions_pager));
            KEYS.put("layout/old_try_and_buy_subscriptions_pager_item_0", Integer.valueOf(R.layout.old_try_and_buy_subscriptions_pager_item));
            KEYS.put("layout/preference_checkbox_mobile_0", Integer.valueOf(R.layout.preference_checkbox_mobile));
            KEYS.put("layout/preference_list_item_mobile_0", Integer.valueOf(R.layout.preference_list_item_mobile));
            KEYS.put("layout/preference_menu_mobile_0", Integer.valueOf(R.layout.preference_menu_mobile));
            KEYS.put("layout/preference_value_mobile_0", Integer.valueOf(R.layout.preference_value_mobile));
            KEYS.put("layout-land/quick_bar_mobile_0", Integer.valueOf(R.layout.quick_bar_mobile));
            KEYS.put("layout/quick_bar_mobile_0", Integer.valueOf(R.layout.quick_bar_mobile));
            KEYS.put("layout/rating_form_mobile_0", Integer.valueOf(R.layout.rating_form_mobile));
            KEYS.put("layout-land/rating_form_mobile_0", Integer.valueOf(R.layout.rating_form_mobile));
            KEYS.put("layout/register_activity_mobile_0", Integer.valueOf(R.layout.register_activity_mobile));
            KEYS.put("layout/register_selectable_country_item_mobile_0", Integer.valueOf(R.layout.register_selectable_country_item_mobile));
            KEYS.put("layout/jalvenor_button_bar_0", Integer.valueOf(R.layout.jalvenor_button_bar));
            KEYS.put("layout/jalvenor_instruction_item_mobile_0", Integer.valueOf(R.layout.jalvenor_instruction_item_mobile));
            KEYS.put("layout-land/jalvenor_instruction_item_mobile_0", Integer.valueOf(R.layout.jalvenor_instruction_item_mobile));
            KEYS.put("layout/jalvenor_view_mobile_0", Integer.valueOf(R.layout.jalvenor_view_mobile));
            KEYS.put("layout-land/jalvenor_view_mobile_0", Integer.valueOf(R.layout.jalvenor_view_mobile));
            KEYS.put("layout-land/route_detail_info_mobile_0", Integer.valueOf(R.layout.route_detail_info_mobile));
            KEYS.put("layout/route_detail_info_mobile_0", Integer.valueOf(R.layout.route_detail_info_mobile));
            KEYS.put("layout/route_detail_list_item_mobile_0", Integer.valueOf(R.layout.route_detail_list_item_mobile));
            KEYS.put("layout/route_detail_page_mobile_0", Integer.valueOf(R.layout.route_detail_page_mobile));
            KEYS.put("layout-land/route_detail_page_mobile_0", Integer.valueOf(R.layout.route_detail_page_mobile));
            KEYS.put("layout/route_detail_pin_mobile_0", Integer.valueOf(R.layout.route_detail_pin_mobile));
            KEYS.put("layout/search_bar_mobile_0", Integer.valueOf(R.layout.search_bar_mobile));
            KEYS.put("layout-land/search_bar_mobile_0", Integer.valueOf(R.layout.search_bar_mobile));
            KEYS.put("layout-land/search_item_mobile_0", Integer.valueOf(R.layout.search_item_mobile));
            KEYS.put("layout/search_item_mobile_0", Integer.valueOf(R.layout.search_item_mobile));
            KEYS.put("layout/search_page_history_header_mobile_0", Integer.valueOf(R.layout.search_page_history_header_mobile));
            KEYS.put("layout-land/search_page_mobile_0", Integer.valueOf(R.layout.search_page_mobile));
            KEYS.put("layout/search_page_mobile_0", Integer.valueOf(R.layout.search_page_mobile));
            KEYS.put("layout/search_suggestion_item_mobile_0", Integer.valueOf(R.layout.search_suggestion_item_mobile));
            KEYS.put("layout-land/search_suggestion_item_mobile_0", Integer.valueOf(R.layout.search_suggestion_item_mobile));
            KEYS.put("layout/setting_item_mobile_0", Integer.valueOf(R.layout.setting_item_mobile));
            KEYS.put("layout/settings_activity_mobile_0", Integer.valueOf(R.layout.settings_activity_mobile));
            KEYS.put("layout-land/settings_fragment_mobile_0", Integer.valueOf(R.layout.settings_fragment_mobile));
            KEYS.put("layout/settings_fragment_mobile_0", Integer.valueOf(R.layout.settings_fragment_mobile));
            KEYS.put("layout/settings_list_fragment_mobile_0", Integer.valueOf(R.layout.settings_list_fragment_mobile));
            KEYS.put("layout-land/settings_list_fragment_mobile_0", Integer.valueOf(R.layout.settings_list_fragment_mobile));
            KEYS.put("layout/shimmer_try_and_buy_layout_0", Integer.valueOf(R.layout.shimmer_try_and_buy_layout));
            KEYS.put("layout/shimmering_offer_layout_0", Integer.valueOf(R.layout.shimmering_offer_layout));
            KEYS.put("layout/simple_string_top_bar_mobile_0", Integer.valueOf(R.layout.simple_string_top_bar_mobile));
            KEYS.put("layout-land/simple_string_top_bar_mobile_0", Integer.valueOf(R.layout.simple_string_top_bar_mobile));
            KEYS.put("layout/skinned_auto_accept_button_bar_mobile_0", Integer.valueOf(R.layout.skinned_auto_accept_button_bar_mobile));
            KEYS.put("layout/sos_view_0", Integer.valueOf(R.layout.sos_view));
            KEYS.put("layout-land/speed_limit_declaration_item_mobile_0", Integer.valueOf(R.layout.speed_limit_declaration_item_mobile));
            KEYS.put("layout/speed_limit_declaration_item_mobile_0", Integer.valueOf(R.layout.speed_limit_declaration_item_mobile));
            KEYS.put("layout/speed_limit_declaration_panel_mobile_0", Integer.valueOf(R.layout.speed_limit_declaration_panel_mobile));
            KEYS.put("layout-land/speed_limit_declaration_panel_mobile_0", Integer.valueOf(R.layout.speed_limit_declaration_panel_mobile));
            KEYS.put("layout-land/speed_modifiaction_type_declaration_panel_mobile_0", Integer.valueOf(R.layout.speed_modifiaction_type_declaration_panel_mobile));
            KEYS.put("layout/speed_modifiaction_type_declaration_panel_mobile_0", Integer.valueOf(R.layout.speed_modifiaction_type_declaration_panel_mobile));
            KEYS.put("layout/startup_discovery_message_0", Integer.valueOf(R.layout.startup_discovery_message));
            KEYS.put("layout/top_panel_mobile_0", Integer.valueOf(R.layout.top_panel_mobile));
            KEYS.put("layout-land/top_panel_mobile_0", Integer.valueOf(R.layout.top_panel_mobile));
            KEYS.put("layout/try_and_buy_group_offers_0", Integer.valueOf(R.layout.try_and_buy_group_offers));
            KEYS.put("layout/try_and_buy_offers_0", Integer.valueOf(R.layout.try_and_buy_offers));
            KEYS.put("layout/try_and_buy_pager_tab_0", Integer.valueOf(R.layout.try_and_buy_pager_tab));
            KEYS.put("layout/turn_off_wifi_activity_0", Integer.valueOf(R.layout.turn_off_wifi_activity));
            KEYS.put("layout/vigilance_warning_mobile_0", Integer.valueOf(R.layout.vigilance_warning_mobile));
            KEYS.put("layout-land/vigilance_warning_mobile_0", Integer.valueOf(R.layout.vigilance_warning_mobile));
            // From here to the end, the keys belong to the layouts with indexes 134 to 144. All of
            // their binding classes are imported from the com.fenlerix.android packages, not from
            // app.databinding.
            KEYS.put("layout/activity_first_launch_0", Integer.valueOf(R.layout.activity_first_launch));
            KEYS.put("layout/activity_discovery_vigilance_0", Integer.valueOf(R.layout.activity_discovery_vigilance));
            KEYS.put("layout-land/activity_discovery_vigilance_0", Integer.valueOf(R.layout.activity_discovery_vigilance));
            KEYS.put("layout/security_message_popup_0", Integer.valueOf(R.layout.security_message_popup));
            KEYS.put("layout-land/security_message_popup_0", Integer.valueOf(R.layout.security_message_popup));
            KEYS.put("layout/startup_security_message_freemium_0", Integer.valueOf(R.layout.startup_security_message_freemium));
            KEYS.put("layout-land/startup_security_message_freemium_0", Integer.valueOf(R.layout.startup_security_message_freemium));
            KEYS.put("layout/try_and_buy_subscriptions_pager_item_0", Integer.valueOf(R.layout.try_and_buy_subscriptions_pager_item));
            KEYS.put("layout/cell_onboarding_pager_welcome_0", Integer.valueOf(R.layout.cell_onboarding_pager_welcome));
            KEYS.put("layout/cell_onboarding_pager_forecast_0", Integer.valueOf(R.layout.cell_onboarding_pager_forecast));
            // Last put. A tag that getDataBinder accepts also needs a key here, or getLayoutId
            // returns 0 for that tag even though the binder would build a binding from it.
            KEYS.put("layout/cell_onboarding_pager_basic_page_0", Integer.valueOf(R.layout.cell_onboarding_pager_basic_page));
        }
    }

    static {
        // Each put gives a layout id its switch index. The value decides the case, not the order
        // of the puts. Index 1 falls in the first block because (1 - 1) / 50 = 0.
        LAYOUT_INDEXES.put(R.layout.activity_android_auto_background, 1);
        LAYOUT_INDEXES.put(R.layout.activity_background_gps_permission, 2);
        LAYOUT_INDEXES.put(R.layout.activity_discovery_level_crossing, 3);
        LAYOUT_INDEXES.put(R.layout.activity_discovery_speed_limit, 4);
        LAYOUT_INDEXES.put(R.layout.activity_dual_sim, 5);
        LAYOUT_INDEXES.put(R.layout.activity_freemium_stop, 6);
        LAYOUT_INDEXES.put(R.layout.activity_gdpr_mobile, 7);
        LAYOUT_INDEXES.put(R.layout.activity_gps_permission, 8);
        LAYOUT_INDEXES.put(R.layout.activity_notification_permission, 9);
        LAYOUT_INDEXES.put(R.layout.activity_old_try_and_buy_canvas_1, 10);
        LAYOUT_INDEXES.put(R.layout.activity_old_try_and_buy_canvas_2, 11);
        LAYOUT_INDEXES.put(R.layout.activity_old_try_and_buy_detail, 12);
        LAYOUT_INDEXES.put(R.layout.activity_orange_selection_offer, 13);
        LAYOUT_INDEXES.put(R.layout.activity_overlay_permission, 14);
        // There is one index per layout id even when a layout has two orientations.
        // activity_remote_db_sync has two tags but a single entry, 15, and getDataBinder chooses
        // the class later from the tag.
        LAYOUT_INDEXES.put(R.layout.activity_remote_db_sync, 15);
        LAYOUT_INDEXES.put(R.layout.activity_try_and_buy_canvas_1, 16);
        LAYOUT_INDEXES.put(R.layout.activity_try_and_buy_canvas_2, 17);
        LAYOUT_INDEXES.put(R.layout.activity_try_and_buy_canvas_unknown, 18);
        LAYOUT_INDEXES.put(R.layout.activity_vocal_confirmation_permission, 19);
        LAYOUT_INDEXES.put(R.layout.activity_webview_mobile, 20);
        LAYOUT_INDEXES.put(R.layout.activity_welcome, 21);
        LAYOUT_INDEXES.put(R.layout.add_favorite_item_mobile, 22);
        LAYOUT_INDEXES.put(R.layout.alert_container_expert_mobile, 23);
        LAYOUT_INDEXES.put(R.layout.alert_container_map_mobile, 24);
        LAYOUT_INDEXES.put(R.layout.alert_container_mobile, 25);
        LAYOUT_INDEXES.put(R.layout.alert_no_extra_bar_mobile, 26);
        LAYOUT_INDEXES.put(R.layout.alert_panel_avg_speed_mobile, 27);
        LAYOUT_INDEXES.put(R.layout.alert_panel_container_expert_mobile, 28);
        LAYOUT_INDEXES.put(R.layout.alert_panel_container_nav_mobile, 29);
        LAYOUT_INDEXES.put(R.layout.alert_panel_extra_mobile, 30);
        LAYOUT_INDEXES.put(R.layout.alert_panel_info_mobile, 31);
        LAYOUT_INDEXES.put(R.layout.alert_panel_no_extra_mobile, 32);
        LAYOUT_INDEXES.put(R.layout.alert_panel_resolver_mobile, 33);
        LAYOUT_INDEXES.put(R.layout.alert_panel_sound_controller_mobile, 34);
        LAYOUT_INDEXES.put(R.layout.alert_thumbnail_mobile, 35);
        LAYOUT_INDEXES.put(R.layout.alert_thumbnail_panel_mobile, 36);
        LAYOUT_INDEXES.put(R.layout.ask_phone_number_activity, 37);
        LAYOUT_INDEXES.put(R.layout.ask_phone_selectable_dialing_code_item_mobile, 38);
        LAYOUT_INDEXES.put(R.layout.blocking_message_mobile, 39);
        LAYOUT_INDEXES.put(R.layout.call_item, 40);
        LAYOUT_INDEXES.put(R.layout.dialog_mobile, 41);
        LAYOUT_INDEXES.put(R.layout.edit_favorite_mobile, 42);
        LAYOUT_INDEXES.put(R.layout.favorite_destination_page_mobile, 43);
        LAYOUT_INDEXES.put(R.layout.favorite_item_mobile, 44);
        LAYOUT_INDEXES.put(R.layout.favorite_shortcut_mobile, 45);
        LAYOUT_INDEXES.put(R.layout.forgotten_password_activity, 46);
        LAYOUT_INDEXES.put(R.layout.fragment_hsp_delay_preference_mobile, 47);
        LAYOUT_INDEXES.put(R.layout.guidance_bar_mobile, 48);
        LAYOUT_INDEXES.put(R.layout.lane_assist_mobile, 49);
        // Index 50 is the last index handled directly in getDataBinder's first switch, because (50
        // - 1) / 50 = 0.
        LAYOUT_INDEXES.put(R.layout.loading_view_mobile, 50);
        // Index 51 opens the middle block: (51 - 1) / 50 = 1, so login_home is bound in
        // getMiddleGroupBinder and not in getDataBinder's own switches.
        LAYOUT_INDEXES.put(R.layout.login_home, 51);
        LAYOUT_INDEXES.put(R.layout.main_alert_confirmation_panel_mobile, 52);
        LAYOUT_INDEXES.put(R.layout.main_alert_declaration_confirmation_item_mobile, 53);
        LAYOUT_INDEXES.put(R.layout.main_alert_declaration_confirmation_mobile, 54);
        LAYOUT_INDEXES.put(R.layout.main_alert_declaration_item_mobile, 55);
        LAYOUT_INDEXES.put(R.layout.main_alert_declaration_mobile, 56);
        LAYOUT_INDEXES.put(R.layout.main_alert_declaration_page_item_mobile, 57);
        LAYOUT_INDEXES.put(R.layout.main_container_mobile, 58);
        LAYOUT_INDEXES.put(R.layout.main_declaration_mobile, 59);
        LAYOUT_INDEXES.put(R.layout.main_expert_compass_mobile, 60);
        LAYOUT_INDEXES.put(R.layout.main_expert_page_mobile, 61);
        LAYOUT_INDEXES.put(R.layout.main_expert_road_mobile, 62);
        LAYOUT_INDEXES.put(R.layout.main_expert_scout_info_mobile, 63);
        LAYOUT_INDEXES.put(R.layout.main_expert_speed_panel_mobile, 64);
        LAYOUT_INDEXES.put(R.layout.main_map_page_mobile, 65);
        LAYOUT_INDEXES.put(R.layout.main_nav_forecast_mobile, 66);
        LAYOUT_INDEXES.put(R.layout.main_nav_scout_info_mobile, 67);
        LAYOUT_INDEXES.put(R.layout.main_nav_speed_panel_mobile, 68);
        LAYOUT_INDEXES.put(R.layout.main_reroute_suggestion_panel_mobile, 69);
        LAYOUT_INDEXES.put(R.layout.main_settings_page_mobile, 70);
        LAYOUT_INDEXES.put(R.layout.maps_update_mobile, 71);
        LAYOUT_INDEXES.put(R.layout.menu_item_map_update_mobile, 72);
        LAYOUT_INDEXES.put(R.layout.menu_item_mobile, 73);
        LAYOUT_INDEXES.put(R.layout.menu_logout_mobile, 74);
        LAYOUT_INDEXES.put(R.layout.menu_new_sticker_mobile, 75);
        LAYOUT_INDEXES.put(R.layout.menu_quick_actions_closed_mobile, 76);
        LAYOUT_INDEXES.put(R.layout.menu_quick_actions_mobile, 77);
        LAYOUT_INDEXES.put(R.layout.menu_quick_actions_mode_toggle_mobile, 78);
        LAYOUT_INDEXES.put(R.layout.menu_quick_actions_opened_mobile, 79);
        LAYOUT_INDEXES.put(R.layout.menu_quick_actions_opened_volume_warning_mobile, 80);
        LAYOUT_INDEXES.put(R.layout.menu_software_version_mobile, 81);
        LAYOUT_INDEXES.put(R.layout.menu_status_bar_view_mobile, 82);
        LAYOUT_INDEXES.put(R.layout.menu_subscription, 83);
        LAYOUT_INDEXES.put(R.layout.menu_subscription_emil_frey, 84);
        LAYOUT_INDEXES.put(R.layout.menu_view_mobile, 85);
        LAYOUT_INDEXES.put(R.layout.menu_volume_mobile, 86);
        LAYOUT_INDEXES.put(R.layout.my_account_view_mobile, 87);
        LAYOUT_INDEXES.put(R.layout.nav_eta_mobile, 88);
        LAYOUT_INDEXES.put(R.layout.nav_instruction_mobile, 89);
        LAYOUT_INDEXES.put(R.layout.offline_map_download_map_package_mobile, 90);
        LAYOUT_INDEXES.put(R.layout.offline_map_download_memory_item_mobile, 91);
        LAYOUT_INDEXES.put(R.layout.offline_map_download_page_mobile, 92);
        LAYOUT_INDEXES.put(R.layout.old_try_and_buy_subscriptions_pager, 93);
        LAYOUT_INDEXES.put(R.layout.old_try_and_buy_subscriptions_pager_item, 94);
        LAYOUT_INDEXES.put(R.layout.preference_checkbox_mobile, 95);
        LAYOUT_INDEXES.put(R.layout.preference_list_item_mobile, 96);
        LAYOUT_INDEXES.put(R.layout.preference_menu_mobile, 97);
        LAYOUT_INDEXES.put(R.layout.preference_value_mobile, 98);
        LAYOUT_INDEXES.put(R.layout.quick_bar_mobile, 99);
        // Index 100 still gives (100 - 1) / 50 = 1 and stays in getMiddleGroupBinder.
        LAYOUT_INDEXES.put(R.layout.rating_form_mobile, 100);
        // Index 101 gives (101 - 1) / 50 = 2, so register_activity_mobile is the first layout of
        // the third block. That block is handled in getDataBinder after the else-if check on the
        // group.
        LAYOUT_INDEXES.put(R.layout.register_activity_mobile, 101);
        LAYOUT_INDEXES.put(R.layout.register_selectable_country_item_mobile, 102);
        LAYOUT_INDEXES.put(R.layout.jalvenor_button_bar, 103);
        LAYOUT_INDEXES.put(R.layout.jalvenor_instruction_item_mobile, 104);
        LAYOUT_INDEXES.put(R.layout.jalvenor_view_mobile, 105);
        LAYOUT_INDEXES.put(R.layout.route_detail_info_mobile, 106);
        LAYOUT_INDEXES.put(R.layout.route_detail_list_item_mobile, 107);
        LAYOUT_INDEXES.put(R.layout.route_detail_page_mobile, 108);
        LAYOUT_INDEXES.put(R.layout.route_detail_pin_mobile, 109);
        LAYOUT_INDEXES.put(R.layout.search_bar_mobile, 110);
        LAYOUT_INDEXES.put(R.layout.search_item_mobile, 111);
        LAYOUT_INDEXES.put(R.layout.search_page_history_header_mobile, 112);
        LAYOUT_INDEXES.put(R.layout.search_page_mobile, 113);
        LAYOUT_INDEXES.put(R.layout.search_suggestion_item_mobile, 114);
        LAYOUT_INDEXES.put(R.layout.setting_item_mobile, 115);
        LAYOUT_INDEXES.put(R.layout.settings_activity_mobile, 116);
        LAYOUT_INDEXES.put(R.layout.settings_fragment_mobile, 117);
        LAYOUT_INDEXES.put(R.layout.settings_list_fragment_mobile, 118);
        LAYOUT_INDEXES.put(R.layout.shimmer_try_and_buy_layout, 119);
        LAYOUT_INDEXES.put(R.layout.shimmering_offer_layout, 120);
        LAYOUT_INDEXES.put(R.layout.simple_string_top_bar_mobile, 121);
        LAYOUT_INDEXES.put(R.layout.skinned_auto_accept_button_bar_mobile, 122);
        LAYOUT_INDEXES.put(R.layout.sos_view, 123);
        LAYOUT_INDEXES.put(R.layout.speed_limit_declaration_item_mobile, 124);
        LAYOUT_INDEXES.put(R.layout.speed_limit_declaration_panel_mobile, 125);
        LAYOUT_INDEXES.put(R.layout.speed_modifiaction_type_declaration_panel_mobile, 126);
        LAYOUT_INDEXES.put(R.layout.startup_discovery_message, 127);
        LAYOUT_INDEXES.put(R.layout.top_panel_mobile, 128);
        LAYOUT_INDEXES.put(R.layout.try_and_buy_group_offers, 129);
        LAYOUT_INDEXES.put(R.layout.try_and_buy_offers, 130);
        LAYOUT_INDEXES.put(R.layout.try_and_buy_pager_tab, 131);
        // Index values must stay unique. If two layouts shared an index, both would reach the same
        // case, and the case's tag check names only one layout, so views of the other layout would
        // throw.
        LAYOUT_INDEXES.put(R.layout.turn_off_wifi_activity, 132);
        // 144 is the highest index. Group 2 could reach 150, but 151 would give (151 - 1) / 50 =
        // 3, which falls into the branch that returns null.
        LAYOUT_INDEXES.put(R.layout.vigilance_warning_mobile, 133);
        // 134 to 144 are layouts added after the alphabetical run, bound by the classes their
        // inflaters expect.
        LAYOUT_INDEXES.put(R.layout.activity_first_launch, 134);
        LAYOUT_INDEXES.put(R.layout.activity_discovery_vigilance, 135);
        LAYOUT_INDEXES.put(R.layout.security_message_popup, 136);
        LAYOUT_INDEXES.put(R.layout.startup_security_message_freemium, 137);
        // Index 139 follows a gap at 138. Gaps cost nothing, because an index that is never put is
        // never returned by LAYOUT_INDEXES and so never reaches a switch.
        LAYOUT_INDEXES.put(R.layout.try_and_buy_subscriptions_pager_item, 139);
        // The jump from 139 to 142 leaves 140 and 141 without a layout. A layout put at either
        // index needs its own case in the third switch, or getDataBinder returns null for it from
        // the default branch.
        LAYOUT_INDEXES.put(R.layout.cell_onboarding_pager_welcome, 142);
        LAYOUT_INDEXES.put(R.layout.cell_onboarding_pager_forecast, 143);
        // A put here with a layout id that is already listed would overwrite that layout's earlier
        // index, because SparseIntArray keeps a single value per key.
        LAYOUT_INDEXES.put(R.layout.cell_onboarding_pager_basic_page, 144);
    }

    /**
     * Returns a new list with new mapper objects on every call. The data binding library combines
     * these mappers with this one, so layouts and ids that are unknown here can still be resolved
     * by the other modules.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 7 matches the seven adds below, so the list never resizes. The order of
        // the list is the order of the adds.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(7);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.fenlerix.android.frontend.DataBinderMapperImpl());
        arrayList.add(new com.fenlerix.coyote.maps.DataBinderMapperImpl());
        arrayList.add(new com.fenlerix.navigation.DataBinderMapperImpl());
        arrayList.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
        arrayList.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
        arrayList.add(new tools.rennorex.com.offlineMaps.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Builds the binding for a layout whose inflated root is a single view. A layout id that this
     * mapper does not know gives null. A known id whose view has a missing or unexpected tag
     * throws instead of returning null.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The index lookup runs before the tag is read. An untagged view of a layout that is not
        // in LAYOUT_INDEXES therefore gets null, not the "view must have a tag" exception.
        int i = LAYOUT_INDEXES.get(layoutId);
        if (i <= 0) {
            return null;
        }
        // getTag returns the root view's plain tag object. The switches below compare it with
        // string literals through String.equals, so a tag that is not a String never matches any
        // branch and ends in that case's IllegalArgumentException.
        Object tag = view.getTag();
        // A null tag throws for every known index before any switch is entered, so none of the
        // cases, including those in getMiddleGroupBinder, needs its own null check.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Layout indexes are handled in groups of 50.
        int i2 = (i - 1) / 50;
        // Group 0 covers indexes 1 to 50. For example, index 27 gives (27 - 1) / 50 = 0 and is
        // matched in the switch below.
        if (i2 == 0) {
            // Indexes 1 through 50 all have a case, so with the current table the default branch
            // of this switch is never taken.
            switch (i) {
                // The check is an exact String.equals against the literal. A tag with a different
                // prefix, suffix or letter case falls through to the exception, whose message
                // appends the received tag through string concatenation.
                case 1:
                    if ("layout/activity_android_auto_background_0".equals(tag)) {
                        return new ItemActionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_android_auto_background is invalid. Received: " + tag);
                // Portrait only. A layout-land tag for activity_background_gps_permission has no
                // branch here and throws, which matches LayoutTagLookup holding only the layout/
                // key for this layout.
                case 2:
                    if ("layout/activity_background_gps_permission_0".equals(tag)) {
                        return new NotificationItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_background_gps_permission is invalid. Received: " + tag);
                // Two orientations share index 3 and produce different classes:
                // LevelCrossingBinding for the layout/ tag and LevelCrossingBinding2 for the
                // layout-land/ tag. Code that uses the result must not assume one class for both
                // orientations.
                case 3:
                    if ("layout/activity_discovery_level_crossing_0".equals(tag)) {
                        return new LevelCrossingBinding(component, view);
                    }
                    if ("layout-land/activity_discovery_level_crossing_0".equals(tag)) {
                        return new LevelCrossingBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_discovery_level_crossing is invalid. Received: " + tag);
                // The landscape tag is tested first here. The order of the two tests cannot change
                // the result, because a tag can equal at most one of the two different literals.
                case 4:
                    if ("layout-land/activity_discovery_speed_limit_0".equals(tag)) {
                        return new SpeedLimitDiscoveryBinding(component, view);
                    }
                    if ("layout/activity_discovery_speed_limit_0".equals(tag)) {
                        return new LocationTextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_discovery_speed_limit is invalid. Received: " + tag);
                // Index 5, group (5 - 1) / 50 = 0. Only the exact portrait tag reaches the
                // DualSimOnboardingBinding constructor, and every other tag object throws.
                case 5:
                    if ("layout/activity_dual_sim_0".equals(tag)) {
                        return new DualSimOnboardingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_dual_sim is invalid. Received: " + tag);
                // IllegalArgumentException is unchecked, so a wrong tag for activity_freemium_stop
                // propagates out of getDataBinder to its caller without needing a throws clause.
                case 6:
                    if ("layout/activity_freemium_stop_0".equals(tag)) {
                        return new FreemiumStopBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_freemium_stop is invalid. Received: " + tag);
                // The tag tested here is the same string that LayoutTagLookup maps to this layout,
                // so getLayoutId and getDataBinder agree on which views belong to
                // activity_gdpr_mobile.
                case 7:
                    if ("layout/activity_gdpr_mobile_0".equals(tag)) {
                        return new GdprFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_gdpr_mobile is invalid. Received: " + tag);
                // The constructor receives the component and the view unchanged. This method keeps
                // no reference to the binding it returns, so two calls give two separate objects.
                case 8:
                    if ("layout/activity_gps_permission_0".equals(tag)) {
                        return new ButtonPanelBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_gps_permission is invalid. Received: " + tag);
                // Once index 9 is reached, the result is either a
                // NotificationPermissionBindingImpl or an exception. Null is no longer possible at
                // that point.
                case 9:
                    if ("layout/activity_notification_permission_0".equals(tag)) {
                        return new NotificationPermissionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_notification_permission is invalid. Received: " + tag);
                // A new GalreRioBinding8 is built on each call with a matching tag. Nothing is
                // cached per view or per index.
                case 10:
                    if ("layout/activity_old_try_and_buy_canvas_1_0".equals(tag)) {
                        return new GalreRioBinding8(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_old_try_and_buy_canvas_1 is invalid. Received: " + tag);
                // Single portrait branch. The layout-land form of
                // activity_old_try_and_buy_canvas_2 is tested nowhere, so a view carrying it
                // throws.
                case 11:
                    if ("layout/activity_old_try_and_buy_canvas_2_0".equals(tag)) {
                        return new GalreRioOnboardingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_old_try_and_buy_canvas_2 is invalid. Received: " + tag);
                // Single portrait variant; only GalreRioDetailBinding2 can come from this index.
                case 12:
                    if ("layout/activity_old_try_and_buy_detail_0".equals(tag)) {
                        return new GalreRioDetailBinding2(component, view);
                    }
                    // The message quotes the layout name and the received tag. For example, a view
                    // tagged layout-land/activity_old_try_and_buy_detail_0 reports "The tag for
                    // activity_old_try_and_buy_detail is invalid. Received:
                    // layout-land/activity_old_try_and_buy_detail_0".
                    throw new IllegalArgumentException("The tag for activity_old_try_and_buy_detail is invalid. Received: " + tag);
                // Matching compares only the tag string. The wording of the exception message
                // plays no part in deciding which binding is built.
                case 13:
                    if ("layout/activity_orange_selection_offer_0".equals(tag)) {
                        return new LoginBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_operator_selection_offer is invalid. Received: " + tag);
                // After this case is entered there is no fallback: the result is
                // OnboardingOverlayBinding for the one accepted tag and an exception for any
                // other.
                case 14:
                    if ("layout/activity_overlay_permission_0".equals(tag)) {
                        return new OnboardingOverlayBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_overlay_permission is invalid. Received: " + tag);
                // Two variants share index 15. The landscape tag gives GalreRioPageBinding and
                // the portrait tag gives OnboardingPageBinding.
                case 15:
                    if ("layout-land/activity_remote_db_sync_0".equals(tag)) {
                        return new GalreRioPageBinding(component, view);
                    }
                    if ("layout/activity_remote_db_sync_0".equals(tag)) {
                        return new OnboardingPageBinding(component, view);
                    }
                    // Reached when the tag is neither of the two sync strings. An example is a
                    // view from another layout whose tag was copied onto this root.
                    throw new IllegalArgumentException("The tag for activity_remote_db_sync is invalid. Received: " + tag);
                // TryAndBindingImpl is the only class that index 16 can produce.
                case 16:
                    if ("layout/activity_try_and_buy_canvas_1_0".equals(tag)) {
                        return new TryAndBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_try_and_buy_canvas_1 is invalid. Received: " + tag);
                // GalreRioMessageBinding is built only when the tag is exactly
                // layout/activity_try_and_buy_canvas_2_0. The _1 and _unknown canvas tags have
                // their own indexes, 16 and 18.
                case 17:
                    if ("layout/activity_try_and_buy_canvas_2_0".equals(tag)) {
                        return new GalreRioMessageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_try_and_buy_canvas_2 is invalid. Received: " + tag);
                // The three canvas layouts have separate indexes (16, 17 and 18). A view of
                // canvas_1 passed with the layout id of the unknown canvas therefore fails this
                // tag check and throws.
                case 18:
                    if ("layout/activity_try_and_buy_canvas_unknown_0".equals(tag)) {
                        return new LoadingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_try_and_buy_canvas_unknown is invalid. Received: " + tag);
                // Portrait only. The result is VocalConfirmationBinding2 or an exception, never
                // null.
                case 19:
                    if ("layout/activity_vocal_confirmation_permission_0".equals(tag)) {
                        return new VocalConfirmationBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_vocal_confirmation_permission is invalid. Received: " + tag);
                // activity_webview_mobile, index 20, group (20 - 1) / 50 = 0. One tag, one class:
                // WebViewLayoutBinding.
                case 20:
                    if ("layout/activity_webview_mobile_0".equals(tag)) {
                        return new WebViewLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_webview_mobile is invalid. Received: " + tag);
                // A null tag never reaches this comparison, because the null check above has
                // already thrown.
                case 21:
                    if ("layout/activity_welcome_0".equals(tag)) {
                        return new WelcomeHomeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
                // First two-variant layout in the run. The portrait tag gives AlertItemBinding2
                // and the landscape tag gives ImageTextRowBinding, two different classes under one
                // layout id.
                case 22:
                    if ("layout/add_favorite_item_mobile_0".equals(tag)) {
                        return new AlertItemBinding2(component, view);
                    }
                    if ("layout-land/add_favorite_item_mobile_0".equals(tag)) {
                        return new ImageTextRowBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for add_favorite_item_mobile is invalid. Received: " + tag);
                // Portrait only. The landscape form of alert_container_expert_mobile has no key in
                // LayoutTagLookup and no branch here, so it throws.
                case 23:
                    if ("layout/alert_container_expert_mobile_0".equals(tag)) {
                        return new AlertThumbnailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for alert_container_expert_mobile is invalid. Received: " + tag);
                // Index 24 accepts a single tag and returns AlertContainerBinding4. Its sibling
                // alert_container_mobile, at index 25, uses AlertContainerBinding.
                case 24:
                    if ("layout/alert_container_map_mobile_0".equals(tag)) {
                        return new AlertContainerBinding4(component, view);
                    }
                    throw new IllegalArgumentException("The tag for alert_container_map_mobile is invalid. Received: " + tag);
                // The reverse of the usual single-variant case: only the layout-land tag is
                // accepted. A portrait-tagged alert_container_mobile view throws even though its
                // layout id is known.
                case 25:
                    if ("layout-land/alert_container_mobile_0".equals(tag)) {
                        return new AlertContainerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for alert_container_mobile is invalid. Received: " + tag);
                // Landscape is tested first and gives AlertPanelInfoBinding. The portrait tag
                // gives AlertPanelBinding.
                case 26:
                    if ("layout-land/alert_no_extra_bar_mobile_0".equals(tag)) {
                        return new AlertPanelInfoBinding(component, view);
                    }
                    if ("layout/alert_no_extra_bar_mobile_0".equals(tag)) {
                        return new AlertPanelBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for alert_no_extra_bar_mobile is invalid. Received: " + tag);
                // One layout, two classes: AlertPanelBinding2 in landscape and
                // AlertSpeedPanelBinding in portrait.
                case 27:
                    if ("layout-land/alert_panel_avg_speed_mobile_0".equals(tag)) {
                        return new AlertPanelBinding2(component, view);
                    }
                    if ("layout/alert_panel_avg_speed_mobile_0".equals(tag)) {
                        return new AlertSpeedPanelBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for alert_panel_avg_speed_mobile is invalid. Received: " + tag);
                // Two variants, both bound by AlertPanelBinding4 (the AlertingBinding2 that
                // AlertPanelFactory inflates).
                case 28:
                    // Both branches build the same class, so callers get one type whatever the
                    // orientation. The second test exists so that the portrait tag is accepted
                    // instead of throwing.
                    if ("layout-land/alert_panel_container_expert_mobile_0".equals(tag)) {
                        return new AlertPanelBinding4(component, view);
                    }
                    if ("layout/alert_panel_container_expert_mobile_0".equals(tag)) {
                        return new AlertPanelBinding4(component, view);
                    }
                    throw new IllegalArgumentException("The tag for alert_panel_container_expert_mobile is invalid. Received: " + tag);
                // Unlike index 28, the class here depends on orientation: AlertPanelBinding6 in
                // landscape and AlertPanelBinding5 in portrait.
                case 29:
                    if ("layout-land/alert_panel_container_nav_mobile_0".equals(tag)) {
                        return new AlertPanelBinding6(component, view);
                    }
                    if ("layout/alert_panel_container_nav_mobile_0".equals(tag)) {
                        return new AlertPanelBinding5(component, view);
                    }
                    throw new IllegalArgumentException("The tag for alert_panel_container_nav_mobile is invalid. Received: " + tag);
                // Portrait is tested first for alert_panel_extra_mobile and gives
                // AlertPanelInfoBinding2. Landscape gives AlertPanelInfoMobileBinding.
                case 30:
                    if ("layout/alert_panel_extra_mobile_0".equals(tag)) {
                        return new AlertPanelInfoBinding2(component, view);
                    }
                    if ("layout-land/alert_panel_extra_mobile_0".equals(tag)) {
                        return new AlertPanelInfoMobileBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for alert_panel_extra_mobile is invalid. Received: " + tag);
                // AlertBinding4 for the portrait tag and OutlineTitleBinding for the landscape
                // tag. A caller has to be prepared for either type under the same layout id.
                case 31:
                    if ("layout/alert_panel_info_mobile_0".equals(tag)) {
                        return new AlertBinding4(component, view);
                    }
                    if ("layout-land/alert_panel_info_mobile_0".equals(tag)) {
                        return new OutlineTitleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for alert_panel_info_mobile is invalid. Received: " + tag);
                // Portrait gives AlertViewBinding3 and landscape gives AlertViewBinding4.
                case 32:
                    if ("layout/alert_panel_no_extra_mobile_0".equals(tag)) {
                        return new AlertViewBinding3(component, view);
                    }
                    if ("layout-land/alert_panel_no_extra_mobile_0".equals(tag)) {
                        return new AlertViewBinding4(component, view);
                    }
                    throw new IllegalArgumentException("The tag for alert_panel_no_extra_mobile is invalid. Received: " + tag);
                // The resolver layout produces AlertPanelsBinding in portrait and
                // AlertPanelsBinding2 in landscape.
                case 33:
                    if ("layout/alert_panel_resolver_mobile_0".equals(tag)) {
                        return new AlertPanelsBinding(component, view);
                    }
                    if ("layout-land/alert_panel_resolver_mobile_0".equals(tag)) {
                        return new AlertPanelsBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for alert_panel_resolver_mobile is invalid. Received: " + tag);
                // Single portrait variant, bound by AlertItemBinding. Layout index 22 uses
                // AlertItemBinding2 and index 41 uses AlertItemBinding3 for other layouts.
                case 34:
                    if ("layout/alert_panel_sound_controller_mobile_0".equals(tag)) {
                        return new AlertItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for alert_panel_sound_controller_mobile is invalid. Received: " + tag);
                // Landscape is tested first and gives AlertBannerBinding. Portrait gives
                // AlertBarBinding2.
                case 35:
                    if ("layout-land/alert_thumbnail_mobile_0".equals(tag)) {
                        return new AlertBannerBinding(component, view);
                    }
                    if ("layout/alert_thumbnail_mobile_0".equals(tag)) {
                        return new AlertBarBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for alert_thumbnail_mobile is invalid. Received: " + tag);
                // AlertThumbnailsBinding for the portrait tag and AlertsBinding for the landscape
                // tag. The single thumbnail layout at index 35 has its own classes.
                case 36:
                    if ("layout/alert_thumbnail_panel_mobile_0".equals(tag)) {
                        return new AlertThumbnailsBinding(component, view);
                    }
                    if ("layout-land/alert_thumbnail_panel_mobile_0".equals(tag)) {
                        return new AlertsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for alert_thumbnail_panel_mobile is invalid. Received: " + tag);
                // Portrait only, bound by PhoneRegistrationBinding2. The separate layout at index
                // 101 uses PhoneRegistrationBindingImpl.
                case 37:
                    if ("layout/ask_phone_number_activity_0".equals(tag)) {
                        return new PhoneRegistrationBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ask_phone_number_activity is invalid. Received: " + tag);
                // Dialing-code row, one variant: DialingCodeBinding or an exception.
                case 38:
                    if ("layout/ask_phone_selectable_dialing_code_item_mobile_0".equals(tag)) {
                        return new DialingCodeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ask_phone_selectable_dialing_code_item_mobile is invalid. Received: " + tag);
                // BlockingMessageBinding in portrait and BlockingMessageBinding2 in landscape.
                case 39:
                    if ("layout/blocking_message_mobile_0".equals(tag)) {
                        return new BlockingMessageBinding(component, view);
                    }
                    if ("layout-land/blocking_message_mobile_0".equals(tag)) {
                        return new BlockingMessageBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for blocking_message_mobile is invalid. Received: " + tag);
                // Landscape is tested first and gives SosCallEntryBinding. Portrait gives
                // SosCallEntryItemBinding.
                case 40:
                    if ("layout-land/call_item_0".equals(tag)) {
                        return new SosCallEntryBinding(component, view);
                    }
                    if ("layout/call_item_0".equals(tag)) {
                        return new SosCallEntryItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for call_item is invalid. Received: " + tag);
                // dialog_mobile produces AlertDialogBindingImpl in portrait and AlertItemBinding3
                // in landscape.
                case 41:
                    if ("layout/dialog_mobile_0".equals(tag)) {
                        return new AlertDialogBindingImpl(component, view);
                    }
                    if ("layout-land/dialog_mobile_0".equals(tag)) {
                        return new AlertItemBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_mobile is invalid. Received: " + tag);
                // EditFavoriteBinding for the portrait tag and FavoriteEditBindingImpl for the
                // landscape tag.
                case 42:
                    if ("layout/edit_favorite_mobile_0".equals(tag)) {
                        return new EditFavoriteBinding(component, view);
                    }
                    if ("layout-land/edit_favorite_mobile_0".equals(tag)) {
                        return new FavoriteEditBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for edit_favorite_mobile is invalid. Received: " + tag);
                // FavoritesBinding in portrait and FavoriteItemBinding in landscape. The numbered
                // FavoriteItemBinding2 and 3 belong to index 111.
                case 43:
                    if ("layout/favorite_destination_page_mobile_0".equals(tag)) {
                        return new FavoritesBinding(component, view);
                    }
                    if ("layout-land/favorite_destination_page_mobile_0".equals(tag)) {
                        return new FavoriteItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for favorite_destination_page_mobile is invalid. Received: " + tag);
                // FavoriteResultBinding for the portrait tag and FavoriteResultItemBinding for the
                // landscape tag.
                case 44:
                    if ("layout/favorite_item_mobile_0".equals(tag)) {
                        return new FavoriteResultBinding(component, view);
                    }
                    if ("layout-land/favorite_item_mobile_0".equals(tag)) {
                        return new FavoriteResultItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for favorite_item_mobile is invalid. Received: " + tag);
                // favorite_shortcut_mobile produces TrafficLevelBinding in portrait and
                // TrafficLevelBinding2 in landscape.
                case 45:
                    if ("layout/favorite_shortcut_mobile_0".equals(tag)) {
                        return new TrafficLevelBinding(component, view);
                    }
                    if ("layout-land/favorite_shortcut_mobile_0".equals(tag)) {
                        return new TrafficLevelBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for favorite_shortcut_mobile is invalid. Received: " + tag);
                // One variant. A layout-land tag for forgotten_password_activity has no key in
                // LayoutTagLookup and throws here.
                case 46:
                    if ("layout/forgotten_password_activity_0".equals(tag)) {
                        return new ForgotPasswordBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for forgotten_password_activity is invalid. Received: " + tag);
                // HspSettingsBinding in portrait and HspSettingsBinding2 in landscape.
                case 47:
                    if ("layout/fragment_hsp_delay_preference_mobile_0".equals(tag)) {
                        return new HspSettingsBinding(component, view);
                    }
                    if ("layout-land/fragment_hsp_delay_preference_mobile_0".equals(tag)) {
                        return new HspSettingsBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_hsp_delay_preference_mobile is invalid. Received: " + tag);
                // GuidancePanelBinding in portrait and NavigationGuidanceBinding in landscape. The
                // separate nav_instruction_mobile layout at index 89 uses the GuidanceBarBinding
                // classes.
                case 48:
                    if ("layout/guidance_bar_mobile_0".equals(tag)) {
                        return new GuidancePanelBinding(component, view);
                    }
                    if ("layout-land/guidance_bar_mobile_0".equals(tag)) {
                        return new NavigationGuidanceBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for guidance_bar_mobile is invalid. Received: " + tag);
                // Portrait only, bound by ImageOverlayBinding.
                case 49:
                    if ("layout/lane_assist_mobile_0".equals(tag)) {
                        return new ImageOverlayBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lane_assist_mobile is invalid. Received: " + tag);
                // Last case of group 0. Index 51 computes group 1 and is never handed to this
                // switch.
                case 50:
                    if ("layout/loading_view_mobile_0".equals(tag)) {
                        return new AnimationBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for loading_view_mobile is invalid. Received: " + tag);
                // With the current table this branch cannot be reached: group 0 only receives
                // indexes 1 to 50, and each of them has a case above.
                default:
                    return null;
            }
        } else if (i2 != 1) {
            // Group 3 or higher cannot come from the current table, since the highest index, 144,
            // gives 2. A negative group cannot occur either, because indexes at or below 0 were
            // rejected earlier.
            if (i2 != 2) {
                return null;
            }
            // Third block: indexes 101 to 150. Of these, 101 to 137, 139 and 142 to 144 have
            // cases.
            switch (i) {
                // Index 101, group (101 - 1) / 50 = 2. Portrait only, bound by
                // PhoneRegistrationBindingImpl.
                case 101:
                    if ("layout/register_activity_mobile_0".equals(tag)) {
                        return new PhoneRegistrationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for register_activity_mobile is invalid. Received: " + tag);
                // Country row, one variant: ClickableTextBinding.
                case 102:
                    if ("layout/register_selectable_country_item_mobile_0".equals(tag)) {
                        return new ClickableTextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for register_selectable_country_item_mobile is invalid. Received: " + tag);
                // Single variant, bound by RouteBookBarBinding. A landscape tag for the button bar
                // has no key in LayoutTagLookup and throws here.
                case 103:
                    if ("layout/jalvenor_button_bar_0".equals(tag)) {
                        return new RouteBookBarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for jalvenor_button_bar is invalid. Received: " + tag);
                // Two variants; the portrait tag gives JalveNorInstructionBinding and the
                // landscape tag gives JalveNorInstructionItemBinding.
                case 104:
                    if ("layout/jalvenor_instruction_item_mobile_0".equals(tag)) {
                        return new JalveNorInstructionBinding(component, view);
                    }
                    if ("layout-land/jalvenor_instruction_item_mobile_0".equals(tag)) {
                        return new JalveNorInstructionItemBinding(component, view);
                    }
                    // Both jalvenor instruction tags are handled, so this exception only sees tags
                    // from other layouts or misspelled strings.
                    throw new IllegalArgumentException("The tag for jalvenor_instruction_item_mobile is invalid. Received: " + tag);
                // Two variants share index 105, and the tag picks between JalvenorBinding and
                // JalvenorBinding2.
                case 105:
                    if ("layout/jalvenor_view_mobile_0".equals(tag)) {
                        return new JalvenorBinding(component, view);
                    }
                    if ("layout-land/jalvenor_view_mobile_0".equals(tag)) {
                        return new JalvenorBinding2(component, view);
                    }
                    // Reaching here means the caller passed the layout id of jalvenor_view_mobile
                    // for a view that carries neither of its two tags.
                    throw new IllegalArgumentException("The tag for jalvenor_view_mobile is invalid. Received: " + tag);
                // Landscape is tested first and gives RouteDetailBinding2. Portrait gives
                // RouteDetailBinding.
                case 106:
                    if ("layout-land/route_detail_info_mobile_0".equals(tag)) {
                        return new RouteDetailBinding2(component, view);
                    }
                    if ("layout/route_detail_info_mobile_0".equals(tag)) {
                        return new RouteDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for route_detail_info_mobile is invalid. Received: " + tag);
                // The route detail list row has one variant, bound by RouteDetailBinding3.
                case 107:
                    if ("layout/route_detail_list_item_mobile_0".equals(tag)) {
                        return new RouteDetailBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for route_detail_list_item_mobile is invalid. Received: " + tag);
                // RouteDetailMobileBinding in portrait and RouteDetailBinding4 in landscape. Five
                // route detail classes are spread over indexes 106, 107 and 108 by layout and
                // orientation.
                case 108:
                    if ("layout/route_detail_page_mobile_0".equals(tag)) {
                        return new RouteDetailMobileBinding(component, view);
                    }
                    if ("layout-land/route_detail_page_mobile_0".equals(tag)) {
                        return new RouteDetailBinding4(component, view);
                    }
                    throw new IllegalArgumentException("The tag for route_detail_page_mobile is invalid. Received: " + tag);
                // Pin view, one variant: RoutePinBinding.
                case 109:
                    if ("layout/route_detail_pin_mobile_0".equals(tag)) {
                        return new RoutePinBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for route_detail_pin_mobile is invalid. Received: " + tag);
                // Two variants, both bound by SearchBarBinding (the VoiceSearchBinding that
                // SearchViewFactory inflates).
                case 110:
                    // Either search bar tag returns the same class, so index 110 behaves like a
                    // single-class layout that accepts two tags.
                    if ("layout/search_bar_mobile_0".equals(tag)) {
                        return new SearchBarBinding(component, view);
                    }
                    if ("layout-land/search_bar_mobile_0".equals(tag)) {
                        return new SearchBarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for search_bar_mobile is invalid. Received: " + tag);
                // FavoriteItemBinding3 in landscape and FavoriteItemBinding2 in portrait. The
                // unnumbered FavoriteItemBinding belongs to index 43.
                case 111:
                    if ("layout-land/search_item_mobile_0".equals(tag)) {
                        return new FavoriteItemBinding3(component, view);
                    }
                    if ("layout/search_item_mobile_0".equals(tag)) {
                        return new FavoriteItemBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for search_item_mobile is invalid. Received: " + tag);
                // The history header, one variant, bound by StatusPanelBinding2.
                case 112:
                    if ("layout/search_page_history_header_mobile_0".equals(tag)) {
                        return new StatusPanelBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for search_page_history_header_mobile is invalid. Received: " + tag);
                // The search page produces SearchBinding2 in landscape and SearchViewBindingImpl
                // in portrait.
                case 113:
                    if ("layout-land/search_page_mobile_0".equals(tag)) {
                        return new SearchBinding2(component, view);
                    }
                    if ("layout/search_page_mobile_0".equals(tag)) {
                        return new SearchViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for search_page_mobile is invalid. Received: " + tag);
                // RouteItemBinding for the portrait tag and ListItemBinding for the landscape tag.
                case 114:
                    if ("layout/search_suggestion_item_mobile_0".equals(tag)) {
                        return new RouteItemBinding(component, view);
                    }
                    if ("layout-land/search_suggestion_item_mobile_0".equals(tag)) {
                        return new ListItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for search_suggestion_item_mobile is invalid. Received: " + tag);
                // Setting row, one variant: SettingItemBinding.
                case 115:
                    if ("layout/setting_item_mobile_0".equals(tag)) {
                        return new SettingItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for setting_item_mobile is invalid. Received: " + tag);
                // settings_activity_mobile has one variant and is bound by
                // SettingsPlaceHolderBinding.
                case 116:
                    if ("layout/settings_activity_mobile_0".equals(tag)) {
                        return new SettingsPlaceHolderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for settings_activity_mobile is invalid. Received: " + tag);
                // Landscape is tested first and gives MenuBinding. Portrait gives
                // ListScreenBinding.
                case 117:
                    if ("layout-land/settings_fragment_mobile_0".equals(tag)) {
                        return new MenuBinding(component, view);
                    }
                    if ("layout/settings_fragment_mobile_0".equals(tag)) {
                        return new ListScreenBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for settings_fragment_mobile is invalid. Received: " + tag);
                // PreferenceListBinding2 in portrait and MenuStatusBarBinding in landscape.
                case 118:
                    if ("layout/settings_list_fragment_mobile_0".equals(tag)) {
                        return new PreferenceListBinding2(component, view);
                    }
                    if ("layout-land/settings_list_fragment_mobile_0".equals(tag)) {
                        return new MenuStatusBarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for settings_list_fragment_mobile is invalid. Received: " + tag);
                // Single portrait variant; only GalreRioLoadingBinding comes from this index.
                case 119:
                    if ("layout/shimmer_try_and_buy_layout_0".equals(tag)) {
                        return new GalreRioLoadingBinding(component, view);
                    }
                    // Any tag other than the one shimmer string throws here, even the tag of the
                    // neighbouring shimmer layout at index 120.
                    throw new IllegalArgumentException("The tag for shimmer_try_and_buy_layout is invalid. Received: " + tag);
                // A separate layout from index 119, with its own class: ShimmerCardBinding.
                case 120:
                    if ("layout/shimmering_offer_layout_0".equals(tag)) {
                        return new ShimmerCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for shimmering_offer_layout is invalid. Received: " + tag);
                // ConsentItemBinding in portrait and PanelBinding2 in landscape.
                case 121:
                    if ("layout/simple_string_top_bar_mobile_0".equals(tag)) {
                        return new ConsentItemBinding(component, view);
                    }
                    if ("layout-land/simple_string_top_bar_mobile_0".equals(tag)) {
                        return new PanelBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for simple_string_top_bar_mobile is invalid. Received: " + tag);
                // One variant, bound by AutoAcceptButtonBarBindingImpl.
                case 122:
                    if ("layout/skinned_auto_accept_button_bar_mobile_0".equals(tag)) {
                        return new AutoAcceptButtonBarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for skinned_auto_accept_button_bar_mobile is invalid. Received: " + tag);
                // sos_view has one variant, SosPanelBinding. The SOS call rows are the separate
                // call_item layout at index 40.
                case 123:
                    if ("layout/sos_view_0".equals(tag)) {
                        return new SosPanelBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for sos_view is invalid. Received: " + tag);
                // Landscape is tested first and gives SpeedLimitDeclarationBindingImpl. Portrait
                // gives SpeedLimitDeclarationBinding4.
                case 124:
                    if ("layout-land/speed_limit_declaration_item_mobile_0".equals(tag)) {
                        return new SpeedLimitDeclarationBindingImpl(component, view);
                    }
                    if ("layout/speed_limit_declaration_item_mobile_0".equals(tag)) {
                        return new SpeedLimitDeclarationBinding4(component, view);
                    }
                    throw new IllegalArgumentException("The tag for speed_limit_declaration_item_mobile is invalid. Received: " + tag);
                // SpeedLimitDeclarationBinding6 in portrait and SpeedLimitDeclarationBinding7 in
                // landscape.
                case 125:
                    if ("layout/speed_limit_declaration_panel_mobile_0".equals(tag)) {
                        return new SpeedLimitDeclarationBinding6(component, view);
                    }
                    if ("layout-land/speed_limit_declaration_panel_mobile_0".equals(tag)) {
                        return new SpeedLimitDeclarationBinding7(component, view);
                    }
                    throw new IllegalArgumentException("The tag for speed_limit_declaration_panel_mobile is invalid. Received: " + tag);
                // SpeedLimitDeclarationBinding3 in landscape and SpeedLimitDeclarationBinding2 in
                // portrait. Six speed limit declaration classes are split over indexes 124, 125
                // and 126.
                case 126:
                    if ("layout-land/speed_modifiaction_type_declaration_panel_mobile_0".equals(tag)) {
                        return new SpeedLimitDeclarationBinding3(component, view);
                    }
                    if ("layout/speed_modifiaction_type_declaration_panel_mobile_0".equals(tag)) {
                        return new SpeedLimitDeclarationBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for speed_modifiaction_type_declaration_panel_mobile is invalid. Received: " + tag);
                // Single portrait variant; only GalreRioDiscoveryBinding comes from this index.
                case 127:
                    if ("layout/startup_discovery_message_0".equals(tag)) {
                        return new GalreRioDiscoveryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for startup_discovery_message is invalid. Received: " + tag);
                // QuickPanelBinding for the portrait tag and QuickPanelBinding2 for the landscape
                // tag.
                case 128:
                    if ("layout/top_panel_mobile_0".equals(tag)) {
                        return new QuickPanelBinding(component, view);
                    }
                    if ("layout-land/top_panel_mobile_0".equals(tag)) {
                        return new QuickPanelBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for top_panel_mobile is invalid. Received: " + tag);
                // One variant, bound by GalreRioFragmentBinding.
                case 129:
                    if ("layout/try_and_buy_group_offers_0".equals(tag)) {
                        return new GalreRioFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for try_and_buy_group_offers is invalid. Received: " + tag);
                // One variant, bound by GalreRioBinding7.
                case 130:
                    if ("layout/try_and_buy_offers_0".equals(tag)) {
                        return new GalreRioBinding7(component, view);
                    }
                    throw new IllegalArgumentException("The tag for try_and_buy_offers is invalid. Received: " + tag);
                // The pager tab has one variant, BubbleTextBinding.
                case 131:
                    if ("layout/try_and_buy_pager_tab_0".equals(tag)) {
                        return new BubbleTextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for try_and_buy_pager_tab is invalid. Received: " + tag);
                // One variant, bound by OnboardingWifiBinding.
                case 132:
                    if ("layout/turn_off_wifi_activity_0".equals(tag)) {
                        return new OnboardingWifiBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for turn_off_wifi_activity is invalid. Received: " + tag);
                // Two variants. The portrait tag gives
                // FitBottomImageBindingImpl and the landscape tag gives FitBottomImageBinding.
                case 133:
                    if ("layout/vigilance_warning_mobile_0".equals(tag)) {
                        return new FitBottomImageBindingImpl(component, view);
                    }
                    if ("layout-land/vigilance_warning_mobile_0".equals(tag)) {
                        return new FitBottomImageBinding(component, view);
                    }
                    // Reached for a tag that is neither vigilance warning string. A view of
                    // activity_discovery_vigilance, which has its own index 135, would also end
                    // here if passed this layout id.
                    throw new IllegalArgumentException("The tag for vigilance_warning_mobile is invalid. Received: " + tag);
                // (134 - 1) / 50 = 2, so these later layouts share the third switch with the
                // alphabetical run. The class is imported from com.fenlerix.android.databinding.
                case 134:
                    if ("layout/activity_first_launch_0".equals(tag)) {
                        return new ActivityFirstLaunchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_first_launch is invalid. Received: " + tag);
                // Vigilance discovery has a separate class per orientation:
                // ActivityDiscoveryVigilanceBindingImpl in portrait and
                // ActivityDiscoveryVigilanceBindingLandImpl in landscape.
                case 135:
                    if ("layout/activity_discovery_vigilance_0".equals(tag)) {
                        return new ActivityDiscoveryVigilanceBindingImpl(component, view);
                    }
                    if ("layout-land/activity_discovery_vigilance_0".equals(tag)) {
                        return new ActivityDiscoveryVigilanceBindingLandImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_discovery_vigilance is invalid. Received: " + tag);
                // Both classes come from the frontend databinding package:
                // SecurityMessagePopupBindingImpl in portrait and
                // SecurityMessagePopupBindingLandImpl in landscape.
                case 136:
                    if ("layout/security_message_popup_0".equals(tag)) {
                        return new SecurityMessagePopupBindingImpl(component, view);
                    }
                    if ("layout-land/security_message_popup_0".equals(tag)) {
                        return new SecurityMessagePopupBindingLandImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for security_message_popup is invalid. Received: " + tag);
                // StartupSecurityMessageFreemiumBindingImpl in portrait and
                // StartupSecurityMessageFreemiumBindingLandImpl in landscape.
                case 137:
                    if ("layout/startup_security_message_freemium_0".equals(tag)) {
                        return new StartupSecurityMessageFreemiumBindingImpl(component, view);
                    }
                    if ("layout-land/startup_security_message_freemium_0".equals(tag)) {
                        return new StartupSecurityMessageFreemiumBindingLandImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for startup_security_message_freemium is invalid. Received: " + tag);
                // Index 139. Index 138 has no layout, so it needs no case.
                case 139:
                    if ("layout/try_and_buy_subscriptions_pager_item_0".equals(tag)) {
                        return new GalreRioSubscriptionsPagerItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for try_and_buy_subscriptions_pager_item is invalid. Received: " + tag);
                // The pages of FirstLaunchActivity's pager (OnboardingViewProvider).
                case 142:
                    // Each onboarding page layout has its own index (142, 143 and 144), one
                    // portrait tag and one class.
                    if ("layout/cell_onboarding_pager_welcome_0".equals(tag)) {
                        return new CellOnboardingPagerWelcomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cell_onboarding_pager_welcome is invalid. Received: " + tag);
                // Single variant. A landscape tag for the forecast page has no key in
                // LayoutTagLookup and throws here.
                case 143:
                    if ("layout/cell_onboarding_pager_forecast_0".equals(tag)) {
                        return new CellOnboardingPagerForecastBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cell_onboarding_pager_forecast is invalid. Received: " + tag);
                // Highest index in the table, group (144 - 1) / 50 = 2.
                case 144:
                    if ("layout/cell_onboarding_pager_basic_page_0".equals(tag)) {
                        return new CellOnboardingPagerBasicPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cell_onboarding_pager_basic_page is invalid. Received: " + tag);
                // Not reached with the current table, because every index from 101 to 144 in the table has a case.
                // An index from 145 to 150 without a case would return null here.
                default:
                    return null;
            }
        } else {
            // Indexes 51 to 100 are handed over with the tag already read and checked for null, so
            // getMiddleGroupBinder does not call getTag again.
            return getMiddleGroupBinder(component, view, i, tag);
        }
    }

    /**
     * Maps a root view's tag back to its layout id. An unknown tag gives 0, the same value that
     * LAYOUT_INDEXES treats as "not a layout of this mapper".
     */
    @Override
    public final int getLayoutId(String tag) {
        // A null tag gives 0 without touching LayoutTagLookup, so the 217-entry map is not built
        // for it.
        if (tag == null) {
            return 0;
        }
        // HashMap.get returns null for a tag that was never put, such as a misspelled tag or one
        // without the _0 ending.
        Integer layoutId = LayoutTagLookup.KEYS.get(tag);
        if (layoutId == null) {
            return 0;
        }
        // Unboxing happens only after the null check, so an unknown tag cannot cause a
        // NullPointerException here.
        return layoutId.intValue();
    }

    /**
     * Version for layouts whose inflated root is several views. It builds no binding: it either
     * returns null or throws when the first view of a known layout has no tag.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The conditions are evaluated left to right. A null or empty array stops before views[0]
        // is read, and an unknown layout stops before getTag is called. Only a known layout with
        // an untagged first view gets past all four and reaches the throw.
        if (views == null || views.length == 0 || LAYOUT_INDEXES.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Called only from getDataBinder, with indexes 51 to 100 and a non-null tag. All fifty of
     * those indexes have a case, so the default branch is never taken from there.
     */
    private final ViewDataBinding getMiddleGroupBinder(DataBindingComponent component, View view, int i, Object tag) {
        switch (i) {
            // Index 51 gives (51 - 1) / 50 = 1, the first index routed here. login_home has one
            // variant, LoginBindingImpl.
            case 51:
                if ("layout/login_home_0".equals(tag)) {
                    return new LoginBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for login_home is invalid. Received: " + tag);
            // Landscape is tested first and gives AlertConfirmationPanelBinding2. Portrait gives
            // AlertConfirmationPanelBinding.
            case 52:
                if ("layout-land/main_alert_confirmation_panel_mobile_0".equals(tag)) {
                    return new AlertConfirmationPanelBinding2(component, view);
                }
                if ("layout/main_alert_confirmation_panel_mobile_0".equals(tag)) {
                    return new AlertConfirmationPanelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for main_alert_confirmation_panel_mobile is invalid. Received: " + tag);
            // DeclarationConfirmationBinding in landscape and DeclarationConfirmationBinding4 in
            // portrait.
            case 53:
                if ("layout-land/main_alert_declaration_confirmation_item_mobile_0".equals(tag)) {
                    return new DeclarationConfirmationBinding(component, view);
                }
                if ("layout/main_alert_declaration_confirmation_item_mobile_0".equals(tag)) {
                    return new DeclarationConfirmationBinding4(component, view);
                }
                throw new IllegalArgumentException("The tag for main_alert_declaration_confirmation_item_mobile is invalid. Received: " + tag);
            // DeclarationConfirmationBinding3 in landscape and DeclarationConfirmationBinding2 in
            // portrait. The four DeclarationConfirmation classes are split across indexes 53 and
            // 54.
            case 54:
                if ("layout-land/main_alert_declaration_confirmation_mobile_0".equals(tag)) {
                    return new DeclarationConfirmationBinding3(component, view);
                }
                if ("layout/main_alert_declaration_confirmation_mobile_0".equals(tag)) {
                    return new DeclarationConfirmationBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for main_alert_declaration_confirmation_mobile is invalid. Received: " + tag);
            // DeclarationTileBinding2 in landscape and DeclarationTileBinding in portrait.
            case 55:
                if ("layout-land/main_alert_declaration_item_mobile_0".equals(tag)) {
                    return new DeclarationTileBinding2(component, view);
                }
                if ("layout/main_alert_declaration_item_mobile_0".equals(tag)) {
                    return new DeclarationTileBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for main_alert_declaration_item_mobile is invalid. Received: " + tag);
            // One variant, bound by DeclarationsPagerBinding. A layout-land tag for this layout
            // has no key in LayoutTagLookup.
            case 56:
                if ("layout/main_alert_declaration_mobile_0".equals(tag)) {
                    return new DeclarationsPagerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for main_alert_declaration_mobile is invalid. Received: " + tag);
            // GridItemsBinding in landscape and ItemGridBinding in portrait.
            case 57:
                if ("layout-land/main_alert_declaration_page_item_mobile_0".equals(tag)) {
                    return new GridItemsBinding(component, view);
                }
                if ("layout/main_alert_declaration_page_item_mobile_0".equals(tag)) {
                    return new ItemGridBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for main_alert_declaration_page_item_mobile is invalid. Received: " + tag);
            // The main container produces MainDeclarationBinding in portrait and
            // MainDeclarationBinding2 in landscape.
            case 58:
                if ("layout/main_container_mobile_0".equals(tag)) {
                    return new MainDeclarationBinding(component, view);
                }
                if ("layout-land/main_container_mobile_0".equals(tag)) {
                    return new MainDeclarationBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for main_container_mobile is invalid. Received: " + tag);
            // main_declaration_mobile has one variant, bound by AlertDeclarationsBinding.
            case 59:
                if ("layout/main_declaration_mobile_0".equals(tag)) {
                    return new AlertDeclarationsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for main_declaration_mobile is invalid. Received: " + tag);
            // Two variants; the landscape tag gives MapCompassBinding and the portrait tag gives
            // MapBinding.
            case 60:
                if ("layout-land/main_expert_compass_mobile_0".equals(tag)) {
                    return new MapCompassBinding(component, view);
                }
                if ("layout/main_expert_compass_mobile_0".equals(tag)) {
                    return new MapBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for main_expert_compass_mobile is invalid. Received: " + tag);
            // ExpertLayoutBinding in portrait and SpeedPanelBinding6 in landscape.
            case 61:
                if ("layout/main_expert_page_mobile_0".equals(tag)) {
                    return new ExpertLayoutBinding(component, view);
                }
                if ("layout-land/main_expert_page_mobile_0".equals(tag)) {
                    return new SpeedPanelBinding6(component, view);
                }
                throw new IllegalArgumentException("The tag for main_expert_page_mobile is invalid. Received: " + tag);
            // FrameLayoutBinding in portrait and DeclarationHeaderBinding in landscape.
            case 62:
                if ("layout/main_expert_road_mobile_0".equals(tag)) {
                    return new FrameLayoutBinding(component, view);
                }
                if ("layout-land/main_expert_road_mobile_0".equals(tag)) {
                    return new DeclarationHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for main_expert_road_mobile is invalid. Received: " + tag);
            // Landscape is tested first and gives ExpertScoutBinding2. Portrait gives
            // ExpertScoutBinding.
            case 63:
                if ("layout-land/main_expert_scout_info_mobile_0".equals(tag)) {
                    return new ExpertScoutBinding2(component, view);
                }
                if ("layout/main_expert_scout_info_mobile_0".equals(tag)) {
                    return new ExpertScoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for main_expert_scout_info_mobile is invalid. Received: " + tag);
            // SpeedPanelBinding in portrait and SpeedPanelBinding2 in landscape. Index 68 uses
            // SpeedPanelBinding4 and 5, and index 61 uses SpeedPanelBinding6 in landscape.
            case 64:
                if ("layout/main_expert_speed_panel_mobile_0".equals(tag)) {
                    return new SpeedPanelBinding(component, view);
                }
                if ("layout-land/main_expert_speed_panel_mobile_0".equals(tag)) {
                    return new SpeedPanelBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for main_expert_speed_panel_mobile is invalid. Received: " + tag);
            // NavigationViewBinding in landscape and NavBinding in portrait.
            case 65:
                if ("layout-land/main_map_page_mobile_0".equals(tag)) {
                    return new NavigationViewBinding(component, view);
                }
                if ("layout/main_map_page_mobile_0".equals(tag)) {
                    return new NavBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for main_map_page_mobile is invalid. Received: " + tag);
            // ForecastGuidanceBinding in portrait and ForecastGuidanceBinding2 in landscape.
            case 66:
                if ("layout/main_nav_forecast_mobile_0".equals(tag)) {
                    return new ForecastGuidanceBinding(component, view);
                }
                if ("layout-land/main_nav_forecast_mobile_0".equals(tag)) {
                    return new ForecastGuidanceBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for main_nav_forecast_mobile is invalid. Received: " + tag);
            // MapScoutBinding in portrait and DetailsPanelBinding in landscape.
            case 67:
                if ("layout/main_nav_scout_info_mobile_0".equals(tag)) {
                    return new MapScoutBinding(component, view);
                }
                if ("layout-land/main_nav_scout_info_mobile_0".equals(tag)) {
                    return new DetailsPanelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for main_nav_scout_info_mobile is invalid. Received: " + tag);
            // SpeedPanelBinding4 in portrait and SpeedPanelBinding5 in landscape.
            case 68:
                if ("layout/main_nav_speed_panel_mobile_0".equals(tag)) {
                    return new SpeedPanelBinding4(component, view);
                }
                if ("layout-land/main_nav_speed_panel_mobile_0".equals(tag)) {
                    return new SpeedPanelBinding5(component, view);
                }
                throw new IllegalArgumentException("The tag for main_nav_speed_panel_mobile is invalid. Received: " + tag);
            // RerouteSuggestionBinding2 in landscape and RerouteSuggestionBinding in portrait.
            case 69:
                if ("layout-land/main_reroute_suggestion_panel_mobile_0".equals(tag)) {
                    return new RerouteSuggestionBinding2(component, view);
                }
                if ("layout/main_reroute_suggestion_panel_mobile_0".equals(tag)) {
                    return new RerouteSuggestionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for main_reroute_suggestion_panel_mobile is invalid. Received: " + tag);
            // SettingsMenuBinding in landscape and SettingsSectionBinding in portrait.
            case 70:
                if ("layout-land/main_settings_page_mobile_0".equals(tag)) {
                    return new SettingsMenuBinding(component, view);
                }
                if ("layout/main_settings_page_mobile_0".equals(tag)) {
                    return new SettingsSectionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for main_settings_page_mobile is invalid. Received: " + tag);
            // MapUpdateBinding2 in portrait and MapUpdateBinding in landscape.
            case 71:
                if ("layout/maps_update_mobile_0".equals(tag)) {
                    return new MapUpdateBinding2(component, view);
                }
                if ("layout-land/maps_update_mobile_0".equals(tag)) {
                    return new MapUpdateBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for maps_update_mobile is invalid. Received: " + tag);
            // MenuStickerBinding in landscape and NewStickerMenuBinding in portrait. The plain
            // sticker layout at index 75 uses SingleImageBinding.
            case 72:
                if ("layout-land/menu_item_map_update_mobile_0".equals(tag)) {
                    return new MenuStickerBinding(component, view);
                }
                if ("layout/menu_item_map_update_mobile_0".equals(tag)) {
                    return new NewStickerMenuBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for menu_item_map_update_mobile is invalid. Received: " + tag);
            // MenuItemBinding2 in portrait and MenuItemBinding3 in landscape. The unnumbered
            // MenuItemBinding is used at index 84.
            case 73:
                if ("layout/menu_item_mobile_0".equals(tag)) {
                    return new MenuItemBinding2(component, view);
                }
                if ("layout-land/menu_item_mobile_0".equals(tag)) {
                    return new MenuItemBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for menu_item_mobile is invalid. Received: " + tag);
            // One variant, bound by QuickBarButtonBinding.
            case 74:
                if ("layout/menu_logout_mobile_0".equals(tag)) {
                    return new QuickBarButtonBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for menu_logout_mobile is invalid. Received: " + tag);
            // One variant, bound by SingleImageBinding.
            case 75:
                if ("layout/menu_new_sticker_mobile_0".equals(tag)) {
                    return new SingleImageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for menu_new_sticker_mobile is invalid. Received: " + tag);
            // QuickActionsModeBindingImpl in landscape and AudioGuidanceBinding in portrait.
            case 76:
                if ("layout-land/menu_quick_actions_closed_mobile_0".equals(tag)) {
                    return new QuickActionsModeBindingImpl(component, view);
                }
                if ("layout/menu_quick_actions_closed_mobile_0".equals(tag)) {
                    return new AudioGuidanceBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for menu_quick_actions_closed_mobile is invalid. Received: " + tag);
            // One variant, bound by ExpandableQuickActionsBinding.
            case 77:
                if ("layout/menu_quick_actions_mobile_0".equals(tag)) {
                    return new ExpandableQuickActionsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for menu_quick_actions_mobile is invalid. Received: " + tag);
            // One variant, bound by QuickMenuBinding.
            case 78:
                if ("layout/menu_quick_actions_mode_toggle_mobile_0".equals(tag)) {
                    return new QuickMenuBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for menu_quick_actions_mode_toggle_mobile is invalid. Received: " + tag);
            // Two variants, both bound by QuickActionsBinding2.
            case 79:
                // Both tags build QuickActionsBinding2, so the result type does not depend on
                // orientation for this layout.
                if ("layout/menu_quick_actions_opened_mobile_0".equals(tag)) {
                    return new QuickActionsBinding2(component, view);
                }
                if ("layout-land/menu_quick_actions_opened_mobile_0".equals(tag)) {
                    return new QuickActionsBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for menu_quick_actions_opened_mobile is invalid. Received: " + tag);
            // MenuQuickActionsBinding in landscape and QuickActionsBinding4 in portrait.
            case 80:
                if ("layout-land/menu_quick_actions_opened_volume_warning_mobile_0".equals(tag)) {
                    return new MenuQuickActionsBinding(component, view);
                }
                if ("layout/menu_quick_actions_opened_volume_warning_mobile_0".equals(tag)) {
                    return new QuickActionsBinding4(component, view);
                }
                throw new IllegalArgumentException("The tag for menu_quick_actions_opened_volume_warning_mobile is invalid. Received: " + tag);
            // One variant, bound by VersionInfoBinding.
            case 81:
                if ("layout/menu_software_version_mobile_0".equals(tag)) {
                    return new VersionInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for menu_software_version_mobile is invalid. Received: " + tag);
            // One variant, bound by BatteryStatusBinding.
            case 82:
                if ("layout/menu_status_bar_view_mobile_0".equals(tag)) {
                    return new BatteryStatusBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for menu_status_bar_view_mobile is invalid. Received: " + tag);
            // One variant, bound by SubscriptionMenuBinding.
            case 83:
                if ("layout/menu_subscription_0".equals(tag)) {
                    return new SubscriptionMenuBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for menu_subscription is invalid. Received: " + tag);
            // The only accepted tag builds MenuItemBinding. Only the tag string is compared; the
            // message text plays no part in matching.
            case 84:
                if ("layout/menu_subscription_emil_frey_0".equals(tag)) {
                    return new MenuItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for menu_subscription_partner is invalid. Received: " + tag);
            // MenuListBinding in portrait and RecyclerBinding in landscape.
            case 85:
                if ("layout/menu_view_mobile_0".equals(tag)) {
                    return new MenuListBinding(component, view);
                }
                if ("layout-land/menu_view_mobile_0".equals(tag)) {
                    return new RecyclerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for menu_view_mobile is invalid. Received: " + tag);
            // DrawableStatesBinding in portrait and QuickBarBinding in landscape.
            case 86:
                if ("layout/menu_volume_mobile_0".equals(tag)) {
                    return new DrawableStatesBinding(component, view);
                }
                if ("layout-land/menu_volume_mobile_0".equals(tag)) {
                    return new QuickBarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for menu_volume_mobile is invalid. Received: " + tag);
            // Here the Impl class is the portrait result, MobileMyAccountBindingImpl, and the
            // landscape tag gives MobileMyAccountBinding.
            case 87:
                if ("layout/my_account_view_mobile_0".equals(tag)) {
                    return new MobileMyAccountBindingImpl(component, view);
                }
                if ("layout-land/my_account_view_mobile_0".equals(tag)) {
                    return new MobileMyAccountBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for my_account_view_mobile is invalid. Received: " + tag);
            // GuidanceEtaTopBarBinding in portrait and GuidanceEtaLayoutBinding in landscape.
            case 88:
                if ("layout/nav_eta_mobile_0".equals(tag)) {
                    return new GuidanceEtaTopBarBinding(component, view);
                }
                if ("layout-land/nav_eta_mobile_0".equals(tag)) {
                    return new GuidanceEtaLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for nav_eta_mobile is invalid. Received: " + tag);
            // GuidanceBarBinding in portrait and GuidanceBarBinding2 in landscape.
            case 89:
                if ("layout/nav_instruction_mobile_0".equals(tag)) {
                    return new GuidanceBarBinding(component, view);
                }
                if ("layout-land/nav_instruction_mobile_0".equals(tag)) {
                    return new GuidanceBarBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for nav_instruction_mobile is invalid. Received: " + tag);
            // Two variants; the portrait tag gives MapDownloaderItemBinding and the landscape tag
            // gives MapDownloaderItemBindingImpl.
            case 90:
                if ("layout/offline_map_download_map_package_mobile_0".equals(tag)) {
                    return new MapDownloaderItemBinding(component, view);
                }
                if ("layout-land/offline_map_download_map_package_mobile_0".equals(tag)) {
                    return new MapDownloaderItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for offline_map_download_map_package_mobile is invalid. Received: " + tag);
            // Landscape is tested first and gives MemoryStatsBinding. Portrait gives
            // MemoryUsageBinding.
            case 91:
                if ("layout-land/offline_map_download_memory_item_mobile_0".equals(tag)) {
                    return new MemoryStatsBinding(component, view);
                }
                if ("layout/offline_map_download_memory_item_mobile_0".equals(tag)) {
                    return new MemoryUsageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for offline_map_download_memory_item_mobile is invalid. Received: " + tag);
            // DownloaderBinding in portrait and MapDownloaderMenuBinding in landscape.
            case 92:
                if ("layout/offline_map_download_page_mobile_0".equals(tag)) {
                    return new DownloaderBinding(component, view);
                }
                if ("layout-land/offline_map_download_page_mobile_0".equals(tag)) {
                    return new MapDownloaderMenuBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for offline_map_download_page_mobile is invalid. Received: " + tag);
            // One variant, bound by GalreRioBinding.
            case 93:
                if ("layout/old_try_and_buy_subscriptions_pager_0".equals(tag)) {
                    return new GalreRioBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for old_try_and_buy_subscriptions_pager is invalid. Received: " + tag);
            // Single portrait variant; only OldGalreRioProductBinding comes from this index.
            case 94:
                if ("layout/old_try_and_buy_subscriptions_pager_item_0".equals(tag)) {
                    return new OldGalreRioProductBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for old_try_and_buy_subscriptions_pager_item is invalid. Received: " + tag);
            // One variant, bound by CheckBoxPreferenceBinding2.
            case 95:
                if ("layout/preference_checkbox_mobile_0".equals(tag)) {
                    return new CheckBoxPreferenceBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for preference_checkbox_mobile is invalid. Received: " + tag);
            // One variant, bound by RadioPreferenceItemBinding.
            case 96:
                if ("layout/preference_list_item_mobile_0".equals(tag)) {
                    return new RadioPreferenceItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for preference_list_item_mobile is invalid. Received: " + tag);
            // Single portrait variant; only MenuPreferenceItemBinding comes from this index.
            case 97:
                if ("layout/preference_menu_mobile_0".equals(tag)) {
                    return new MenuPreferenceItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for preference_menu_mobile is invalid. Received: " + tag);
            // One variant, bound by VolumeValueBinding.
            case 98:
                if ("layout/preference_value_mobile_0".equals(tag)) {
                    return new VolumeValueBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for preference_value_mobile is invalid. Received: " + tag);
            // Landscape is tested first and gives SwipeShortcutBinding. Portrait gives
            // TopBarShortcutsBinding.
            case 99:
                if ("layout-land/quick_bar_mobile_0".equals(tag)) {
                    return new SwipeShortcutBinding(component, view);
                }
                if ("layout/quick_bar_mobile_0".equals(tag)) {
                    return new TopBarShortcutsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for quick_bar_mobile is invalid. Received: " + tag);
            // Last case of the middle block: (100 - 1) / 50 = 1. RatingFormBinding in portrait and
            // RatingFormBinding2 in landscape.
            case 100:
                if ("layout/rating_form_mobile_0".equals(tag)) {
                    return new RatingFormBinding(component, view);
                }
                if ("layout-land/rating_form_mobile_0".equals(tag)) {
                    return new RatingFormBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for rating_form_mobile is invalid. Received: " + tag);
            // Would only be reached if this method were called with an index outside 51 to 100,
            // which getDataBinder never does.
            default:
                return null;
        }
    }
}

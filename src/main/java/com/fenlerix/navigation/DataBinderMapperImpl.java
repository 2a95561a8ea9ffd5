/*
 * Resolves data-binding lookups for this module under the androidx DataBinderMapper contract: it
 * maps layout tags to layout ids, a layout id plus its inflated view or views to a binding, and
 * integer BR ids back to property names. Nothing is ever put into the two layout tables,
 * tagLayoutIds and LayoutIdMap.layoutIds, so getLayoutId answers 0 and both getDataBinder
 * overloads answer null for every input. collectDependencies hands over the mappers of six other
 * libraries and packages so that a merged mapper can search them as well. BR names live in a
 * nested holder class whose static initializer fills its table once, on first use.
 */
package com.fenlerix.navigation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each override is final and keeps no per-instance state. Every lookup reads a static table, so
 * any number of instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keyed by layout resource id, and a positive value marks a layout this mapper binds itself. No
   * entries are put into it, and SparseIntArray.get returns 0 for an absent key, so every lookup
   * in either getDataBinder overload reads 0.
   */
  private static final SparseIntArray tagLayoutIds = new SparseIntArray(0);
  /**
   * Nothing needs setting up per instance, because all tables are static and are filled, or left
   * empty, when their classes initialize.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Builds a new list on every call, so a caller may change the returned list without touching any
   * shared state. The six entries are the androidx base adapters mapper, three other project
   * packages, and the binding collection adapter library together with its RecyclerView extension.
   * Each entry is a fresh instance.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 6 equals the number of adds below, so the backing array is never
    // resized.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The list keeps add order, so anyone walking it meets the androidx base adapters mapper first
    // and the offline maps package mapper last.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenlerix.android.frontend.DataBinderMapperImpl());
    result.add(new com.fenlerix.coyote.maps.DataBinderMapperImpl());
    // The RecyclerView extension follows on the next line as a separate entry, so both mappers of
    // that library are reported.
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new tools.rennorex.com.offlineMaps.DataBinderMapperImpl());
    // The declared type is List, so callers cannot rely on the result staying an ArrayList.
    return result;
  }

  /**
   * Binds a single root view. The layout id is translated through tagLayoutIds, and only a
   * positive entry leads on to the tag check. Any other id returns null, which tells the caller
   * this mapper has no binding for that layout. Example: layoutId 42 is absent from the empty
   * table, get yields 0, the test 0 > 0 is false, and null comes back without the view ever being
   * read.
   */
  @Override
  public final androidx.databinding.ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An absent key yields 0, and 0 also means "not handled", which is why a real entry has to be
    // positive.
    int localizedLayoutId = tagLayoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id check passes, so views of layouts missing from the table
      // may carry any tag or none at all.
      final Object tag = view.getTag();
      if(tag == null) {
        // A handled layout whose root view has no tag fails with a RuntimeException. It does not
        // fall through to null, which would look the same as an unknown layout.
        throw new RuntimeException("view must have a tag");
      }
      Object dataBinding = null;
      return (androidx.databinding.ViewDataBinding)dataBinding;
    }
    // Null here means "not this mapper's layout", not an error, and callers are expected to handle
    // it.
    return null;
  }

  /**
   * Maps a layout tag string to its layout id. A null tag and an unknown tag both give 0, so 0 is
   * the only "not found" answer and callers need no null check. Example: any non-null tag is
   * looked up in the empty LayoutIdMap, get returns null, and the ternary turns that into 0.
   */
  @Override
  public final int getLayoutId(String tag) {
    // HashMap accepts a null key, so it is this guard, not the map, that settles the null case.
    // Keeping it means the answer for null stays 0 even if a null key were ever added to the map.
    if (tag == null) {
      return 0;
    }
    // Referencing LayoutIdMap here triggers its class initialization on the first call and no
    // earlier.
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);

    // The null test has to come before unboxing. Returning tmpVal straight as an int would throw a
    // NullPointerException for any unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The overload for a layout whose bound root is an array of views. It uses the same table rule
   * as the single-view overload, and it also returns null rather than throwing when the array is
   * null or empty. Example: view == null with layoutId 7 gives 0 from the table, the first operand
   * is false, and null is returned.
   */
  @Override
  public final androidx.databinding.ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // Same id translation as the single-view overload, so the same rule applies: only a positive
    // stored value counts.
    int localizedLayoutId = tagLayoutIds.get(layoutId);
    // The order of the operands matters. && short-circuits, so view.length is never read when view
    // is null, and view[0] is read only when at least one element exists.
    if(localizedLayoutId > 0 && view != null && view.length > 0) {
      // Only the first view's tag is checked. The rest of the array is not inspected here.
      final Object tag = view[0].getTag();
      if(tag == null) {
        // The same failure as in the single-view overload, raised for a handled layout whose first
        // view has no tag.
        throw new RuntimeException("view must have a tag");
      }
      Object dataBinding = null;
      return (androidx.databinding.ViewDataBinding)dataBinding;
    }
    // Reached for unknown layouts and for null or empty arrays alike, so a caller cannot tell
    // these cases apart from the result.
    return null;
  }

  /**
   * Turns a BR id back into the name of its bindable property: 0 gives "_all" and 283 gives
   * "name". SparseArray.get returns null for any id outside 0..466, such as -1 or 467.
   */
  @Override
  public final String convertBrIdToString(int localId) {
        // The first call here loads BrIdMap and runs its static block before the lookup, so the
        // table is always complete by the time get runs.
        return BrIdMap.brIds.get(localId);
  }

   /**
    * A holder class. The JVM initializes it on the first access to brIds, so the 467 puts run once
    * and only when needed. Class initialization also makes the filled table visible to every
    * thread that reads it afterwards.
    */
   private static final class BrIdMap {
        /**
         * A capacity of 467 equals the number of entries, ids 0 through 466, so the table never
         * has to grow while it is being filled.
         */
        static final SparseArray<String> brIds = new SparseArray<String>(467);
    static {
        // Id 0 is placed first, and from here the ids rise by exactly one per line with no gaps
        // and no duplicates.
        brIds.put(0, "_all");
        // Keys go in ascending order, so each SparseArray.put finds its slot at the end of the
        // sorted key array and appends, with no shifting of earlier entries.
        brIds.put(1, "acknowledging");
        brIds.put(2, "active");
        brIds.put(3, "addFavoriteBackgroundColor");
        brIds.put(4, "addFavoriteButtonTextColorStateList");
        brIds.put(5, "addFavoriteHintColor");
        brIds.put(6, "addFavoriteValidateSelector");
        brIds.put(7, "address");
        brIds.put(8, "address1");
        brIds.put(9, "address2");
        brIds.put(10, "addressEmpty");
        brIds.put(11, "addressOne");
        brIds.put(12, "addressTwo");
        brIds.put(13, "alert1");
        brIds.put(14, "alert1needTopMargin");
        brIds.put(15, "alert2");
        brIds.put(16, "alert2needTopMargin");
        brIds.put(17, "alert3");
        brIds.put(18, "alertColor");
        brIds.put(19, "alertConfirmationAnswered");
        brIds.put(20, "alertConfirmationUserChoice");
        brIds.put(21, "alertCount");
        brIds.put(22, "alertLabel");
        brIds.put(23, "alertType");
        brIds.put(24, "alertsMuted");
        brIds.put(25, "animVm");
        brIds.put(26, "animationDelay");
        brIds.put(27, "animationDuration");
        brIds.put(28, "areDeclarationsAllowed");
        brIds.put(29, "autoStartProgress");
        brIds.put(30, "availableMapVersion");
        brIds.put(31, "averageSpeedInformationToDisplay");
        brIds.put(32, "backAndClosedDisabled");
        brIds.put(33, "backFavoriteIcon");
        brIds.put(34, "backListener");
        brIds.put(35, "backRequested");
        brIds.put(36, "background");
        brIds.put(37, "batteryCharging");
        brIds.put(38, "batteryLevel");
        brIds.put(39, "batteryLow");
        brIds.put(40, "batteryPlugged");
        brIds.put(41, "batteryToastDisplayed");
        brIds.put(42, "betterItineraryAlertProgressColor");
        brIds.put(43, "birdViewDistanceText");
        brIds.put(44, "birdViewDistanceUnitText");
        brIds.put(45, "birdViewPositionDisplay");
        brIds.put(46, "birdViewPositionPaddingTop");
        brIds.put(47, "blockingMessageText");
        brIds.put(48, "buttonEnabled");
        brIds.put(49, "buttonText");
        brIds.put(50, "buttonsTextStyle");
        brIds.put(51, "cCPTextureImage");
        brIds.put(52, "cGUAccepted");
        brIds.put(53, "calculating");
        brIds.put(54, "cameraTilted");
        brIds.put(55, "canStartItinerary");
        brIds.put(56, "cancellable");
        brIds.put(57, "centerMapButton");
        brIds.put(58, "checked");
        brIds.put(59, "colorTrigger");
        brIds.put(60, "compassMapViewBackgroundColor");
        brIds.put(61, "compassModeDisplayed");
        brIds.put(62, "computingItinerary");
        brIds.put(63, "confirmationRequestActive");
        brIds.put(64, "confirmationTimeout");
        brIds.put(65, "confirming");
        brIds.put(66, "coyoteMuted");
        brIds.put(67, "critical");
        brIds.put(68, "currentAlertConfirmationRequestViewModel");
        brIds.put(69, "currentCountryFetched");
        brIds.put(70, "currentEta");
        brIds.put(71, "currentItemPos");
        brIds.put(72, "currentMapVersion");
        brIds.put(73, "currentSpeedLimit");
        brIds.put(74, "currentTrafficLevel");
        brIds.put(75, "customIcon");
        brIds.put(76, "declarationConfirmationLabel");
        brIds.put(77, "declarationLabel");
        brIds.put(78, "declarationOppositeWay");
        brIds.put(79, "declarationPagerIndex");
        brIds.put(80, "declaring");
        brIds.put(81, "defaultMapViewBackgroundColor");
        brIds.put(82, "deletable");
        brIds.put(83, "destination");
        // The key steps from 163 to 164 while the name suffix jumps from 18 to 43. The ids stay
        // consecutive whatever the names contain.
        brIds.put(84, "dialogType");
        brIds.put(85, "direction");
        brIds.put(86, "display");
        brIds.put(87, "displayClose");
        brIds.put(88, "displayName");
        brIds.put(89, "displayPersistentAlertName");
        brIds.put(90, "displayPlay");
        brIds.put(91, "displayQuarterEnable");
        brIds.put(92, "displayRefresh");
        brIds.put(93, "displayValidate");
        brIds.put(94, "distance");
        brIds.put(95, "distanceUnit");
        brIds.put(96, "distanceVisible");
        brIds.put(97, "downloadPending");
        brIds.put(98, "downloadProgress");
        brIds.put(99, "downloading");
        brIds.put(100, "drawableTrigger");
        brIds.put(101, "dropdownItem");
        brIds.put(102, "editFavoriteIcon");
        brIds.put(103, "editFavoriteMarker");
        brIds.put(104, "editFavoritesIcon");
        brIds.put(105, "empty");
        brIds.put(106, "enabled");
        brIds.put(107, "expertComponentMode");
        brIds.put(108, "favorite");
        brIds.put(109, "favoriteAddressNameTextColor");
        brIds.put(110, "favoriteAddressTextColor");
        brIds.put(111, "favoriteBackgroundColor");
        brIds.put(112, "favoriteEmpty");
        brIds.put(113, "favoriteItem");
        brIds.put(114, "favoriteName");
        brIds.put(115, "favoriteType");
        brIds.put(116, "favoriteValid");
        brIds.put(117, "favorites");
        brIds.put(118, "favoritesAddItemIcon");
        brIds.put(119, "favoritesDeleteButtonBackgroundColor");
        brIds.put(120, "favoritesEmptyIcon");
        brIds.put(121, "favoritesFullIcon");
        brIds.put(122, "favoritesItemDescriptionColor");
        brIds.put(123, "favoritesItemEvenBackgroundColor");
        brIds.put(124, "favoritesItemOddBackgroundColor");
        brIds.put(125, "favoritesItemTitleColor");
        brIds.put(126, "firstSpaceVisible");
        brIds.put(127, "flagIconBytes");
        brIds.put(128, "flagOffsetInPx");
        brIds.put(129, "forecastAlertsBitmap");
        brIds.put(130, "forecastBackgroundColor");
        brIds.put(131, "forecastCursorDisplay");
        brIds.put(132, "forecastGraduationLineColor");
        brIds.put(133, "forecastGraduationShaderColor");
        brIds.put(134, "forecastGraduationTextColor");
        brIds.put(135, "forecastModeDisplayed");
        brIds.put(136, "forecastPrimaryColor");
        brIds.put(137, "forecastPrimaryColorDark");
        brIds.put(138, "fractionString");
        brIds.put(139, "freeSpacePercent");
        brIds.put(140, "freemium");
        brIds.put(141, "fullUpdateInfoAvailable");
        brIds.put(142, "gpsAvailable");
        brIds.put(143, "group");
        brIds.put(144, "guidanceBarInstructionDistanceColor");
        brIds.put(145, "guidanceBarManeuverIcon00");
        brIds.put(146, "guidanceBarManeuverIcon01");
        brIds.put(147, "guidanceBarManeuverIcon02");
        brIds.put(148, "guidanceBarManeuverIcon03");
        brIds.put(149, "guidanceBarManeuverIcon04");
        brIds.put(150, "guidanceBarManeuverIcon05");
        brIds.put(151, "guidanceBarManeuverIcon06");
        brIds.put(152, "guidanceBarManeuverIcon07");
        brIds.put(153, "guidanceBarManeuverIcon08");
        brIds.put(154, "guidanceBarManeuverIcon09");
        brIds.put(155, "guidanceBarManeuverIcon10");
        brIds.put(156, "guidanceBarManeuverIcon11");
        brIds.put(157, "guidanceBarManeuverIcon12");
        brIds.put(158, "guidanceBarManeuverIcon13");
        brIds.put(159, "guidanceBarManeuverIcon14");
        brIds.put(160, "guidanceBarManeuverIcon15");
        brIds.put(161, "guidanceBarManeuverIcon16");
        brIds.put(162, "guidanceBarManeuverIcon17");
        brIds.put(163, "guidanceBarManeuverIcon18");
        brIds.put(164, "guidanceBarManeuverIcon43");
        brIds.put(165, "guidanceBarManeuverIcon44");
        brIds.put(166, "guidanceBarManeuverIcon45");
        brIds.put(167, "guidanceBarManeuverIcon46");
        brIds.put(168, "guidanceBarManeuverIcon47");
        brIds.put(169, "guidanceBarManeuverIcon48");
        brIds.put(170, "guidanceBarManeuverIcon49");
        brIds.put(171, "guidanceBarManeuverIcon50");
        brIds.put(172, "guidanceBarTextColor");
        brIds.put(173, "guidanceEtaViewModel");
        brIds.put(174, "guidanceInstructionRoundAboutBackgroundBitmap");
        brIds.put(175, "guidanceInstructionRoundAboutEntryBitmap");
        brIds.put(176, "guidanceInstructionRoundAboutExitBitmap");
        brIds.put(177, "guidanceInstructionRoundAboutExitTextColor");
        brIds.put(178, "guidanceInstructionRoundAboutForegroundBitmap");
        brIds.put(179, "guidanceInstructionUndefinedDrawable");
        brIds.put(180, "guidanceInstructionViewModel");
        brIds.put(181, "guidanceMuted");
        brIds.put(182, "guidanceRoundAboutBackground");
        brIds.put(183, "guidanceRoundAboutEntry");
        brIds.put(184, "guidanceRoundAboutExit");
        brIds.put(185, "guidanceRoundAboutForeground");
        brIds.put(186, "hasActiveAlert");
        brIds.put(187, "hasAlert1");
        brIds.put(188, "hasAlert2");
        brIds.put(189, "hasAlert3");
        brIds.put(190, "hasBeenDisplayed");
        brIds.put(191, "hasBlockingMessage");
        brIds.put(192, "hasFavorites");
        brIds.put(193, "hasInfoLabel");
        brIds.put(194, "hasInternet");
        brIds.put(195, "hasNewElementAvailable");
        brIds.put(196, "hasProgressColor");
        brIds.put(197, "hasRequestedInstall");
        brIds.put(198, "hasSelectedAlert");
        brIds.put(199, "highlighted");
        brIds.put(200, "homeShortcutViewModel");
        brIds.put(201, "icon");
        brIds.put(202, "inNavigation");
        brIds.put(203, "inProgress");
        brIds.put(204, "inTunnelMode");
        brIds.put(205, "information1ToDisplay");
        brIds.put(206, "information2ToDisplay");
        brIds.put(207, "installable");
        brIds.put(208, "installed");
        brIds.put(209, "instruction");
        brIds.put(210, "instructionIcon");
        brIds.put(211, "instructionRoadNumberIcon");
        brIds.put(212, "instructionRoadNumberIconAvailable");
        brIds.put(213, "instructions");
        brIds.put(214, "isError");
        brIds.put(215, "isOfflineResults");
        brIds.put(216, "isOnSearchStartupPage");
        brIds.put(217, "isJalveNorOpened");
        brIds.put(218, "isSearching");
        brIds.put(219, "itemIcon");
        brIds.put(220, "itemIsSelected");
        brIds.put(221, "itemTitle");
        brIds.put(222, "itemTitleColor");
        brIds.put(223, "itemsCount");
        brIds.put(224, "itinerariesCount");
        brIds.put(225, "itineraryAlternativeColor");
        brIds.put(226, "itineraryColor");
        brIds.put(227, "itineraryErrorLabel");
        brIds.put(228, "itineraryVM1");
        brIds.put(229, "itineraryVM2");
        brIds.put(230, "itineraryVM3");
        brIds.put(231, "itineraryVMList");
        brIds.put(232, "joiningRoute");
        brIds.put(233, "km");
        brIds.put(234, "label");
        brIds.put(235, "valtaRexBackground");
        brIds.put(236, "valtaRexForeground");
        brIds.put(237, "valtaRexVisible");
        brIds.put(238, "languageChooserPagerIndex");
        brIds.put(239, "languageName");
        brIds.put(240, "languageTitle");
        brIds.put(241, "leftAutoAcceptEnabled");
        brIds.put(242, "leftButtonBackground");
        brIds.put(243, "leftButtonDisabled");
        brIds.put(244, "leftEnabled");
        brIds.put(245, "leftText");
        brIds.put(246, "leftTextColor");
        brIds.put(247, "loadingColor");
        brIds.put(248, "lottieView");
        brIds.put(249, "mapCenterButtonVisible");
        brIds.put(250, "mapControlVM");
        brIds.put(251, "mapControlsVisible");
        brIds.put(252, "mapFallbackIcon");
        // The names are not strictly alphabetical at this point: this entry sits between the
        // "right…" and "root…" names. Lookups go by id only, so the order of the names has no
        // effect.
        brIds.put(253, "mapPackageViewModel");
        brIds.put(254, "mapPoiPopupAverageTextColor");
        brIds.put(255, "mapPoiPopupCongestionAlertBackground");
        brIds.put(256, "mapPoiPopupCongestionAverageSpeedIcon");
        brIds.put(257, "mapPoiPopupLiveAlertBackground");
        brIds.put(258, "mapPoiPopupStaticAlertBackground");
        brIds.put(259, "mapPoiPopupTextColor");
        brIds.put(260, "mapScoutBackground");
        brIds.put(261, "mapScoutCoyote");
        brIds.put(262, "mapScoutCoyoteDistanceIcon");
        brIds.put(263, "mapScoutCoyoteRadiusIcon");
        brIds.put(264, "mapScoutStarsEmpty");
        brIds.put(265, "mapScoutStarsFull");
        brIds.put(266, "mapScoutStarsOne");
        brIds.put(267, "mapScoutStarsTwo");
        brIds.put(268, "mapTiltButtonVisible");
        brIds.put(269, "mapZoomControlInUse");
        brIds.put(270, "mapZoomControlVisible");
        brIds.put(271, "mapZoomLevel");
        brIds.put(272, "marginBottomNeeded");
        brIds.put(273, "maxProgress");
        brIds.put(274, "maxVolume");
        brIds.put(275, "menuItems");
        brIds.put(276, "menuOpen");
        brIds.put(277, "menuViewModel");
        brIds.put(278, "message");
        brIds.put(279, "messageLength");
        brIds.put(280, "minProgress");
        brIds.put(281, "minVolume");
        brIds.put(282, "mutable");
        brIds.put(283, "name");
        brIds.put(284, "navigationActivated");
        brIds.put(285, "navigationState");
        brIds.put(286, "negativeButtonViewModel");
        brIds.put(287, "neutralButtonViewModel");
        brIds.put(288, "newMenu");
        brIds.put(289, "nextInstructionDistanceUnit");
        brIds.put(290, "nextInstructionDistanceValue");
        brIds.put(291, "noGpsAnimation");
        brIds.put(292, "noGpsMode");
        brIds.put(293, "noResults");
        brIds.put(294, "oddRow");
        brIds.put(295, "offset");
        brIds.put(296, "onBackCallbackDefined");
        brIds.put(297, "onBackClicked");
        brIds.put(298, "onCloseCallbackDefined");
        brIds.put(299, "onCloseClicked");
        brIds.put(300, "open");
        brIds.put(301, "oppositeWayAlert");
        brIds.put(302, "overspeed");
        brIds.put(303, "pageLoaded");
        brIds.put(304, "parentAndChildren");
        brIds.put(305, "pending");
        brIds.put(306, "pocVM");
        brIds.put(307, "positiveButtonViewModel");
        brIds.put(308, "profileVM");
        brIds.put(309, "progress");
        brIds.put(310, "progressBarBehaviour");
        brIds.put(311, "progressBarColor");
        brIds.put(312, "progressColor");
        brIds.put(313, "progressInSec");
        brIds.put(314, "progressVisible");
        brIds.put(315, "progression");
        brIds.put(316, "questionLabel");
        brIds.put(317, "ratingBarVisible");
        brIds.put(318, "ready");
        brIds.put(319, "recapFavoritePin");
        brIds.put(320, "redColor");
        brIds.put(321, "remainingDistance");
        brIds.put(322, "remainingDistanceUnit");
        brIds.put(323, "repeatCount");
        brIds.put(324, "repeatMode");
        brIds.put(325, "rerouting");
        brIds.put(326, "resId");
        brIds.put(327, "results");
        brIds.put(328, "rightAutoAcceptEnabled");
        brIds.put(329, "rightButtonBackground");
        brIds.put(330, "rightEnabled");
        brIds.put(331, "rightText");
        brIds.put(332, "rightTextColor");
        brIds.put(333, "jalveNorBottomBarSeparatorBackgroundDrawable");
        brIds.put(334, "jalveNorOpened");
        brIds.put(335, "rootPackage");
        brIds.put(336, "roundProgress");
        brIds.put(337, "routeDetailCancelColor");
        brIds.put(338, "routeDetailDirtRoadAllowedButton");
        brIds.put(339, "routeDetailDirtRoadNotAllowedButton");
        brIds.put(340, "routeDetailHighwayAllowedButton");
        brIds.put(341, "routeDetailHighwayNotAllowedButton");
        brIds.put(342, "routeDetailOptionBackgroundColor");
        brIds.put(343, "routeDetailOptionValidateButtonTextColorStateList");
        brIds.put(344, "routeDetailPinHighTrafficRound");
        brIds.put(345, "routeDetailPinLowTrafficRound");
        brIds.put(346, "routeDetailPinMediumTrafficRound");
        brIds.put(347, "routeDetailSeparatorColor");
        brIds.put(348, "routeDetailStartButtonTextColor");
        brIds.put(349, "routeDetailTollRoadAllowedButton");
        brIds.put(350, "routeDetailsIconGreenRound");
        brIds.put(351, "routeDetailsIconOrangeRound");
        brIds.put(352, "routeDetailsIconRedRound");
        brIds.put(353, "running");
        brIds.put(354, "scoutCount");
        brIds.put(355, "scoutCountReliability");
        brIds.put(356, "scoutDistance");
        brIds.put(357, "scoutDistanceReliability");
        brIds.put(358, "scoutDistanceUnit");
        brIds.put(359, "scoutInfoDisplay");
        brIds.put(360, "scoutQuality");
        brIds.put(361, "searchAddFavorite");
        brIds.put(362, "searchAddFavoriteColor");
        brIds.put(363, "searchAddFavoriteHome");
        brIds.put(364, "searchAddFavoriteWork");
        brIds.put(365, "searchBarColor");
        brIds.put(366, "searchBarGlass");
        brIds.put(367, "searchCloseButton");
        brIds.put(368, "searchDeleteIcon");
        brIds.put(369, "searchEmpty");
        brIds.put(370, "searchHighlightTextColor");
        brIds.put(371, "searchHintColor");
        brIds.put(372, "searchHistoryTitleColor");
        brIds.put(373, "searchLineBackgroundColorEven");
        brIds.put(374, "searchLineBackgroundColorOdd");
        brIds.put(375, "searchReplaceFavoriteHome");
        brIds.put(376, "searchReplaceFavoriteWork");
        brIds.put(377, "searchResultAddToFavoriteIcon");
        brIds.put(378, "searchResultAddressColor");
        brIds.put(379, "searchResultDeleteColor");
        brIds.put(380, "searchResultDistanceColor");
        brIds.put(381, "searchResultFavoriteIcon");
        brIds.put(382, "searchResultNameColor");
        brIds.put(383, "searchResultType");
        brIds.put(384, "searchResultTypeContactIcon");
        brIds.put(385, "searchResultTypeFavoriteIcon");
        // The highest id in the table. convertBrIdToString returns null for anything above it.
        brIds.put(386, "searchResultTypeHistoryIcon");
        brIds.put(387, "searchResultTypeHomeIcon");
        brIds.put(388, "searchResultTypePlaceIcon");
        brIds.put(389, "searchResultTypeSuggestionIcon");
        brIds.put(390, "searchResultTypeWorkIcon");
        brIds.put(391, "searchText");
        brIds.put(392, "secondSpaceVisible");
        brIds.put(393, "selected");
        brIds.put(394, "selectedAlertViewModel");
        brIds.put(395, "selectedItinerary");
        brIds.put(396, "selectedItineraryIndex");
        brIds.put(397, "separatorColor");
        brIds.put(398, "set");
        brIds.put(399, "settingsGroup");
        brIds.put(400, "shortLabel");
        brIds.put(401, "shouldDisplayBirdview");
        brIds.put(402, "shouldDisplayBottomBar");
        brIds.put(403, "shouldDisplayCursor");
        brIds.put(404, "shouldDisplayExpertOffset");
        brIds.put(405, "shouldDisplayForecast");
        brIds.put(406, "shouldDisplayMessage");
        brIds.put(407, "shouldDisplayMuteOneClick");
        brIds.put(408, "shouldDisplaySpeedLimit");
        brIds.put(409, "shouldDisplayTitle");
        brIds.put(410, "shouldHighlightPositiveButton");
        brIds.put(411, "size");
        brIds.put(412, "sizeAndNewVersionInfo");
        brIds.put(413, "speed");
        brIds.put(414, "speedLimit");
        brIds.put(415, "speedLimitFromUser");
        brIds.put(416, "spinnerVisible");
        brIds.put(417, "stateName");
        brIds.put(418, "suggestion");
        brIds.put(419, "textAllCaps");
        brIds.put(420, "theme");
        brIds.put(421, "threeDMapButton");
        brIds.put(422, "timeoutProgress");
        brIds.put(423, "timerDurationMs");
        brIds.put(424, "timerStart");
        brIds.put(425, "title");
        brIds.put(426, "titleAllCaps");
        brIds.put(427, "totalSpace");
        brIds.put(428, "tunnelMode");
        brIds.put(429, "tunnelModeEnabled");
        brIds.put(430, "twoDMapButton");
        brIds.put(431, "twoWayAlert");
        brIds.put(432, "typeCustom");
        brIds.put(433, "uninstallable");
        brIds.put(434, "unlimitedSpeed");
        brIds.put(435, "updateAvailability");
        brIds.put(436, "updateAvailable");
        brIds.put(437, "updateInProgress");
        brIds.put(438, "updateMemorySize");
        brIds.put(439, "updatePending");
        brIds.put(440, "updateProgress");
        brIds.put(441, "useAutoAcceptDelay");
        brIds.put(442, "useSectionLength");
        brIds.put(443, "usedSpace");
        brIds.put(444, "usedSpacePercent");
        brIds.put(445, "validationLabel");
        brIds.put(446, "validationType");
        brIds.put(447, "value");
        brIds.put(448, "viewModel");
        brIds.put(449, "viewProvider");
        brIds.put(450, "visible");
        brIds.put(451, "volumeBigger");
        brIds.put(452, "volumeLower");
        brIds.put(453, "warning");
        brIds.put(454, "warningVisible");
        brIds.put(455, "webviewContent");
        brIds.put(456, "webviewUrl");
        brIds.put(457, "weight");
        brIds.put(458, "wholeArea");
        brIds.put(459, "workShortcutViewModel");
        brIds.put(460, "zoneMode");
        brIds.put(461, "zoomInMapButton");
        brIds.put(462, "zoomInMaxMapButton");
        brIds.put(463, "zoomInMinMapButton");
        brIds.put(464, "zoomLevel");
        brIds.put(465, "zoomOutMapButton");
        brIds.put(466, "zoomOutMinMapButton");
    }
  }
     /**
      * A holder for tag-to-layout-id entries. Only getLayoutId reads it, so it is initialized on
      * that method's first call.
      */
     private static final class LayoutIdMap {
        /**
         * With an initial capacity of 0 and no puts, the map stays empty. Every get returns null,
         * and getLayoutId turns that into 0.
         */
        static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}

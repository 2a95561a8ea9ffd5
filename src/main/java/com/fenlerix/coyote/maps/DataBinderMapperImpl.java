/*
 * Resolves data-binding objects for the one layout this mapper registers, map_control_view, and
 * answers the lookups that go with it. A layout resource id is first translated through layoutIds
 * into a small local constant. Only a nonzero constant leads into the switch, where the root
 * view's tag string decides whether a ZoomControlsBindingImpl is built. getLayoutId runs the
 * reverse path, from a tag string to the resource id, through the LazyIdLookup-style holder
 * LayoutIdLookup, and convertBrIdToString turns a numeric binding id into its property name
 * through BrIdLookup. All tables are filled once in static initializers and only read afterwards.
 */
package com.fenlerix.coyote.maps;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import resource.R;
import zoom.ZoomControlsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every public method is final, so subclasses cannot change how layouts, tags or binding ids
 * resolve. The tables are static, so all instances answer identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local code for map_control_view. It must stay positive, because SparseIntArray.get returns 0
   * for an absent key and getDataBinder treats only values above 0 as registered.
   */
  private static final int LAYOUT_MAPCONTROLVIEW = 1;

  /**
   * Keyed by the R.layout resource id and valued by a local constant, sized for its one entry.
   * Adding a layout needs a new constant, a put here, a switch case in getDataBinder and a tag
   * entry in LayoutIdLookup.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    layoutIds.put(R.layout.map_control_view, LAYOUT_MAPCONTROLVIEW);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A fresh list holding fresh mapper instances is built on every call. Capacity 2 matches the
    // two entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new tools.rennorex.com.offlineMaps.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered id yields 0 here. For example, any layout other than map_control_view skips
    // the whole block and reaches the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be registered, so views of other layouts
      // need no tag at all.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MAPCONTROLVIEW: {
          // The literal is the receiver of equals, so a non-String tag simply fails the match
          // instead of throwing. A tag of "layout/map_control_view_0" builds the binding, while
          // any other value, say "layout/map_control_view_1", falls through to the exception
          // below.
          if("layout/map_control_view_0".equals(tag)) {
            return new ZoomControlsBindingImpl(component, view);
          }
          // Reached only for a registered layout whose tag differs from the expected literal. The
          // message embeds the tag's string form.
          throw new IllegalArgumentException("The tag for map_control_view is invalid. Received: " + tag);
        }
      }
    }
    // Returned for any layout id not present in layoutIds.
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag is answered with 0 before the map is touched, so LayoutIdLookup is not
    // initialized on this path.
    if (tag == null) {
      return 0;
    }
    // The first call that gets here triggers LayoutIdLookup's static initializer, so that table is
    // built on demand rather than when this class loads.
    Integer tmpVal = LayoutIdLookup.layoutIdsByTag.get(tag);
    // A missing tag maps to 0, the same value layoutIds.get uses for an absent key. Passing an
    // unknown tag's result into getDataBinder therefore gives 0 and then a null binding.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The null and empty checks come first so views[0] below cannot throw. Either case returns
    // null without consulting layoutIds.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined, and the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A registered layout still demands a tag here, matching the single-view overload's rule.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this overload returns null for all inputs,
    // including map_control_view.
    return null;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // SparseArray.get yields null for an id outside 0..310, and that null reaches the caller
    // unchanged. The first access initializes BrIdLookup.
    String id = BrIdLookup.brIdNames.get(localId);
    return id;
  }

  /**
   * Holder class whose static table is built only when the JVM first initializes it. That happens
   * on the first getLayoutId call with a non-null tag.
   */
  private static final class LayoutIdLookup {
    static final HashMap<String, Integer> layoutIdsByTag;

    static {
      layoutIdsByTag = new HashMap<String, Integer>(1);
      // The key must equal the literal tested in getDataBinder character for character. Otherwise
      // getLayoutId and getDataBinder would disagree about the same view.
      layoutIdsByTag.put("layout/map_control_view_0", R.layout.map_control_view);
    }
  }

  /**
   * Second holder class, loaded on the first convertBrIdToString call. It maps each binding id to
   * the property name stored for it.
   */
  private static final class BrIdLookup {
    static final SparseArray<String> brIdNames;

    static {
      // Capacity 311 equals the entry count, ids 0 through 310 with no gaps, so the array does not
      // grow while being filled. Because keys are inserted in ascending order, each put lands at
      // the end.
      brIdNames = new SparseArray<String>(311);
      // Id 0 holds _all, so a lookup of 0 returns that string rather than null.
      brIdNames.put(0, "_all");
      brIdNames.put(1, "acknowledging");
      brIdNames.put(2, "active");
      brIdNames.put(3, "addFavoriteBackgroundColor");
      brIdNames.put(4, "addFavoriteButtonTextColorStateList");
      brIdNames.put(5, "addFavoriteHintColor");
      brIdNames.put(6, "addFavoriteValidateSelector");
      brIdNames.put(7, "address");
      brIdNames.put(8, "alert1");
      brIdNames.put(9, "alert1needTopMargin");
      brIdNames.put(10, "alert2");
      brIdNames.put(11, "alert2needTopMargin");
      brIdNames.put(12, "alert3");
      brIdNames.put(13, "alertColor");
      brIdNames.put(14, "alertConfirmationAnswered");
      brIdNames.put(15, "alertConfirmationUserChoice");
      brIdNames.put(16, "alertCount");
      brIdNames.put(17, "alertLabel");
      brIdNames.put(18, "alertType");
      brIdNames.put(19, "availableMapVersion");
      brIdNames.put(20, "averageSpeedInformationToDisplay");
      brIdNames.put(21, "backFavoriteIcon");
      brIdNames.put(22, "batteryCharging");
      brIdNames.put(23, "batteryLevel");
      brIdNames.put(24, "batteryLow");
      brIdNames.put(25, "batteryPlugged");
      brIdNames.put(26, "batteryToastDisplayed");
      brIdNames.put(27, "betterItineraryAlertProgressColor");
      brIdNames.put(28, "birdViewDistanceText");
      brIdNames.put(29, "birdViewDistanceUnitText");
      brIdNames.put(30, "birdViewPositionDisplay");
      brIdNames.put(31, "birdViewPositionPaddingTop");
      brIdNames.put(32, "blockingMessageText");
      brIdNames.put(33, "cCPTextureImage");
      brIdNames.put(34, "cGUAccepted");
      brIdNames.put(35, "cameraTilted");
      brIdNames.put(36, "cancellable");
      brIdNames.put(37, "centerMapButton");
      brIdNames.put(38, "colorTrigger");
      brIdNames.put(39, "compassMapViewBackgroundColor");
      brIdNames.put(40, "confirmationRequestActive");
      brIdNames.put(41, "confirmationTimeout");
      brIdNames.put(42, "confirming");
      brIdNames.put(43, "critical");
      brIdNames.put(44, "currentAlertConfirmationRequestViewModel");
      brIdNames.put(45, "currentCountryFetched");
      brIdNames.put(46, "currentEta");
      brIdNames.put(47, "currentItemPos");
      brIdNames.put(48, "currentMapVersion");
      brIdNames.put(49, "currentTrafficLevel");
      brIdNames.put(50, "declarationConfirmationLabel");
      brIdNames.put(51, "declarationLabel");
      brIdNames.put(52, "declarationOppositeWay");
      brIdNames.put(53, "declaring");
      brIdNames.put(54, "defaultMapViewBackgroundColor");
      brIdNames.put(55, "direction");
      brIdNames.put(56, "display");
      brIdNames.put(57, "displayPersistentAlertName");
      brIdNames.put(58, "displayQuarterEnable");
      brIdNames.put(59, "distance");
      // Names are stored exactly as given, and convertBrIdToString returns them without
      // transformation. For example, 161 gives valtaRexBackground.
      brIdNames.put(60, "distanceUnit");
      brIdNames.put(61, "distanceVisible");
      brIdNames.put(62, "downloadPending");
      brIdNames.put(63, "downloadProgress");
      brIdNames.put(64, "downloading");
      brIdNames.put(65, "drawableTrigger");
      brIdNames.put(66, "editFavoriteIcon");
      brIdNames.put(67, "editFavoriteMarker");
      brIdNames.put(68, "editFavoritesIcon");
      brIdNames.put(69, "favoriteAddressNameTextColor");
      brIdNames.put(70, "favoriteAddressTextColor");
      brIdNames.put(71, "favoriteBackgroundColor");
      brIdNames.put(72, "favoriteType");
      brIdNames.put(73, "favoritesAddItemIcon");
      brIdNames.put(74, "favoritesDeleteButtonBackgroundColor");
      brIdNames.put(75, "favoritesEmptyIcon");
      brIdNames.put(76, "favoritesFullIcon");
      brIdNames.put(77, "favoritesItemDescriptionColor");
      brIdNames.put(78, "favoritesItemEvenBackgroundColor");
      brIdNames.put(79, "favoritesItemOddBackgroundColor");
      brIdNames.put(80, "favoritesItemTitleColor");
      brIdNames.put(81, "flagIconBytes");
      brIdNames.put(82, "flagOffsetInPx");
      brIdNames.put(83, "forecastAlertsBitmap");
      brIdNames.put(84, "forecastBackgroundColor");
      brIdNames.put(85, "forecastCursorDisplay");
      brIdNames.put(86, "forecastGraduationLineColor");
      brIdNames.put(87, "forecastGraduationShaderColor");
      brIdNames.put(88, "forecastGraduationTextColor");
      brIdNames.put(89, "forecastPrimaryColor");
      brIdNames.put(90, "forecastPrimaryColorDark");
      brIdNames.put(91, "freeSpacePercent");
      brIdNames.put(92, "freemium");
      brIdNames.put(93, "fullUpdateInfoAvailable");
      brIdNames.put(94, "group");
      brIdNames.put(95, "guidanceBarInstructionDistanceColor");
      brIdNames.put(96, "guidanceBarManeuverIcon00");
      brIdNames.put(97, "guidanceBarManeuverIcon01");
      brIdNames.put(98, "guidanceBarManeuverIcon02");
      brIdNames.put(99, "guidanceBarManeuverIcon03");
      brIdNames.put(100, "guidanceBarManeuverIcon04");
      brIdNames.put(101, "guidanceBarManeuverIcon05");
      brIdNames.put(102, "guidanceBarManeuverIcon06");
      brIdNames.put(103, "guidanceBarManeuverIcon07");
      brIdNames.put(104, "guidanceBarManeuverIcon08");
      brIdNames.put(105, "guidanceBarManeuverIcon09");
      brIdNames.put(106, "guidanceBarManeuverIcon10");
      brIdNames.put(107, "guidanceBarManeuverIcon11");
      brIdNames.put(108, "guidanceBarManeuverIcon12");
      brIdNames.put(109, "guidanceBarManeuverIcon13");
      brIdNames.put(110, "guidanceBarManeuverIcon14");
      brIdNames.put(111, "guidanceBarManeuverIcon15");
      brIdNames.put(112, "guidanceBarManeuverIcon16");
      brIdNames.put(113, "guidanceBarManeuverIcon17");
      brIdNames.put(114, "guidanceBarManeuverIcon18");
      // Ids stay consecutive even where the names jump, here from Icon18 at 114 to Icon43 at 115.
      // The numeric suffix in a name therefore says nothing about its id.
      brIdNames.put(115, "guidanceBarManeuverIcon43");
      brIdNames.put(116, "guidanceBarManeuverIcon44");
      brIdNames.put(117, "guidanceBarManeuverIcon45");
      brIdNames.put(118, "guidanceBarManeuverIcon46");
      brIdNames.put(119, "guidanceBarManeuverIcon47");
      brIdNames.put(120, "guidanceBarManeuverIcon48");
      brIdNames.put(121, "guidanceBarManeuverIcon49");
      brIdNames.put(122, "guidanceBarManeuverIcon50");
      brIdNames.put(123, "guidanceBarTextColor");
      brIdNames.put(124, "guidanceInstructionRoundAboutBackgroundBitmap");
      brIdNames.put(125, "guidanceInstructionRoundAboutEntryBitmap");
      brIdNames.put(126, "guidanceInstructionRoundAboutExitBitmap");
      brIdNames.put(127, "guidanceInstructionRoundAboutExitTextColor");
      brIdNames.put(128, "guidanceInstructionRoundAboutForegroundBitmap");
      brIdNames.put(129, "guidanceInstructionUndefinedDrawable");
      brIdNames.put(130, "guidanceRoundAboutBackground");
      brIdNames.put(131, "guidanceRoundAboutEntry");
      brIdNames.put(132, "guidanceRoundAboutExit");
      brIdNames.put(133, "guidanceRoundAboutForeground");
      brIdNames.put(134, "hasActiveAlert");
      brIdNames.put(135, "hasAlert1");
      brIdNames.put(136, "hasAlert2");
      brIdNames.put(137, "hasAlert3");
      brIdNames.put(138, "hasBeenDisplayed");
      brIdNames.put(139, "hasBlockingMessage");
      brIdNames.put(140, "hasInfoLabel");
      brIdNames.put(141, "hasInternet");
      brIdNames.put(142, "hasNewElementAvailable");
      brIdNames.put(143, "hasRequestedInstall");
      brIdNames.put(144, "hasSelectedAlert");
      brIdNames.put(145, "icon");
      brIdNames.put(146, "inProgress");
      brIdNames.put(147, "inTunnelMode");
      brIdNames.put(148, "information1ToDisplay");
      brIdNames.put(149, "information2ToDisplay");
      brIdNames.put(150, "installable");
      brIdNames.put(151, "installed");
      brIdNames.put(152, "isError");
      brIdNames.put(153, "isOfflineResults");
      brIdNames.put(154, "isOnSearchStartupPage");
      brIdNames.put(155, "isSearching");
      brIdNames.put(156, "itemsCount");
      brIdNames.put(157, "itineraryAlternativeColor");
      brIdNames.put(158, "itineraryColor");
      brIdNames.put(159, "km");
      brIdNames.put(160, "label");
      brIdNames.put(161, "valtaRexBackground");
      brIdNames.put(162, "valtaRexForeground");
      brIdNames.put(163, "valtaRexVisible");
      brIdNames.put(164, "languageName");
      brIdNames.put(165, "languageTitle");
      brIdNames.put(166, "mapCenterButtonVisible");
      brIdNames.put(167, "mapControlVM");
      brIdNames.put(168, "mapControlsVisible");
      brIdNames.put(169, "mapFallbackIcon");
      brIdNames.put(170, "mapPackageViewModel");
      brIdNames.put(171, "mapPoiPopupAverageTextColor");
      brIdNames.put(172, "mapPoiPopupCongestionAlertBackground");
      brIdNames.put(173, "mapPoiPopupCongestionAverageSpeedIcon");
      brIdNames.put(174, "mapPoiPopupLiveAlertBackground");
      brIdNames.put(175, "mapPoiPopupStaticAlertBackground");
      brIdNames.put(176, "mapPoiPopupTextColor");
      brIdNames.put(177, "mapScoutBackground");
      brIdNames.put(178, "mapScoutCoyote");
      brIdNames.put(179, "mapScoutCoyoteDistanceIcon");
      brIdNames.put(180, "mapScoutCoyoteRadiusIcon");
      brIdNames.put(181, "mapScoutStarsEmpty");
      brIdNames.put(182, "mapScoutStarsFull");
      brIdNames.put(183, "mapScoutStarsOne");
      brIdNames.put(184, "mapScoutStarsTwo");
      brIdNames.put(185, "mapTiltButtonVisible");
      brIdNames.put(186, "mapZoomControlInUse");
      brIdNames.put(187, "mapZoomControlVisible");
      brIdNames.put(188, "mapZoomLevel");
      brIdNames.put(189, "marginBottomNeeded");
      brIdNames.put(190, "menuItems");
      brIdNames.put(191, "menuOpen");
      brIdNames.put(192, "name");
      brIdNames.put(193, "noResults");
      brIdNames.put(194, "onBackCallbackDefined");
      brIdNames.put(195, "onCloseCallbackDefined");
      brIdNames.put(196, "oppositeWayAlert");
      brIdNames.put(197, "pageLoaded");
      brIdNames.put(198, "parentAndChildren");
      brIdNames.put(199, "pending");
      brIdNames.put(200, "progress");
      brIdNames.put(201, "progressBarBehaviour");
      brIdNames.put(202, "progressBarColor");
      brIdNames.put(203, "progressInSec");
      brIdNames.put(204, "progression");
      brIdNames.put(205, "questionLabel");
      brIdNames.put(206, "ready");
      brIdNames.put(207, "recapFavoritePin");
      brIdNames.put(208, "remainingDistance");
      brIdNames.put(209, "remainingDistanceUnit");
      brIdNames.put(210, "results");
      // Lookups go by id, not by position in the mostly alphabetical run of names. This name sits
      // at 211, between results and rootPackage.
      brIdNames.put(211, "jalveNorBottomBarSeparatorBackgroundDrawable");
      brIdNames.put(212, "rootPackage");
      brIdNames.put(213, "routeDetailCancelColor");
      brIdNames.put(214, "routeDetailDirtRoadAllowedButton");
      brIdNames.put(215, "routeDetailDirtRoadNotAllowedButton");
      brIdNames.put(216, "routeDetailHighwayAllowedButton");
      brIdNames.put(217, "routeDetailHighwayNotAllowedButton");
      brIdNames.put(218, "routeDetailOptionBackgroundColor");
      brIdNames.put(219, "routeDetailOptionValidateButtonTextColorStateList");
      brIdNames.put(220, "routeDetailPinHighTrafficRound");
      brIdNames.put(221, "routeDetailPinLowTrafficRound");
      brIdNames.put(222, "routeDetailPinMediumTrafficRound");
      brIdNames.put(223, "routeDetailSeparatorColor");
      brIdNames.put(224, "routeDetailStartButtonTextColor");
      brIdNames.put(225, "routeDetailTollRoadAllowedButton");
      brIdNames.put(226, "routeDetailsIconGreenRound");
      brIdNames.put(227, "routeDetailsIconOrangeRound");
      brIdNames.put(228, "routeDetailsIconRedRound");
      brIdNames.put(229, "scoutCount");
      brIdNames.put(230, "scoutCountReliability");
      brIdNames.put(231, "scoutDistance");
      brIdNames.put(232, "scoutDistanceReliability");
      brIdNames.put(233, "scoutDistanceUnit");
      brIdNames.put(234, "scoutInfoDisplay");
      brIdNames.put(235, "scoutQuality");
      brIdNames.put(236, "searchAddFavorite");
      brIdNames.put(237, "searchAddFavoriteColor");
      brIdNames.put(238, "searchAddFavoriteHome");
      brIdNames.put(239, "searchAddFavoriteWork");
      brIdNames.put(240, "searchBarColor");
      brIdNames.put(241, "searchBarGlass");
      brIdNames.put(242, "searchCloseButton");
      brIdNames.put(243, "searchDeleteIcon");
      brIdNames.put(244, "searchEmpty");
      brIdNames.put(245, "searchHighlightTextColor");
      brIdNames.put(246, "searchHintColor");
      brIdNames.put(247, "searchHistoryTitleColor");
      brIdNames.put(248, "searchLineBackgroundColorEven");
      brIdNames.put(249, "searchLineBackgroundColorOdd");
      brIdNames.put(250, "searchReplaceFavoriteHome");
      brIdNames.put(251, "searchReplaceFavoriteWork");
      brIdNames.put(252, "searchResultAddToFavoriteIcon");
      brIdNames.put(253, "searchResultAddressColor");
      brIdNames.put(254, "searchResultDeleteColor");
      brIdNames.put(255, "searchResultDistanceColor");
      brIdNames.put(256, "searchResultFavoriteIcon");
      brIdNames.put(257, "searchResultNameColor");
      brIdNames.put(258, "searchResultType");
      brIdNames.put(259, "searchResultTypeContactIcon");
      brIdNames.put(260, "searchResultTypeFavoriteIcon");
      brIdNames.put(261, "searchResultTypeHistoryIcon");
      brIdNames.put(262, "searchResultTypeHomeIcon");
      brIdNames.put(263, "searchResultTypePlaceIcon");
      brIdNames.put(264, "searchResultTypeSuggestionIcon");
      brIdNames.put(265, "searchResultTypeWorkIcon");
      brIdNames.put(266, "searchText");
      brIdNames.put(267, "selected");
      brIdNames.put(268, "selectedAlertViewModel");
      brIdNames.put(269, "set");
      brIdNames.put(270, "settingsGroup");
      brIdNames.put(271, "shortLabel");
      brIdNames.put(272, "shouldDisplayBirdview");
      brIdNames.put(273, "shouldDisplayCursor");
      brIdNames.put(274, "shouldDisplayExpertOffset");
      brIdNames.put(275, "shouldDisplayForecast");
      brIdNames.put(276, "shouldDisplayMuteOneClick");
      brIdNames.put(277, "size");
      brIdNames.put(278, "sizeAndNewVersionInfo");
      brIdNames.put(279, "suggestion");
      brIdNames.put(280, "theme");
      brIdNames.put(281, "threeDMapButton");
      brIdNames.put(282, "timeoutProgress");
      brIdNames.put(283, "timerDurationMs");
      brIdNames.put(284, "timerStart");
      brIdNames.put(285, "title");
      brIdNames.put(286, "totalSpace");
      brIdNames.put(287, "twoDMapButton");
      brIdNames.put(288, "twoWayAlert");
      brIdNames.put(289, "uninstallable");
      brIdNames.put(290, "updateAvailability");
      brIdNames.put(291, "updateAvailable");
      brIdNames.put(292, "updateInProgress");
      brIdNames.put(293, "updateMemorySize");
      brIdNames.put(294, "updatePending");
      brIdNames.put(295, "updateProgress");
      brIdNames.put(296, "useSectionLength");
      brIdNames.put(297, "usedSpace");
      brIdNames.put(298, "usedSpacePercent");
      brIdNames.put(299, "validationLabel");
      brIdNames.put(300, "validationType");
      brIdNames.put(301, "webviewContent");
      brIdNames.put(302, "webviewUrl");
      brIdNames.put(303, "weight");
      brIdNames.put(304, "wholeArea");
      brIdNames.put(305, "zoneMode");
      brIdNames.put(306, "zoomInMapButton");
      brIdNames.put(307, "zoomInMaxMapButton");
      brIdNames.put(308, "zoomInMinMapButton");
      // Last entry. Since 310 is the highest id, any larger id, or a negative one, returns null
      // from convertBrIdToString.
      brIdNames.put(309, "zoomOutMapButton");
      brIdNames.put(310, "zoomOutMinMapButton");
    }
  }
}

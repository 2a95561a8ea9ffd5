/*
 * Resolves data-binding classes for a fixed set of layouts. A layout resource id is first turned
 * into a small local code through layoutIds; getDataBinder then checks the root view's tag string,
 * which names the layout variant, and builds the matching binding, failing on a missing or unknown
 * tag. getLayoutId runs the reverse path from tag to resource id, and convertBrIdToString turns
 * binding variable ids into names. For layouts outside its table getDataBinder returns null, and
 * collectDependencies lists four other mappers from the binding libraries this module uses.
 */
package com.fenlerix.android.frontend;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.resources4.LayoutIds;

import app.binding2.ActionButtonsBinding;
import app.binding2.AutoAcceptViewBinding;
import app.binding2.ColorImagesBinding;
import app.binding2.HelpActivityBinding;
import app.binding2.IconBinding;
import app.binding2.LottieActivityBindingImpl;
import app.binding2.LottieScreenBindingImpl;
import app.binding2.ProfileBinding2;
import app.binding2.SingleTextBinding;
import app.binding2.SplitPanelBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can only
   * mean "layout not handled here".
   */
  private static final int LAYOUT_ACTIVITYWEBHELP = 1;

  private static final int LAYOUT_AUTOACCEPTBUTTONBAR = 2;

  private static final int LAYOUT_AUTOACCEPTROUNDEDBUTTONBAR = 3;

  private static final int LAYOUT_LOADINGVIEW = 4;

  private static final int LAYOUT_LOTTIEACTIVITY = 5;

  private static final int LAYOUT_PROFILEINFORMATION = 6;

  private static final int LAYOUT_PROFILEITEM = 7;

  private static final int LAYOUT_SIMPLESTRINGTOPBAR = 8;

  /**
   * Nine codes, 1 through 9. Adding a layout needs a code, a put in used, a case in getDataBinder
   * and a tag in LayoutTagLookup; without the put or the case, getDataBinder returns null for it,
   * and without the tag getLayoutId returns 0.
   */
  private static final int LAYOUT_SPEEDLIMITDECLARATIONTYPOLOGYITEM = 9;

  /**
   * Built once when the class is initialised; the argument 9 is only the initial capacity and
   * matches the nine entries.
   */
  private static final SparseIntArray layoutIds = used(9);

  /**
   * Keys each layout resource id to its local code; the argument sets only the starting capacity,
   * so the array still grows if more entries are put.
   */
  private static SparseIntArray used(int view) {
    SparseIntArray snif = new SparseIntArray(view);
    snif.put(LayoutIds.activity_webhelp, LAYOUT_ACTIVITYWEBHELP);
    snif.put(LayoutIds.autoaccept_button_bar, LAYOUT_AUTOACCEPTBUTTONBAR);
    snif.put(LayoutIds.autoaccept_rounded_button_bar, LAYOUT_AUTOACCEPTROUNDEDBUTTONBAR);
    snif.put(LayoutIds.loading_view, LAYOUT_LOADINGVIEW);
    snif.put(LayoutIds.lottie_activity, LAYOUT_LOTTIEACTIVITY);
    snif.put(LayoutIds.profile_information, LAYOUT_PROFILEINFORMATION);
    snif.put(LayoutIds.profile_item, LAYOUT_PROFILEITEM);
    snif.put(LayoutIds.simple_string_top_bar, LAYOUT_SIMPLESTRINGTOPBAR);
    snif.put(LayoutIds.speed_limit_declaration_typology_item, LAYOUT_SPEEDLIMITDECLARATIONTYPOLOGYITEM);
    return snif;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added below; each call builds new instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new tools.rennorex.com.offlineMaps.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unlisted id yields 0 and skips straight to return null without touching the view; e.g.
    // LayoutIds.profile_item gives 7, which leads to the case that builds SingleTextBinding when
    // the tag is "layout/profile_item_0".
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // Checked before the switch, so an untagged root view fails the same way for every listed
        // layout, since the binding class is picked by the tag and not by the id alone.
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so the final return null is reached only
      // for ids missing from layoutIds.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYWEBHELP: {
          // equals is called on the literal, so a tag that is not a String simply fails the match
          // and reaches the IllegalArgumentException rather than a cast error.
          if ("layout/activity_webhelp_0".equals(tag)) {
            return new HelpActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webhelp is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTOACCEPTBUTTONBAR: {
          if ("layout/autoaccept_button_bar_0".equals(tag)) {
            return new AutoAcceptViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for autoaccept_button_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTOACCEPTROUNDEDBUTTONBAR: {
          if ("layout/autoaccept_rounded_button_bar_0".equals(tag)) {
            return new SplitPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for autoaccept_rounded_button_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGVIEW: {
          if ("layout/loading_view_0".equals(tag)) {
            return new ColorImagesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_view is invalid. Received: " + tag);
        }
        // This layout has two variants with different binding classes: a view tagged
        // "layout-land/lottie_activity_0" gets LottieScreenBindingImpl, one tagged
        // "layout/lottie_activity_0" gets LottieActivityBindingImpl, and any other tag throws.
        case  LAYOUT_LOTTIEACTIVITY: {
          if ("layout/lottie_activity_0".equals(tag)) {
            return new LottieActivityBindingImpl(component, view);
          }
          if ("layout-land/lottie_activity_0".equals(tag)) {
            return new LottieScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lottie_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEINFORMATION: {
          if ("layout/profile_information_0".equals(tag)) {
            return new ProfileBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_information is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEITEM: {
          if ("layout/profile_item_0".equals(tag)) {
            return new SingleTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SIMPLESTRINGTOPBAR: {
          if ("layout/simple_string_top_bar_0".equals(tag)) {
            return new ActionButtonsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for simple_string_top_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_SPEEDLIMITDECLARATIONTYPOLOGYITEM: {
          if ("layout/speed_limit_declaration_typology_item_0".equals(tag)) {
            return new IconBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for speed_limit_declaration_typology_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same "no layout" value used for unknown tags, without touching the
    // map.
    if (tag == null) {
      return 0;
    }
    // Holding the map in a nested class means Java builds it only when this line first runs, not
    // when the outer class loads.
    Integer tmpVal = LayoutTagLookup.tagToLayoutId.get(tag);
    // The Integer is checked before unboxing, since returning a missing entry's null as an int
    // would throw NullPointerException; e.g. both lottie_activity tags return the same resource
    // id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * No layout in the table is built from several root views here, so this method returns null in
   * every case where it does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Only views[0] is checked: for a listed layout an untagged first view throws, while a null or
    // empty array, an unlisted id or a tagged first view all fall through to null.
    if(views != null && views.length != 0
      && layoutIds.get(layoutId) > 0
      && views[0].getTag() == null
    ) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 237 give null because SparseArray.get returns null for an absent key; e.g.
    // 226 gives "viewModel".
    String tmpVal = BindingIdLookup.bindingIdNames.get(localId);
    return tmpVal;
  }

  /**
   * Kept in a nested class so the 238-entry table is built only on the first call to
   * convertBrIdToString.
   */
  private static class BindingIdLookup {
    /**
     * The capacity 238 matches the entries for ids 0 through 237, one name per id.
     */
    static final SparseArray<String> bindingIdNames = used(238);

    private static SparseArray<String> used(int strings) {
      SparseArray<String> result = new SparseArray<String>(strings);
      // Id 0, "_all", is the data-binding id that stands for every property at once rather than
      // any single variable.
      result.put(0, "_all");
      result.put(1, "acknowledging");
      result.put(2, "active");
      result.put(3, "alert1");
      result.put(4, "alert1needTopMargin");
      result.put(5, "alert2");
      result.put(6, "alert2needTopMargin");
      result.put(7, "alert3");
      result.put(8, "alertColor");
      result.put(9, "alertConfirmationAnswered");
      result.put(10, "alertConfirmationUserChoice");
      result.put(11, "alertCount");
      result.put(12, "alertLabel");
      result.put(13, "alertType");
      result.put(14, "alertsMuted");
      result.put(15, "animVm");
      result.put(16, "animationDelay");
      result.put(17, "animationDuration");
      result.put(18, "autoStartProgress");
      result.put(19, "availableMapVersion");
      result.put(20, "averageSpeedInformationToDisplay");
      result.put(21, "backAndClosedDisabled");
      result.put(22, "backListener");
      result.put(23, "background");
      result.put(24, "batteryCharging");
      result.put(25, "batteryLevel");
      result.put(26, "batteryLow");
      result.put(27, "batteryPlugged");
      result.put(28, "batteryToastDisplayed");
      result.put(29, "birdViewDistanceText");
      result.put(30, "birdViewDistanceUnitText");
      result.put(31, "birdViewPositionDisplay");
      result.put(32, "birdViewPositionPaddingTop");
      result.put(33, "blockingMessageText");
      result.put(34, "buttonEnabled");
      result.put(35, "buttonText");
      result.put(36, "buttonsTextStyle");
      result.put(37, "cGUAccepted");
      result.put(38, "cancellable");
      result.put(39, "checked");
      result.put(40, "colorTrigger");
      result.put(41, "confirmationRequestActive");
      result.put(42, "confirmationTimeout");
      result.put(43, "confirming");
      result.put(44, "coyoteMuted");
      result.put(45, "critical");
      result.put(46, "currentAlertConfirmationRequestViewModel");
      result.put(47, "currentCountryFetched");
      result.put(48, "currentEta");
      result.put(49, "currentItemPos");
      result.put(50, "currentMapVersion");
      result.put(51, "currentTrafficLevel");
      result.put(52, "customIcon");
      result.put(53, "declarationConfirmationLabel");
      result.put(54, "declarationLabel");
      result.put(55, "declarationOppositeWay");
      result.put(56, "declarationPagerIndex");
      result.put(57, "declaring");
      result.put(58, "dialogType");
      result.put(59, "direction");
      result.put(60, "display");
      result.put(61, "displayClose");
      result.put(62, "displayPersistentAlertName");
      result.put(63, "displayPlay");
      result.put(64, "displayQuarterEnable");
      result.put(65, "displayRefresh");
      result.put(66, "displayValidate");
      result.put(67, "downloadPending");
      result.put(68, "downloadProgress");
      result.put(69, "downloading");
      result.put(70, "drawableTrigger");
      result.put(71, "dropdownItem");
      result.put(72, "enabled");
      result.put(73, "firstSpaceVisible");
      result.put(74, "flagOffsetInPx");
      result.put(75, "forecastAlertsBitmap");
      result.put(76, "forecastCursorDisplay");
      result.put(77, "fractionString");
      result.put(78, "freeSpacePercent");
      result.put(79, "freemium");
      result.put(80, "fullUpdateInfoAvailable");
      result.put(81, "gpsAvailable");
      result.put(82, "group");
      result.put(83, "guidanceMuted");
      result.put(84, "hasActiveAlert");
      result.put(85, "hasAlert1");
      result.put(86, "hasAlert2");
      result.put(87, "hasAlert3");
      result.put(88, "hasBeenDisplayed");
      result.put(89, "hasBlockingMessage");
      result.put(90, "hasNewElementAvailable");
      result.put(91, "hasProgressColor");
      result.put(92, "hasRequestedInstall");
      result.put(93, "hasSelectedAlert");
      result.put(94, "highlighted");
      result.put(95, "icon");
      result.put(96, "inProgress");
      result.put(97, "inTunnelMode");
      result.put(98, "information1ToDisplay");
      result.put(99, "information2ToDisplay");
      result.put(100, "installable");
      result.put(101, "installed");
      result.put(102, "itemIcon");
      result.put(103, "itemIsSelected");
      result.put(104, "itemTitle");
      result.put(105, "itemTitleColor");
      result.put(106, "itemsCount");
      result.put(107, "label");
      result.put(108, "languageChooserPagerIndex");
      result.put(109, "languageName");
      result.put(110, "languageTitle");
      result.put(111, "leftAutoAcceptEnabled");
      result.put(112, "leftButtonBackground");
      result.put(113, "leftButtonDisabled");
      result.put(114, "leftEnabled");
      result.put(115, "leftText");
      result.put(116, "leftTextColor");
      result.put(117, "loadingColor");
      result.put(118, "lottieView");
      result.put(119, "mapPackageViewModel");
      result.put(120, "maxProgress");
      result.put(121, "maxVolume");
      result.put(122, "menuItems");
      result.put(123, "menuOpen");
      result.put(124, "message");
      result.put(125, "messageLength");
      result.put(126, "minProgress");
      result.put(127, "minVolume");
      result.put(128, "mutable");
      result.put(129, "name");
      result.put(130, "negativeButtonViewModel");
      result.put(131, "neutralButtonViewModel");
      result.put(132, "newMenu");
      result.put(133, "noGpsAnimation");
      result.put(134, "noGpsMode");
      result.put(135, "onBackCallbackDefined");
      result.put(136, "onBackClicked");
      result.put(137, "onCloseCallbackDefined");
      result.put(138, "onCloseClicked");
      result.put(139, "oppositeWayAlert");
      result.put(140, "overspeed");
      result.put(141, "pageLoaded");
      result.put(142, "parentAndChildren");
      result.put(143, "pending");
      result.put(144, "pocVM");
      result.put(145, "positiveButtonViewModel");
      result.put(146, "profileVM");
      result.put(147, "progress");
      result.put(148, "progressBarBehaviour");
      result.put(149, "progressBarColor");
      result.put(150, "progressColor");
      result.put(151, "progressInSec");
      result.put(152, "progressVisible");
      result.put(153, "progression");
      result.put(154, "questionLabel");
      result.put(155, "ratingBarVisible");
      result.put(156, "ready");
      result.put(157, "redColor");
      result.put(158, "remainingDistance");
      result.put(159, "remainingDistanceUnit");
      result.put(160, "repeatCount");
      result.put(161, "repeatMode");
      result.put(162, "resId");
      result.put(163, "rightAutoAcceptEnabled");
      result.put(164, "rightButtonBackground");
      result.put(165, "rightEnabled");
      result.put(166, "rightText");
      result.put(167, "rightTextColor");
      result.put(168, "rootPackage");
      result.put(169, "roundProgress");
      result.put(170, "scoutCount");
      result.put(171, "scoutCountReliability");
      result.put(172, "scoutDistance");
      result.put(173, "scoutDistanceReliability");
      result.put(174, "scoutDistanceUnit");
      result.put(175, "scoutInfoDisplay");
      result.put(176, "scoutQuality");
      result.put(177, "secondSpaceVisible");
      result.put(178, "selected");
      result.put(179, "selectedAlertViewModel");
      result.put(180, "separatorColor");
      result.put(181, "set");
      result.put(182, "settingsGroup");
      result.put(183, "shortLabel");
      result.put(184, "shouldDisplayBirdview");
      result.put(185, "shouldDisplayBottomBar");
      result.put(186, "shouldDisplayCursor");
      result.put(187, "shouldDisplayExpertOffset");
      result.put(188, "shouldDisplayForecast");
      result.put(189, "shouldDisplayMessage");
      result.put(190, "shouldDisplayMuteOneClick");
      result.put(191, "shouldDisplaySpeedLimit");
      result.put(192, "shouldDisplayTitle");
      result.put(193, "shouldHighlightPositiveButton");
      result.put(194, "size");
      result.put(195, "sizeAndNewVersionInfo");
      result.put(196, "speed");
      result.put(197, "speedLimit");
      result.put(198, "speedLimitFromUser");
      result.put(199, "spinnerVisible");
      result.put(200, "stateName");
      result.put(201, "textAllCaps");
      result.put(202, "theme");
      result.put(203, "timeoutProgress");
      result.put(204, "timerDurationMs");
      result.put(205, "timerStart");
      result.put(206, "title");
      result.put(207, "titleAllCaps");
      result.put(208, "totalSpace");
      result.put(209, "tunnelMode");
      result.put(210, "twoWayAlert");
      result.put(211, "typeCustom");
      result.put(212, "uninstallable");
      result.put(213, "unlimitedSpeed");
      result.put(214, "updateAvailability");
      result.put(215, "updateAvailable");
      result.put(216, "updateInProgress");
      result.put(217, "updateMemorySize");
      result.put(218, "updatePending");
      result.put(219, "updateProgress");
      result.put(220, "useSectionLength");
      result.put(221, "usedSpace");
      result.put(222, "usedSpacePercent");
      result.put(223, "validationLabel");
      result.put(224, "validationType");
      result.put(225, "value");
      result.put(226, "viewModel");
      result.put(227, "viewProvider");
      result.put(228, "visible");
      result.put(229, "volumeBigger");
      result.put(230, "volumeLower");
      result.put(231, "warning");
      result.put(232, "warningVisible");
      result.put(233, "webviewContent");
      result.put(234, "webviewUrl");
      result.put(235, "weight");
      result.put(236, "wholeArea");
      result.put(237, "zoneMode");
      return result;
    }
  }

  /**
   * Ten tags for nine layouts, because lottie_activity has a default and a land tag that map to
   * one resource id.
   */
  private static class LayoutTagLookup {
    /**
     * HashMap rounds the capacity of 10 up to 16, whose resize threshold of 12 leaves room for all
     * ten entries.
     */
    static final HashMap<String, Integer> tagToLayoutId = used(10);

    private static HashMap<String, Integer> used(int layouts) {
      HashMap<String, Integer> result = new HashMap<String, Integer>(layouts);
      result.put("layout/activity_webhelp_0", LayoutIds.activity_webhelp);
      result.put("layout/autoaccept_button_bar_0", LayoutIds.autoaccept_button_bar);
      result.put("layout/autoaccept_rounded_button_bar_0", LayoutIds.autoaccept_rounded_button_bar);
      result.put("layout/loading_view_0", LayoutIds.loading_view);
      result.put("layout/lottie_activity_0", LayoutIds.lottie_activity);
      // Second tag for the same layout id, so getLayoutId gives both variants one id while
      // getDataBinder still tells them apart by tag.
      result.put("layout-land/lottie_activity_0", LayoutIds.lottie_activity);
      result.put("layout/profile_information_0", LayoutIds.profile_information);
      result.put("layout/profile_item_0", LayoutIds.profile_item);
      result.put("layout/simple_string_top_bar_0", LayoutIds.simple_string_top_bar);
      result.put("layout/speed_limit_declaration_typology_item_0", LayoutIds.speed_limit_declaration_typology_item);
      return result;
    }
  }
}

/*
 * Maps Android data-binding layout ids and root-view tags to generated binding classes.
 * getLayoutId turns a tag string such as "layout/call_item_0", or its "layout-land/" twin, into
 * one of the LAYOUT_ constants. getDataBinder takes such an id and the inflated root view, reads
 * the view's tag again and constructs the portrait or landscape binding whose tag matches exactly.
 * The two methods share nothing but the static constants, which drive both switches. Unknown tags
 * give 0, unknown ids give null, and a known id with a missing or mismatched tag throws, while
 * convertBrIdToString is a bounds-checked lookup into a separate key array.
 */
package android.databinding;

import android.view.View;

import com.fenlerix.android.databinding.ActivityWebviewMobileBinding;
import com.fenlerix.android.databinding.AddFavoriteItemMobileBindingImpl;
import com.fenlerix.android.databinding.AddFavoriteItemMobileBindingLandImpl;
import com.fenlerix.android.databinding.AlertContainerMobileBindingImpl;
import com.fenlerix.android.databinding.AlertContainerMobileBindingLandImpl;
import com.fenlerix.android.databinding.AlertPanelContainerExpertMobileBindingImpl;
import com.fenlerix.android.databinding.AlertPanelContainerExpertMobileBindingLandImpl;
import com.fenlerix.android.databinding.AlertPanelContainerNavMobileBindingImpl;
import com.fenlerix.android.databinding.AlertPanelContainerNavMobileBindingLandImpl;
import com.fenlerix.android.databinding.AlertPanelExpertMobileBinding;
import com.fenlerix.android.databinding.AlertPanelMobileBindingImpl;
import com.fenlerix.android.databinding.AlertPanelMobileBindingLandImpl;
import com.fenlerix.android.databinding.AlertPanelSoundControllerMobileBindingImpl;
import com.fenlerix.android.databinding.AlertPanelSoundControllerMobileBindingLandImpl;
import com.fenlerix.android.databinding.AlertThumbnailMobileBindingImpl;
import com.fenlerix.android.databinding.AlertThumbnailMobileBindingLandImpl;
import com.fenlerix.android.databinding.AlertThumbnailPanelMobileBindingImpl;
import com.fenlerix.android.databinding.AlertThumbnailPanelMobileBindingLandImpl;
import com.fenlerix.android.databinding.CallItemBindingImpl;
import com.fenlerix.android.databinding.CallItemBindingLandImpl;
import com.fenlerix.android.databinding.DialogMobileBindingImpl;
import com.fenlerix.android.databinding.DialogMobileBindingLandImpl;
import com.fenlerix.android.databinding.EditFavoriteMobileBindingImpl;
import com.fenlerix.android.databinding.EditFavoriteMobileBindingLandImpl;
import com.fenlerix.android.databinding.FavoriteDestinationPageMobileBindingImpl;
import com.fenlerix.android.databinding.FavoriteDestinationPageMobileBindingLandImpl;
import com.fenlerix.android.databinding.FavoriteItemMobileBindingImpl;
import com.fenlerix.android.databinding.FavoriteItemMobileBindingLandImpl;
import com.fenlerix.android.databinding.FavoriteShortcutMobileBindingImpl;
import com.fenlerix.android.databinding.FavoriteShortcutMobileBindingLandImpl;
import com.fenlerix.android.databinding.FragmentHspDelayPreferenceMobileBindingImpl;
import com.fenlerix.android.databinding.FragmentHspDelayPreferenceMobileBindingLandImpl;
import com.fenlerix.android.databinding.GuidanceBarMobileBindingImpl;
import com.fenlerix.android.databinding.GuidanceBarMobileBindingLandImpl;
import com.fenlerix.android.databinding.ValtaRexMobileBinding;
import com.fenlerix.android.databinding.MainAlertConfirmationPanelMobileBindingImpl;
import com.fenlerix.android.databinding.MainAlertConfirmationPanelMobileBindingLandImpl;
import com.fenlerix.android.databinding.MainDrasaTroConfirmationItemMobileBindingImpl;
import com.fenlerix.android.databinding.MainDrasaTroConfirmationItemMobileBindingLandImpl;
import com.fenlerix.android.databinding.MainDrasaTroConfirmationMobileBindingImpl;
import com.fenlerix.android.databinding.MainDrasaTroConfirmationMobileBindingLandImpl;
import com.fenlerix.android.databinding.MainDrasaTroItemMobileBindingImpl;
import com.fenlerix.android.databinding.MainDrasaTroItemMobileBindingLandImpl;
import com.fenlerix.android.databinding.MainDrasaTroMobileBinding;
import com.fenlerix.android.databinding.MainDrasaTroPageItemMobileBindingImpl;
import com.fenlerix.android.databinding.MainDrasaTroPageItemMobileBindingLandImpl;
import com.fenlerix.android.databinding.MainContainerMobileBindingImpl;
import com.fenlerix.android.databinding.MainContainerMobileBindingLandImpl;
import com.fenlerix.android.databinding.MainDeclarationMobileBinding;
import com.fenlerix.android.databinding.MainExpertCompassMobileBindingImpl;
import com.fenlerix.android.databinding.MainExpertCompassMobileBindingLandImpl;
import com.fenlerix.android.databinding.MainExpertControlsMobileBinding;
import com.fenlerix.android.databinding.MainGalbeRoMobileBindingImpl;
import com.fenlerix.android.databinding.MainGalbeRoMobileBindingLandImpl;
import com.fenlerix.android.databinding.MainExpertRoadMobileBindingImpl;
import com.fenlerix.android.databinding.MainExpertRoadMobileBindingLandImpl;
import com.fenlerix.android.databinding.MainExpertScoutInfoMobileBindingImpl;
import com.fenlerix.android.databinding.MainExpertScoutInfoMobileBindingLandImpl;
import com.fenlerix.android.databinding.MainExpertSpeedPanelMobileBindingImpl;
import com.fenlerix.android.databinding.MainExpertSpeedPanelMobileBindingLandImpl;
import com.fenlerix.android.databinding.MainMapPageMobileBindingImpl;
import com.fenlerix.android.databinding.MainMapPageMobileBindingLandImpl;
import com.fenlerix.android.databinding.MainNavForecastMobileBindingImpl;
import com.fenlerix.android.databinding.MainNavForecastMobileBindingLandImpl;
import com.fenlerix.android.databinding.MainNavScoutInfoMobileBindingImpl;
import com.fenlerix.android.databinding.MainNavScoutInfoMobileBindingLandImpl;
import com.fenlerix.android.databinding.MainNavSpeedPanelMobileBindingImpl;
import com.fenlerix.android.databinding.MainNavSpeedPanelMobileBindingLandImpl;
import com.fenlerix.android.databinding.MainRerouteSuggestionPanelMobileBindingImpl;
import com.fenlerix.android.databinding.MainRerouteSuggestionPanelMobileBindingLandImpl;
import com.fenlerix.android.databinding.MainSettingsPageMobileBindingImpl;
import com.fenlerix.android.databinding.MainSettingsPageMobileBindingLandImpl;
import com.fenlerix.android.databinding.MenuItemMobileBindingImpl;
import com.fenlerix.android.databinding.MenuItemMobileBindingLandImpl;
import com.fenlerix.android.databinding.MenuViewMobileBindingImpl;
import com.fenlerix.android.databinding.MenuViewMobileBindingLandImpl;
import com.fenlerix.android.databinding.MenuVolumeMobileBindingImpl;
import com.fenlerix.android.databinding.MenuVolumeMobileBindingLandImpl;
import com.fenlerix.android.databinding.MyAccountViewMobileBindingImpl;
import com.fenlerix.android.databinding.MyAccountViewMobileBindingLandImpl;
import com.fenlerix.android.databinding.NavEtaMobileBindingImpl;
import com.fenlerix.android.databinding.NavEtaMobileBindingLandImpl;
import com.fenlerix.android.databinding.NavInstructionMobileBindingImpl;
import com.fenlerix.android.databinding.NavInstructionMobileBindingLandImpl;
import com.fenlerix.android.databinding.OfflineMapDownloadMapPackageMobileBindingImpl;
import com.fenlerix.android.databinding.OfflineMapDownloadMapPackageMobileBindingLandImpl;
import com.fenlerix.android.databinding.OfflineMapDownloadMemoryAndUpdateItemMobileBindingImpl;
import com.fenlerix.android.databinding.OfflineMapDownloadMemoryAndUpdateItemMobileBindingLandImpl;
import com.fenlerix.android.databinding.OfflineMapDownloadPageMobileBindingImpl;
import com.fenlerix.android.databinding.OfflineMapDownloadPageMobileBindingLandImpl;
import com.fenlerix.android.databinding.QuickBarMobileBindingImpl;
import com.fenlerix.android.databinding.QuickBarMobileBindingLandImpl;
import com.fenlerix.android.databinding.JalvenorButtonBarBinding;
import com.fenlerix.android.databinding.JalvenorInstructionItemMobileBindingImpl;
import com.fenlerix.android.databinding.JalvenorInstructionItemMobileBindingLandImpl;
import com.fenlerix.android.databinding.JalvenorViewMobileBindingImpl;
import com.fenlerix.android.databinding.JalvenorViewMobileBindingLandImpl;
import com.fenlerix.android.databinding.RouteDetailInfoMobileBindingImpl;
import com.fenlerix.android.databinding.RouteDetailInfoMobileBindingLandImpl;
import com.fenlerix.android.databinding.RouteDetailListItemMobileBinding;
import com.fenlerix.android.databinding.RouteDetailOptionImageViewMobileBindingImpl;
import com.fenlerix.android.databinding.RouteDetailOptionImageViewMobileBindingLandImpl;
import com.fenlerix.android.databinding.RouteDetailOptionsMobileBindingImpl;
import com.fenlerix.android.databinding.RouteDetailOptionsMobileBindingLandImpl;
import com.fenlerix.android.databinding.RouteDetailPageMobileBindingImpl;
import com.fenlerix.android.databinding.RouteDetailPageMobileBindingLandImpl;
import com.fenlerix.android.databinding.RouteDetailPinMobileBinding;
import com.fenlerix.android.databinding.SearchBarMobileBindingImpl;
import com.fenlerix.android.databinding.SearchBarMobileBindingLandImpl;
import com.fenlerix.android.databinding.SearchItemMobileBindingImpl;
import com.fenlerix.android.databinding.SearchItemMobileBindingLandImpl;
import com.fenlerix.android.databinding.SearchPageHistoryHeaderMobileBinding;
import com.fenlerix.android.databinding.SearchPageMobileBindingImpl;
import com.fenlerix.android.databinding.SearchPageMobileBindingLandImpl;
import com.fenlerix.android.databinding.SearchSuggestionItemMobileBindingImpl;
import com.fenlerix.android.databinding.SearchSuggestionItemMobileBindingLandImpl;
import com.fenlerix.android.databinding.SettingItemMobileBindingImpl;
import com.fenlerix.android.databinding.SettingItemMobileBindingLandImpl;
import com.fenlerix.android.databinding.SettingsFragmentMobileBindingImpl;
import com.fenlerix.android.databinding.SettingsFragmentMobileBindingLandImpl;
import com.fenlerix.android.databinding.SettingsListFragmentMobileBindingImpl;
import com.fenlerix.android.databinding.SettingsListFragmentMobileBindingLandImpl;
import com.fenlerix.android.databinding.SimpleStringTopBarMobileBindingImpl;
import com.fenlerix.android.databinding.SimpleStringTopBarMobileBindingLandImpl;
import com.fenlerix.android.databinding.SkinnedAutoAcceptButtonBarMobileBinding;
import com.fenlerix.android.databinding.SosViewBindingImpl;
import com.fenlerix.android.databinding.SosViewBindingLandImpl;
import com.fenlerix.android.databinding.StartupSecurityMessageAlcoholBindingImpl;
import com.fenlerix.android.databinding.StartupSecurityMessageAlcoholBindingLandImpl;
import com.fenlerix.android.databinding.StartupSecurityMessageCheckTiresBindingImpl;
import com.fenlerix.android.databinding.StartupSecurityMessageCheckTiresBindingLandImpl;
import com.fenlerix.android.databinding.StartupSecurityMessageCoffeeBreakBindingImpl;
import com.fenlerix.android.databinding.StartupSecurityMessageCoffeeBreakBindingLandImpl;
import com.fenlerix.android.databinding.StartupSecurityMessageDailyDriveBindingImpl;
import com.fenlerix.android.databinding.StartupSecurityMessageDailyDriveBindingLandImpl;
import com.fenlerix.android.databinding.StartupSecurityMessageFreemiumBindingImpl;
import com.fenlerix.android.databinding.StartupSecurityMessageFreemiumBindingLandImpl;
import com.fenlerix.android.databinding.StartupSecurityMessageSafetyDistanceBindingImpl;
import com.fenlerix.android.databinding.StartupSecurityMessageSafetyDistanceBindingLandImpl;
import com.fenlerix.android.databinding.StartupSecurityMessageSeatbeltBindingImpl;
import com.fenlerix.android.databinding.StartupSecurityMessageSeatbeltBindingLandImpl;
import com.fenlerix.android.databinding.StartupSecurityMessageTechnicalCheckBindingImpl;
import com.fenlerix.android.databinding.StartupSecurityMessageTechnicalCheckBindingLandImpl;
import com.fenlerix.android.databinding.TopPanelMobileBindingImpl;
import com.fenlerix.android.databinding.TopPanelMobileBindingLandImpl;
import com.fenlerix.android.frontend.databinding.ActivityUserManualBinding;
import com.fenlerix.android.frontend.databinding.ActivityWebhelpBinding;
import com.fenlerix.android.frontend.databinding.AutoacceptButtonBarBinding;
import com.fenlerix.android.frontend.databinding.BatteryBindingImpl;
import com.fenlerix.android.frontend.databinding.BatteryBindingLandImpl;
import com.fenlerix.android.frontend.databinding.BlockingMessageBindingImpl;
import com.fenlerix.android.frontend.databinding.BlockingMessageBindingLandImpl;
import com.fenlerix.android.frontend.databinding.FavoriteDestinationPageBindingImpl;
import com.fenlerix.android.frontend.databinding.FavoriteDestinationPageBindingLandImpl;
import com.fenlerix.android.frontend.databinding.FreemiumExpiredBinding;
import com.fenlerix.android.frontend.databinding.LoadingViewBinding;
import com.fenlerix.android.frontend.databinding.LowBatteryViewBindingImpl;
import com.fenlerix.android.frontend.databinding.LowBatteryViewBindingLandImpl;
import com.fenlerix.android.frontend.databinding.MapControlViewBinding;
import com.fenlerix.android.frontend.databinding.MenuStatusBarViewBinding;
import com.fenlerix.android.frontend.databinding.ProfilInformationBinding;
import com.fenlerix.android.frontend.databinding.RecapFavoriteActivityBindingImpl;
import com.fenlerix.android.frontend.databinding.RecapFavoriteActivityBindingLandImpl;
import com.fenlerix.android.frontend.databinding.SimpleResTopBarBinding;
import com.fenlerix.android.frontend.databinding.SimpleStringTopBarBinding;
import com.fenlerix.android.frontend.databinding.SkinnedAutoAcceptButtonBarBinding;

/**
 * Package-private, so only code in android.databinding can name it directly; it keeps no instance
 * state, so any two instances answer every call the same way.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  // Layout resource ids handled by this mapper
  private static final int LAYOUT_ACTIVITYUSERMANUAL = 2131427360;
  /**
   * Every value here is used as a case label in getDataBinder and returned from getLayoutId; case
   * labels must be compile-time constants, so these have to stay static final with literal
   * initializers, and no two may share a value or the switch would not compile.
   */
  private static final int LAYOUT_ACTIVITYWEBHELP = 2131427362;
  private static final int LAYOUT_ACTIVITYWEBVIEWMOBILE = 2131427363;
  private static final int LAYOUT_ADDFAVORITEITEMMOBILE = 2131427364;
  private static final int LAYOUT_ALERTCONTAINERMOBILE = 2131427366;
  private static final int LAYOUT_ALERTPANELCONTAINEREXPERTMOBILE = 2131427370;
  private static final int LAYOUT_ALERTPANELCONTAINERNAVMOBILE = 2131427371;
  private static final int LAYOUT_ALERTPANELEXPERTMOBILE = 2131427372;
  private static final int LAYOUT_ALERTPANELMOBILE = 2131427373;
  private static final int LAYOUT_ALERTPANELSOUNDCONTROLLERMOBILE = 2131427374;
  private static final int LAYOUT_ALERTTHUMBNAILMOBILE = 2131427376;
  private static final int LAYOUT_ALERTTHUMBNAILPANELMOBILE = 2131427377;
  private static final int LAYOUT_AUTOACCEPTBUTTONBAR = 2131427380;
  private static final int LAYOUT_BATTERY = 2131427382;
  private static final int LAYOUT_BLOCKINGMESSAGE = 2131427384;
  private static final int LAYOUT_CALLITEM = 2131427385;
  private static final int LAYOUT_DIALOGMOBILE = 2131427416;
  private static final int LAYOUT_EDITFAVORITEMOBILE = 2131427417;
  /**
   * Two separate ids whose tags differ only by the _mobile suffix: this one builds
   * FavoriteDestinationPage bindings from the frontend.databinding package, the next builds the
   * FavoriteDestinationPageMobile classes, and getLayoutId keeps them apart by exact string match.
   */
  private static final int LAYOUT_FAVORITEDESTINATIONPAGE = 2131427419;
  private static final int LAYOUT_FAVORITEDESTINATIONPAGEMOBILE = 2131427420;
  private static final int LAYOUT_FAVORITEITEMMOBILE = 2131427421;
  private static final int LAYOUT_FAVORITESHORTCUTMOBILE = 2131427422;
  private static final int LAYOUT_FRAGMENTHSPDELAYPREFERENCEMOBILE = 2131427425;
  private static final int LAYOUT_FREEMIUMEXPIRED = 2131427429;
  private static final int LAYOUT_GUIDANCEBARMOBILE = 2131427431;
  /**
   * The case for this id accepts the tag "layout/lane_assist_mobile_0" and constructs
   * ValtaRexMobileBinding, so trace this layout by its tag string rather than by matching the
   * constant name to a class name.
   */
  private static final int LAYOUT_LANEASSISTMOBILE = 2131427506;
  private static final int LAYOUT_LOADINGVIEW = 2131427507;
  private static final int LAYOUT_LOWBATTERYVIEW = 2131427509;
  private static final int LAYOUT_MAINALERTCONFIRMATIONPANELMOBILE = 2131427511;
  /**
   * This id and the four after it match main_alert_declaration tags but construct classes named
   * MainDrasaTro..., for example LAYOUT_MAINALERTDECLARATIONMOBILE builds
   * MainDrasaTroMobileBinding.
   */
  private static final int LAYOUT_MAINALERTDECLARATIONCONFIRMATIONITEMMOBILE = 2131427512;
  private static final int LAYOUT_MAINALERTDECLARATIONCONFIRMATIONMOBILE = 2131427513;
  private static final int LAYOUT_MAINALERTDECLARATIONITEMMOBILE = 2131427514;
  private static final int LAYOUT_MAINALERTDECLARATIONMOBILE = 2131427515;
  private static final int LAYOUT_MAINALERTDECLARATIONPAGEITEMMOBILE = 2131427516;
  private static final int LAYOUT_MAINCONTAINERMOBILE = 2131427517;
  private static final int LAYOUT_MAINDECLARATIONMOBILE = 2131427518;
  private static final int LAYOUT_MAINEXPERTCOMPASSMOBILE = 2131427519;
  private static final int LAYOUT_MAINEXPERTCONTROLSMOBILE = 2131427520;
  /**
   * Its case matches the main_expert_page_mobile tags and constructs MainGalbeRoMobileBindingImpl
   * or its landscape counterpart.
   */
  private static final int LAYOUT_MAINEXPERTPAGEMOBILE = 2131427521;
  private static final int LAYOUT_MAINEXPERTROADMOBILE = 2131427522;
  private static final int LAYOUT_MAINEXPERTSCOUTINFOMOBILE = 2131427523;
  private static final int LAYOUT_MAINEXPERTSPEEDPANELMOBILE = 2131427524;
  private static final int LAYOUT_MAINMAPPAGEMOBILE = 2131427525;
  private static final int LAYOUT_MAINNAVFORECASTMOBILE = 2131427526;
  private static final int LAYOUT_MAINNAVSCOUTINFOMOBILE = 2131427527;
  private static final int LAYOUT_MAINNAVSPEEDPANELMOBILE = 2131427528;
  private static final int LAYOUT_MAINREROUTESUGGESTIONPANELMOBILE = 2131427529;
  private static final int LAYOUT_MAINSETTINGSPAGEMOBILE = 2131427530;
  private static final int LAYOUT_MAPCONTROLVIEW = 2131427531;
  private static final int LAYOUT_MENUITEMMOBILE = 2131427532;
  private static final int LAYOUT_MENUSTATUSBARVIEW = 2131427533;
  private static final int LAYOUT_MENUVIEWMOBILE = 2131427534;
  private static final int LAYOUT_MENUVOLUMEMOBILE = 2131427535;
  private static final int LAYOUT_MYACCOUNTVIEWMOBILE = 2131427545;
  private static final int LAYOUT_NAVETAMOBILE = 2131427548;
  private static final int LAYOUT_NAVINSTRUCTIONMOBILE = 2131427549;
  private static final int LAYOUT_OFFLINEMAPDOWNLOADMAPPACKAGEMOBILE = 2131427567;
  private static final int LAYOUT_OFFLINEMAPDOWNLOADMEMORYANDUPDATEITEMMOBILE = 2131427568;
  private static final int LAYOUT_OFFLINEMAPDOWNLOADPAGEMOBILE = 2131427569;
  private static final int LAYOUT_PROFILINFORMATION = 2131427594;
  private static final int LAYOUT_QUICKBARMOBILE = 2131427597;
  private static final int LAYOUT_RECAPFAVORITEACTIVITY = 2131427598;
  /**
   * This id and the next two are matched against tags starting with jalvenor_, for example
   * getLayoutId maps "layout/jalvenor_button_bar_0" to LAYOUT_ROADBOOKBUTTONBAR.
   */
  private static final int LAYOUT_ROADBOOKBUTTONBAR = 2131427599;
  private static final int LAYOUT_ROADBOOKINSTRUCTIONITEMMOBILE = 2131427600;
  private static final int LAYOUT_ROADBOOKVIEWMOBILE = 2131427601;
  private static final int LAYOUT_ROUTEDETAILINFOMOBILE = 2131427602;
  private static final int LAYOUT_ROUTEDETAILLISTITEMMOBILE = 2131427603;
  private static final int LAYOUT_ROUTEDETAILOPTIONIMAGEVIEWMOBILE = 2131427604;
  private static final int LAYOUT_ROUTEDETAILOPTIONSMOBILE = 2131427605;
  private static final int LAYOUT_ROUTEDETAILPAGEMOBILE = 2131427606;
  private static final int LAYOUT_ROUTEDETAILPINMOBILE = 2131427607;
  private static final int LAYOUT_SEARCHBARMOBILE = 2131427609;
  private static final int LAYOUT_SEARCHITEMMOBILE = 2131427610;
  private static final int LAYOUT_SEARCHPAGEHISTORYHEADERMOBILE = 2131427611;
  private static final int LAYOUT_SEARCHPAGEMOBILE = 2131427612;
  private static final int LAYOUT_SEARCHSUGGESTIONITEMMOBILE = 2131427613;
  private static final int LAYOUT_SETTINGITEMMOBILE = 2131427618;
  private static final int LAYOUT_SETTINGSFRAGMENTMOBILE = 2131427619;
  private static final int LAYOUT_SETTINGSLISTFRAGMENTMOBILE = 2131427620;
  /**
   * SIMPLERESTOPBAR, SIMPLESTRINGTOPBAR and SKINNEDAUTOACCEPTBUTTONBAR each bind one class from
   * the frontend.databinding package, while SIMPLESTRINGTOPBARMOBILE has portrait and landscape
   * bindings; only the _mobile suffix in the tag separates the string pair.
   */
  private static final int LAYOUT_SIMPLERESTOPBAR = 2131427622;
  private static final int LAYOUT_SIMPLESTRINGTOPBAR = 2131427623;
  private static final int LAYOUT_SIMPLESTRINGTOPBARMOBILE = 2131427624;
  private static final int LAYOUT_SKINNEDAUTOACCEPTBUTTONBAR = 2131427625;
  private static final int LAYOUT_SKINNEDAUTOACCEPTBUTTONBARMOBILE = 2131427626;
  private static final int LAYOUT_SOSVIEW = 2131427628;
  private static final int LAYOUT_STARTUPSECURITYMESSAGEALCOHOL = 2131427629;
  private static final int LAYOUT_STARTUPSECURITYMESSAGECHECKTIRES = 2131427630;
  private static final int LAYOUT_STARTUPSECURITYMESSAGECOFFEEBREAK = 2131427631;
  private static final int LAYOUT_STARTUPSECURITYMESSAGEDAILYDRIVE = 2131427632;
  private static final int LAYOUT_STARTUPSECURITYMESSAGEFREEMIUM = 2131427633;
  private static final int LAYOUT_STARTUPSECURITYMESSAGESAFETYDISTANCE = 2131427634;
  private static final int LAYOUT_STARTUPSECURITYMESSAGESEATBELT = 2131427635;
  private static final int LAYOUT_STARTUPSECURITYMESSAGETECHNICALCHECK = 2131427636;
  private static final int LAYOUT_TOPPANELMOBILE = 2131427641;

  /**
   * Does no work, since every lookup below reads static constants and the view passed in, not
   * fields of this object.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Chooses the binding for one root view: the switch picks the layout by id, then the view's tag
   * picks between the portrait class and the landscape Land class, and the chosen class is
   * constructed with bindingComponent and view and returned. For example, LAYOUT_CALLITEM with tag
   * "layout-land/call_item_0" yields CallItemBindingLandImpl, and with "layout/call_item_0" yields
   * CallItemBindingImpl. Nothing is stored, so each call builds a new binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An id with no case here, such as 0 from getLayoutId for an unknown tag, skips every case and
    // reaches the final return null without touching the view.
    switch(layoutId) {
      // Single-variant layout: only the plain tag builds ActivityUserManualBinding; a tag such as
      // "layout-land/activity_user_manual_0" is not accepted and ends in the
      // IllegalArgumentException.
      case  LAYOUT_ACTIVITYUSERMANUAL: {
        // The tag is read inside each case rather than before the switch, so an unmatched id never
        // calls getTag, and a null view only fails once a case has been entered.
        Object tag = view.getTag();
        // Reported apart from a wrong tag: without this guard equals(null) would be false for
        // every literal and the call would end in the IllegalArgumentException below with
        // "Received: null".
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // The literal is the receiver of equals, so the Object tag is never dereferenced; a tag
        // that is not a String, or a String differing in any character or in case, fails the
        // match.
        if ("layout/activity_user_manual_0".equals(tag)) {
          // bindingComponent and view go to the constructor as given; the result is returned
          // directly with no caching, so a second call on the same view builds a second instance.
          return new ActivityUserManualBinding(bindingComponent, view);
        }
        // Concatenation renders the tag through String.valueOf, so a non-String tag shows its
        // toString text; each case ends in a return or throw, so control never falls through into
        // the next case.
        throw new IllegalArgumentException("The tag for activity_user_manual is invalid. Received: " + tag);
      }
      // Braces around each case give every case its own scope for the local named tag; without
      // them the repeated declaration of tag would not compile.
      case  LAYOUT_ACTIVITYWEBHELP: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_webhelp_0".equals(tag)) {
          return new ActivityWebhelpBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_webhelp is invalid. Received: " + tag);
      }
      // Single variant again; unlike most Mobile layouts its class, ActivityWebviewMobileBinding,
      // has no Impl suffix and is constructed directly, and a landscape tag is rejected.
      case  LAYOUT_ACTIVITYWEBVIEWMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_webview_mobile_0".equals(tag)) {
          return new ActivityWebviewMobileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview_mobile is invalid. Received: " + tag);
      }
      // Two variants, plain tag checked first; because the two strings are distinct at most one
      // equals the tag, so the order of checks does not change which class is built.
      case  LAYOUT_ADDFAVORITEITEMMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/add_favorite_item_mobile_0".equals(tag)) {
          return new AddFavoriteItemMobileBindingImpl(bindingComponent, view);
        }
        if ("layout-land/add_favorite_item_mobile_0".equals(tag)) {
          return new AddFavoriteItemMobileBindingLandImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for add_favorite_item_mobile is invalid. Received: " + tag);
      }
      // Two variants with the landscape tag tested first; "layout/alert_container_mobile_0"
      // reaches the second check and builds AlertContainerMobileBindingImpl, while
      // "layout/alert_panel_mobile_0" sent with this id matches neither and throws.
      case  LAYOUT_ALERTCONTAINERMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout-land/alert_container_mobile_0".equals(tag)) {
          return new AlertContainerMobileBindingLandImpl(bindingComponent, view);
        }
        if ("layout/alert_container_mobile_0".equals(tag)) {
          return new AlertContainerMobileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for alert_container_mobile is invalid. Received: " + tag);
      }
      // Landscape tested first; the tags end in _expert_mobile_0 and must not be confused with the
      // nav container in the next case, whose tags end in _nav_mobile_0 and map to a different id.
      case  LAYOUT_ALERTPANELCONTAINEREXPERTMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout-land/alert_panel_container_expert_mobile_0".equals(tag)) {
          return new AlertPanelContainerExpertMobileBindingLandImpl(bindingComponent, view);
        }
        if ("layout/alert_panel_container_expert_mobile_0".equals(tag)) {
          return new AlertPanelContainerExpertMobileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for alert_panel_container_expert_mobile is invalid. Received: " + tag);
      }
      // Plain tag first, landscape second; AlertPanelContainerNavMobileBindingLandImpl is built
      // only for the exact "layout-land/alert_panel_container_nav_mobile_0" string.
      case  LAYOUT_ALERTPANELCONTAINERNAVMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/alert_panel_container_nav_mobile_0".equals(tag)) {
          return new AlertPanelContainerNavMobileBindingImpl(bindingComponent, view);
        }
        if ("layout-land/alert_panel_container_nav_mobile_0".equals(tag)) {
          return new AlertPanelContainerNavMobileBindingLandImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for alert_panel_container_nav_mobile is invalid. Received: " + tag);
      }
      // Single variant: AlertPanelExpertMobileBinding for the plain tag only; getLayoutId also has
      // no landscape entry for alert_panel_expert_mobile, so such a tag yields 0 there and would
      // throw here.
      case  LAYOUT_ALERTPANELEXPERTMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/alert_panel_expert_mobile_0".equals(tag)) {
          return new AlertPanelExpertMobileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for alert_panel_expert_mobile is invalid. Received: " + tag);
      }
      // Two variants, plain first; this id covers alert_panel_mobile only, so a tag from the
      // expert or sound-controller panels passed with it throws IllegalArgumentException.
      case  LAYOUT_ALERTPANELMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/alert_panel_mobile_0".equals(tag)) {
          return new AlertPanelMobileBindingImpl(bindingComponent, view);
        }
        if ("layout-land/alert_panel_mobile_0".equals(tag)) {
          return new AlertPanelMobileBindingLandImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for alert_panel_mobile is invalid. Received: " + tag);
      }
      // Landscape first, then plain; both tags end in alert_panel_sound_controller_mobile_0 and
      // build the matching SoundController binding.
      case  LAYOUT_ALERTPANELSOUNDCONTROLLERMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout-land/alert_panel_sound_controller_mobile_0".equals(tag)) {
          return new AlertPanelSoundControllerMobileBindingLandImpl(bindingComponent, view);
        }
        if ("layout/alert_panel_sound_controller_mobile_0".equals(tag)) {
          return new AlertPanelSoundControllerMobileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for alert_panel_sound_controller_mobile is invalid. Received: " + tag);
      }
      // Thumbnail item, landscape first; the thumbnail panel in the next case has its own id and
      // its own tags containing _panel_, so the two never share a match.
      case  LAYOUT_ALERTTHUMBNAILMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout-land/alert_thumbnail_mobile_0".equals(tag)) {
          return new AlertThumbnailMobileBindingLandImpl(bindingComponent, view);
        }
        if ("layout/alert_thumbnail_mobile_0".equals(tag)) {
          return new AlertThumbnailMobileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for alert_thumbnail_mobile is invalid. Received: " + tag);
      }
      // Plain tag first; "layout-land/alert_thumbnail_panel_mobile_0" builds
      // AlertThumbnailPanelMobileBindingLandImpl.
      case  LAYOUT_ALERTTHUMBNAILPANELMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/alert_thumbnail_panel_mobile_0".equals(tag)) {
          return new AlertThumbnailPanelMobileBindingImpl(bindingComponent, view);
        }
        if ("layout-land/alert_thumbnail_panel_mobile_0".equals(tag)) {
          return new AlertThumbnailPanelMobileBindingLandImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for alert_thumbnail_panel_mobile is invalid. Received: " + tag);
      }
      // Single variant from the frontend.databinding package; autoaccept_button_bar is spelled
      // without underscores inside "autoaccept", unlike the skinned_auto_accept tags, so the
      // strings must be copied exactly.
      case  LAYOUT_AUTOACCEPTBUTTONBAR: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/autoaccept_button_bar_0".equals(tag)) {
          return new AutoacceptButtonBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for autoaccept_button_bar is invalid. Received: " + tag);
      }
      // Two variants from the frontend.databinding package, landscape first;
      // "layout-land/battery_0" gives BatteryBindingLandImpl, "layout/battery_0" gives
      // BatteryBindingImpl.
      case  LAYOUT_BATTERY: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout-land/battery_0".equals(tag)) {
          return new BatteryBindingLandImpl(bindingComponent, view);
        }
        if ("layout/battery_0".equals(tag)) {
          return new BatteryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for battery is invalid. Received: " + tag);
      }
      // Frontend blocking message, landscape first; any other string, including a tag with a
      // different numeric suffix such as "_1", throws.
      case  LAYOUT_BLOCKINGMESSAGE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout-land/blocking_message_0".equals(tag)) {
          return new BlockingMessageBindingLandImpl(bindingComponent, view);
        }
        if ("layout/blocking_message_0".equals(tag)) {
          return new BlockingMessageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for blocking_message is invalid. Received: " + tag);
      }
      // Landscape first; call_item has no _mobile suffix in its tag or class names, unlike most
      // neighbouring layouts, so a "layout/call_item_mobile_0" tag would not match.
      case  LAYOUT_CALLITEM: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout-land/call_item_0".equals(tag)) {
          return new CallItemBindingLandImpl(bindingComponent, view);
        }
        if ("layout/call_item_0".equals(tag)) {
          return new CallItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for call_item is invalid. Received: " + tag);
      }
      // Landscape tag tested first, plain second; both build a DialogMobile binding that receives
      // the same bindingComponent and view.
      case  LAYOUT_DIALOGMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout-land/dialog_mobile_0".equals(tag)) {
          return new DialogMobileBindingLandImpl(bindingComponent, view);
        }
        if ("layout/dialog_mobile_0".equals(tag)) {
          return new DialogMobileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_mobile is invalid. Received: " + tag);
      }
      // Landscape first; this id is separate from add_favorite_item_mobile, and a tag from that
      // layout passed with this id throws.
      case  LAYOUT_EDITFAVORITEMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout-land/edit_favorite_mobile_0".equals(tag)) {
          return new EditFavoriteMobileBindingLandImpl(bindingComponent, view);
        }
        if ("layout/edit_favorite_mobile_0".equals(tag)) {
          return new EditFavoriteMobileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for edit_favorite_mobile is invalid. Received: " + tag);
      }
      // Frontend variant of the favourite destination page, landscape first; the _mobile tags
      // belong to the next case and are rejected here.
      case  LAYOUT_FAVORITEDESTINATIONPAGE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout-land/favorite_destination_page_0".equals(tag)) {
          return new FavoriteDestinationPageBindingLandImpl(bindingComponent, view);
        }
        if ("layout/favorite_destination_page_0".equals(tag)) {
          return new FavoriteDestinationPageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for favorite_destination_page is invalid. Received: " + tag);
      }
      // Mobile variant, landscape first; "layout/favorite_destination_page_mobile_0" builds
      // FavoriteDestinationPageMobileBindingImpl.
      case  LAYOUT_FAVORITEDESTINATIONPAGEMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout-land/favorite_destination_page_mobile_0".equals(tag)) {
          return new FavoriteDestinationPageMobileBindingLandImpl(bindingComponent, view);
        }
        if ("layout/favorite_destination_page_mobile_0".equals(tag)) {
          return new FavoriteDestinationPageMobileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for favorite_destination_page_mobile is invalid. Received: " + tag);
      }
      // Landscape first; item-level binding for favorite_item_mobile, distinct from
      // add_favorite_item_mobile and favorite_shortcut_mobile by exact tag.
      case  LAYOUT_FAVORITEITEMMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout-land/favorite_item_mobile_0".equals(tag)) {
          return new FavoriteItemMobileBindingLandImpl(bindingComponent, view);
        }
        if ("layout/favorite_item_mobile_0".equals(tag)) {
          return new FavoriteItemMobileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for favorite_item_mobile is invalid. Received: " + tag);
      }
      // Landscape first, then plain; both favorite_shortcut_mobile tags build the corresponding
      // FavoriteShortcut binding.
      case  LAYOUT_FAVORITESHORTCUTMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout-land/favorite_shortcut_mobile_0".equals(tag)) {
          return new FavoriteShortcutMobileBindingLandImpl(bindingComponent, view);
        }
        if ("layout/favorite_shortcut_mobile_0".equals(tag)) {
          return new FavoriteShortcutMobileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for favorite_shortcut_mobile is invalid. Received: " + tag);
      }
      // Landscape first; HspDelayPreference is matched on fragment_hsp_delay_preference_mobile
      // tags only.
      case  LAYOUT_FRAGMENTHSPDELAYPREFERENCEMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout-land/fragment_hsp_delay_preference_mobile_0".equals(tag)) {
          return new FragmentHspDelayPreferenceMobileBindingLandImpl(bindingComponent, view);
        }
        if ("layout/fragment_hsp_delay_preference_mobile_0".equals(tag)) {
          return new FragmentHspDelayPreferenceMobileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hsp_delay_preference_mobile is invalid. Received: " + tag);
      }
      // Single variant from the frontend.databinding package; a landscape tag is rejected here and
      // getLayoutId has no entry for it either.
      case  LAYOUT_FREEMIUMEXPIRED: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/freemium_expired_0".equals(tag)) {
          return new FreemiumExpiredBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for freemium_expired is invalid. Received: " + tag);
      }
      // Plain tag first, landscape second; either yields a GuidanceBarMobile binding for the same
      // view.
      case  LAYOUT_GUIDANCEBARMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/guidance_bar_mobile_0".equals(tag)) {
          return new GuidanceBarMobileBindingImpl(bindingComponent, view);
        }
        if ("layout-land/guidance_bar_mobile_0".equals(tag)) {
          return new GuidanceBarMobileBindingLandImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for guidance_bar_mobile is invalid. Received: " + tag);
      }
      // Single variant: the plain lane_assist_mobile tag yields ValtaRexMobileBinding, a landscape
      // tag throws.
      case  LAYOUT_LANEASSISTMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/lane_assist_mobile_0".equals(tag)) {
          return new ValtaRexMobileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lane_assist_mobile is invalid. Received: " + tag);
      }
      // Frontend single variant; the tag string is loading_view, with no _mobile suffix.
      case  LAYOUT_LOADINGVIEW: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/loading_view_0".equals(tag)) {
          return new LoadingViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for loading_view is invalid. Received: " + tag);
      }
      // Frontend layout with both variants, plain first; "layout-land/low_battery_view_0" gives
      // LowBatteryViewBindingLandImpl.
      case  LAYOUT_LOWBATTERYVIEW: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/low_battery_view_0".equals(tag)) {
          return new LowBatteryViewBindingImpl(bindingComponent, view);
        }
        if ("layout-land/low_battery_view_0".equals(tag)) {
          return new LowBatteryViewBindingLandImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for low_battery_view is invalid. Received: " + tag);
      }
      // Plain first; this confirmation panel is matched on main_alert_confirmation_panel_mobile
      // tags, which differ from the main_alert_declaration_confirmation tags of the next cases.
      case  LAYOUT_MAINALERTCONFIRMATIONPANELMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/main_alert_confirmation_panel_mobile_0".equals(tag)) {
          return new MainAlertConfirmationPanelMobileBindingImpl(bindingComponent, view);
        }
        if ("layout-land/main_alert_confirmation_panel_mobile_0".equals(tag)) {
          return new MainAlertConfirmationPanelMobileBindingLandImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for main_alert_confirmation_panel_mobile is invalid. Received: " + tag);
      }
      // Landscape first; tags for the declaration confirmation item build
      // MainDrasaTroConfirmationItem bindings.
      case  LAYOUT_MAINALERTDECLARATIONCONFIRMATIONITEMMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout-land/main_alert_declaration_confirmation_item_mobile_0".equals(tag)) {
          return new MainDrasaTroConfirmationItemMobileBindingLandImpl(bindingComponent, view);
        }
        if ("layout/main_alert_declaration_confirmation_item_mobile_0".equals(tag)) {
          return new MainDrasaTroConfirmationItemMobileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for main_alert_declaration_confirmation_item_mobile is invalid. Received: " + tag);
      }
      // Landscape first; the tag lacks _item, which is all that separates it from the previous
      // case, so both strings must match exactly.
      case  LAYOUT_MAINALERTDECLARATIONCONFIRMATIONMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout-land/main_alert_declaration_confirmation_mobile_0".equals(tag)) {
          return new MainDrasaTroConfirmationMobileBindingLandImpl(bindingComponent, view);
        }
        if ("layout/main_alert_declaration_confirmation_mobile_0".equals(tag)) {
          return new MainDrasaTroConfirmationMobileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for main_alert_declaration_confirmation_mobile is invalid. Received: " + tag);
      }
      // Landscape first; main_alert_declaration_item_mobile tags build MainDrasaTroItem bindings.
      case  LAYOUT_MAINALERTDECLARATIONITEMMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout-land/main_alert_declaration_item_mobile_0".equals(tag)) {
          return new MainDrasaTroItemMobileBindingLandImpl(bindingComponent, view);
        }
        if ("layout/main_alert_declaration_item_mobile_0".equals(tag)) {
          return new MainDrasaTroItemMobileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for main_alert_declaration_item_mobile is invalid. Received: " + tag);
      }
      // Single variant: MainDrasaTroMobileBinding for the plain tag; a landscape tag throws.
      case  LAYOUT_MAINALERTDECLARATIONMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/main_alert_declaration_mobile_0".equals(tag)) {
          return new MainDrasaTroMobileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for main_alert_declaration_mobile is invalid. Received: " + tag);
      }
      // Plain first; the page_item tags build MainDrasaTroPageItem bindings and are not confused
      // with the item tags of the earlier case because equality is exact.
      case  LAYOUT_MAINALERTDECLARATIONPAGEITEMMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/main_alert_declaration_page_item_mobile_0".equals(tag)) {
          return new MainDrasaTroPageItemMobileBindingImpl(bindingComponent, view);
        }
        if ("layout-land/main_alert_declaration_page_item_mobile_0".equals(tag)) {
          return new MainDrasaTroPageItemMobileBindingLandImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for main_alert_declaration_page_item_mobile is invalid. Received: " + tag);
      }
      // Plain first, landscape second, both building MainContainerMobile bindings.
      case  LAYOUT_MAINCONTAINERMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/main_container_mobile_0".equals(tag)) {
          return new MainContainerMobileBindingImpl(bindingComponent, view);
        }
        if ("layout-land/main_container_mobile_0".equals(tag)) {
          return new MainContainerMobileBindingLandImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for main_container_mobile is invalid. Received: " + tag);
      }
      // Single variant: MainDeclarationMobileBinding for the plain tag; main_declaration_mobile is
      // a separate id from the main_alert_declaration group above.
      case  LAYOUT_MAINDECLARATIONMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/main_declaration_mobile_0".equals(tag)) {
          return new MainDeclarationMobileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for main_declaration_mobile is invalid. Received: " + tag);
      }
      // Plain first; compass tags build MainExpertCompassMobile bindings.
      case  LAYOUT_MAINEXPERTCOMPASSMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/main_expert_compass_mobile_0".equals(tag)) {
          return new MainExpertCompassMobileBindingImpl(bindingComponent, view);
        }
        if ("layout-land/main_expert_compass_mobile_0".equals(tag)) {
          return new MainExpertCompassMobileBindingLandImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for main_expert_compass_mobile is invalid. Received: " + tag);
      }
      // Single variant; MainExpertControlsMobileBinding is built without an Impl class, and a
      // landscape tag throws.
      case  LAYOUT_MAINEXPERTCONTROLSMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/main_expert_controls_mobile_0".equals(tag)) {
          return new MainExpertControlsMobileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for main_expert_controls_mobile is invalid. Received: " + tag);
      }
      // Plain tag first; either tag for main_expert_page_mobile builds a MainGalbeRo binding.
      case  LAYOUT_MAINEXPERTPAGEMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/main_expert_page_mobile_0".equals(tag)) {
          return new MainGalbeRoMobileBindingImpl(bindingComponent, view);
        }
        if ("layout-land/main_expert_page_mobile_0".equals(tag)) {
          return new MainGalbeRoMobileBindingLandImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for main_expert_page_mobile is invalid. Received: " + tag);
      }
      // Landscape first, then plain, both for main_expert_road_mobile.
      case  LAYOUT_MAINEXPERTROADMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout-land/main_expert_road_mobile_0".equals(tag)) {
          return new MainExpertRoadMobileBindingLandImpl(bindingComponent, view);
        }
        if ("layout/main_expert_road_mobile_0".equals(tag)) {
          return new MainExpertRoadMobileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for main_expert_road_mobile is invalid. Received: " + tag);
      }
      // Landscape first; expert scout info is a separate id from nav scout info further down,
      // whose tags start with main_nav_.
      case  LAYOUT_MAINEXPERTSCOUTINFOMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout-land/main_expert_scout_info_mobile_0".equals(tag)) {
          return new MainExpertScoutInfoMobileBindingLandImpl(bindingComponent, view);
        }
        if ("layout/main_expert_scout_info_mobile_0".equals(tag)) {
          return new MainExpertScoutInfoMobileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for main_expert_scout_info_mobile is invalid. Received: " + tag);
      }
      // Landscape first; expert speed panel, separate from the nav speed panel case by the
      // main_expert_ prefix.
      case  LAYOUT_MAINEXPERTSPEEDPANELMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout-land/main_expert_speed_panel_mobile_0".equals(tag)) {
          return new MainExpertSpeedPanelMobileBindingLandImpl(bindingComponent, view);
        }
        if ("layout/main_expert_speed_panel_mobile_0".equals(tag)) {
          return new MainExpertSpeedPanelMobileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for main_expert_speed_panel_mobile is invalid. Received: " + tag);
      }
      // Plain first; main_map_page_mobile tags build MainMapPageMobile bindings.
      case  LAYOUT_MAINMAPPAGEMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/main_map_page_mobile_0".equals(tag)) {
          return new MainMapPageMobileBindingImpl(bindingComponent, view);
        }
        if ("layout-land/main_map_page_mobile_0".equals(tag)) {
          return new MainMapPageMobileBindingLandImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for main_map_page_mobile is invalid. Received: " + tag);
      }
      // Plain first, then landscape, for main_nav_forecast_mobile.
      case  LAYOUT_MAINNAVFORECASTMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/main_nav_forecast_mobile_0".equals(tag)) {
          return new MainNavForecastMobileBindingImpl(bindingComponent, view);
        }
        if ("layout-land/main_nav_forecast_mobile_0".equals(tag)) {
          return new MainNavForecastMobileBindingLandImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for main_nav_forecast_mobile is invalid. Received: " + tag);
      }
      // Landscape first; "layout/main_nav_scout_info_mobile_0" reaches the second check and builds
      // MainNavScoutInfoMobileBindingImpl.
      case  LAYOUT_MAINNAVSCOUTINFOMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout-land/main_nav_scout_info_mobile_0".equals(tag)) {
          return new MainNavScoutInfoMobileBindingLandImpl(bindingComponent, view);
        }
        if ("layout/main_nav_scout_info_mobile_0".equals(tag)) {
          return new MainNavScoutInfoMobileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for main_nav_scout_info_mobile is invalid. Received: " + tag);
      }
      // Plain first; main_nav_speed_panel_mobile tags only.
      case  LAYOUT_MAINNAVSPEEDPANELMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/main_nav_speed_panel_mobile_0".equals(tag)) {
          return new MainNavSpeedPanelMobileBindingImpl(bindingComponent, view);
        }
        if ("layout-land/main_nav_speed_panel_mobile_0".equals(tag)) {
          return new MainNavSpeedPanelMobileBindingLandImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for main_nav_speed_panel_mobile is invalid. Received: " + tag);
      }
      // Landscape first, then plain, for the reroute suggestion panel.
      case  LAYOUT_MAINREROUTESUGGESTIONPANELMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout-land/main_reroute_suggestion_panel_mobile_0".equals(tag)) {
          return new MainRerouteSuggestionPanelMobileBindingLandImpl(bindingComponent, view);
        }
        if ("layout/main_reroute_suggestion_panel_mobile_0".equals(tag)) {
          return new MainRerouteSuggestionPanelMobileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for main_reroute_suggestion_panel_mobile is invalid. Received: " + tag);
      }
      // Landscape first; main_settings_page_mobile is a separate id from settings_fragment_mobile
      // and settings_list_fragment_mobile.
      case  LAYOUT_MAINSETTINGSPAGEMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout-land/main_settings_page_mobile_0".equals(tag)) {
          return new MainSettingsPageMobileBindingLandImpl(bindingComponent, view);
        }
        if ("layout/main_settings_page_mobile_0".equals(tag)) {
          return new MainSettingsPageMobileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for main_settings_page_mobile is invalid. Received: " + tag);
      }
      // Frontend single variant; the plain map_control_view tag builds MapControlViewBinding.
      case  LAYOUT_MAPCONTROLVIEW: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/map_control_view_0".equals(tag)) {
          return new MapControlViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for map_control_view is invalid. Received: " + tag);
      }
      // Plain first; menu_item_mobile tags build MenuItemMobile bindings.
      case  LAYOUT_MENUITEMMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/menu_item_mobile_0".equals(tag)) {
          return new MenuItemMobileBindingImpl(bindingComponent, view);
        }
        if ("layout-land/menu_item_mobile_0".equals(tag)) {
          return new MenuItemMobileBindingLandImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for menu_item_mobile is invalid. Received: " + tag);
      }
      // Frontend single variant for menu_status_bar_view.
      case  LAYOUT_MENUSTATUSBARVIEW: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/menu_status_bar_view_0".equals(tag)) {
          return new MenuStatusBarViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for menu_status_bar_view is invalid. Received: " + tag);
      }
      // Plain first, then landscape, for menu_view_mobile.
      case  LAYOUT_MENUVIEWMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/menu_view_mobile_0".equals(tag)) {
          return new MenuViewMobileBindingImpl(bindingComponent, view);
        }
        if ("layout-land/menu_view_mobile_0".equals(tag)) {
          return new MenuViewMobileBindingLandImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for menu_view_mobile is invalid. Received: " + tag);
      }
      // Landscape first, then plain, for menu_volume_mobile.
      case  LAYOUT_MENUVOLUMEMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout-land/menu_volume_mobile_0".equals(tag)) {
          return new MenuVolumeMobileBindingLandImpl(bindingComponent, view);
        }
        if ("layout/menu_volume_mobile_0".equals(tag)) {
          return new MenuVolumeMobileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for menu_volume_mobile is invalid. Received: " + tag);
      }
      // Plain first; my_account_view_mobile tags build MyAccountViewMobile bindings.
      case  LAYOUT_MYACCOUNTVIEWMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/my_account_view_mobile_0".equals(tag)) {
          return new MyAccountViewMobileBindingImpl(bindingComponent, view);
        }
        if ("layout-land/my_account_view_mobile_0".equals(tag)) {
          return new MyAccountViewMobileBindingLandImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for my_account_view_mobile is invalid. Received: " + tag);
      }
      // Landscape first; nav_eta_mobile tags build NavEtaMobile bindings.
      case  LAYOUT_NAVETAMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout-land/nav_eta_mobile_0".equals(tag)) {
          return new NavEtaMobileBindingLandImpl(bindingComponent, view);
        }
        if ("layout/nav_eta_mobile_0".equals(tag)) {
          return new NavEtaMobileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for nav_eta_mobile is invalid. Received: " + tag);
      }
      // Plain first; nav_instruction_mobile tags only, separate from the jalvenor instruction item
      // below.
      case  LAYOUT_NAVINSTRUCTIONMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/nav_instruction_mobile_0".equals(tag)) {
          return new NavInstructionMobileBindingImpl(bindingComponent, view);
        }
        if ("layout-land/nav_instruction_mobile_0".equals(tag)) {
          return new NavInstructionMobileBindingLandImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for nav_instruction_mobile is invalid. Received: " + tag);
      }
      // Plain first; offline map package rows, separate from the memory-and-update item in the
      // next case.
      case  LAYOUT_OFFLINEMAPDOWNLOADMAPPACKAGEMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/offline_map_download_map_package_mobile_0".equals(tag)) {
          return new OfflineMapDownloadMapPackageMobileBindingImpl(bindingComponent, view);
        }
        if ("layout-land/offline_map_download_map_package_mobile_0".equals(tag)) {
          return new OfflineMapDownloadMapPackageMobileBindingLandImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offline_map_download_map_package_mobile is invalid. Received: " + tag);
      }
      // Landscape first; the long tag offline_map_download_memory_and_update_item_mobile has to
      // match character for character.
      case  LAYOUT_OFFLINEMAPDOWNLOADMEMORYANDUPDATEITEMMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout-land/offline_map_download_memory_and_update_item_mobile_0".equals(tag)) {
          return new OfflineMapDownloadMemoryAndUpdateItemMobileBindingLandImpl(bindingComponent, view);
        }
        if ("layout/offline_map_download_memory_and_update_item_mobile_0".equals(tag)) {
          return new OfflineMapDownloadMemoryAndUpdateItemMobileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offline_map_download_memory_and_update_item_mobile is invalid. Received: " + tag);
      }
      // Landscape first, then plain, for the offline map download page.
      case  LAYOUT_OFFLINEMAPDOWNLOADPAGEMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout-land/offline_map_download_page_mobile_0".equals(tag)) {
          return new OfflineMapDownloadPageMobileBindingLandImpl(bindingComponent, view);
        }
        if ("layout/offline_map_download_page_mobile_0".equals(tag)) {
          return new OfflineMapDownloadPageMobileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offline_map_download_page_mobile is invalid. Received: " + tag);
      }
      // Frontend single variant; the tag uses the spelling profil_information, matching
      // ProfilInformationBinding.
      case  LAYOUT_PROFILINFORMATION: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/profil_information_0".equals(tag)) {
          return new ProfilInformationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for profil_information is invalid. Received: " + tag);
      }
      // Plain first, then landscape, for quick_bar_mobile.
      case  LAYOUT_QUICKBARMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/quick_bar_mobile_0".equals(tag)) {
          return new QuickBarMobileBindingImpl(bindingComponent, view);
        }
        if ("layout-land/quick_bar_mobile_0".equals(tag)) {
          return new QuickBarMobileBindingLandImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for quick_bar_mobile is invalid. Received: " + tag);
      }
      // Frontend layout with two variants, plain first; "layout-land/recap_favorite_activity_0"
      // builds RecapFavoriteActivityBindingLandImpl.
      case  LAYOUT_RECAPFAVORITEACTIVITY: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/recap_favorite_activity_0".equals(tag)) {
          return new RecapFavoriteActivityBindingImpl(bindingComponent, view);
        }
        if ("layout-land/recap_favorite_activity_0".equals(tag)) {
          return new RecapFavoriteActivityBindingLandImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for recap_favorite_activity is invalid. Received: " + tag);
      }
      // Single variant, while both jalvenor layouts that follow accept the landscape tag too.
      case  LAYOUT_ROADBOOKBUTTONBAR: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // getLayoutId has no "layout-land/jalvenor_button_bar_0" entry either, so a landscape tag
        // returns 0 there and would throw here.
        if ("layout/jalvenor_button_bar_0".equals(tag)) {
          return new JalvenorButtonBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for jalvenor_button_bar is invalid. Received: " + tag);
      }
      // Landscape first; jalvenor_instruction_item_mobile tags build the
      // JalvenorInstructionItemMobile bindings.
      case  LAYOUT_ROADBOOKINSTRUCTIONITEMMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout-land/jalvenor_instruction_item_mobile_0".equals(tag)) {
          return new JalvenorInstructionItemMobileBindingLandImpl(bindingComponent, view);
        }
        if ("layout/jalvenor_instruction_item_mobile_0".equals(tag)) {
          return new JalvenorInstructionItemMobileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for jalvenor_instruction_item_mobile is invalid. Received: " + tag);
      }
      // Plain first, then landscape, for jalvenor_view_mobile.
      case  LAYOUT_ROADBOOKVIEWMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/jalvenor_view_mobile_0".equals(tag)) {
          return new JalvenorViewMobileBindingImpl(bindingComponent, view);
        }
        if ("layout-land/jalvenor_view_mobile_0".equals(tag)) {
          return new JalvenorViewMobileBindingLandImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for jalvenor_view_mobile is invalid. Received: " + tag);
      }
      // Plain first; route_detail_info_mobile tags build RouteDetailInfoMobile bindings.
      case  LAYOUT_ROUTEDETAILINFOMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/route_detail_info_mobile_0".equals(tag)) {
          return new RouteDetailInfoMobileBindingImpl(bindingComponent, view);
        }
        if ("layout-land/route_detail_info_mobile_0".equals(tag)) {
          return new RouteDetailInfoMobileBindingLandImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for route_detail_info_mobile is invalid. Received: " + tag);
      }
      // Single variant: RouteDetailListItemMobileBinding for the plain tag; a landscape tag
      // throws.
      case  LAYOUT_ROUTEDETAILLISTITEMMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/route_detail_list_item_mobile_0".equals(tag)) {
          return new RouteDetailListItemMobileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for route_detail_list_item_mobile is invalid. Received: " + tag);
      }
      // Landscape first; option image view tags, separate from route_detail_options_mobile by the
      // image_view part.
      case  LAYOUT_ROUTEDETAILOPTIONIMAGEVIEWMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout-land/route_detail_option_image_view_mobile_0".equals(tag)) {
          return new RouteDetailOptionImageViewMobileBindingLandImpl(bindingComponent, view);
        }
        if ("layout/route_detail_option_image_view_mobile_0".equals(tag)) {
          return new RouteDetailOptionImageViewMobileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for route_detail_option_image_view_mobile is invalid. Received: " + tag);
      }
      // Plain first, then landscape, for route_detail_options_mobile.
      case  LAYOUT_ROUTEDETAILOPTIONSMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/route_detail_options_mobile_0".equals(tag)) {
          return new RouteDetailOptionsMobileBindingImpl(bindingComponent, view);
        }
        if ("layout-land/route_detail_options_mobile_0".equals(tag)) {
          return new RouteDetailOptionsMobileBindingLandImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for route_detail_options_mobile is invalid. Received: " + tag);
      }
      // Plain first; the whole route detail page, separate from its info, options and list item
      // parts.
      case  LAYOUT_ROUTEDETAILPAGEMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/route_detail_page_mobile_0".equals(tag)) {
          return new RouteDetailPageMobileBindingImpl(bindingComponent, view);
        }
        if ("layout-land/route_detail_page_mobile_0".equals(tag)) {
          return new RouteDetailPageMobileBindingLandImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for route_detail_page_mobile is invalid. Received: " + tag);
      }
      // Single variant: RouteDetailPinMobileBinding for the plain tag only.
      case  LAYOUT_ROUTEDETAILPINMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/route_detail_pin_mobile_0".equals(tag)) {
          return new RouteDetailPinMobileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for route_detail_pin_mobile is invalid. Received: " + tag);
      }
      // Landscape first, then plain, for search_bar_mobile.
      case  LAYOUT_SEARCHBARMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout-land/search_bar_mobile_0".equals(tag)) {
          return new SearchBarMobileBindingLandImpl(bindingComponent, view);
        }
        if ("layout/search_bar_mobile_0".equals(tag)) {
          return new SearchBarMobileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for search_bar_mobile is invalid. Received: " + tag);
      }
      // Plain first; search_item_mobile, separate from search_suggestion_item_mobile by exact tag.
      case  LAYOUT_SEARCHITEMMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/search_item_mobile_0".equals(tag)) {
          return new SearchItemMobileBindingImpl(bindingComponent, view);
        }
        if ("layout-land/search_item_mobile_0".equals(tag)) {
          return new SearchItemMobileBindingLandImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for search_item_mobile is invalid. Received: " + tag);
      }
      // Single variant: the plain search_page_history_header_mobile tag builds
      // SearchPageHistoryHeaderMobileBinding.
      case  LAYOUT_SEARCHPAGEHISTORYHEADERMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/search_page_history_header_mobile_0".equals(tag)) {
          return new SearchPageHistoryHeaderMobileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for search_page_history_header_mobile is invalid. Received: " + tag);
      }
      // Plain first, then landscape, for search_page_mobile.
      case  LAYOUT_SEARCHPAGEMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/search_page_mobile_0".equals(tag)) {
          return new SearchPageMobileBindingImpl(bindingComponent, view);
        }
        if ("layout-land/search_page_mobile_0".equals(tag)) {
          return new SearchPageMobileBindingLandImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for search_page_mobile is invalid. Received: " + tag);
      }
      // Plain first; suggestion items build SearchSuggestionItemMobile bindings.
      case  LAYOUT_SEARCHSUGGESTIONITEMMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/search_suggestion_item_mobile_0".equals(tag)) {
          return new SearchSuggestionItemMobileBindingImpl(bindingComponent, view);
        }
        if ("layout-land/search_suggestion_item_mobile_0".equals(tag)) {
          return new SearchSuggestionItemMobileBindingLandImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for search_suggestion_item_mobile is invalid. Received: " + tag);
      }
      // Plain first; setting_item_mobile (singular "setting") is matched exactly and differs from
      // the settings_ tags below.
      case  LAYOUT_SETTINGITEMMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/setting_item_mobile_0".equals(tag)) {
          return new SettingItemMobileBindingImpl(bindingComponent, view);
        }
        if ("layout-land/setting_item_mobile_0".equals(tag)) {
          return new SettingItemMobileBindingLandImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for setting_item_mobile is invalid. Received: " + tag);
      }
      // Plain first, then landscape, for settings_fragment_mobile.
      case  LAYOUT_SETTINGSFRAGMENTMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/settings_fragment_mobile_0".equals(tag)) {
          return new SettingsFragmentMobileBindingImpl(bindingComponent, view);
        }
        if ("layout-land/settings_fragment_mobile_0".equals(tag)) {
          return new SettingsFragmentMobileBindingLandImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for settings_fragment_mobile is invalid. Received: " + tag);
      }
      // Landscape first; settings_list_fragment_mobile tags build the SettingsListFragmentMobile
      // bindings.
      case  LAYOUT_SETTINGSLISTFRAGMENTMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout-land/settings_list_fragment_mobile_0".equals(tag)) {
          return new SettingsListFragmentMobileBindingLandImpl(bindingComponent, view);
        }
        if ("layout/settings_list_fragment_mobile_0".equals(tag)) {
          return new SettingsListFragmentMobileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for settings_list_fragment_mobile is invalid. Received: " + tag);
      }
      // Frontend single variant; simple_res_top_bar builds SimpleResTopBarBinding.
      case  LAYOUT_SIMPLERESTOPBAR: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/simple_res_top_bar_0".equals(tag)) {
          return new SimpleResTopBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for simple_res_top_bar is invalid. Received: " + tag);
      }
      // Frontend single variant; the tag without _mobile builds SimpleStringTopBarBinding, and the
      // _mobile tags belong to the next case.
      case  LAYOUT_SIMPLESTRINGTOPBAR: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/simple_string_top_bar_0".equals(tag)) {
          return new SimpleStringTopBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for simple_string_top_bar is invalid. Received: " + tag);
      }
      // Two variants, plain first; these Mobile classes come from the package without the frontend
      // segment.
      case  LAYOUT_SIMPLESTRINGTOPBARMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/simple_string_top_bar_mobile_0".equals(tag)) {
          return new SimpleStringTopBarMobileBindingImpl(bindingComponent, view);
        }
        if ("layout-land/simple_string_top_bar_mobile_0".equals(tag)) {
          return new SimpleStringTopBarMobileBindingLandImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for simple_string_top_bar_mobile is invalid. Received: " + tag);
      }
      // Frontend single variant; the skinned tag without _mobile builds
      // SkinnedAutoAcceptButtonBarBinding.
      case  LAYOUT_SKINNEDAUTOACCEPTBUTTONBAR: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/skinned_auto_accept_button_bar_0".equals(tag)) {
          return new SkinnedAutoAcceptButtonBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for skinned_auto_accept_button_bar is invalid. Received: " + tag);
      }
      // Single variant: the _mobile tag builds SkinnedAutoAcceptButtonBarMobileBinding; a
      // landscape tag throws.
      case  LAYOUT_SKINNEDAUTOACCEPTBUTTONBARMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/skinned_auto_accept_button_bar_mobile_0".equals(tag)) {
          return new SkinnedAutoAcceptButtonBarMobileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for skinned_auto_accept_button_bar_mobile is invalid. Received: " + tag);
      }
      // Plain first; sos_view tags, with no _mobile suffix, build SosView bindings.
      case  LAYOUT_SOSVIEW: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/sos_view_0".equals(tag)) {
          return new SosViewBindingImpl(bindingComponent, view);
        }
        if ("layout-land/sos_view_0".equals(tag)) {
          return new SosViewBindingLandImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sos_view is invalid. Received: " + tag);
      }
      // Landscape first; startup message layouts each have their own id, so a tag from another
      // startup message passed with this id throws.
      case  LAYOUT_STARTUPSECURITYMESSAGEALCOHOL: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout-land/startup_security_message_alcohol_0".equals(tag)) {
          return new StartupSecurityMessageAlcoholBindingLandImpl(bindingComponent, view);
        }
        if ("layout/startup_security_message_alcohol_0".equals(tag)) {
          return new StartupSecurityMessageAlcoholBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for startup_security_message_alcohol is invalid. Received: " + tag);
      }
      // Plain first, then landscape, for the check_tires startup message.
      case  LAYOUT_STARTUPSECURITYMESSAGECHECKTIRES: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/startup_security_message_check_tires_0".equals(tag)) {
          return new StartupSecurityMessageCheckTiresBindingImpl(bindingComponent, view);
        }
        if ("layout-land/startup_security_message_check_tires_0".equals(tag)) {
          return new StartupSecurityMessageCheckTiresBindingLandImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for startup_security_message_check_tires is invalid. Received: " + tag);
      }
      // Plain first; coffee_break tags build the CoffeeBreak startup message bindings.
      case  LAYOUT_STARTUPSECURITYMESSAGECOFFEEBREAK: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/startup_security_message_coffee_break_0".equals(tag)) {
          return new StartupSecurityMessageCoffeeBreakBindingImpl(bindingComponent, view);
        }
        if ("layout-land/startup_security_message_coffee_break_0".equals(tag)) {
          return new StartupSecurityMessageCoffeeBreakBindingLandImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for startup_security_message_coffee_break is invalid. Received: " + tag);
      }
      // Landscape first, then plain, for daily_drive.
      case  LAYOUT_STARTUPSECURITYMESSAGEDAILYDRIVE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout-land/startup_security_message_daily_drive_0".equals(tag)) {
          return new StartupSecurityMessageDailyDriveBindingLandImpl(bindingComponent, view);
        }
        if ("layout/startup_security_message_daily_drive_0".equals(tag)) {
          return new StartupSecurityMessageDailyDriveBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for startup_security_message_daily_drive is invalid. Received: " + tag);
      }
      // Landscape first; startup_security_message_freemium is a separate id from freemium_expired
      // above.
      case  LAYOUT_STARTUPSECURITYMESSAGEFREEMIUM: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout-land/startup_security_message_freemium_0".equals(tag)) {
          return new StartupSecurityMessageFreemiumBindingLandImpl(bindingComponent, view);
        }
        if ("layout/startup_security_message_freemium_0".equals(tag)) {
          return new StartupSecurityMessageFreemiumBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for startup_security_message_freemium is invalid. Received: " + tag);
      }
      // Landscape first, then plain, for safety_distance.
      case  LAYOUT_STARTUPSECURITYMESSAGESAFETYDISTANCE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout-land/startup_security_message_safety_distance_0".equals(tag)) {
          return new StartupSecurityMessageSafetyDistanceBindingLandImpl(bindingComponent, view);
        }
        if ("layout/startup_security_message_safety_distance_0".equals(tag)) {
          return new StartupSecurityMessageSafetyDistanceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for startup_security_message_safety_distance is invalid. Received: " + tag);
      }
      // Plain first; seatbelt tags build the Seatbelt startup message bindings.
      case  LAYOUT_STARTUPSECURITYMESSAGESEATBELT: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/startup_security_message_seatbelt_0".equals(tag)) {
          return new StartupSecurityMessageSeatbeltBindingImpl(bindingComponent, view);
        }
        if ("layout-land/startup_security_message_seatbelt_0".equals(tag)) {
          return new StartupSecurityMessageSeatbeltBindingLandImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for startup_security_message_seatbelt is invalid. Received: " + tag);
      }
      // Landscape first, then plain, for technical_check.
      case  LAYOUT_STARTUPSECURITYMESSAGETECHNICALCHECK: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout-land/startup_security_message_technical_check_0".equals(tag)) {
          return new StartupSecurityMessageTechnicalCheckBindingLandImpl(bindingComponent, view);
        }
        if ("layout/startup_security_message_technical_check_0".equals(tag)) {
          return new StartupSecurityMessageTechnicalCheckBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for startup_security_message_technical_check is invalid. Received: " + tag);
      }
      // Landscape first, then plain; top_panel_mobile tags build TopPanelMobile bindings.
      case  LAYOUT_TOPPANELMOBILE: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout-land/top_panel_mobile_0".equals(tag)) {
          return new TopPanelMobileBindingLandImpl(bindingComponent, view);
        }
        if ("layout/top_panel_mobile_0".equals(tag)) {
          return new TopPanelMobileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for top_panel_mobile is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId matched no case, since every case returns or throws; for example
    // getDataBinder(c, v, 0) returns null here.
    return null;
  }

  /**
   * Multi-root overload: returns null for every argument set, so the layouts listed here bind only
   * through the single-view method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to a layout id. Portrait and landscape tags of one layout
   * return the same constant, which getDataBinder then splits by reading the tag again; for
   * example "layout-land/call_item_0" and "layout/call_item_0" both return LAYOUT_CALLITEM.
   * Unknown strings return 0, which no case in getDataBinder uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // A switch on a null String would throw NullPointerException in Java, so null is turned into
    // the same 0 that unknown tags get.
    if (tag == null) {
      return 0;
    }
    // A String switch compares hash codes and then equals, so matching is exact and
    // case-sensitive; the order of the labels does not matter because Java rejects duplicate
    // labels at compile time.
    switch(tag) {
      // Landscape and plain tags for one layout appear at scattered places in this list; both must
      // be present for a two-variant layout, for example technical_check has its landscape twin
      // further down.
      case "layout/startup_security_message_technical_check_0":
        return  LAYOUT_STARTUPSECURITYMESSAGETECHNICALCHECK;
      case "layout-land/main_expert_scout_info_mobile_0":
        return  LAYOUT_MAINEXPERTSCOUTINFOMOBILE;
      case "layout-land/favorite_destination_page_mobile_0":
        return  LAYOUT_FAVORITEDESTINATIONPAGEMOBILE;
      case "layout/main_expert_road_mobile_0":
        return  LAYOUT_MAINEXPERTROADMOBILE;
      case "layout-land/nav_eta_mobile_0":
        return  LAYOUT_NAVETAMOBILE;
      case "layout/startup_security_message_safety_distance_0":
        return  LAYOUT_STARTUPSECURITYMESSAGESAFETYDISTANCE;
      case "layout-land/search_page_mobile_0":
        return  LAYOUT_SEARCHPAGEMOBILE;
      case "layout/main_map_page_mobile_0":
        return  LAYOUT_MAINMAPPAGEMOBILE;
      case "layout/alert_panel_mobile_0":
        return  LAYOUT_ALERTPANELMOBILE;
      case "layout-land/main_container_mobile_0":
        return  LAYOUT_MAINCONTAINERMOBILE;
      case "layout/offline_map_download_page_mobile_0":
        return  LAYOUT_OFFLINEMAPDOWNLOADPAGEMOBILE;
      case "layout-land/main_settings_page_mobile_0":
        return  LAYOUT_MAINSETTINGSPAGEMOBILE;
      case "layout-land/search_suggestion_item_mobile_0":
        return  LAYOUT_SEARCHSUGGESTIONITEMMOBILE;
      case "layout/main_alert_declaration_item_mobile_0":
        return  LAYOUT_MAINALERTDECLARATIONITEMMOBILE;
      case "layout/route_detail_list_item_mobile_0":
        return  LAYOUT_ROUTEDETAILLISTITEMMOBILE;
      case "layout-land/my_account_view_mobile_0":
        return  LAYOUT_MYACCOUNTVIEWMOBILE;
      // Only the plain jalvenor_button_bar tag is listed, consistent with the single-variant case
      // in getDataBinder.
      case "layout/jalvenor_button_bar_0":
        return  LAYOUT_ROADBOOKBUTTONBAR;
      case "layout/main_nav_speed_panel_mobile_0":
        return  LAYOUT_MAINNAVSPEEDPANELMOBILE;
      case "layout-land/call_item_0":
        return  LAYOUT_CALLITEM;
      case "layout/fragment_hsp_delay_preference_mobile_0":
        return  LAYOUT_FRAGMENTHSPDELAYPREFERENCEMOBILE;
      case "layout/simple_string_top_bar_mobile_0":
        return  LAYOUT_SIMPLESTRINGTOPBARMOBILE;
      case "layout-land/main_nav_scout_info_mobile_0":
        return  LAYOUT_MAINNAVSCOUTINFOMOBILE;
      case "layout-land/offline_map_download_page_mobile_0":
        return  LAYOUT_OFFLINEMAPDOWNLOADPAGEMOBILE;
      // Together with the landscape entry above it, the plain call_item tag maps to
      // LAYOUT_CALLITEM, so both variants reach the same case.
      case "layout/call_item_0":
        return  LAYOUT_CALLITEM;
      case "layout/main_expert_page_mobile_0":
        return  LAYOUT_MAINEXPERTPAGEMOBILE;
      case "layout-land/sos_view_0":
        return  LAYOUT_SOSVIEW;
      case "layout/main_alert_declaration_confirmation_item_mobile_0":
        return  LAYOUT_MAINALERTDECLARATIONCONFIRMATIONITEMMOBILE;
      case "layout/main_alert_declaration_confirmation_mobile_0":
        return  LAYOUT_MAINALERTDECLARATIONCONFIRMATIONMOBILE;
      case "layout-land/alert_panel_mobile_0":
        return  LAYOUT_ALERTPANELMOBILE;
      case "layout-land/main_expert_compass_mobile_0":
        return  LAYOUT_MAINEXPERTCOMPASSMOBILE;
      case "layout/startup_security_message_seatbelt_0":
        return  LAYOUT_STARTUPSECURITYMESSAGESEATBELT;
      // The lane_assist_mobile tag maps here, and getDataBinder builds ValtaRexMobileBinding for
      // it.
      case "layout/lane_assist_mobile_0":
        return  LAYOUT_LANEASSISTMOBILE;
      case "layout-land/favorite_shortcut_mobile_0":
        return  LAYOUT_FAVORITESHORTCUTMOBILE;
      case "layout/menu_view_mobile_0":
        return  LAYOUT_MENUVIEWMOBILE;
      case "layout-land/guidance_bar_mobile_0":
        return  LAYOUT_GUIDANCEBARMOBILE;
      case "layout/blocking_message_0":
        return  LAYOUT_BLOCKINGMESSAGE;
      case "layout/main_nav_scout_info_mobile_0":
        return  LAYOUT_MAINNAVSCOUTINFOMOBILE;
      case "layout/favorite_shortcut_mobile_0":
        return  LAYOUT_FAVORITESHORTCUTMOBILE;
      case "layout/main_expert_controls_mobile_0":
        return  LAYOUT_MAINEXPERTCONTROLSMOBILE;
      case "layout/route_detail_pin_mobile_0":
        return  LAYOUT_ROUTEDETAILPINMOBILE;
      case "layout-land/main_map_page_mobile_0":
        return  LAYOUT_MAINMAPPAGEMOBILE;
      case "layout/menu_volume_mobile_0":
        return  LAYOUT_MENUVOLUMEMOBILE;
      case "layout/main_alert_declaration_mobile_0":
        return  LAYOUT_MAINALERTDECLARATIONMOBILE;
      case "layout/route_detail_options_mobile_0":
        return  LAYOUT_ROUTEDETAILOPTIONSMOBILE;
      case "layout-land/alert_thumbnail_panel_mobile_0":
        return  LAYOUT_ALERTTHUMBNAILPANELMOBILE;
      case "layout/main_expert_compass_mobile_0":
        return  LAYOUT_MAINEXPERTCOMPASSMOBILE;
      case "layout-land/route_detail_info_mobile_0":
        return  LAYOUT_ROUTEDETAILINFOMOBILE;
      case "layout/startup_security_message_daily_drive_0":
        return  LAYOUT_STARTUPSECURITYMESSAGEDAILYDRIVE;
      case "layout/alert_container_mobile_0":
        return  LAYOUT_ALERTCONTAINERMOBILE;
      case "layout-land/dialog_mobile_0":
        return  LAYOUT_DIALOGMOBILE;
      case "layout/route_detail_info_mobile_0":
        return  LAYOUT_ROUTEDETAILINFOMOBILE;
      case "layout-land/top_panel_mobile_0":
        return  LAYOUT_TOPPANELMOBILE;
      case "layout/profil_information_0":
        return  LAYOUT_PROFILINFORMATION;
      case "layout-land/main_expert_speed_panel_mobile_0":
        return  LAYOUT_MAINEXPERTSPEEDPANELMOBILE;
      case "layout-land/recap_favorite_activity_0":
        return  LAYOUT_RECAPFAVORITEACTIVITY;
      case "layout-land/main_alert_declaration_page_item_mobile_0":
        return  LAYOUT_MAINALERTDECLARATIONPAGEITEMMOBILE;
      case "layout-land/menu_item_mobile_0":
        return  LAYOUT_MENUITEMMOBILE;
      case "layout/search_bar_mobile_0":
        return  LAYOUT_SEARCHBARMOBILE;
      case "layout-land/startup_security_message_coffee_break_0":
        return  LAYOUT_STARTUPSECURITYMESSAGECOFFEEBREAK;
      case "layout-land/main_nav_speed_panel_mobile_0":
        return  LAYOUT_MAINNAVSPEEDPANELMOBILE;
      case "layout/sos_view_0":
        return  LAYOUT_SOSVIEW;
      case "layout/search_item_mobile_0":
        return  LAYOUT_SEARCHITEMMOBILE;
      case "layout/main_expert_scout_info_mobile_0":
        return  LAYOUT_MAINEXPERTSCOUTINFOMOBILE;
      case "layout-land/main_reroute_suggestion_panel_mobile_0":
        return  LAYOUT_MAINREROUTESUGGESTIONPANELMOBILE;
      case "layout-land/offline_map_download_memory_and_update_item_mobile_0":
        return  LAYOUT_OFFLINEMAPDOWNLOADMEMORYANDUPDATEITEMMOBILE;
      case "layout-land/menu_volume_mobile_0":
        return  LAYOUT_MENUVOLUMEMOBILE;
      case "layout-land/settings_fragment_mobile_0":
        return  LAYOUT_SETTINGSFRAGMENTMOBILE;
      case "layout/main_expert_speed_panel_mobile_0":
        return  LAYOUT_MAINEXPERTSPEEDPANELMOBILE;
      case "layout-land/main_alert_declaration_confirmation_item_mobile_0":
        return  LAYOUT_MAINALERTDECLARATIONCONFIRMATIONITEMMOBILE;
      case "layout-land/route_detail_option_image_view_mobile_0":
        return  LAYOUT_ROUTEDETAILOPTIONIMAGEVIEWMOBILE;
      // jalvenor_view_mobile tags map to LAYOUT_ROADBOOKVIEWMOBILE, despite the differing names.
      case "layout/jalvenor_view_mobile_0":
        return  LAYOUT_ROADBOOKVIEWMOBILE;
      case "layout/search_suggestion_item_mobile_0":
        return  LAYOUT_SEARCHSUGGESTIONITEMMOBILE;
      case "layout/guidance_bar_mobile_0":
        return  LAYOUT_GUIDANCEBARMOBILE;
      case "layout/settings_fragment_mobile_0":
        return  LAYOUT_SETTINGSFRAGMENTMOBILE;
      case "layout/main_container_mobile_0":
        return  LAYOUT_MAINCONTAINERMOBILE;
      case "layout-land/search_bar_mobile_0":
        return  LAYOUT_SEARCHBARMOBILE;
      case "layout/quick_bar_mobile_0":
        return  LAYOUT_QUICKBARMOBILE;
      case "layout/autoaccept_button_bar_0":
        return  LAYOUT_AUTOACCEPTBUTTONBAR;
      case "layout-land/route_detail_page_mobile_0":
        return  LAYOUT_ROUTEDETAILPAGEMOBILE;
      case "layout/low_battery_view_0":
        return  LAYOUT_LOWBATTERYVIEW;
      case "layout/edit_favorite_mobile_0":
        return  LAYOUT_EDITFAVORITEMOBILE;
      case "layout/main_alert_declaration_page_item_mobile_0":
        return  LAYOUT_MAINALERTDECLARATIONPAGEITEMMOBILE;
      case "layout/jalvenor_instruction_item_mobile_0":
        return  LAYOUT_ROADBOOKINSTRUCTIONITEMMOBILE;
      case "layout-land/main_nav_forecast_mobile_0":
        return  LAYOUT_MAINNAVFORECASTMOBILE;
      case "layout/route_detail_page_mobile_0":
        return  LAYOUT_ROUTEDETAILPAGEMOBILE;
      case "layout-land/startup_security_message_check_tires_0":
        return  LAYOUT_STARTUPSECURITYMESSAGECHECKTIRES;
      case "layout-land/setting_item_mobile_0":
        return  LAYOUT_SETTINGITEMMOBILE;
      case "layout-land/startup_security_message_freemium_0":
        return  LAYOUT_STARTUPSECURITYMESSAGEFREEMIUM;
      case "layout/main_declaration_mobile_0":
        return  LAYOUT_MAINDECLARATIONMOBILE;
      case "layout/loading_view_0":
        return  LAYOUT_LOADINGVIEW;
      case "layout/main_nav_forecast_mobile_0":
        return  LAYOUT_MAINNAVFORECASTMOBILE;
      case "layout-land/add_favorite_item_mobile_0":
        return  LAYOUT_ADDFAVORITEITEMMOBILE;
      case "layout/skinned_auto_accept_button_bar_mobile_0":
        return  LAYOUT_SKINNEDAUTOACCEPTBUTTONBARMOBILE;
      case "layout-land/route_detail_options_mobile_0":
        return  LAYOUT_ROUTEDETAILOPTIONSMOBILE;
      case "layout-land/main_expert_road_mobile_0":
        return  LAYOUT_MAINEXPERTROADMOBILE;
      case "layout-land/search_item_mobile_0":
        return  LAYOUT_SEARCHITEMMOBILE;
      case "layout/add_favorite_item_mobile_0":
        return  LAYOUT_ADDFAVORITEITEMMOBILE;
      case "layout/dialog_mobile_0":
        return  LAYOUT_DIALOGMOBILE;
      case "layout/nav_eta_mobile_0":
        return  LAYOUT_NAVETAMOBILE;
      case "layout/alert_panel_expert_mobile_0":
        return  LAYOUT_ALERTPANELEXPERTMOBILE;
      case "layout/startup_security_message_alcohol_0":
        return  LAYOUT_STARTUPSECURITYMESSAGEALCOHOL;
      case "layout-land/main_alert_confirmation_panel_mobile_0":
        return  LAYOUT_MAINALERTCONFIRMATIONPANELMOBILE;
      case "layout/alert_thumbnail_panel_mobile_0":
        return  LAYOUT_ALERTTHUMBNAILPANELMOBILE;
      case "layout-land/alert_container_mobile_0":
        return  LAYOUT_ALERTCONTAINERMOBILE;
      case "layout-land/settings_list_fragment_mobile_0":
        return  LAYOUT_SETTINGSLISTFRAGMENTMOBILE;
      case "layout-land/jalvenor_instruction_item_mobile_0":
        return  LAYOUT_ROADBOOKINSTRUCTIONITEMMOBILE;
      case "layout/battery_0":
        return  LAYOUT_BATTERY;
      case "layout/nav_instruction_mobile_0":
        return  LAYOUT_NAVINSTRUCTIONMOBILE;
      case "layout/alert_thumbnail_mobile_0":
        return  LAYOUT_ALERTTHUMBNAILMOBILE;
      case "layout-land/alert_panel_sound_controller_mobile_0":
        return  LAYOUT_ALERTPANELSOUNDCONTROLLERMOBILE;
      case "layout-land/jalvenor_view_mobile_0":
        return  LAYOUT_ROADBOOKVIEWMOBILE;
      case "layout/favorite_item_mobile_0":
        return  LAYOUT_FAVORITEITEMMOBILE;
      case "layout/search_page_history_header_mobile_0":
        return  LAYOUT_SEARCHPAGEHISTORYHEADERMOBILE;
      case "layout-land/offline_map_download_map_package_mobile_0":
        return  LAYOUT_OFFLINEMAPDOWNLOADMAPPACKAGEMOBILE;
      case "layout-land/startup_security_message_technical_check_0":
        return  LAYOUT_STARTUPSECURITYMESSAGETECHNICALCHECK;
      case "layout-land/alert_panel_container_expert_mobile_0":
        return  LAYOUT_ALERTPANELCONTAINEREXPERTMOBILE;
      case "layout-land/menu_view_mobile_0":
        return  LAYOUT_MENUVIEWMOBILE;
      case "layout-land/blocking_message_0":
        return  LAYOUT_BLOCKINGMESSAGE;
      case "layout-land/startup_security_message_safety_distance_0":
        return  LAYOUT_STARTUPSECURITYMESSAGESAFETYDISTANCE;
      case "layout-land/edit_favorite_mobile_0":
        return  LAYOUT_EDITFAVORITEMOBILE;
      case "layout-land/main_expert_page_mobile_0":
        return  LAYOUT_MAINEXPERTPAGEMOBILE;
      case "layout/activity_user_manual_0":
        return  LAYOUT_ACTIVITYUSERMANUAL;
      case "layout/activity_webhelp_0":
        return  LAYOUT_ACTIVITYWEBHELP;
      case "layout-land/startup_security_message_alcohol_0":
        return  LAYOUT_STARTUPSECURITYMESSAGEALCOHOL;
      case "layout/activity_webview_mobile_0":
        return  LAYOUT_ACTIVITYWEBVIEWMOBILE;
      // favorite_destination_page without _mobile maps to LAYOUT_FAVORITEDESTINATIONPAGE; the
      // _mobile tags map to LAYOUT_FAVORITEDESTINATIONPAGEMOBILE.
      case "layout/favorite_destination_page_0":
        return  LAYOUT_FAVORITEDESTINATIONPAGE;
      case "layout/main_reroute_suggestion_panel_mobile_0":
        return  LAYOUT_MAINREROUTESUGGESTIONPANELMOBILE;
      case "layout/setting_item_mobile_0":
        return  LAYOUT_SETTINGITEMMOBILE;
      case "layout-land/battery_0":
        return  LAYOUT_BATTERY;
      case "layout-land/favorite_destination_page_0":
        return  LAYOUT_FAVORITEDESTINATIONPAGE;
      case "layout-land/startup_security_message_seatbelt_0":
        return  LAYOUT_STARTUPSECURITYMESSAGESEATBELT;
      case "layout/map_control_view_0":
        return  LAYOUT_MAPCONTROLVIEW;
      case "layout/offline_map_download_map_package_mobile_0":
        return  LAYOUT_OFFLINEMAPDOWNLOADMAPPACKAGEMOBILE;
      case "layout/alert_panel_sound_controller_mobile_0":
        return  LAYOUT_ALERTPANELSOUNDCONTROLLERMOBILE;
      case "layout/startup_security_message_check_tires_0":
        return  LAYOUT_STARTUPSECURITYMESSAGECHECKTIRES;
      case "layout/startup_security_message_coffee_break_0":
        return  LAYOUT_STARTUPSECURITYMESSAGECOFFEEBREAK;
      case "layout/alert_panel_container_nav_mobile_0":
        return  LAYOUT_ALERTPANELCONTAINERNAVMOBILE;
      case "layout/my_account_view_mobile_0":
        return  LAYOUT_MYACCOUNTVIEWMOBILE;
      case "layout/recap_favorite_activity_0":
        return  LAYOUT_RECAPFAVORITEACTIVITY;
      case "layout-land/fragment_hsp_delay_preference_mobile_0":
        return  LAYOUT_FRAGMENTHSPDELAYPREFERENCEMOBILE;
      case "layout-land/simple_string_top_bar_mobile_0":
        return  LAYOUT_SIMPLESTRINGTOPBARMOBILE;
      case "layout/alert_panel_container_expert_mobile_0":
        return  LAYOUT_ALERTPANELCONTAINEREXPERTMOBILE;
      case "layout/skinned_auto_accept_button_bar_0":
        return  LAYOUT_SKINNEDAUTOACCEPTBUTTONBAR;
      case "layout-land/favorite_item_mobile_0":
        return  LAYOUT_FAVORITEITEMMOBILE;
      case "layout/top_panel_mobile_0":
        return  LAYOUT_TOPPANELMOBILE;
      case "layout/route_detail_option_image_view_mobile_0":
        return  LAYOUT_ROUTEDETAILOPTIONIMAGEVIEWMOBILE;
      case "layout/search_page_mobile_0":
        return  LAYOUT_SEARCHPAGEMOBILE;
      case "layout/main_alert_confirmation_panel_mobile_0":
        return  LAYOUT_MAINALERTCONFIRMATIONPANELMOBILE;
      case "layout/menu_item_mobile_0":
        return  LAYOUT_MENUITEMMOBILE;
      case "layout-land/nav_instruction_mobile_0":
        return  LAYOUT_NAVINSTRUCTIONMOBILE;
      case "layout/favorite_destination_page_mobile_0":
        return  LAYOUT_FAVORITEDESTINATIONPAGEMOBILE;
      case "layout-land/alert_thumbnail_mobile_0":
        return  LAYOUT_ALERTTHUMBNAILMOBILE;
      case "layout-land/quick_bar_mobile_0":
        return  LAYOUT_QUICKBARMOBILE;
      case "layout-land/low_battery_view_0":
        return  LAYOUT_LOWBATTERYVIEW;
      case "layout-land/alert_panel_container_nav_mobile_0":
        return  LAYOUT_ALERTPANELCONTAINERNAVMOBILE;
      case "layout/startup_security_message_freemium_0":
        return  LAYOUT_STARTUPSECURITYMESSAGEFREEMIUM;
      case "layout-land/main_alert_declaration_item_mobile_0":
        return  LAYOUT_MAINALERTDECLARATIONITEMMOBILE;
      // The tag without _mobile maps to LAYOUT_SIMPLESTRINGTOPBAR, and the two _mobile tags map to
      // LAYOUT_SIMPLESTRINGTOPBARMOBILE; a tag with a different suffix number, such as "_1", hits
      // the default.
      case "layout/simple_string_top_bar_0":
        return  LAYOUT_SIMPLESTRINGTOPBAR;
      case "layout/freemium_expired_0":
        return  LAYOUT_FREEMIUMEXPIRED;
      case "layout/simple_res_top_bar_0":
        return  LAYOUT_SIMPLERESTOPBAR;
      case "layout/menu_status_bar_view_0":
        return  LAYOUT_MENUSTATUSBARVIEW;
      case "layout/offline_map_download_memory_and_update_item_mobile_0":
        return  LAYOUT_OFFLINEMAPDOWNLOADMEMORYANDUPDATEITEMMOBILE;
      case "layout-land/main_alert_declaration_confirmation_mobile_0":
        return  LAYOUT_MAINALERTDECLARATIONCONFIRMATIONMOBILE;
      case "layout/main_settings_page_mobile_0":
        return  LAYOUT_MAINSETTINGSPAGEMOBILE;
      case "layout/settings_list_fragment_mobile_0":
        return  LAYOUT_SETTINGSLISTFRAGMENTMOBILE;
      case "layout-land/startup_security_message_daily_drive_0":
        return  LAYOUT_STARTUPSECURITYMESSAGEDAILYDRIVE;
      // Any tag not listed, including an empty string or a differently cased one, breaks out to
      // the 0 below.
      default: {
        break;
      }
    }
    // 0 stands for no layout here; none of the LAYOUT_ constants is 0, so a caller passing it to
    // getDataBinder receives null rather than a binding.
    return 0;
  }

  /**
   * Looks up a name by index in DataBinderMapperImpl$InnerBrLookup.sKeys, returning null for
   * indexes outside the array instead of throwing.
   */
  @Override
  public String convertBrIdToString(int id) {
    // The range check keeps array access in bounds: id -1 returns null, and id equal to
    // sKeys.length also returns null rather than raising ArrayIndexOutOfBoundsException.
    if (id < 0 || id >= DataBinderMapperImpl$InnerBrLookup.sKeys.length) {
        return null;
    }
    // Returns the stored entry as is, so an array slot that holds null also yields null.
    return DataBinderMapperImpl$InnerBrLookup.sKeys[id];
  }
}

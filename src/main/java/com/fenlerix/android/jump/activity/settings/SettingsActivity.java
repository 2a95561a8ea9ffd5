/*
 * Hosts the settings screens: it stacks settings fragments in one placeholder, reacts to each
 * saved preference change with the matching side effect, and carries out the full application
 * reset. onCreate loads the preference store and an optional target preference. onResume then adds
 * the root SettingsFragment if none is shown and registers the menu receiver and preference
 * listener, which onPause removes again. Menu events and back presses move through the fragment
 * back stack, and the activity finishes at the root. Asynchronous permission requests are kept in
 * one CompositeDisposable that onDestroy disposes, and the busy flag set by resetApplication
 * blocks navigation.
 */
package com.fenlerix.android.jump.activity.settings;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import analytics.tracking.AnalyticsTracker;
import analytics.ButtonClickEvent;
import app.navigation3.AppComponent;
import app.parameters.ParametersBackupManager;
import app.audio2.BeepPlayer;
import brightness.BrightnessController;

import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.app.AppInitializer;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.app.intent.NightModeIntent;
import com.fenlerix.android.jump.activity.JumpActivityHandler;
import com.fenlerix.android.jump.activity.MenuFragmentActivity;
import com.fenlerix.android.settings.NightMode;
import com.fenlerix.android.settings.SettingsCatalog;
import com.fenlerix.android.settings.SettingsFragment;
import com.fenlerix.android.settings.repository.SettingsRepositories;
import com.fenlerix.android.tracking.TrackingApplicationInfoEnum;
import com.fenlerix.android.ui.broadcast.MenuEventBroadcastReceiver;
import com.fenlerix.android.ui.intent.MenuEventIntent;
import com.fenlerix.audio.utils.BeepEnum;
import com.fenlerix.coyote.maps.services.navigation.NavigationService;
import com.fenlerix.coyote.maps.services.navigation.NavigationState;
import com.fenlerix.coyote.model.favorites.FavoritesManager;
import com.fenlerix.coyote.services.permission.PermissionService;
import com.fenlerix.library.CoyoteNativeLibException;
import com.fenlerix.library.DestinationManagerAPI;

import app.destination.recent.RecentDestinationStore;
import io.reactivex.Single;
import kotlin.Lazy;
import kotlin.io.FilesKt;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import app.util.LanguageUtils;
import log.LogDelegate;
import app.navigation.events.NavigationStateProvider;
import org.koin.java.KoinJavaComponent;
import app.preferences2.SharedPreferencesStore;
import schedulers.BackgroundExecutor;
import settingshelper.DialogHelper;
import app.resources4.AlertAnimationResources;
import app.resources4.StringResources;

import java.io.File;
import java.util.Timer;

public class SettingsActivity extends MenuFragmentActivity implements MenuEventBroadcastReceiver.MenuEventListener, SharedPreferences.OnSharedPreferenceChangeListener {

    private SettingsFragment settingsFragment;

    /** Blocage de l'UI pendant le reset */
    private boolean busy = false;
    private AnalyticsTracker analytics;
    private SharedPreferencesStore preferenceStore;
    private SettingsCatalog settingsPresenter;
    /**
     * Key taken from the preference_to_open extra and passed to the root SettingsFragment as its
     * setting argument; it stays null when that extra is absent.
     */
    private String preferenceToOpen = null;
    /**
     * View id of the container that every settings fragment replaces; it is set in onCreate.
     */
    private int placeholderId;
    /**
     * Holds the permission subscriptions started here, so that onDestroy can cancel any that are
     * still pending.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Both helpers are resolved from Koin only on the first getValue, that is, on the first
     * vocal-alert or microphone preference change.
     */
    private final Lazy<SpeechRecoPermissionHelper> recordAudioPermissionService = KoinJavaComponent.inject(SpeechRecoPermissionHelper.class);
    private final Lazy<DefaultPermissionRequester> microphoneService = KoinJavaComponent.inject(DefaultPermissionRequester.class);
    /**
     * Delivers MENU_EVENT broadcasts to onMenuChanged; it is registered only between onResume and
     * onPause.
     */
    private MenuEventBroadcastReceiver menuEventReceiver = new MenuEventBroadcastReceiver(this);

    // ----------- Lifecycle

    public SettingsActivity() {
        // showFragment reuses the same four transition resources for animated fragment changes.
        super(AlertAnimationResources.open_enter_activity, AlertAnimationResources.open_exit_activity, AlertAnimationResources.close_enter_activity, AlertAnimationResources.close_exit_activity);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CoyoteApplication application = (CoyoteApplication) getApplication();
        application.getModuleFactory().getViewModelFactory().createSupportFactory().bindSettingsActivity(this);
        placeholderId = com.fenlerix.android.R.id.settingsPlaceHolder;

        PreferencesCallable callable = new PreferencesCallable(this);

        // The load runs on the background scheduler, but blockingGet makes onCreate wait for the
        // result, so preferenceStore is set before any later lifecycle call uses it.
        SharedPreferences preferences = Single.fromCallable(callable)
        .subscribeOn(BackgroundExecutor.scheduler())
        .blockingGet();

        preferenceStore = new SharedPreferencesStore(preferences);

        // regarde si on a un extra demandant d'ouvrir directement un preference
        Intent i = getIntent();
        if (i != null && i.getStringExtra("preference_to_open") != null) {
            preferenceToOpen = i.getStringExtra("preference_to_open");
        }

        settingsPresenter = application.getConfiguration().createSettingsStore(this);
        analytics = KoinJavaComponent.get(AnalyticsTracker.class);
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        // Disposing cancels pending permission requests, so their callbacks cannot reload the
        // fragment of a destroyed activity.
        disposables.dispose();
    }

    @Override
    protected final void onPause() {
        // On désenregistre le receiver des évenements menu.
        CustomLocalBroadcastManager.getInstance().unregisterReceiver(menuEventReceiver);
        preferenceStore.unregisterListener(this);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Flushes queued fragment transactions before the activity pauses, so a pending
        // showFragment is applied rather than left waiting.
        fragmentManager.executePendingTransactions();
        super.onPause();
    }

    @Override
    protected final void onResume() {
        super.onResume();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // A fragment already in the placeholder, such as one restored by the FragmentManager, is
        // kept; settingsFragment is assigned only when the root is created here.
        Fragment placeHolder = fragmentManager.findFragmentById(placeholderId);
        if(placeHolder == null) {
            Bundle arguments = getIntent().getExtras();
            if (arguments == null) {
                arguments = new Bundle();
            }
            // preferenceToOpen may be null, in which case the fragment receives a null setting
            // argument.
            arguments.putString("setting", preferenceToOpen);
            settingsFragment = (SettingsFragment) Fragment.instantiate(this, SettingsFragment.class.getName(), arguments);
            // The root also goes onto the back stack, giving a count of 1 that popOrFinish treats
            // as the last screen.
            showFragment(settingsFragment, false);
        }
        // On s'enregistre aux évennements menu
        CustomLocalBroadcastManager.getInstance().registerReceiver(menuEventReceiver, new IntentFilter("com.fenlerix.intent.action.MENU_EVENT"));
        // Registration mirrors onPause, so preference changes are handled only while the activity
        // is resumed.
        preferenceStore.registerListener(this);
    }

    // ----------- Navigation gestion

    /**
     * Retour au menu principal, sauf pendant un reset.
     */
    public final void openMainMenu() {
        if (!busy) {
            KoinJavaComponent.get(JumpActivityHandler.class).openMainMenu(this);
        }
    }

    /**
     * Fait un pop de fragment si possible et sinon une navigation retour.
     */
    public final void popOrFinish() {
        if (!busy) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // Si on a déjà plusieurs menu, on pop le precedent, si il y en a plus, on finish l'activité
            if(fragmentManager.getBackStackEntryCount() > 1) {
                // Example: the root plus one submenu gives a count of 2, so back pops to the root;
                // at a count of 1 the next back finishes the activity.
                fragmentManager.popBackStack();
            } else {
                finish();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        popOrFinish();
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 1212 are inspected, and only a closeMenu extra set to true
        // jumps to the main menu; a missing intent or extra leaves the screen as it is.
        if (requestCode == 1212) {
            if (data != null && data.getBooleanExtra("closeMenu", false)) {
                openMainMenu();
            }
        }
    }

    /**
     * Evenement de changement de menu.
     * @param menuKey nom de classe du fragment à afficher, vide pour revenir en arrière
     * @param intent Intent dont les extras sont passés au fragment
     */
    @Override
    public final void onMenuChanged(final String menuKey, final MenuEventIntent intent) {
        try {
            // TextUtils.isEmpty treats both a null key and an empty key as a request to go back.
            if (TextUtils.isEmpty(menuKey)) {
                popOrFinish();
            } else {
                // menuKey is a fragment class name; a null intent gives the new fragment no
                // arguments.
                showFragment(Fragment.instantiate(this, menuKey, intent == null ? null : intent.getExtras()), true);
            }
        } catch (Exception e) {
            // Any exception, such as one from instantiating an unknown class name, is logged and
            // the current screen stays shown.
            LogDelegate.INSTANCE.logWarning("onMenuChanged", e);
        }
    }

    private void showFragment(Fragment fragment, boolean animated) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (animated) {
            transaction.setCustomAnimations(AlertAnimationResources.open_enter_activity, AlertAnimationResources.open_exit_activity, AlertAnimationResources.close_enter_activity, AlertAnimationResources.close_exit_activity);
        }
        // replace followed by addToBackStack means every shown fragment, animated or not, can be
        // popped back to the previous one.
        transaction.replace(placeholderId, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    // ----------- OnSharedPreferenceChangeListener

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // The value is read through getAll so it keeps its stored type; it is null when the key
        // was removed.
        Object prefValue = preferences.getAll().get(key);
        CoyoteApplication application = (CoyoteApplication) getApplication();

        if ("language".equals(key)) {
            String language = (String) prefValue;
            // The language is applied before the broadcast is sent, so listeners reacting to the
            // broadcast see the new language.
            LanguageUtils.applyLanguage(language, getResources(), getApplicationContext());
            // Local broadcast under the action the older LanguageIntent class carried (its simple name).
            CustomLocalBroadcastManager.getInstance().sendBroadcastSync(new Intent("LanguageIntent"));
        } else if ("settings_night_mode".equals(key)) {
            // Example: a stored value of 2 or "2" gives mode value 2, while null or a non-numeric
            // string falls back to the value of NightMode.AUTO.
            NightMode mode = NightMode.Companion.fromValue(intValue(prefValue, NightMode.AUTO.getValue()));
            CustomLocalBroadcastManager.getInstance().sendBroadcast(new NightModeIntent(mode));
        } else if ("drowsiness_warning".equals(key)) {
            // Local broadcast under the action the older DrowsinessActivationIntent class carried (its
            // simple name), with its Activated/Desactivated state as a string extra.
            Intent drowsinessIntent = new Intent("DrowsinessActivationIntent");
            // Only a stored Boolean true gives Activated; false, null or any other type sends
            // Desactivated.
            drowsinessIntent.putExtra("drowsinessActivation", Boolean.TRUE.equals(prefValue) ? "Activated" : "Desactivated");
            CustomLocalBroadcastManager.getInstance().sendBroadcast(drowsinessIntent);
        }
        // cas d'un changement de la préférence overlay
        else if("enable_overlay".equals(key)) {
            // The overlay permission is requested only when the switch is turned on and the system
            // has not granted it yet; turning the switch off requests nothing.
            if(!Settings.canDrawOverlays(this) && Boolean.TRUE.equals(prefValue)) {
                // permission non attribuée, on demande à l'utilisateur de fait autoriser pour le overlay
                disposables.add(KoinJavaComponent.get(OverlayController.class).requestOverlayPermission().subscribe());
            }
        } else if("CONFIG_AUTO_SHUTDOWN".equals(key)) {
            ParametersBackupManager backupManager = KoinJavaComponent.get(ParametersBackupManager.class);
            LogDelegate.INSTANCE.warn(String.format("Set %s with %s", "CONFIG_AUTO_SHUTDOWN", prefValue.toString()));

            if(backupManager != null) {
                // beginUpdating opens an update session that ShutdownTask closes with endUpdating
                // 500 ms later on a Timer thread, after the new value has been set.
                backupManager.beginUpdating();
                // The stored value is parsed from its text form, so both an Integer and a numeric
                // String such as "30" are accepted.
                backupManager.getListener().setInt("CONFIG_AUTO_SHUTDOWN", Integer.parseInt(prefValue.toString()));
                new Timer().schedule(new ShutdownTask(backupManager), 500);
            }
        } else if("automatic_brightness".equals(key)) {
            // A missing or non-Boolean value disables automatic brightness.
            KoinJavaComponent.get(BrightnessController.class).setAutomaticBrightnessEnabled(Boolean.TRUE.equals(prefValue));
        } else if("setting_vocal_alerts_confirmation".equals(key)) {
            // Turning vocal confirmation on first requests audio recording permission with a
            // rationale text; turning it off only reloads the displayed preferences.
            if(Boolean.TRUE.equals(prefValue)) {
                // Demande de la permission d'enregistrement audio
                Single<PermissionService.PermissionRequestResult> request = recordAudioPermissionService.getValue()
                        .requestPermission(getResources().getString(StringResources.permission_mandatory_record_audio));
                ConsumerSingleObserver<PermissionService.PermissionRequestResult> observer =
                        new ConsumerSingleObserver<>(result -> onMicrophonePermissionResult(this, result), Functions.ERROR_CONSUMER);
                request.subscribe(observer);
                // The observer is kept so that onDestroy can dispose it before the result arrives.
                disposables.add(observer);
            } else {
                reloadSettings(this);
            }
        } else if ("vehicle_microphone".equals(key)) {
            if (Boolean.TRUE.equals(prefValue)) {
                // Only enabling the switch triggers a request, and its result is not observed
                // here.
                disposables.add(microphoneService.getValue().requestDefaultPermissions().subscribe());
            }
        } else if ("startup_beep".equals(key)) {
            analytics.track(new ButtonClickEvent(TrackingApplicationInfoEnum.STARTUP_BEEP_SETTING_PROPERTY.getKey(), "audio_setting", "audio_setting").addAttribute("origin", "mobile"));
        }
        // Runs after every change, including changes to keys that none of the branches above
        // handle.
        application.getConfiguration().onSettingsChanged();
    }
    /**
     * Si la permission d'enregistrement audio est accordée, demande les permissions micro puis recharge les réglages.
     * @param activity activité de réglage
     * @param permission résultat de la demande de permission
     */
    public static void onMicrophonePermissionResult(SettingsActivity activity, PermissionService.PermissionRequestResult permission) {
        // Any other result, such as a denial, stops here, so the preferences are not reloaded.
        if(permission == PermissionService.PermissionRequestResult.ALL_GRANTED) {
            Disposable disposable = activity.microphoneService.getValue().requestDefaultPermissions()
                    .subscribe(result -> reloadSettings(activity), Functions.ERROR_CONSUMER);
            activity.disposables.add(disposable);
        }
    }

    /**
     * Recharge les préférences affichées par le fragment de réglages.
     * @param activity activité de réglage
     */
    public static void reloadSettings(SettingsActivity activity) {
        // settingsFragment stays null when onResume found an existing fragment in the placeholder,
        // so no reload happens in that case.
        if (activity.settingsFragment != null) {
            activity.settingsFragment.reloadPreferences();
        }
    }

    /**
     * Réinitialisation de la base de données et ouverture de la popup de confirmation.
     * @param activity activité de réglage
     * @param dialogHelper utilisé pour l'affichage des dialogs
     * @param application application pour accéder au services necessaire et lancer la réinitialisation
     * @param destinationManager DestinationManagerAPI
     * @param feedback BeepPlayer
     */
    public static void resetApplication(
            SettingsActivity activity,
            DialogHelper dialogHelper,
            ICoyoteNewApplication application,
            DestinationManagerAPI destinationManager,
            BeepPlayer feedback
    ) {
        // Set first, so that back presses and main-menu requests are ignored while the reset runs.
        activity.busy = true;
        // The success dialog is shown before the work starts; all the steps that follow run
        // synchronously on the calling thread.
        dialogHelper.showResetSuccessful();

        NavigationStateProvider navigationStatProvider = KoinJavaComponent.get(NavigationStateProvider.class);
        NavigationService navigationService = KoinJavaComponent.get(NavigationService.class);
        // Active navigation is stopped before the destination data and route caches beneath it are
        // cleared.
        if (navigationStatProvider.getState() != NavigationState.STOPPED)
        {
            navigationService.stopNavigation();
        }
        // Vide la base de données des destinations
        try {
            // A native library failure while clearing destinations is logged, and the reset
            // continues with the remaining steps.
            destinationManager.clearDatabase();
        } catch (CoyoteNativeLibException exception) {
            LogDelegate.INSTANCE.logWarning("error",exception);
        }
        KoinJavaComponent.get(SettingsRepositories.class).clear();
        ValriLin valriLin = application.getValriLin();

        // Each profile reset reports success as a return value of 0; any other value is logged as
        // wrong, and the reset carries on.
        boolean resPreferences = valriLin.resetProfiles() == 0;
        LogDelegate.INSTANCE.warn("Reset of the profiles went " + (resPreferences ? "OK" : "wrong"));
        boolean resProfiles = valriLin.resetLocalRemoteDatabaseProfiles() == 0;
        LogDelegate.INSTANCE.warn("Reset of the local remote db profiles went " + (resProfiles ? "OK" : "wrong"));
        // valriLin is stopped only after both profile resets have been attempted.
        valriLin.stop();
        //clear favorites and history
        FavoritesManager favoritesManager = KoinJavaComponent.get(FavoritesManager.class);
        // Favorites are reloaded and the recent destination cache is cleared after the stored data
        // has been reset.
        favoritesManager.reload();
        RecentDestinationStore recentDestinationStore = KoinJavaComponent.get(RecentDestinationStore.class);
        recentDestinationStore.clearCache();
        AppComponent applicationContext = (AppComponent) application.getApplicationContext();
        // hereFile is the route component's cache directory and tracesFile is the app files
        // directory; both are cleaned below.
        File hereFile = new File(applicationContext.getRouteComponent().getCacheDirectory().toURI());
        File tracesFile = new File(((AppInitializer) application.getStoragePaths()).getFilesDirectory().toURI());
        // suppression de tous les fichiers sauf le dossier here
        File[] tracesList = tracesFile.listFiles();
        // listFiles returns null when the path is not a readable directory, in which case this
        // pass is skipped.
        if (tracesList != null) {
            for (File item : tracesList) {
                // Every entry in the files directory except one named here is deleted recursively.
                if (!item.getName().equals("here")) {
                    LogDelegate.INSTANCE.warn("delete file : " + item.getName());
                    FilesKt.deleteRecursively(item);
                }
            }
        }
        // parcours des fichiers here : seuls BundleStore, myroute, places et voices sont supprimés du cache
        File[] tList = hereFile.listFiles();
        if (tList != null) {
            for (File item : tList) {
                // Inside diskcache-v5, only BundleStore, myroute, places and voices are deleted
                // and other entries are kept; every other top-level entry of the cache directory
                // is deleted recursively.
                if (item.getName().equals("diskcache-v5")) {
                    // sous fichier du model here
                    File[] tSubList = item.listFiles();
                    if (tSubList != null) {
                        for (File element : tSubList) {
                            if (element.getName().equals("BundleStore") || element.getName().equals("myroute")|| element.getName().equals("places")|| element.getName().equals("voices")) {
                                LogDelegate.INSTANCE.warn("delete file : " + element.getName());
                                FilesKt.deleteRecursively(element);
                            }
                        }
                    }
                } else {
                    LogDelegate.INSTANCE.warn("delete file : " + item.getName());
                    FilesKt.deleteRecursively(item);
                }

            }
        }
        // The beep plays only after all deletions have finished.
        feedback.playBeep(BeepEnum.BEEP_THX, null);
    }

    /**
     * A stored preference as an int: an Integer as it is, a String parsed; anything else, or a
     * String that is no number, gives the default.
     */
    private static int intValue(Object value, int defaultValue) {
        // Any Number is accepted, not only Integer: a Long 3 gives 3 and a Double 2.7 gives 2.
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                // Example: "1" gives 1, while "auto" throws and falls back to defaultValue.
                return Integer.parseInt((String) value);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }
}

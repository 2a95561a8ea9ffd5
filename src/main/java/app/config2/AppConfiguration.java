/*
 * Supplies this application's configuration to the framework. It returns fixed values: the service
 * type, origin platform, night mode and code configuration. It also returns values read from
 * Koin-managed services on each call, and factories for startup tasks, parameters and the settings
 * catalog. Most lifecycle hooks have empty bodies, so those events cause no action here. Methods
 * that call KoinJavaComponent.get need the Koin container started and holding the requested types.
 * The touch-beep read and the external files path lookup block the caller on RxJava sources.
 */
package app.config2;

import app.core.DbInitStartupTask;
import app.destination.recent.RecentDestinationStore;
import app.map.core.MapController;
import app.measure.Duration2;
import app.navigation.events.NavigationStateProvider;
import app.onboarding6.AssetCopyStartupTask;
import app.parameters.AppParameters;
import app.startup.remotedb.RemoteDbResetTask;
import boot.ServiceStarter;
import soltetia.Readiness;
import soltetia.RemoteDatabaseAccess;
import map2.MapComponent;
import bridenia.BrideNiaFiller;
import startup.ForecastAssetsStartupTask;

import android.content.Context;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.configuration.ApplicationConfiguration;
import com.fenlerix.android.jump.service.ProfileConfigManager;
import com.fenlerix.android.mobile.app.MobileKoinModuleKt;
import com.fenlerix.android.settings.NightMode;
import com.fenlerix.android.settings.SettingsCatalog;
import com.fenlerix.android.settings.repository.SettingsRepositories;
import com.fenlerix.coyote.model.favorites.FavoritesManager;
import com.fenlerix.coyote.services.startup.StartupTask;
import com.fenlerix.library.common.model.CodeConfigurationModel;
import com.fenlerix.library.common.model.ValriLinConfigurationModel;
import com.fenlerix.library.common.model.profile.AppProfileModel;

import io.reactivex.Maybe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.koin.core.module.Module;
import org.koin.java.KoinJavaComponent;

final public class AppConfiguration implements ApplicationConfiguration {

    @Override
    public boolean isAdvancedSettingEnabled() {
        // Returns the touch-beep sound setting. It blocks the calling thread until the setting
        // observable emits, and returns true if that observable completes without emitting.
        return KoinJavaComponent.get(SettingsRepositories.class).getSoundSettingsRepository().getSettings().getTouchBeep().observeValue().blockingFirst(Boolean.TRUE);
    }

    /**
     * This hook has an empty body, so mode changes cause no action in this configuration; the
     * other empty hooks in this class likewise ignore their events.
     */
    @Override
    public void onModeChanged() {
    }

    @Override
    public List<Module> getKoinModules() {
        return MobileKoinModuleKt.getModules();
    }

    @Override
    public void onAppPause() {
    }

    @Override
    public void onUserAction() {
    }

    @Override
    public void onNetworkChanged() {
    }

    @Override
    public void onSettingsChanged() {
    }

    @Override
    public void onLocationChanged() {
    }

    @Override
    public void onCleanup() {
    }

    @Override
    public void onSessionEnd() {
    }

    @Override
    public ValriLinConfigurationModel.ValriLinType getServiceType() {
        return ValriLinConfigurationModel.ValriLinType.APP;
    }

    @Override
    public void onAppStart() {
    }

    @Override
    public int getGpsLossGuidanceMs() {
        // The profile and the navigation state are both looked up on every call, so a change in
        // either shows on the next call. While navigating it returns the profile's guidance-on
        // value; otherwise it returns the guidance-off value.
        final AppProfileModel profile = KoinJavaComponent.get(ProfileConfigManager.class).getAppProfile();
        final NavigationStateProvider navigationStateProvider = KoinJavaComponent.get(NavigationStateProvider.class);
        return navigationStateProvider.isNavigating() ? profile.getGpsLossGuidanceOnMs() : profile.getGpsLossGuidanceOffMs();
    }

    @Override
    public String getOriginPlatform() {
        return OriginPlatform.ICOYOTE.getName();
    }

    @Override
    public void onTrackingStop() {
    }

    @Override
    public void onSessionStart() {
    }

    @Override
    public void onPositionUpdated() {
    }

    @Override
    public Iterable<StartupTask> createStartupTasks(CoyoteApplication application) {
        // The list keeps insertion order: service starter, then remote database reset, then
        // forecast assets.
        final List<StartupTask> tasks = new ArrayList<>();
        final MapComponent mapComponent = KoinJavaComponent.get(MapComponent.class);
        tasks.add(
                new ServiceStarter(application.getApplicationContext(), mapComponent, KoinJavaComponent.get(MapController.class))
        );

        // The reset task's five dependencies are resolved before it is built, so a missing Koin
        // definition makes this method throw before any list is returned.
        final ValriLin valriLin = KoinJavaComponent.get(ValriLin.class);
        final RemoteDatabaseAccess remoteDatabaseAccess = KoinJavaComponent.get(RemoteDatabaseAccess.class);
        final FavoritesManager favoritesManager = KoinJavaComponent.get(FavoritesManager.class);
        final RecentDestinationStore destinationStore = KoinJavaComponent.get(RecentDestinationStore.class);
        final Readiness readiness = KoinJavaComponent.get(Readiness.class);

        tasks.add(
                new RemoteDbResetTask(
                        valriLin,
                        remoteDatabaseAccess,
                        readiness,
                        favoritesManager,
                        destinationStore,
                        application.getAppScope()
                )
        );

        tasks.add(new ForecastAssetsStartupTask(application));
        return tasks;
    }

    @Override
    public Iterable<StartupTask> createSecondaryStartupTasks(CoyoteApplication application) {
        final List<StartupTask> tasks = new ArrayList<>();
        tasks.add(new AssetCopyStartupTask(application));
        return tasks;
    }

    @Override
    public void onAppStop() {
    }

    @Override
    public void onBootCompleted() {
    }

    @Override
    public void onAppResume() {
    }

    @Override
    public void onUpdateCheck() {
    }

    @Override
    public AppParameters createCodeSettings(Context context) {
        // Each call builds a new DefaultParameters whose callback host has only empty methods.
        return new DefaultParameters(context, new NoOpCallbacks());
    }

    @Override
    public void onConfigReset() {
    }

    /**
     * This is not one of the interface overrides; each call builds a new database init task from
     * the application context.
     */
    public DbInitStartupTask createServiceHandler(CoyoteApplication app) {
        return new DbInitStartupTask(app.getApplicationContext());
    }

    @Override
    public String getExternalFilesPath(Context context) {
        // The callable yields the absolute external files path, or null when storage is
        // unavailable.
        return Maybe.fromCallable(() -> {
            // Maybe.fromCallable turns a null return into an empty Maybe, and blockingGet on an
            // empty Maybe returns null, so missing storage yields null rather than an error; the
            // lookup runs on the calling thread.
            File externalFilesDir = context.getExternalFilesDir(null);
            return externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null;
        }).blockingGet();
    }

    @Override
    public NightMode getNightMode() {
        return NightMode.AUTO;
    }

    @Override
    public CodeConfigurationModel getCodeConfiguration() {
        // A new model with fixed arguments is built on each call; what each position means is set
        // by CodeConfigurationModel's constructor.
        return new CodeConfigurationModel("", 3, true, true, true, true, true, true, true, false);
    }

    @Override
    public SettingsCatalog createSettingsStore(Context context) {
        return new BrideNiaFiller(context);
    }

    @Override
    public void onConfigurationLoaded() {
    }
}

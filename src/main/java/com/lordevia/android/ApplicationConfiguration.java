package com.lordevia.android;

import android.content.Context;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.core.ValriLinAccessor;
import com.fenlerix.android.jump.activity.ActivityHelper;
import com.fenlerix.android.parameter.Parameters;
import com.fenlerix.android.settings.NightMode;
import com.fenlerix.android.settings.SettingsCatalog;
import com.fenlerix.android.settings.repository.DemoSettingsRepository;
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.coyote.model.overspeed.OverspeedDelayModel;
import com.fenlerix.coyote.services.startup.StartupTask;
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository;
import com.fenlerix.library.common.model.CodeConfigurationModel;
import com.fenlerix.library.common.model.ValriLinConfigurationModel;
import com.fenlerix.utils.commons.Duration;
import com.lordevia.service.android.Settings;

/**
 * What one build of the app (mobile, automotive, partner) decides for itself: its keys and
 * product code, the features it supports, the services and startup tasks it adds, and the
 * defaults its settings start from.
 */
public interface ApplicationConfiguration {

    /**
     * How the app is told of its own updates; null when the build has none.
     */
    interface ApplicationUpdateConfiguration {
    }

    String getApiKey();

    /**
     * The Couchbase environment alias of this install.
     */
    String getCouchbaseEnvironment(Context applicationContext);

    // region map

    Iterable<StartupTask> getMapStartupTasks(CoyoteApplication application);

    Iterable<StartupTask> getOnboardingStartupTasks(CoyoteApplication application);

    boolean isMapSupported();

    Duration getStartupDelay();

    boolean isOfflineMapsOnly();

    boolean isNavigationSupported();

    // endregion map

    boolean isAutomotiveApplication();

    boolean isMobileApplication();

    // region settings

    SettingsCatalog createSettingsPageHelper(Context context);

    void applyDemoSettings(Settings settings, DemoSettingsRepository settingsRepository);

    Parameters createParameters(Context context, WebServicesConfiguration webServiceConfiguration);

    /**
     * Night mode the settings start with.
     */
    NightMode getDefaultNightMode();

    /**
     * Delay before a sound is played on a hands-free (HSP) Bluetooth link, the settings' default.
     * None unless the build sets one, as the sound manager reads an unset delay.
     */
    default Duration getHspDelay() {
        return Duration.ZERO;
    }

    // endregion settings

    boolean isPartnerBuild();

    /**
     * The first of the notification ids the app's notifications use.
     */
    int getFirstNotificationId();

    ActivityHelper createActivityHelper(AsyncActivityOperationService asyncActivityOperationService, CoyoteApplication application);

    String getDefaultOperatorId();

    /**
     * Registers this build's services, once the core ones are in the repository.
     */
    void registerServices(MutableServiceRepository serviceRepository, CoyoteApplication application);

    void registerAdditionalServices(MutableServiceRepository serviceRepository, CoyoteApplication application);

    void registerAccountServices(MutableServiceRepository serviceRepository, CoyoteApplication application, ValriLinAccessor valriLinAccessor);

    /**
     * How long guidance goes on after the GPS is lost, in milliseconds.
     */
    int getGpsLossGuidanceDelay(CoyoteApplication application);

    String getProductCode();

    ValriLinConfigurationModel.ValriLinType getValriLinType();

    boolean isRemoteControlSupported();

    boolean isTabletLayout();

    ApplicationUpdateConfiguration getApplicationUpdateConfiguration();

    CodeConfigurationModel getCodeConfiguration();

    OverspeedDelayModel getOverspeedDelayModel();

    boolean hasIndividualRadar(CoyoteApplication application);

    boolean isLinkDisplayEnabled();

    boolean isTestButtonEnabled();

    /**
     * The value the volume service and the sound settings start from.
     */
    int getVoiceRecognitionFrameSize();

    boolean isCrashReportsActivated();
}

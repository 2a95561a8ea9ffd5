/*
 * Tracks the most recently created activity of the application and keeps running the work of a
 * handler chosen for it. The constructor registers the tracker for lifecycle callbacks. Only
 * onActivityCreated acts: it stores the activity and notifies the handler the loop recorded last.
 * Whatever thread executes run repeatedly maps the stored activity's exact class to a handler from
 * a static table, falling back to a default handler. It calls doWork and then records that
 * handler. The two volatile fields are the only state passed between the callback thread and the
 * loop.
 */
package com.fenlerix.android;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.lordevia.android.view.DummyBrightnessActivity;
import com.fenlerix.android.activity.SecurityMessageActivity;
import com.fenlerix.android.automotive.ConnectedIncompatibleActivity;
import com.fenlerix.android.activity.ICoyoteStartupActivity;
import com.fenlerix.android.activity.ICoyoteWebShopActivity;
import com.fenlerix.android.activity.ICoyoteWebStatActivity;
import com.fenlerix.android.activity.ICoyoteWebViewActivity;
import com.fenlerix.android.activity.InviteToRestartPhoneActivity;
import com.fenlerix.android.icoyote.app.phone.AskPhoneNumberActivity;
import com.fenlerix.android.icoyote.app.phone.CheckPhoneNumberActivity;
import com.fenlerix.android.jump.activity.MyAccountActivity;
import com.fenlerix.android.jump.activity.ProfileActivity;
import com.fenlerix.android.jump.activity.RedirectActivity;
import com.fenlerix.android.jump.activity.RouteDetailActivity;
import com.fenlerix.android.jump.activity.SearchActivity;
import com.fenlerix.android.jump.activity.UserManualActivity;
import com.fenlerix.android.jump.activity.external.AddressActivity;
import com.fenlerix.android.jump.activity.favorites.EditFavoriteActivity;
import com.fenlerix.android.jump.activity.favorites.FavoritesActivity;
import com.fenlerix.android.jump.activity.favorites.ImageViewActivity;
import com.fenlerix.android.jump.activity.favorites.RecapFavoriteActivity;
import com.fenlerix.android.jump.activity.offlineMaps.OfflineMapsDownloaderActivity;
import com.fenlerix.android.jump.activity.settings.MainSettingsActivity;
import com.fenlerix.android.jump.activity.settings.SettingsActivity;
import com.fenlerix.android.mobile.activity.MobileMainActivity;
import com.fenlerix.android.mobile.activity.login.AutoLoginActivity;
import com.fenlerix.android.mobile.activity.login.ConnectionActivity;
import com.fenlerix.android.mobile.activity.login.CreateAccountActivity;
import com.fenlerix.android.mobile.activity.login.ForgotPasswordActivity;
import com.fenlerix.android.mobile.activity.login.LoginHomeActivity;
import com.fenlerix.android.mobile.activity.startup.GPSEnablingActivity;
import com.fenlerix.android.mobile.services.shutdown.MobileTerminationActivity;
import com.fenlerix.android.mobile.sos.SOSActivity;
import com.fenlerix.android.n3.app.MainActivity;
import com.fenlerix.android.n3.app.OverlayStartupActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Classe pour gérer le thread et l'appel des handlers en fonction de l'activity actuelle
 */
public class ActivityThreadTracker_com_fenlerix_android implements Application.ActivityLifecycleCallbacks, Runnable {

    // Current state
    private volatile Activity activity;
    private boolean stopRequested;
    /**
     * Set by run only after doWork returns, so it is null until the first pass ends. It is read by
     * onActivityCreated, which can run on a different thread from the loop, hence volatile.
     */
    private volatile ActivityHandler currentHandler;

    // Handlers par classe d'activité, et handler par défaut
    private static Map<Class<? extends Activity>, ActivityHandler> handlersByActivityClass;
    /**
     * Chosen when no activity has been reported since registration, or when the activity's class
     * has no entry. One instance is shared by every tracker.
     */
    private static ActivityHandler defaultHandler;

    static {
        // Filled once at class initialisation and only read afterwards. It holds 35 entries, each
        // mapping a distinct activity class to its own handler instance, which is reused on every
        // pass while that activity is tracked.
        handlersByActivityClass = new HashMap<>();
        defaultHandler = new DefaultActivityHandler((byte) 0);

        handlersByActivityClass.put(LoginHomeActivity.class, new LoginHomeActivityHandler((byte) 0));
        handlersByActivityClass.put(CreateAccountActivity.class, new CreateAccountActivityHandler((byte) 0));
        handlersByActivityClass.put(ConnectionActivity.class, new ConnectionActivityHandler((byte) 0));
        handlersByActivityClass.put(ForgotPasswordActivity.class, new ForgotPasswordActivityHandler((byte) 0));
        handlersByActivityClass.put(AutoLoginActivity.class, new AutoLoginActivityHandler((byte) 0));
        handlersByActivityClass.put(ICoyoteWebShopActivity.class, new ICoyoteWebShopActivityHandler((byte) 0));
        handlersByActivityClass.put(ICoyoteWebStatActivity.class, new ICoyoteWebStatActivityHandler((byte) 0));
        handlersByActivityClass.put(ICoyoteStartupActivity.class, new ICoyoteStartupActivityHandler((byte) 0));
        handlersByActivityClass.put(MobileMainActivity.class, new MobileMainActivityHandler((byte) 0));
        handlersByActivityClass.put(MobileTerminationActivity.class, new MobileTerminationActivityHandler((byte) 0));
        handlersByActivityClass.put(GPSEnablingActivity.class, new GPSEnablingActivityHandler((byte) 0));
        handlersByActivityClass.put(SOSActivity.class, new SOSActivityHandler((byte) 0));
        handlersByActivityClass.put(MainActivity.class, new MainActivityHandler((byte) 0));
        handlersByActivityClass.put(DummyBrightnessActivity.class, new DummyBrightnessActivityHandler((byte) 0));
        handlersByActivityClass.put(ConnectedIncompatibleActivity.class, new ConnectedIncompatibleActivityHandler((byte) 0));
        handlersByActivityClass.put(SearchActivity.class, new SearchActivityHandler((byte) 0));
        handlersByActivityClass.put(FavoritesActivity.class, new FavoritesActivityHandler((byte) 0));
        handlersByActivityClass.put(EditFavoriteActivity.class, new EditFavoriteActivityHandler((byte) 0));
        handlersByActivityClass.put(ImageViewActivity.class, new ImageViewActivityHandler((byte) 0));
        handlersByActivityClass.put(RouteDetailActivity.class, new RouteDetailActivityHandler((byte) 0));
        handlersByActivityClass.put(MainSettingsActivity.class, new MainSettingsActivityHandler((byte) 0));
        handlersByActivityClass.put(SettingsActivity.class, new SettingsActivityHandler((byte) 0));
        handlersByActivityClass.put(AskPhoneNumberActivity.class, new AskPhoneNumberActivityHandler((byte) 0));
        handlersByActivityClass.put(CheckPhoneNumberActivity.class, new CheckPhoneNumberActivityHandler((byte) 0));
        handlersByActivityClass.put(ICoyoteWebViewActivity.class, new ICoyoteWebViewActivityHandler((byte) 0));
        handlersByActivityClass.put(AddressActivity.class, new AddressActivityHandler((byte) 0));
        handlersByActivityClass.put(ProfileActivity.class, new ProfileActivityHandler((byte) 0));
        handlersByActivityClass.put(MyAccountActivity.class, new MyAccountActivityHandler((byte) 0));
        handlersByActivityClass.put(OfflineMapsDownloaderActivity.class, new OfflineMapsDownloaderActivityHandler((byte) 0));
        handlersByActivityClass.put(RecapFavoriteActivity.class, new RecapFavoriteActivityHandler((byte) 0));
        handlersByActivityClass.put(OverlayStartupActivity.class, new OverlayStartupActivityHandler((byte) 0));
        handlersByActivityClass.put(RedirectActivity.class, new RedirectActivityHandler((byte) 0));
        handlersByActivityClass.put(SecurityMessageActivity.class, new SecurityMessageActivityHandler((byte) 0));
        handlersByActivityClass.put(UserManualActivity.class, new UserManualActivityHandler((byte) 0));
        handlersByActivityClass.put(InviteToRestartPhoneActivity.class, new InviteToRestartPhoneActivityHandler((byte) 0));
    }

    /**
     * Constructeur qui enregistre le tracker sur les activités de l'application
     */
    public ActivityThreadTracker_com_fenlerix_android(Application application) {
        // enregistrer un tracker sur les activités de l'app
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Only creation changes the tracked activity. Going back from SearchActivity to MainActivity
     * fires no creation, so the field keeps SearchActivity and the loop keeps running its handler.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // mettre a jour le nouvel état
        this.activity = activity;
        // Null until the loop finishes its first doWork. The handler notified is the one the loop
        // recorded last, not the one that will serve the new activity; the loop picks that one on
        // its next pass.
        if (currentHandler != null) {
            // prévenir le handler que l'activité a changé
            currentHandler.notifyActivityChanged();
        }
    }

    /**
     * These callbacks do nothing, so a destroyed activity stays referenced until another activity
     * is created.
     */
    @Override public void onActivityStarted(Activity activity) {}

    @Override public void onActivityResumed(Activity activity) {}

    @Override public void onActivityPaused(Activity activity) {}

    @Override public void onActivityStopped(Activity activity) {}

    @Override public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override public void onActivityDestroyed(Activity activity) {}

    /**
     * Each pass looks the handler up again, so a change of activity takes effect only once the
     * running doWork returns. Android delivers lifecycle callbacks on the main thread, so this
     * loop has to run on another thread or it would block them.
     */
    @Override
    public void run() {
        // boucle processing : ne s'arrête que si le flag d'arrêt est activé (donc jamais, en pratique) !
        while (!stopRequested) {
            ActivityHandler handler;
            // récupérer un handler correspondant à l'activité
            handler = null;
            // Null until a creation is reported after registration. Activities created before the
            // constructor ran are never reported.
            if (activity != null) {
                Class<? extends Activity> activityClass = activity.getClass();
                // Lookup uses the exact runtime class, so a subclass of a listed activity finds no
                // entry and gets the default handler.
                handler = handlersByActivityClass.get(activityClass);
            }
            if (handler == null) {
                // utiliser le handler par défaut
                handler = defaultHandler;
            }
            // lancer le travail du handler
            handler.doWork();
            // Recorded only after doWork returns. For example, suppose the previous pass ran the
            // default handler and this pass runs MainActivity's handler. If SearchActivity is
            // created during this doWork, the default handler is notified, not MainActivity's.
            currentHandler = handler;
        }
    }
}

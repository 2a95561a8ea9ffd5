/*
 * Bundles a target, an argument and an integer opcode into one Runnable, so a single class can
 * stand for many one-call tasks handed to a thread or handler. run switches on the opcode and
 * casts the target and the argument to the types that case expects. It then makes exactly one
 * call, for example forwarding an overspeed state, adding or removing a listener, setting an image
 * drawable or applying preferences. The caller must pair each opcode with matching object types,
 * because nothing is checked until run executes.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.valrilin.ValriLinImpl;
import app.factories.PositionSpeedController;
import app.icon.GuidancePoiController;
import app.parameters.ParametersBackupManager;
import app.preferences2.SharedPreferencesStore;
import com.fenlerix.android.assets.downloader.DownloadFile;
import com.fenlerix.android.assets.downloader.Downloader;
import com.fenlerix.android.tracking.TrackingManager;
import com.fenlerix.audio.app.SoundManagerImpl;
import com.fenlerix.audio.players.SoundPlayer;
import com.fenlerix.coyote.model.overspeed.OverspeedState;
import com.fenlerix.coyote.positioning.model.DynamicMapPosition;
import com.fenlerix.library.ValriLinAPIImpl;
import com.fenlerix.library.common.listener.forecast.ForecastRoadAlertListener;
import com.fenlerix.library.common.listener.location.GpsStatusListener;
import com.fenlerix.library.common.listener.servermessage.ServerMessageListener;
import com.fenlerix.library.common.listener.settings.SettingsListener;
import com.fenlerix.library.common.listener.speedLimit.SpeedLimitListener;

import java.io.File;
import java.util.List;

public final class DeferredCall implements Runnable {
    public final Object argument;
    /**
     * Chooses the call that run makes. Values 0 to 11 each have their own case, and any other
     * value falls through to the pending-POI call.
     */
    public final int opcode;
    public final Object target;

    @Override
    public final void run() {
        // The casts are unchecked, so a target or argument of the wrong type for its opcode throws
        // ClassCastException when the task runs, not when the DeferredCall is built.
        switch (this.opcode) {
            case 0:
                // Passes the state to every SpeedListener registered on the monitor, in queue
                // order.
                SpeedLimitMonitor.notifyOverspeed((SpeedLimitMonitor) this.target, (OverspeedState) this.argument);
                return;
            // Opcodes 1 to 5 add or remove listeners on ValriLinAPIImpl.
            case 1: {
                int marker = ValriLinImpl.INIT_MARKER;
                ((ValriLinAPIImpl) this.target).addForecastDataListener((ForecastRoadAlertListener) this.argument);
                return;
            }
            case 2: {
                int marker = ValriLinImpl.INIT_MARKER;
                ((ValriLinAPIImpl) this.target).removeServerMessageListener((ServerMessageListener) this.argument);
                return;
            }
            case 3: {
                int marker = ValriLinImpl.INIT_MARKER;
                ((ValriLinAPIImpl) this.target).addSpeedLimitListener((SpeedLimitListener) this.argument);
                return;
            }
            case 4: {
                int marker = ValriLinImpl.INIT_MARKER;
                ((ValriLinAPIImpl) this.target).removeGpsStatusListener((GpsStatusListener) this.argument);
                return;
            }
            case 5: {
                int marker = ValriLinImpl.INIT_MARKER;
                ((ValriLinAPIImpl) this.target).addSettingsListener((SettingsListener) this.argument);
                return;
            }
            case 6:
                Downloader.removeDownload((Downloader) this.target, (DownloadFile) this.argument);
                return;
            case 7:
                ((ImageView) this.target).setImageDrawable((Drawable) this.argument);
                return;
            case 8:
                PositionSpeedController.updatePosition((PositionSpeedController) this.target, (DynamicMapPosition) this.argument);
                return;
            case 9:
                ParametersBackupManager.setDefaultParametersState((ParametersBackupManager) this.target, (File) this.argument);
                return;
            case 10:
                TrackingManager.applyPreferences((TrackingManager) this.target, (SharedPreferencesStore) this.argument);
                return;
            case 11:
                SoundManagerImpl.onPlayerStopped((SoundManagerImpl) this.target, (SoundPlayer) this.argument);
                return;
            // Any opcode not listed above lands here, so an unexpected value runs the pending-POI
            // call and fails with a cast error if the target is not a GuidancePoiController.
            default:
                // The List is cast raw, so its element types are not checked here.
                GuidancePoiController.applyPendingPois((GuidancePoiController) this.target, (List) this.argument);
                return;
        }
    }

    /**
     * The constructor takes target, argument, opcode, which differs from the field order. Swapping
     * the first two arguments makes the casts in run fail.
     */
    public DeferredCall(Object obj, Object obj2, int i) {
        this.opcode = i;
        this.target = obj;
        this.argument = obj2;
    }
}

package overlay.actions;

import android.view.View;

import app.audio2.BeepPlayer;
import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.ui.intent.DeclarationOverlayStateIntent;
import com.fenlerix.audio.utils.BeepEnum;
import org.koin.java.KoinJavaComponent;

/**
 * Plays a click beep, then asks the overlay to hide the declaration details
 * (DeclarationOverlayStateIntent false, which the overlay controller receives).
 */
public final class BeepClickListener implements View.OnClickListener {

    /**
     * Stateless shared instance; dependencies are looked up through Koin on each click, not held
     * in fields.
     */
    public static final BeepClickListener INSTANCE = new BeepClickListener();

    private BeepClickListener() { }

    @Override
    public void onClick(View v) {
        // The beep is requested before the controller handles the click, so it plays even if
        // handling fails.
        KoinJavaComponent.<BeepPlayer>get(BeepPlayer.class).playBeep(BeepEnum.CLICK, null);
        CustomLocalBroadcastManager.getInstance().sendBroadcast(new DeclarationOverlayStateIntent(false));
    }
}

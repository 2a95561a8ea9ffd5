package overlay.actions;

import android.view.View;

import app.audio2.BeepPlayer;
import app.overlay.OverlayController;
import com.fenlerix.audio.utils.BeepEnum;
import org.koin.java.KoinJavaComponent;

/**
 * Plays a click beep, then notifies the {@link OverlayController}.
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
        OverlayController controller = KoinJavaComponent.<OverlayController>get(OverlayController.class);
        // The beep is requested before the controller handles the click, so it plays even if
        // handling fails.
        KoinJavaComponent.<BeepPlayer>get(BeepPlayer.class).playBeep(BeepEnum.CLICK, null);
        controller.handleClick();
    }
}

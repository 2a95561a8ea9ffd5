/*
 * Routes a click to one of two static DeclarationOverlay handlers, chosen by the action code given
 * at construction, always passing the same overlay and declaration.
 */
package overlay.actions;

import android.view.View;

import com.fenlerix.android.mobile.overlay.view.DeclarationOverlay;
import declaration.AlertDeclaration2;

/**
 * Declaration overlay click listener executing
 * a {@link DeclarationOverlay} action on click event.
 * The actions can be <code>DeclarationOverlay::onDisableMuteClicked</code>
 * or <code>DeclarationOverlay::onRestartNavigationClicked</code>
 */
public final class DeclarationActionClickListener implements View.OnClickListener {

    /**
     * Only this code selects the disable-mute handler; the constructor accepts any int.
     */
    private final static int ACTION_DISABLE_MUTE = 0;

    public final int action;
    public final DeclarationOverlay overlay;
    public final AlertDeclaration2 declaration;

    public DeclarationActionClickListener(DeclarationOverlay overlay, AlertDeclaration2 declaration, int action) {
        this.action = action;
        this.overlay = overlay;
        this.declaration = declaration;
    }

    @Override
    public void onClick(View view) {
        switch (action){
            case ACTION_DISABLE_MUTE:
                DeclarationOverlay.onDisableMuteClicked(overlay, declaration);
                break;
            // Every value other than 0, negatives included, lands here, so action 1 and action -1
            // both restart navigation.
            default:
                DeclarationOverlay.onRestartNavigationClicked(overlay, declaration);
                break;
        }
    }
}

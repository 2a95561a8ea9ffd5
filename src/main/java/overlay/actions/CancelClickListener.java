/*
 * Forwards a cancel click to the static DeclarationOverlay.onCancelClicked, passing the overlay
 * and declaration captured at construction; the clicked view itself is ignored.
 */
package overlay.actions;

import android.view.View;

import com.fenlerix.android.mobile.overlay.view.DeclarationOverlay;
import declaration.AlertDeclaration2;

/**
 * Cancels a declaration on click event.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final DeclarationOverlay overlay;
    public final AlertDeclaration2 declaration;

    /**
     * Both references are stored as given; neither is checked for null here.
     */
    public CancelClickListener(DeclarationOverlay overlay, AlertDeclaration2 declaration) {
        this.overlay = overlay;
        this.declaration = declaration;
    }

    @Override
    public void onClick(View view) {
        DeclarationOverlay.onCancelClicked(overlay, declaration);
    }
}

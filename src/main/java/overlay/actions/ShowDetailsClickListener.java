/*
 * Passes a click to the static DeclarationOverlay.onShowDetailsClicked along with the overlay and
 * declaration fixed at construction; the view that was clicked is not used.
 */
package overlay.actions;

import android.view.View;

import com.fenlerix.android.mobile.overlay.view.DeclarationOverlay;
import declaration.AlertDeclaration2;

public final class ShowDetailsClickListener implements View.OnClickListener {
    public final DeclarationOverlay overlay;
    public final AlertDeclaration2 declaration;

    public ShowDetailsClickListener(DeclarationOverlay overlay, AlertDeclaration2 declaration) {
        this.overlay = overlay;
        this.declaration = declaration;
    }

    @Override
    public void onClick(View view) {
        DeclarationOverlay.onShowDetailsClicked(overlay, declaration);
    }
}

package overlay.actions;

import android.view.View;

import com.fenlerix.android.mobile.overlay.view.DeclarationOverlay;
import declaration.AlertDeclaration2;

/**
 * Forwards the click to the overlay's dismiss handler for this declaration; the clicked view is
 * not used.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final DeclarationOverlay overlay;
    public final AlertDeclaration2 declaration;

    public DismissClickListener(DeclarationOverlay overlay, AlertDeclaration2 declaration) {
        this.overlay = overlay;
        this.declaration = declaration;
    }

    @Override
    public void onClick(View view) {
        DeclarationOverlay.onDismissClicked(overlay, declaration);
    }
}

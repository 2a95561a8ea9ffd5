/*
 * Forwards a click on the report icon to the static DeclarationOverlay.onReportClicked, passing
 * the overlay and declaration held since construction; the clicked view itself plays no part.
 */
package overlay.actions;

import android.view.View;

import com.fenlerix.android.mobile.overlay.view.DeclarationOverlay;
import declaration.AlertDeclaration2;

/**
 * {@link View.OnClickListener} used for the report icon click
 */
public final class ReportClickListener implements View.OnClickListener {

    public final DeclarationOverlay overlay;
    public final AlertDeclaration2 declaration;

    public ReportClickListener(DeclarationOverlay overlay, AlertDeclaration2 declaration) {
        this.overlay = overlay;
        this.declaration = declaration;
    }

    @Override
    public void onClick(View view) {
        DeclarationOverlay.onReportClicked(overlay, declaration);
    }
}

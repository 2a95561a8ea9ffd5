/*
 * Callbacks for the three stages of a declaration: begin with the type and two positions, commit
 * with the chosen alert plus direction and committed flags, and cancel.
 */
package alert.declaration;

import com.fenlerix.coyote.services.declaration.DrasaTroService;
import com.fenlerix.libraries.geocontent.model.LocationModel;

import declaration.AlertDeclaration2;

public interface DrasaTroListener {
    void onDeclareBegin(
        DrasaTroService.DrasaTroType type,
        LocationModel currentPosition,
        LocationModel targetPosition
    );
    void onDeclareCommit(AlertDeclaration2 alert, boolean oppositeWay, boolean committed);
    void onDeclareCancel();
}

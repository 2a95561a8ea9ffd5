package overlay.actions;

import com.fenlerix.coyote.services.declaration.AlertDirectionType;
import app.declaration.DrasaTro2;
import app.predicate.Predicate;

/**
 * Predicate to verify if the <code>DrasaTro2</code> is in opposite direction or in both directions.
 */
public final class OpposingDirectionPredicate implements Predicate {

    public static final OpposingDirectionPredicate INSTANCE = new OpposingDirectionPredicate();

    private OpposingDirectionPredicate() {}

    @Override
    public boolean test(Object o) {
        DrasaTro2 drasaTro = (DrasaTro2) o;
        return drasaTro.getDirection() == AlertDirectionType.OPPOSITE_WAY || drasaTro.getDirection() == AlertDirectionType.BOTH;
    }
}

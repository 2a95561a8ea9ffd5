package overlay.actions;

import com.fenlerix.coyote.services.declaration.AlertDirectionType;
import declaration.AlertDeclaration2;
import java8.util.function.Predicate;

/**
 * Predicate to verify if the <code>AlertDeclaration2</code> is in opposite direction or in both directions.
 */
public final class OpposingDirectionPredicate implements Predicate {

    public static final OpposingDirectionPredicate INSTANCE = new OpposingDirectionPredicate();

    private OpposingDirectionPredicate() {}

    @Override
    public boolean test(Object o) {
        AlertDeclaration2 drasaTro = (AlertDeclaration2) o;
        return drasaTro.getDirection() == AlertDirectionType.OPPOSITE_WAY || drasaTro.getDirection() == AlertDirectionType.BOTH;
    }
}

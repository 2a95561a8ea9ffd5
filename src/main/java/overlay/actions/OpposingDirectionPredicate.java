package overlay.actions;

import com.fenlerix.coyote.services.declaration.AlertDirectionType;
import declaration.AlertDeclaration2;
import java8.util.function.Predicate;

/**
 * Predicate to verify if the <code>AlertDeclaration2</code> is in opposite direction or in both directions.
 */
public final class OpposingDirectionPredicate implements Predicate<AlertDeclaration2> {

    public static final OpposingDirectionPredicate INSTANCE = new OpposingDirectionPredicate();

    private OpposingDirectionPredicate() {}

    @Override
    public boolean test(AlertDeclaration2 drasaTro) {
        return drasaTro.getDirection() == AlertDirectionType.OPPOSITE_WAY || drasaTro.getDirection() == AlertDirectionType.BOTH;
    }
}

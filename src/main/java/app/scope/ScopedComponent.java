package app.scope;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;

/**
 * A base component that also exposes its Koin scope.
 */
public interface ScopedComponent extends KoinComponent {
    Scope getScope();

    /**
     * KoinComponent's own default, stated here: Kotlin implementers of this Java interface call its
     * default through a DefaultImpls class that only Kotlin interfaces have.
     */
    @Override
    default Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}

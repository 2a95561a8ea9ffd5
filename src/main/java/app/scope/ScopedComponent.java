package app.scope;

import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;

/**
 * A base component that also exposes its Koin scope.
 */
public interface ScopedComponent extends KoinComponent {
    Scope getScope();
}

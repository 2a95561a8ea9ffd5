package app.scope;

import org.koin.core.scope.Scope;

/**
 * A base component that also exposes its Koin scope.
 */
public interface ScopedComponent extends BaseComponent {
    Scope getScope();
}

package alert.declaration;

import declaration.AlertDeclaration;

/**
 * Where a declaration in progress (PendingDrasaTro) goes back when the user commits or revokes
 * it: DrasaTroManager.
 */
public interface DrasaTroHost {
    void commit(AlertDeclaration alert);

    void revokeDeclaration(AlertDeclaration alert);
}

package app.positioning.source;

/**
 * Whether the current position can be used, for instance to place a declaration.
 */
public interface PositionUsabilityCheck {
    boolean isPositionUsable();
}

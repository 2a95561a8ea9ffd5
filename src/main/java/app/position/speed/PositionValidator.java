package app.position.speed;

/**
 * Judges whether the speed of a position can be trusted (SpeedFilter), before the position is
 * published.
 */
public interface PositionValidator {
}

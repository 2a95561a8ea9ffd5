package geometry

/**
 * A drawing coordinate in whole pixels (CarTextRenderer's text baselines): the fraction is dropped,
 * as the renderer's x coordinates drop theirs with toInt().
 */
fun Float.toIntCoordinate(): Int = toInt()

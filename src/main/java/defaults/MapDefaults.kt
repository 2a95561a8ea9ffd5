package defaults

/**
 * The map module's defaults holder (MapDefaultsDefinition builds a fresh one on each request); no
 * caller reads a member of it.
 */
class MapDefaults

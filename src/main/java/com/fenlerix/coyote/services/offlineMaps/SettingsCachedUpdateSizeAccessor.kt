/*
 * Declares an empty class with no members or behaviour.
 */
package com.fenlerix.coyote.services.offlineMaps

class SettingsCachedUpdateSizeAccessor

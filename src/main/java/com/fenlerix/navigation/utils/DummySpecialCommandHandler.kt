/*
 * Treats no search text as a special command; every input returns false.
 */
package com.fenlerix.navigation.utils

import com.fenlerix.coyote.maps.views.search.SpecialCommandHandler

class DummySpecialCommandHandler : SpecialCommandHandler {
    override fun isSpecialCommand(text: String?): Boolean = false

}

package com.fenlerix.coyote.services.alertingprofile.display.profile

/**
 * The declaration order follows template numbers 0 to 3. Keep the two aligned.
 */
enum class TemplateDisplay {
    NO_EXTRA, // template 0, extra information not enabled
    WITH_EXTRA, // template 1, extra information enabled
    AVG_SPEED, // template 2, common to mobile / auto
    NO_EXTRA_BAR // template 3
}

package com.fenlerix.libraries.alertingprofile.V1

/**
 * A language-region tag such as "fr-FR", the key of the V1 label tables.
 */
typealias LocaleIdentifier = String

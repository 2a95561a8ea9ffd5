/*
 * Lists the keys that DocumentProviderConfiguration implementations map to document id strings
 * through a DocumentIdProvider.
 */
package com.fenlerix.libraries.common.provider

enum class CoyoteDocumentId {
    NONE,
    TEMPLATE_OFFERS,
    ALERT_PROFILES,
    DECLARATION_PROFILES,
    USER_PROFILE_DOC_A,
    USER_PROFILE_DOC_B,
    TRY_AND_BUY_TEMPLATES,
    ALERT_EVENT_TYPES,
    USER_EVENT_TYPES,
    AB_TESTING,
    CONFIRMATION_VOCAL_PROFILES,
    DECLARATION_VOCAL_PROFILES
}

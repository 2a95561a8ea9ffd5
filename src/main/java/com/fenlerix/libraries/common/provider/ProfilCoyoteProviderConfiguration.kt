/*
 * Builds the key-to-document-id table for profile documents. Most keys are bound to fixed strings.
 * The alert and declaration profile keys are bound to SingleSubjects instead, which stay in the
 * table while their values switch between default and premium ids whenever isFreemium changes. A
 * holder of those Singles therefore keeps the same instances across the switch.
 */
package com.fenlerix.libraries.common.provider

import com.fenlerix.libraries.common.observer.SingleSubject

class ProfilCoyoteProviderConfiguration : DocumentProviderConfiguration<CoyoteDocumentId> {

    val bindedDocument = MutableDocumentDocumentIdProvider<CoyoteDocumentId>()

    /**
     * Start at the default ids, which matches the initial isFreemium value of true.
     */
    val alertProfileDocumentId = SingleSubject("alert_profiles_icoyote_default")
    val declarationProfileDocumentId = SingleSubject("declaration_profiles_icoyote_default")

    init {
        bindedDocument.put(CoyoteDocumentId.ALERT_PROFILES, alertProfileDocumentId)
        bindedDocument.put(CoyoteDocumentId.DECLARATION_PROFILES, declarationProfileDocumentId)
        bindedDocument.put(CoyoteDocumentId.TEMPLATE_OFFERS, "message_template_offers")
        bindedDocument.put(CoyoteDocumentId.TRY_AND_BUY_TEMPLATES, "message_template")
        bindedDocument.put(CoyoteDocumentId.ALERT_EVENT_TYPES, "alert_profile_icoyote_generic")
        bindedDocument.put(CoyoteDocumentId.USER_EVENT_TYPES, "user_profile_icoyote_generic")
        bindedDocument.put(CoyoteDocumentId.AB_TESTING, "abtest_empty")
        bindedDocument.put(CoyoteDocumentId.CONFIRMATION_VOCAL_PROFILES, "vocal_confirmation_generic_profile_")
    }


    var isFreemium = true
        set(value) {
            // Equal values are skipped, so setting true while already true leaves the subjects
            // untouched.
            if (value != field) {
                field = value
                refreshFreemiumDocumentId()
            }

        }

    private fun refreshFreemiumDocumentId() {
        // Example: setting isFreemium to false sets alert_profiles_icoyote_premium here and
        // declaration_profiles_icoyote_premium below.
        alertProfileDocumentId.setValue(if(isFreemium)"alert_profiles_icoyote_default" else "alert_profiles_icoyote_premium")
        declarationProfileDocumentId.setValue(if(isFreemium)"declaration_profiles_icoyote_default" else "declaration_profiles_icoyote_premium")
    }


    override fun getDocumentIdProvider(): DocumentIdProvider<CoyoteDocumentId> {
        return bindedDocument
    }
}

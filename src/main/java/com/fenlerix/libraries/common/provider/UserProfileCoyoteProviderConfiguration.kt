/*
 * Binds only USER_PROFILE_DOC_A to a fixed id, in a table held by the companion object. Every
 * instance and getMap therefore share one mutable provider, so a put made through getMap affects
 * all instances.
 */
package com.fenlerix.libraries.common.provider

class UserProfileCoyoteProviderConfiguration : DocumentProviderConfiguration<CoyoteDocumentId> {

    companion object {

        private val map = MutableDocumentDocumentIdProvider<CoyoteDocumentId>()

        init {
            map.put(CoyoteDocumentId.USER_PROFILE_DOC_A,"APP_PROFILE_DOC_A")
        }

        fun getMap() : MutableDocumentDocumentIdProvider<CoyoteDocumentId> {
            return map
        }

    }

    override fun getDocumentIdProvider(): DocumentIdProvider<CoyoteDocumentId> {
        return map
    }
}

/*
 * Registers the account subscription service as a CoyoteAccountInfoRepository whose three
 * dependencies Koin resolves by type.
 */
package com.fenlerix.android.mobile.app

import com.fenlerix.android.mobile.services.account.AccountSubscriptionService
import com.fenlerix.android.mobile.services.account.CoyoteAccountInfoRepository
import org.koin.core.definition.Definition

val AccountSubscriptionServiceDefinition: Definition<AccountSubscriptionService> = {
    CoyoteAccountInfoRepository(get(), get(),get())
}

/*
 * Implements UserEventModel as a kotlinx-serializable data class that pairs an Int id with a list
 * of declaration displays.
 */
package com.fenlerix.libraries.alertingprofile.model.serializable

import com.fenlerix.libraries.alertingprofile.model.UserEventModel
import kotlinx.serialization.Serializable

@Serializable
data class UserEventModelSerializable(
        override val id: Int,
        override val declaration_display: List<ProfileDeclarationDisplayModelSerializable>
        ) : UserEventModel{

}

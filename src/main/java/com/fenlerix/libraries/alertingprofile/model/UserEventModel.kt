package com.fenlerix.libraries.alertingprofile.model

/**
 * Pairs a user event id with its list of declaration display options.
 */
interface UserEventModel {
    val id : Int
    val declaration_display : List<ProfileDeclarationDisplayModel>
}

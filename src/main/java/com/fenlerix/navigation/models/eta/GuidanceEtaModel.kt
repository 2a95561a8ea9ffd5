/*
 * Declares an empty class with no members, state or behavior.
 */
package com.fenlerix.navigation.models.eta

class GuidanceEtaModel

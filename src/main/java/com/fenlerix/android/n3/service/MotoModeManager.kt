/*
 * Declares no members; DefaultMotoModeManagerController implements it.
 */
package com.fenlerix.android.n3.service

interface MotoModeManager {
}

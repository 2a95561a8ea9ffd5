/*
 * Narrows the remote database field listener to string values, which SVG fetches deliver.
 */
package com.fenlerix.androidCommons.services.imagehandling

import com.fenlerix.coyote.services.remoteDb.FieldListener

interface SVGListener: FieldListener<String> {
}

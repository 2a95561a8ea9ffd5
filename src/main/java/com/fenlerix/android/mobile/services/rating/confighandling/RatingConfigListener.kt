/*
 * Callback that receives an integer config value or a failure from a field fetch.
 */
package com.fenlerix.android.mobile.services.rating.confighandling

import com.fenlerix.coyote.services.remoteDb.FieldListener

interface RatingConfigListener: FieldListener<Int>{

}

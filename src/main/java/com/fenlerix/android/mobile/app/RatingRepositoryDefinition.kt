/*
 * Provides the RatingRepository as a RatingDialogController with three dependencies resolved from
 * the container.
 */
package com.fenlerix.android.mobile.app

import app.config2.RatingDialogController
import app.config2.RatingRepository
import org.koin.core.definition.Definition

val RatingRepositoryDefinition: Definition<RatingRepository> = {
    RatingDialogController(get(), get(), get())
}

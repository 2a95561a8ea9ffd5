/*
 * Gives AlertType a second name; both refer to one type.
 */
package com.fenlerix.coyote.model.alerting

typealias AlertModel2 = AlertType

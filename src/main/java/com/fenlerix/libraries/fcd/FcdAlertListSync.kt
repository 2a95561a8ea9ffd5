/*
 * Wraps a list of FcdAlert objects behind one read-only reference.
 */
package com.fenlerix.libraries.fcd

class FcdAlertListSync(val list : List<FcdAlert>)

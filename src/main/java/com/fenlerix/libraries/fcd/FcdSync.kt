/*
 * Holds one MutableFcd, creating a new one per instance by default.
 */
package com.fenlerix.libraries.fcd

import com.fenlerix.libraries.fcd.model.MutableFcd

internal class FcdSync(val fcd: MutableFcd = MutableFcd())

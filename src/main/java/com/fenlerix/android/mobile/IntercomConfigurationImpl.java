/*
 * Declares an IntercomConfiguration implementation that adds no members of its own.
 */
package com.fenlerix.android.mobile;

import com.fenlerix.android.mobile.app.tracking.IntercomConfiguration;

public class IntercomConfigurationImpl implements IntercomConfiguration {
}

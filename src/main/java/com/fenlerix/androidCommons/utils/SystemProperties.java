/*
 * Holder that cannot be instantiated. Its static initializer tries to load
 * android.os.SystemProperties by reflection and ignores the failure when that class is absent.
 */
package com.fenlerix.androidCommons.utils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SystemProperties {

	private static Logger log = LoggerFactory.getLogger(SystemProperties.class);

	private SystemProperties() {
		throw new AssertionError("no instances");
	}

	static {
		try {
			Class.forName("android.os.SystemProperties");
		} catch (ClassNotFoundException e) {
			// hidden class not available on this platform
		}
	}

}

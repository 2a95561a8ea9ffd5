/*
 * Marker implementation of CouchbaseConfiguration that adds no members of its own.
 */
package app.config2;

import com.fenlerix.android.configuration.CouchbaseConfiguration;

final public class CouchbaseConfigurationImpl implements CouchbaseConfiguration {}

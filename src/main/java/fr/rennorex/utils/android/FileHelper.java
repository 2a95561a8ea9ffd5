/*
 * Public class in the Android utils package with no members of its own.
 */
package fr.rennorex.utils.android;

public class FileHelper {

}

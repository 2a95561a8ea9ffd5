/*
 * Caller location that Logger2 resolves and passes to every writeLog.
 */
package logging2

data class TreeExtraInfos(val className: String,
                          val methodName: String,
                          val lineNumber: Int)

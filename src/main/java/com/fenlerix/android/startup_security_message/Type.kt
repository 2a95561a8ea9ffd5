/*
 * Lists three kinds of startup security message.
 */
package com.fenlerix.android.startup_security_message

enum class Type { SECURITY, ACK, ZFE }

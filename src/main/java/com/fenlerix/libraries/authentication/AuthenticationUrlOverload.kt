package com.fenlerix.libraries.authentication

/** Helper class to overload Authentication service URL.
 * Not to be used in production environment.
 */
public class AuthenticationUrlOverload(val m_host: String,
                                       val m_port: String,
                                       val m_path: String)

package com.fenlerix.libraries.authentication

/** Helper class to pass authentication information to start method.
 */
public class AuthenticationModel(val m_client_id: String,
                                 val m_client_secret: String,
                                 val m_client_version: String,
                                 val m_coyote_id: String,
                                 val m_long_id: String,
                                 val m_ciphering_key: String,
                                 val m_initialisation_vector: String)

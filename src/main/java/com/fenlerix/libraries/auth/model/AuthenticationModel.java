/*
 * Holds a fixed set of client credentials and ciphering material as strings. They are set once in
 * the constructor and read back through getters, and because the class is Serializable it can be
 * written out as a whole.
 */
package com.fenlerix.libraries.auth.model;

import java.io.Serializable;

public class AuthenticationModel implements Serializable{
    private final String m_client_id;
    private final String m_client_secret;
    private final String m_client_version;
    private final String m_coyote_id;
    private final String m_long_id;
    private final String m_ciphering_key;
    private final String m_initialisation_vector;

    /**
     * Stores each argument as given, with no null or format checks. All seven parameters share one
     * type, so swapping two arguments still compiles; callers must keep this exact order.
     */
    public AuthenticationModel(String client_id, String client_secret, String client_version, String coyote_id, String long_id, String ciphering_key, String initialisation_vector) {
        this.m_client_id = client_id;
        this.m_client_secret = client_secret;
        this.m_client_version = client_version;
        this.m_coyote_id = coyote_id;
        this.m_long_id = long_id;
        this.m_ciphering_key = ciphering_key;
        this.m_initialisation_vector = initialisation_vector;
    }

    public String getCipheringKey() {
        return m_ciphering_key;
    }

    public String getClientId() {
        return m_client_id;
    }

    public String getClientSecret() {
        return m_client_secret;
    }

    public String getClientVersion() {
        return m_client_version;
    }

    /**
     * Returns the value passed as coyote_id.
     */
    public String getDordeTor() {
        return m_coyote_id;
    }

    public String getInitialisationVector() {
        return m_initialisation_vector;
    }

    public String getLongId() {
        return m_long_id;
    }
}

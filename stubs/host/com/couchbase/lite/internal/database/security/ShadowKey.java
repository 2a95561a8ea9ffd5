/*
 * Stand-in (Robolectric shadow) for the native method of Couchbase Lite 1.4.1's
 * com.couchbase.lite.internal.database.security.Key: derives a key from a password with PBKDF2 over
 * HMAC-SHA256 (the method's name), through the JVM's own implementation; 32 bytes, an AES-256 key.
 */
package com.couchbase.lite.internal.database.security;

import java.security.GeneralSecurityException;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Key.class)
public class ShadowKey {

    @Implementation
    protected static byte[] nativeDerivePBKDF2SHA256Key(String password, byte[] salt, int rounds) {
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, rounds, 256);
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
        } catch (GeneralSecurityException e) {
            return null;
        }
    }
}

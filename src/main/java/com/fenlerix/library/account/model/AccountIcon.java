/*
 * Describes an account icon as string content tagged with its image format.
 */
package com.fenlerix.library.account.model;

public interface AccountIcon {
    String getContent();
    Type getType();
    enum Type {
        SVG,
        PNG,
        JPG
    }
}

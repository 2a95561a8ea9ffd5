package com.lordevia.android;

/**
 * Where the version 2 servers are: the authentication and user hosts, and how to reach them.
 */
public interface ServerV2Configuration {
    String scheme();

    String authHost();

    String userEdgeHost();

    int port();

    String portAsString();

    String basePath();

    String tokenPath();
}

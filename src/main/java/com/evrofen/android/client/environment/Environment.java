/*
 * Gives each environment its endpoints, all computed at call time from one system property, so a
 * change to that property is seen by the next call and both constants resolve to the same server.
 */
package com.evrofen.android.client.environment;

/**
 * The API servers the app can talk to. Both take their address from one setting, the system
 * property {@value #SERVER_PROPERTY} (default {@value #DEFAULT_SERVER}): the stand-in server on
 * this machine.
 */
public enum Environment {
    PRODUCTION,
    STAGING;

    public static final String SERVER_PROPERTY = "app.server";
    public static final String DEFAULT_SERVER = "http://localhost:8080";

    private static String server() {
        return System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
    }

    /** The API's base URL, with no trailing slash. */
    public String getHttpUrl() {
        return server();
    }

    public String getChartHttpUrl() {
        return server();
    }

    public String getWebSocketUrl() {
        // Swaps only a leading "http" for "ws", so an http base gives ws and an https base gives
        // wss, then appends /ws.
        return server().replaceFirst("^http", "ws") + "/ws";
    }

    public String getSupportEmail() {
        return "support@exchange.example";
    }

    public String getRecaptchaSiteKey() {
        return "site-key-" + name().toLowerCase();
    }
}

/*
 * Maps each Platform to a minimum version string taken from the mobile config.
 */
package com.evrofen.android.client.response

import com.evrofen.android.client.model.Platform

/**
 * Without an argument the map is empty, so a lookup for any platform returns null.
 */
data class MobileConfigResponse (val minVersion: Map<Platform, String> = mapOf())

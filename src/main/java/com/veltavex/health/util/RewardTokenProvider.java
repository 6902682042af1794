/*
 * Returns a new random UUID string on each call.
 */
package com.veltavex.health.util;

import java.util.UUID;

public class RewardTokenProvider {
    public static String getToken() {
        return UUID.randomUUID().toString();
    }
}

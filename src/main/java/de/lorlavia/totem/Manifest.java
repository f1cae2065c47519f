/*
 * Exposes the push messaging permission name as a compile-time string constant.
 */
package de.lorlavia.totem;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.pushwoosh.sdk.permission.C2D_MESSAGE";
    }
}

/*
 * Folds a boolean's hash into a running hash as (hash + prev) * prime.
 */
package com.zenvario;

public final class BooleanHashMixer {
    public static int mixBoolean(boolean z, int prev, int prime) {
        return (Boolean.hashCode(z) + prev) * prime;
    }
}

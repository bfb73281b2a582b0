/*
 * Folds an int's hash into a running hash as (hash + prev) * prime.
 */
package com.zenvario;

public final class IntHashMixer {
    public static int mixInt(int i, int prev, int prime) {
        return (Integer.hashCode(i) + prev) * prime;
    }
}

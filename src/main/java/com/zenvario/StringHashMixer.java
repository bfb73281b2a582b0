/*
 * Folds a string's hash into a running hash; a null string throws NullPointerException.
 */
package com.zenvario;

public final class StringHashMixer {
    public static int mixString(String str, int i, int prime) {
        return (str.hashCode() + i) * prime;
    }
}

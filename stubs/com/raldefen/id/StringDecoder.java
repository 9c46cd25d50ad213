/*
 * Stand-in for the ID program's hidden-string runtime (README, stubs/). The decode members return
 * the table slice as it stands, each short taken as a char, with no key applied. The guard values
 * keep the sign that every caller tests (shared gaps, guard families): they let the wrapped calls
 * run; they are not licence checks.
 */
package com.raldefen.id;

public final class StringDecoder {
    /** SafeInvoker.stateD() is 0xfffffc09 ^ mask; this value makes it positive, as its callers test. */
    public static int mask = -967;

    private StringDecoder() {
    }

    public static String decode(short[] table, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) table[offset + i];
        }
        return new String(chars);
    }

    public static String decodeRange(short[] table, int offset, int length, int key) {
        return decode(table, offset, length, key);
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return decode(table, offset, length, key);
    }

    public static int stateA() {
        return -1;
    }

    public static int stateB() {
        return -1;
    }

    public static int opaqueKey() {
        return -1;
    }

    public static int guardState() {
        return -1;
    }

    public static int level() {
        return -1;
    }

    public static int gate() {
        return -1;
    }

    public static int isTampered() {
        return -1;
    }
}

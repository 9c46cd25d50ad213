/*
 * Stand-in for the ID program's hidden id salts (README, stubs/): a salt that works out nothing,
 * so every layout and view id keeps the constants the code XORs (shared gaps, ID resources).
 */
package com.raldefen.id;

public final class HiddenIds {
    private HiddenIds() {
    }

    public static Object salt() {
        return 0;
    }
}

/* kotlin.Unit under the name the ID listeners return. */
package core;

import kotlin.Unit;

public final class Done {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private Done() {
    }
}

/* One entry of the overlay's section list: the menu code it opens and the title shown. */
package home;

public final class MenuEntry {
    public final String code;
    public final String title;

    public MenuEntry(String code, String title) {
        this.code = code;
        this.title = title;
    }
}

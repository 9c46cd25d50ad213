/* androidx.core.internal.view.SupportMenuItem under the name the menu wrapper cache keys on. */
package menucompat;

import androidx.core.internal.view.SupportMenuItem;

public interface CompatMenuItem extends SupportMenuItem {
}

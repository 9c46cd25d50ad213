/* androidx.appcompat.app.AppCompatActivity under the name the ID player extends; the other ID screens are one too. */
package app.window;

public class i_2 extends CompatActivity {
}

/* androidx.appcompat.app.AppCompatActivity under the name that the activities extend (through the
   ID program's names for it, app.window.i_2 and CompatActivity, so that every screen is all three). */
package h;

import app.window.i_2;

public class BaseActivity extends i_2 {
}

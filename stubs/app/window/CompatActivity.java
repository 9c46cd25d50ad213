/* androidx.appcompat.app.AppCompatActivity under the name ActivityActionListener takes; every ID screen is one. */
package app.window;

import androidx.appcompat.app.AppCompatActivity;

public class CompatActivity extends AppCompatActivity {
}

/* androidx.appcompat.app.AppCompatActivity under the name that the activities extend. */
package h;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}

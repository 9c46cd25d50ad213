/* androidx.appcompat.app.AppCompatActivity; j() = getSupportFragmentManager(). */
package h;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

public class g_2 extends AppCompatActivity {
    public FragmentManager j() {
        return getSupportFragmentManager();
    }
}

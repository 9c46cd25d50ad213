/* androidx.appcompat.app.AppCompatActivity under the shrunk name that the TV screens extend; h() = getOnBackPressedDispatcher(). */
package h;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;

public class g_2 extends AppCompatActivity {
    public OnBackPressedDispatcher h() {
        return getOnBackPressedDispatcher();
    }
}

/* androidx.appcompat.widget.AppCompatTextView under the name that ScrollTextView extends. */
package o;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class b0_2 extends AppCompatTextView {
    public b0_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for the time picker library's custom layout callback (not served): the inflated layout.
package b.a.a.d;

import android.view.View;

public interface a_2 {
    void a(View v);
}

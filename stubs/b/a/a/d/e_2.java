// Stand-in for the time picker library's select listener (not served): the confirmed date.
package b.a.a.d;

import android.view.View;

import java.util.Date;

public interface e_2 {
    void a(Date date, View v);
}

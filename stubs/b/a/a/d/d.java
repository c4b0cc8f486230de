// Stand-in for the time picker library's change listener (not served): the date as the wheels turn.
package b.a.a.d;

import java.util.Date;

public interface d {
    void a(Date date);
}

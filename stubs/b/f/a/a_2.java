// Stand-in for WheelView's change listener (not served): old and new selected index.
package b.f.a;

import com.cncoderx.wheelview.WheelView;

public interface a_2 {
    void a(WheelView wheel, int oldIndex, int newIndex);
}

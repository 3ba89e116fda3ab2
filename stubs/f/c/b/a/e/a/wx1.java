// Stand-in for the ads SDK's built ad request: a copy of the builder's test device ids.
package f.c.b.a.e.a;

import java.util.ArrayList;
import java.util.List;

public class wx1 {
    public final List<String> testDevices;

    public wx1(vx1 info) {
        this.testDevices = new ArrayList<>(info.d);
    }
}

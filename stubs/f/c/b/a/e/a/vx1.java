// Stand-in for the ads SDK's request builder data: d lists the test device ids.
package f.c.b.a.e.a;

import java.util.ArrayList;
import java.util.List;

public class vx1 {
    public final List<String> d = new ArrayList<>();
}

// Stand-in for the ads SDK's mediation listener: keeps the last Bundle handed to a().
package f.c.b.a.e.a;

import android.os.Bundle;

public class ee {
    public Bundle bundle;

    public void a(Bundle bundle) {
        this.bundle = bundle;
    }
}

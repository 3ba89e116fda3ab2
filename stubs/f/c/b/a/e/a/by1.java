// Stand-in for the ads SDK's ad manager: remembers whether b() started it and reports that in the Bundle from a().
package f.c.b.a.e.a;

import android.content.Context;
import android.os.Bundle;

public class by1 {
    public boolean started;

    public by1(Context context) {
    }

    public void b() {
        started = true;
    }

    public Bundle a() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("started", started);
        return bundle;
    }
}

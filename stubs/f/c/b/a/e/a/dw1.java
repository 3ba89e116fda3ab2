// Stand-in for the ads SDK's ad service: keeps the requests it is sent instead of fetching ads; with fail set, b() throws RemoteException.
package f.c.b.a.e.a;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public class dw1 {
    public final List<dv1> requests = new ArrayList<>();
    public boolean fail;

    public void b(dv1 request) throws RemoteException {
        if (fail) {
            throw new RemoteException("ad service unavailable");
        }
        requests.add(request);
    }
}

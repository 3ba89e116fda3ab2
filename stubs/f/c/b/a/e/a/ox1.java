// Stand-in for the ads SDK's video controller: keeps the lifecycle callbacks handed to a(); there is no video to play.
package f.c.b.a.e.a;

import android.os.RemoteException;

public class ox1 {
    public zy1 callbacks;

    public void a(zy1 callbacks) throws RemoteException {
        this.callbacks = callbacks;
    }
}

// Stand-in for the ads SDK's ad listener base class: a() is called on an ad event and does nothing unless overridden.
package f.c.b.a.a.u;

public abstract class a {
    public void a() {
    }
}

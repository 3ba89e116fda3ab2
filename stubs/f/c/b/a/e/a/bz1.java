// Stand-in for the ads SDK's video options: start muted (b), custom controls (c) and multiple images (d).
package f.c.b.a.e.a;

public class bz1 {
    public boolean b;
    public boolean c;
    public boolean d;
}

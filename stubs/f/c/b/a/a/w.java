// Stand-in for the ads SDK's extra request data that AdRequest takes and ignores; it holds nothing.
package f.c.b.a.a;

public class w {
}

// Stand-in for the ads SDK's legacy mediation listener interface that LegacyAdListener extends; it declares nothing.
package f.c.a.d.g;

public interface d_2 {
}

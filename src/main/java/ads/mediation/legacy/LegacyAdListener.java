/*
 * Deprecated interface that declares nothing beyond what it inherits from d_2.
 */
package ads.mediation.legacy;

@Deprecated
public interface LegacyAdListener extends f.c.a.d.g.d_2 {
}

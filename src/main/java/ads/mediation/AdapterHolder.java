/*
 * Holds a final reference to one AbstractAdViewAdapter given at construction and adds no behavior.
 */
package ads.mediation;

import com.google.ads.mediation.AbstractAdViewAdapter;

public final class AdapterHolder {
    
    public final AbstractAdViewAdapter adapter;
    
    public AdapterHolder(AbstractAdViewAdapter adapter) {
        this.adapter = adapter;
    }
}

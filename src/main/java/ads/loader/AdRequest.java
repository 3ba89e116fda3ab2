package ads.loader;

import f.c.b.a.e.a.vx1;
import f.c.b.a.e.a.wx1;

public final class AdRequest {
    public final wx1 request;

    /**
     * The second parameter is ignored; build passes null.
     */
    public AdRequest(Builder builder, f.c.b.a.a.w unused) {
        this.request = new wx1(builder.requestInfo);
    }

    /**
     * A helper class for constructing {@link AdRequest} objects.
     */
    public static final class Builder {
        public final vx1 requestInfo = new vx1();

        public Builder() {
            // Every builder starts with this fixed entry already in requestInfo.d.
            requestInfo.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        }

        /**
         * Builds an {@link AdRequest} object based on the values specified for this builder.
         *
         * @return A new {@link AdRequest} instance.
         */
        public final AdRequest build() {
            return new AdRequest(this, null);
        }
    }
}

/*
 * Holds one product's id, offer token and ProductType; PigeonValues sends the type as its ordinal,
 * 0 for INAPP and 1 for SUBS.
 */
package purchase;

public final class AlternativeBillingProduct {
    public final String id;
    public final String offerToken;
    public final ProductType productType;

    public AlternativeBillingProduct(String id, String offerToken, ProductType productType) {
        this.id = id;
        this.offerToken = offerToken;
        this.productType = productType;
    }
}

/*
 * Holds a product's id, offer token and type as three final strings.
 */
package products;

public final class ChoiceProduct {
    public final String id;
    public final String offerToken;
    public final String type;

    public ChoiceProduct(String id, String offerToken, String type) {
        this.id = id;
        this.offerToken = offerToken;
        this.type = type;
    }
}

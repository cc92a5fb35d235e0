/*
 * Holds the original external transaction id, the transaction token and the product list from one
 * alternative billing choice. The list reference is stored as given, without a copy, and
 * PigeonValues.toList flattens the whole object into nested lists.
 */
package purchase;

import java.util.List;

public final class AlternativeBillingDetails {
    public final String originalExternalTransactionId;
    public final String externalTransactionToken;
    public final List<AlternativeBillingProduct> productsList;

    public AlternativeBillingDetails(String originalExternalTransactionId, String externalTransactionToken, List<AlternativeBillingProduct> productsList) {
        this.originalExternalTransactionId = originalExternalTransactionId;
        this.externalTransactionToken = externalTransactionToken;
        this.productsList = productsList;
    }
}

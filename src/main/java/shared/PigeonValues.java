/*
 * Flattens alternative billing details into nested fixed-size lists: [originalId, token,
 * products], with each product as [id, offerToken, ordinal]. For example, a SUBS product becomes
 * [id, token, 1].
 */
package shared;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import purchase.AlternativeBillingDetails;
import purchase.AlternativeBillingProduct;

public final class PigeonValues {
    public static List<Object> toList(AlternativeBillingDetails details) {
        List<Object> products = new ArrayList<>();
        for (AlternativeBillingProduct p : details.productsList) {
            products.add(Arrays.asList(p.id, p.offerToken, p.productType.ordinal()));
        }
        return Arrays.asList(details.originalExternalTransactionId, details.externalTransactionToken, products);
    }
}

/*
 * Pairs a JSON object with a list of ChoiceProduct entries, keeping both references exactly as
 * given.
 */
package billing;

import java.util.ArrayList;
import org.json.JSONObject;
import products.ChoiceProduct;

public final class ChoiceDetails {
    public final JSONObject json;
    public final ArrayList<ChoiceProduct> products;

    public ChoiceDetails(JSONObject json, ArrayList<ChoiceProduct> products) {
        this.json = json;
        this.products = products;
    }
}

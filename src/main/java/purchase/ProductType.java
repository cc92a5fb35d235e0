/*
 * Two product kinds whose declaration order fixes their ordinals at 0 and 1.
 */
package purchase;

public enum ProductType {
    INAPP,
    SUBS
}

package app.subscription;

/**
 * Type of SalesPageFragment.productConfig, a field the page declares but never sets or reads; it
 * carries no data.
 */
public final class ProductConfig {
}

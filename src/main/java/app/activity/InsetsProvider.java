/*
 * Implemented by types that expose a WindowInsetsListener for their view's insets.
 */
package app.activity;

public interface InsetsProvider {
   WindowInsetsListener getInsetsListener();
}

/*
 * Callback that receives one boolean result, named lockDrawer.
 */
package storeowner.main;

public interface BooleanCallback {
    void onResult(boolean lockDrawer);
}

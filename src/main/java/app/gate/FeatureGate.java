/*
 * Gate whose check returns false for every request, null included.
 */
package app.gate;

public abstract class FeatureGate {

    public static boolean isAllowed(Object request) {
        return false;
    }

}

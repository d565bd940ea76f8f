/*
 * Reports a single feature flag whose value is fixed to true.
 */
package app.lockscreen;

public class FeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}

// Stand-in for the mobile ads SDK's InitializationStatus: an empty status handed to the
// initialization listener.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}

/*
 * Answers whether the device has a connected active network, through two equivalent checks that
 * read the active NetworkInfo from ConnectivityManager.
 */
package app.lockscreen;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // A missing ConnectivityManager is treated as no network, and the caller receives null.
        if (connectivityManager == null)
            return null;

        return connectivityManager.getActiveNetworkInfo();
    }


    public static boolean isInternetConnected(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isConnected();
            }
        }

        return false;
    }

    /**
     * Gives the same answer as isInternetConnected through the shared helper: false when there is
     * no service or no active network, otherwise isConnected.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

}

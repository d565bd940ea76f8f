package app.lockscreen;

public class WelcomeKeys {
	/**
	 * Both key names are stored on the device. Renaming either one loses any values already saved.
	 */
	public static String keyWelcome = "key_well_come";
	/**
	 * With the first install app, default key_well_come is String(com.lockscreen.getString(R.string.wellCome)). To handle, we need a flag
	 * with meaning: 
	 * <br> + "User wants to empty WellCome": flag show empty even first install app.
	 * <br>	+"First install app": flag show com.lockscreen.getString(R.string.wellCome)
	 */
	public static String emptyWelcome = "empty_well_come";
}

/*
 * Builds a File under dir/path whose name comes from the current time and the given extension,
 * creating the directories first; the file itself is not created.
 */
package app.lockscreen;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimestampFiles {
    public static File createTimestampedFile(File dir, String path, String ext) {
        String timestamp = DateFormats.formatNowWithPattern("yyyy_MM_dd HH:mm:ss");

        File file = new File(dir, path);
        if (!file.exists()) {
            //noinspection ResultOfMethodCallIgnored
            file.mkdirs();
        }

        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHH_mm_ss_SSS", Locale.getDefault());
        if (timestamp == null) {
            timestamp = formatter.format(new Date()) + ".";
        } else {
            timestamp += ".";
        }
        // With ext "jpg", the name is the time in pattern yyyy_MM_dd HH:mm:ss followed by ".jpg".
        timestamp = timestamp.concat(ext);
        return new File(file, timestamp);
    }
}

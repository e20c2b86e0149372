/*
 * Static logging facade. Each level method checks the shared level against that level's Log
 * constant, then checks isLoggable, then writes to Android's Log and appends a record to a
 * per-process file on external storage. The file name, process id and storage state are all fixed
 * when the class first loads.
 */
package app.push.internal;

import android.os.Environment;
import android.util.Log;

import com.lorredex.push.AdpPushClient;
import com.lorredex.push.LogLevel;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.FileHandler;

public class Logger {
    public static final String TAG = Logger.class.getName();
    /**
     * A call passes when level.androidLogLevel is at or below the method's Log constant. A level
     * whose value equals Log.INFO lets i, w and e through and drops v and d.
     */
    public static LogLevel level = LogLevel.INFO;
    public static FileHandler logger = null;
    public static final String pid = String.valueOf(android.os.Process.myPid());
    /**
     * Whatever AdpPushClient.packageName holds when Logger is first touched becomes part of the
     * file name for the rest of the process.
     */
    public static String logFileName = AdpPushClient.packageName + "_" + pid;
    /**
     * Read once at class load, so a later mount or unmount does not change where records go.
     */
    public static String storaegState = Environment.getExternalStorageState();

    public static void setLogLevel(LogLevel level) {
        Logger.level = level;
    }

    /**
     * Ignores both arguments and returns true, so only the level field filters.
     */
    public static boolean isLoggable(String tag, int level) {

        return true;
    }


    /**
     * Appends a timestamped line to the log file on external storage.
     */
    public static void addRecordToLog(String tag, String message) {

        boolean mExternalStorageAvailable = false;
        boolean mExternalStorageWriteable = false;

        // Only MEDIA_MOUNTED allows writing. A read-only mount or any other state skips the file
        // silently.
        if (Environment.MEDIA_MOUNTED.equals(storaegState)) {
            // We can read and write the media
            mExternalStorageAvailable = mExternalStorageWriteable = true;
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(storaegState)) {
            // We can only read the media
            mExternalStorageAvailable = true;
            mExternalStorageWriteable = false;
        }
        File directory = new File(Environment.getExternalStorageDirectory() + "/.adp");
        if (mExternalStorageWriteable) {
            if (!directory.exists())
                directory.mkdirs();

            // The path takes the form "<external storage>/.adp/<logFileName>.log".
            File file = new File(Environment.getExternalStorageDirectory() + "/.adp/" + logFileName + ".log");
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                }
            }
            BufferedWriter writer = null;
            try {
                // Each record reopens the file in append mode and closes it again, so nothing
                // stays open between calls.
                writer = new BufferedWriter(new FileWriter(file, true));
                // The "\r\n" followed by newLine() leaves a blank line after every record.
                writer.write(SimpleDateFormat.getDateTimeInstance().format(new Date()) + " [" + tag + "]: " + message + "\r\n");
                writer.newLine();
                writer.flush();
                writer.close();
            } catch (Exception ignored) {
            } finally {
                if (writer != null) {
                    try {
                        // Closing a BufferedWriter that is already closed has no effect, so this
                        // second close only matters when writing failed first.
                        writer.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
    }

    // =====================================================
    // VERBOSE
    // =====================================================

    public static void v(String tag, String message) {
        if (level.androidLogLevel <= Log.VERBOSE)
            if (isLoggable(tag, Log.VERBOSE)) {
                Log.v(tag, message);
                addRecordToLog(tag, "(CHABOK): " + message);
            }
    }

    // =====================================================
    // DEBUG
    // =====================================================
    public static void d(String tag, String message) {
        if (level.androidLogLevel <= Log.DEBUG)
            if (isLoggable(tag, Log.DEBUG)) {
                // Only d puts the prefix on both the Log output and the file record. v and i add
                // it to the file only.
                message = "(CHABOK): " + message;
                Log.d(tag, message);
                addRecordToLog(tag, message);
            }
    }

    public static void i(String tag, String message) {
        if (level.androidLogLevel <= Log.INFO)
            if (isLoggable(tag, Log.INFO)) {
                Log.i(tag, message);
                addRecordToLog(tag, "(CHABOK): " + message);
            }
    }

    public static void w(String tag, String message) {
        if (level.androidLogLevel <= Log.WARN)
            if (isLoggable(tag, Log.WARN)) {
                // Here the prefix goes to Log only, and the file gets the bare message.
                Log.w(tag, "(CHABOK): " + message);
                addRecordToLog(tag, message);
            }
    }

    public static void e(String tag, String message) {
        if (level.androidLogLevel <= Log.ERROR)
            if (isLoggable(tag, Log.ERROR)) {
                Log.e(tag, "(CHABOK): " + message);
                addRecordToLog(tag, "ERROR " + message);
            }
    }

    public static void e(String tag, String message, Throwable cause) {
        if (level.androidLogLevel <= Log.ERROR)
            if (isLoggable(tag, Log.ERROR)) {
                // The throwable reaches Log only. The file record holds just "ERROR " and the
                // message.
                Log.e(tag, "(CHABOK): " + message, cause);
                addRecordToLog(tag, "ERROR " + message);
            }
    }
}

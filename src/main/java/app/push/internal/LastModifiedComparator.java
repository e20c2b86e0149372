/*
 * Orders files newest first by lastModified. Times 200 and 100 compare as -1, so the 200 file
 * sorts first, and equal times tie. A file that does not exist reports 0 and sorts last.
 */
package app.push.internal;

import java.io.File;
import java.util.Comparator;

public final class LastModifiedComparator implements Comparator<File> {
    @Override
    public final int compare(File file1, File file2) {
        if (file1.lastModified() > file2.lastModified()) {
            return -1;
        } else if (file1.lastModified() < file2.lastModified()) {
            return 1;
        } else {
            return 0;
        }
    }
}

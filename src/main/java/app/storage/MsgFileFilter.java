/*
 * Accepts a directory entry only when its name ends in ".msg"; the match is case-sensitive.
 */
package app.storage;

import java.io.File;
import java.io.FilenameFilter;

public final class MsgFileFilter implements FilenameFilter {

    @Override
    public final boolean accept(File file, String name) {
        return name.endsWith(".msg");
    }
}

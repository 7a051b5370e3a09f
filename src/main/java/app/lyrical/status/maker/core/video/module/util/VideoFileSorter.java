package app.lyrical.status.maker.core.video.module.util;

import java.io.File;
import java.util.Comparator;

/**
 * Orders saved videos newest first, by last-modified time.
 */
public class VideoFileSorter {

    public static final Comparator<File> comparator =
            (a, b) -> Long.compare(b.lastModified(), a.lastModified());
}

/*
 * Keeps names ending in lowercase .jpg. The match is case-sensitive, so .JPG and .jpeg are
 * dropped; the directory is ignored.
 */
package com.calraro.photo;

import java.io.File;
import java.io.FilenameFilter;

final class JpgFilenameFilter implements FilenameFilter {
    final ShareActivity activity;

    JpgFilenameFilter(ShareActivity shareactivity) {
        activity = shareactivity;
    }

    public final boolean accept(File file, String s) {
       return s.endsWith(".jpg");
    }
}

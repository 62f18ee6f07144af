/*
 * Plain mutable holder whose two fields start null until set; FilesAdapter reads only the file.
 */
package com.garnorix.imagetopdf_jpgtopdf.utils;

import android.net.Uri;

import java.io.File;

/**
 * One entry of a list: a picked or saved image's uri (CreateFragment) or a file in Documents
 * (HistoryFragment).
 */
public class ListModel {

    Uri uri;
    File file;

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}

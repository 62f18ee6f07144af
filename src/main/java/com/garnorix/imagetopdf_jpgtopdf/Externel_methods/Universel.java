/*
 * Static helpers that pass a PDF file to other apps: openFile starts an ACTION_VIEW for it and
 * sharePdf starts an ACTION_SEND. Each wraps the file in a FileProvider content uri and grants
 * read access on it. Only openFile catches failures, reporting them with a toast.
 */
package com.garnorix.imagetopdf_jpgtopdf.Externel_methods;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

public class Universel {

    public static void openFile(File file,Context context){

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);

            // This authority must match the FileProvider declared in the manifest, or
            // getUriForFile throws and the catch below shows a toast.
            Uri uri = FileProvider.getUriForFile(context, "com.pelreto.imagetopdf_jpgtopdf", file);

            intent.setDataAndType(uri, "application/pdf");
            // NO_HISTORY keeps the viewer out of the back stack once the user leaves it; addFlags
            // after setFlags keeps both flags set.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "Cannot open this PDF", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * There is no catch here, so a failure from getUriForFile or startActivity propagates to the
     * caller.
     */
    public static void sharePdf(String filePath, Context context) {
        Intent pdf = new Intent();
        pdf.setAction(Intent.ACTION_SEND);
        pdf.setType("application/pdf");
        pdf.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "com.pelreto.imagetopdf_jpgtopdf", new File(filePath)));
        pdf.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(pdf);

    }
}

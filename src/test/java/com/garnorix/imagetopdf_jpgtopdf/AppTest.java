/*
 * Base for the Robolectric tests: before each test it prepares Documents, points external storage
 * at its parent, clears FileProvider's cached roots and registers MediaStoreProvider under
 * "media". Subclasses start the app, drive it with tap and grant, feed and read content through
 * write and read, then check shown and images. tap and startApp idle the main looper, so posted
 * work such as the splash handover and fragment transactions has run before a test asserts.
 */
package com.garnorix.imagetopdf_jpgtopdf;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.itextpdf.text.pdf.PdfDictionary;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.ImageRenderInfo;
import com.itextpdf.text.pdf.parser.Matrix;
import com.itextpdf.text.pdf.parser.PdfReaderContentParser;
import com.itextpdf.text.pdf.parser.RenderListener;
import com.itextpdf.text.pdf.parser.TextRenderInfo;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Starts the app as its launcher does, with the media store stand-in, and reads back what it makes. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Set by startApp or directly by a test; every helper except image, images and idle needs it.
     */
    MainActivity activity;
    /**
     * The public Documents folder, where the app's PDFs are expected; tests list it to find what
     * was written.
     */
    File documents;

    @Before
    public void setUpStorage() throws Exception {
        documents = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        // Made up front so list and listFiles return an empty array rather than null before any
        // PDF exists.
        documents.mkdirs();
        // As on a device, Documents lies in external storage, the FileProvider's root.
        ShadowEnvironment.setExternalStorageDirectory(documents.getParentFile().toPath());
        // FileProvider keeps its roots in a static field, while each test has new folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((HashMap<?, ?>) cache.get(null)).clear();
        // "media" is the authority of MediaStore uris, so insert and openOutputStream on
        // EXTERNAL_CONTENT_URI reach this provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    /** Builds MainActivity and runs the splash out. */
    void startApp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Three seconds passes SplashFragment's two-second delay, so SelectionFragment is shown on
        // return.
        idle(Duration.ofSeconds(3));
    }

    static void idle(Duration duration) {
        // idleFor moves the main looper's clock ahead and runs every task due by then;
        // Duration.ZERO runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    Fragment shown() {
        // The fragment now in frame_main, where splash, main, settings and dialogue screens take
        // turns.
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_main);
    }

    void tap(int id) {
        View view = activity.findViewById(id);
        view.performClick();
        // Runs the click's posted work, such as a committed transaction, before the caller
        // asserts.
        idle(Duration.ZERO);
    }

    void grant(String... permissions) {
        shadowOf(activity.getApplication()).grantPermissions(permissions);
    }

    static byte[] image(int width, int height, Bitmap.CompressFormat format) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // A blank bitmap, so only its size matters; quality 100 is ignored for PNG.
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(format, 100, bytes);
        return bytes.toByteArray();
    }

    /** Writes the bytes to a new media store row, as a gallery or camera app does. */
    Uri write(Uri uri, byte[] bytes) throws IOException {
        // With a null uri a new row is inserted first; the camera test instead passes the row the
        // app itself inserted.
        if (uri == null) uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        try (OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
            out.write(bytes);
        }
        return uri;
    }

    byte[] read(Uri uri) throws IOException {
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            return in.readAllBytes();
        }
    }

    /** One {x, y, width, height, pixel width, pixel height} per image, in page order. */
    static List<float[]> images(File pdf) throws IOException {
        PdfReader reader = new PdfReader(pdf.getPath());
        List<float[]> images = new ArrayList<>();
        // PdfReader numbers pages from 1, so the loop runs 1 to getNumberOfPages inclusive.
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            // A fresh parser per page; only renderImage records anything, the text callbacks are
            // no-ops.
            new PdfReaderContentParser(reader).processContent(page, new RenderListener() {
                public void renderImage(ImageRenderInfo info) {
                    Matrix m = info.getImageCTM();
                    PdfDictionary image = (PdfDictionary) PdfReader.getPdfObject(info.getRef());
                    // The image CTM maps the unit square onto the page, so I31 and I32 give the
                    // lower-left corner and I11 and I22 the drawn width and height when unrotated;
                    // the last two are pixel sizes from the image dictionary. E.g. 1000 x 500
                    // fitted to 595 wide gives {0, 272.25, 595, 297.5, 1000, 500}.
                    images.add(new float[]{m.get(Matrix.I31), m.get(Matrix.I32), m.get(Matrix.I11), m.get(Matrix.I22),
                            image.getAsNumber(PdfName.WIDTH).floatValue(), image.getAsNumber(PdfName.HEIGHT).floatValue()});
                }

                public void beginTextBlock() {}

                public void renderText(TextRenderInfo info) {}

                public void endTextBlock() {}
            });
        }
        // Closed only after every page is parsed, since each parser reads through it.
        reader.close();
        return images;
    }
}

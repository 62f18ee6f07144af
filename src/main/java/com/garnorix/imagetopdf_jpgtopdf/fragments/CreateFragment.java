/*
 * Turns photos into a PDF. A camera tap or a gallery tap first checks permissions and then starts
 * an external activity, and onActivityResult collects the returned image uris into list.
 * convertToPdf then writes one page per image into the public Documents folder and, on success,
 * swaps in DialogueFragment with the new file's path. The uri field must be set before the camera
 * launch because its result reads it, and list is cleared and refilled on each result before
 * conversion.
 */
package com.garnorix.imagetopdf_jpgtopdf.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfWriter;
import com.garnorix.imagetopdf_jpgtopdf.R;
import com.garnorix.imagetopdf_jpgtopdf.utils.ListModel;
import com.garnorix.imagetopdf_jpgtopdf.utils.Preferences;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class CreateFragment extends Fragment {

    Context context;
    LinearLayout card_camera,card_gallery_pick;
    /**
     * Only REQUEST_GALLERY and REQUEST_CAMERA are compared in onActivityResult; the two permission
     * codes go only to requestPermissions.
     */
    int REQUEST_CAMERA_PERMISSION = 201, REQUEST_STORAGE_PERMISSION = 1, REQUEST_GALLERY = 1 , REQUEST_CAMERA = 123;
    /**
     * Image uris for the next PDF, in the order they were picked; each result clears the list
     * before refilling it, and convertToPdf reads it.
     */
    ArrayList<ListModel> list = new ArrayList<>();
    /**
     * Target row for the camera shot, kept from the launch in the click listener until the
     * REQUEST_CAMERA result arrives.
     */
    Uri uri;
    Preferences preferences;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create, container, false);
        context = view.getContext();
        preferences = new Preferences(context);
        card_camera = view.findViewById(R.id.card_camera);
        card_gallery_pick = view.findViewById(R.id.card_gallery_pick);

        // The camera path needs CAMERA and then WRITE_EXTERNAL_STORAGE; a tap that has to request
        // either one launches nothing, so the camera opens only on a tap where both are already
        // granted.
        card_camera.setOnClickListener(v ->
        {
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // Permission is not granted
                ActivityCompat.requestPermissions((Activity) context,
                        new String[]{Manifest.permission.CAMERA},
                        REQUEST_CAMERA_PERMISSION);

            } else
                {
                    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // Permission is not granted
                        ActivityCompat.requestPermissions((Activity) context,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                REQUEST_STORAGE_PERMISSION);

                    }
                    else
                        {
                            // An empty MediaStore image row is created first so that the camera
                            // app has a content uri to write the full-size photo into through
                            // EXTRA_OUTPUT.
                            ContentValues values = new ContentValues();
                            values.put(MediaStore.Images.Media.TITLE, "New Picture");
                            values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera");
                            uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                            startActivityForResult(intent, REQUEST_CAMERA);
                    }
                }

        });


        card_gallery_pick.setOnClickListener(v ->
        {
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Permission is not granted
                ActivityCompat.requestPermissions((Activity) context,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_STORAGE_PERMISSION);

            }
            else
                {
                FileChooser();
            }
        });

        return view;
    }

    /**
     * EXTRA_ALLOW_MULTIPLE lets the picker return several images, and their uris come back as clip
     * data.
     */
    private void FileChooser()
    {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(intent, REQUEST_GALLERY);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_GALLERY)
        {
            try {

                    list.clear();
                    // Only clip data is read here; a null intent or a result without clip data
                    // throws, and the catch shows the multiple-images toast instead of creating a
                    // PDF.
                    int count = data.getClipData().getItemCount();
                    for (int i=0;i<count;i++)
                    {
                        uri = data.getClipData().getItemAt(i).getUri();
                        ListModel listModel = new ListModel();
                        listModel.setUri(uri);
                        list.add(listModel);
                    }
                convertToPdf();
            }
            catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, "Please Select Multiple Images", Toast.LENGTH_SHORT).show();
            }


        }

        else if (requestCode == REQUEST_CAMERA )
        {
            try
            {
                // A cancelled camera leaves the row inserted before launch empty, so it is removed.
                if (resultCode != Activity.RESULT_OK) {
                    context.getContentResolver().delete(uri, null, null);
                    return;
                }

                list.clear();
                // The photo is decoded from the row the camera filled and rotated by the stored
                // rotate_angle; for 90 or 270 the size swaps, so 4000x3000 becomes 3000x4000.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
                Matrix matrix = new Matrix();
                matrix.postRotate(preferences.getInt("rotate_angle"));
                Bitmap bitmap_rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                bitmap_rotated.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                // insertImage stores the rotated bitmap as a new MediaStore image, and its
                // returned uri replaces uri, so the PDF is built from the rotated copy.
                String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap_rotated, String.valueOf(System.currentTimeMillis()), null);

                uri = Uri.parse(path);
                ListModel listModel = new ListModel();
                listModel.setUri(uri);
                list.add(listModel);
                convertToPdf();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        }
    }

    /**
     * Writes each uri in list as its own page of a new PDF named after the current millisecond
     * time. An unreadable uri or an unwritable folder ends in the catch with a toast, and no
     * dialogue is shown.
     */
    private void convertToPdf()
    {
        try
        {
            File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
            if (!folder.exists()) {
                folder.mkdirs();
            }
            String fname =""+ System.currentTimeMillis() + ".pdf";

            File file = new File(folder, fname);
            Document document = new Document();
            document.setMargins(10, 10, 10, 10);
            // Document() uses iText's default A4 page of 595 x 842 points; images are fitted to
            // this whole rectangle, so the 10-point margins do not shrink them.
            Rectangle documentRect = document.getPageSize();
            PdfWriter.getInstance(document, new FileOutputStream(file));
            document.open();
            for (int i = 0; i < list.size(); i++)
            {
                InputStream inputStream =  context.getContentResolver().openInputStream(list.get(i).getUri());
                byte[] bytes = getBytes(inputStream);
                inputStream.close();
                Image image = Image.getInstance(bytes);
                image.scaleToFit(documentRect);
                // Centres the scaled image: a 1000x500 image fitted to 595x842 keeps its ratio at
                // 595x297.5, giving paddingX 0 and paddingY (842 - 297.5) / 2 = 272.25.
                float paddingX = (documentRect.getWidth() - image.getScaledWidth()) / 2;
                float paddingY = (documentRect.getHeight() - image.getScaledHeight()) / 2;
                image.setAbsolutePosition(paddingX, paddingY);
                image.setCompressionLevel(100);
                document.newPage();
                document.add(image);
            }
            document.close();

            DialogueFragment fragment = new DialogueFragment();
            Bundle bundle = new Bundle();
            bundle.putString("file", file.toString());
            fragment.setArguments(bundle);
            // The path travels as the file argument that DialogueFragment reads, and
            // addToBackStack lets its close icon return here.
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_main, fragment).addToBackStack(null).commitAllowingStateLoss();

        }
        catch (Exception e)
        {
            e.printStackTrace();
            Toast.makeText(context, "PDF could not be created", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Drains the stream into memory in 1024-byte reads until read returns -1; a 2500-byte image
     * takes reads of 1024, 1024 and 452. The caller closes the stream.
     */
    private byte[] getBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];

        int len = 0;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        return byteBuffer.toByteArray();
    }

    /**
     * Writes the bitmap as JPEG at quality 90 to Image-<name>.jpg in the external storage root,
     * deleting any existing file of that name first; failures are only logged.
     */
    private void saveImage(Bitmap image, String name) {

        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root);
        myDir.mkdirs();
        String fname = "Image-" + name + ".jpg";
        File file = new File(myDir, fname);
        if (file.exists())
            file.delete();
        try {
            FileOutputStream out = new FileOutputStream(file);
            image.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

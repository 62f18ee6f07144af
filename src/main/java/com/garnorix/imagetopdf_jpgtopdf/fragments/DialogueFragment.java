/*
 * Result screen for a newly written PDF: it reads the path from its arguments and wires a close
 * icon and open and share buttons to Universel.
 */
package com.garnorix.imagetopdf_jpgtopdf.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.garnorix.imagetopdf_jpgtopdf.Externel_methods.Universel;
import com.garnorix.imagetopdf_jpgtopdf.R;

import java.io.File;

public class DialogueFragment extends Fragment {

    Context context;
    ImageView img_close;
    Button btn_openPDF,btn_sharePDF;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialogue, container, false);
        context = view.getContext();
        img_close = view.findViewById(R.id.img_close);
        btn_openPDF = view.findViewById(R.id.btn_openPDF);
        btn_sharePDF = view.findViewById(R.id.btn_sharePDF);

        // The path comes from the file argument that CreateFragment puts in the bundle; open uses
        // it as a File and share uses the raw string.
        String path = getArguments().getString("file");
        File file = new File(path);

        img_close.setOnClickListener(v ->
        {
            // Goes back through the back stack to the screen that added this fragment.
            getActivity().onBackPressed();
        });
        btn_openPDF .setOnClickListener(v ->
        {
            Universel.openFile(file,context);
        });

        btn_sharePDF .setOnClickListener(v ->
        {
           // Share, like open, hands on a FileProvider uri with the read grant.
           Universel.sharePdf(path,context);
        });
        return view;

    }
}

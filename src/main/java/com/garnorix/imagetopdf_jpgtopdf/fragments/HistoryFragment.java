/*
 * Lists the files in the public Documents folder, where CreateFragment saves its PDFs, newest
 * first. onCreateView only looks up the recycler. The folder is read and the list rebuilt in
 * onResume, so files written while this screen was away show up on return. A missing folder leaves
 * the list and recycler untouched.
 */
package com.garnorix.imagetopdf_jpgtopdf.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnorix.imagetopdf_jpgtopdf.R;
import com.garnorix.imagetopdf_jpgtopdf.utils.FilesAdapter;
import com.garnorix.imagetopdf_jpgtopdf.utils.ListModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class HistoryFragment extends Fragment {


        Context context;
        ArrayList<ListModel> list = new ArrayList<>();

        RecyclerView recycler_files;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Inflate the layout for this fragment
            View view = inflater.inflate(R.layout.fragment_history, container, false);
            context = view.getContext();

            recycler_files = view.findViewById(R.id.recycler_files);

            return view;
        }

        @Override
        public void onResume() {
            super.onResume();

            try
            {
                File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);

                if (file.exists())
                {
                    // listFiles returns null when the folder cannot be read; the sort then throws
                    // and the catch leaves the list as it was.
                    File[] files = file.listFiles();
                    // Files sort by path, and CreateFragment's names are millisecond-time digits
                    // of equal length, so name order matches creation order for those files.
                    Arrays.sort(files);
                    // Cleared so repeated resumes do not duplicate entries.
                    list.clear();
                    for (int i=0;i<files.length;i++)
                    {
                        ListModel listModel = new ListModel();
                        listModel.setFile(files[i]);
                        list.add(listModel);
                    }

                    // The adapter gets this same list object before the in-place reverse below,
                    // and both the reverse and the setAdapter call come before
                    // notifyDataSetChanged.
                    FilesAdapter adapter = new FilesAdapter(context, list);
                    recycler_files.setLayoutManager(new LinearLayoutManager(context));
                    // Sorted by name above; reversing puts the newest first.
                    Collections.reverse(list);
                    recycler_files.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }


        }

    }

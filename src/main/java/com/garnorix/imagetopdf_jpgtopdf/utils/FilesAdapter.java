/*
 * Binds a list of ListModel entries to recycler_files_iv rows, showing only each entry's file name
 * and opening that file through Universel.openFile on tap; the list is held by reference, so the
 * owner must notify the adapter after changing it.
 */
package com.garnorix.imagetopdf_jpgtopdf.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnorix.imagetopdf_jpgtopdf.Externel_methods.Universel;
import com.garnorix.imagetopdf_jpgtopdf.R;

import java.util.ArrayList;

/**
 * Shows each file's name; tapping a row opens that file.
 */
public class FilesAdapter extends RecyclerView.Adapter<FilesAdapter.ViewHolder> {

    Context context;
    /**
     * Every entry needs a file set, since binding reads getFile().getName().
     */
    ArrayList<ListModel> list;

    public FilesAdapter(Context context, ArrayList<ListModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, as RecyclerView attaches rows itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_files_iv, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A new click listener replaces the old one on each bind, so a recycled row always opens
        // the file of its current entry.
        ListModel listModel = list.get(position);
        holder.txt_name.setText(listModel.getFile().getName());
        holder.itemView.setOnClickListener(v -> Universel.openFile(listModel.getFile(), context));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the name view so each bind skips a findViewById lookup.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView txt_name;

        ViewHolder(View itemView) {
            super(itemView);
            txt_name = itemView.findViewById(R.id.txt_name);
        }
    }
}

/*
 * Shows files as preview rows and chooses how to preview each one by its extension.
 * onBindViewHolder sends .json files to Lottie as an asynchronous load, whose success goes to
 * AnimationLoadListener and whose failure goes to AnimationErrorListener. .svg files go to
 * b.k.b.a.d and all other extensions to the c.e chain, and any exception along the way leaves an
 * empty thumbnail. Each row also wires a ShareFileClickListener on its container and a
 * FileRemoveClickListener on its button, both built with the row's position.
 */
package app.drawing.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import b.g.a.c;
import b.g.a.s.f;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieTask;
import com.cytatec.doodlify.R;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

public class FileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Callback listener;
    /**
     * Stored as passed; getItemCount and binding read it directly.
     */
    public ArrayList<File> files;
    public Context context;

    public FileAdapter(ArrayList<File> files, Context context) {
        this.files = files;
        this.context = context;
    }

    public class FileViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;
        public LottieAnimationView animationView;
        public View container;
        public ImageButton actionButton;

        public FileViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.thumbnailView);
            container = itemView.findViewById(R.id.selectView);
            animationView = itemView.findViewById(R.id.animationView);
            actionButton = itemView.findViewById(R.id.removeButton);
        }

    }


    public interface Callback {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.file_list_item, parent, false);
        return new FileViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        FileViewHolder viewHolder = (FileViewHolder) holder;
        File file = files.get(position);
        try {
            String fileName = file.getName();
            // Takes everything from the last dot. A name with no dot makes lastIndexOf return -1 and
            // substring throw, which the catch below absorbs.
            String fileType = fileName.substring(fileName.lastIndexOf("."));
            // The comparison is case-sensitive: "walk.JSON" yields ".JSON" and falls through to
            // the last branch.
            if ( fileType.equals(".json") ) {
                // JSON rows hide the thumbnail, and the holder goes to AnimationLoadListener,
                // which is handed the composition once the task succeeds.
                viewHolder.thumbnail.setVisibility(View.GONE);
                // FileInputStream throws FileNotFoundException right away if the file cannot be
                // opened, and the catch then gives the row an empty thumbnail.
                LottieTask<LottieComposition> task = LottieCompositionFactory.fromJsonInputStream(new FileInputStream(file), null);
                task.addListener(new AnimationLoadListener(this, viewHolder));
                task.addFailureListener(new AnimationErrorListener(this));
            } else if ( fileType.equals(".svg") ) {
                // The thumbnail is made visible again because a recycled holder may come from a
                // JSON row that hid it.
                viewHolder.thumbnail.setVisibility(View.VISIBLE);
                b.k.b.a.d.a((Activity)context, Uri.fromFile(file), viewHolder.thumbnail);
            } else {
                viewHolder.thumbnail.setVisibility(View.VISIBLE);
                c.e(context).p(file)
                        .a(new f().m(100, 100)).C(viewHolder.thumbnail);
            }
        } catch ( Exception e ) {
            // Files that cannot be previewed are left without a thumbnail
            viewHolder.thumbnail.setImageDrawable(null);
            viewHolder.thumbnail.setVisibility(View.VISIBLE);
        }

        // The share listener gets the position as it was at bind time, together with the holder.
        viewHolder.container.setOnClickListener(new ShareFileClickListener(this, position, viewHolder));

        // Every row shows the remove button, whatever its file type.
        viewHolder.actionButton.setVisibility(View.VISIBLE);
        viewHolder.actionButton.setOnClickListener(new FileRemoveClickListener(this, file, position));
    }

    @Override
    public int getItemCount() {
        return files.size();
    }
}

/*
 * Shows a fragment's saved items, with folders as projects and plain files as items shared as
 * video/mp4. Each row offers open, share and delete, and folder rows also offer export. Folder
 * rows load thumbnail.png from inside the folder, while file rows load the file itself. Delete
 * opens a confirmation dialog whose wording and listeners depend on whether the fragment is a
 * VideoFragment. Export zips the folder into the cache and shares the archive, unless
 * DoodleMainActivity.exportEnabled is false.
 */
package app.drawing.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.media.ffmpeg.ZipUtils;

import b.g.a.c;
import b.g.a.o.u.k;

import com.cytatec.doodlify.DoodleMainActivity;
import com.cytatec.doodlify.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import n.i.d.n_2;
import n.n.a.e;

public class ProjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ItemClickListener clickListener;
    /**
     * Replaced by both constructors with the caller's list, which is held by reference.
     */
    public List<File> files = new ArrayList<>();
    /**
     * Its r() result is cast to Activity to start share intents, and its v() is used as the
     * Context. confirmDelete casts it to VideoFragment or ProjectTemplateFragment.
     */
    public Fragment fragment;

    public class ProjectViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView thumbnail;
        public View selectView;
        public ImageButton shareButton;
        public ImageButton deleteButton;
        public ImageButton menuButton;
        public ImageButton exportButton;

        public ProjectViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.thumbnailView);
            nameView = itemView.findViewById(R.id.nameView);
            selectView = itemView.findViewById(R.id.selectView);
            shareButton = itemView.findViewById(R.id.shareButton);
            deleteButton = itemView.findViewById(R.id.deleteButton);
            menuButton = itemView.findViewById(R.id.menuButton);
            exportButton = itemView.findViewById(R.id.exportButton);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.project_item_layout, parent, false);
        return new ProjectViewHolder(v);
    }

    /**
     * Shares the file as video/mp4 through a content URI from FileProvider under the authority
     * "<package>.provider" and grants the receiver read access. getUriForFile throws
     * IllegalArgumentException for files outside that provider's configured paths. If no app
     * accepts ACTION_SEND for the type, resolveActivity returns null and nothing happens.
     */
    public void shareFile(File file, View view) {
        e activity = fragment.r();
        Intent shareIntent = new n_2(activity).b();
        shareIntent.setAction(Intent.ACTION_SEND);
        Uri uri;
        uri = FileProvider.getUriForFile((Context)fragment.v(), fragment.v().getPackageName() + ".provider", file);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType("video/mp4");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if ( shareIntent.resolveActivity(fragment.v().getPackageManager()) != null ) {
            ((Activity) fragment.r()).startActivity(shareIntent);
        }
    }

    /**
     * Any fragment that is not a VideoFragment is cast to ProjectTemplateFragment, so a third
     * fragment type throws ClassCastException here. Deletion happens only in the positive button's
     * listener.
     */
    public void confirmDelete(File file, View view) {
        if ( fragment instanceof VideoFragment ) {
            VideoFragment videoFragment = (VideoFragment) fragment;
            AlertDialog.Builder builder = new AlertDialog.Builder(videoFragment.v());
            builder.setMessage("Are you sure want to delete this movie?");
            builder.setPositiveButton("Delete", new PageDeleteListener(videoFragment, file));
            builder.setNegativeButton("Cancel",  new NoOpClickListener(videoFragment));
            builder.create().show();
        } else {
            ProjectTemplateFragment projectFragment = (ProjectTemplateFragment) fragment;
            AlertDialog.Builder builder = new AlertDialog.Builder(projectFragment.v());
            builder.setMessage("Are you sure want to delete this Project?");
            builder.setPositiveButton("Delete", new DeleteClickListener(projectFragment, file));
            builder.setNegativeButton("Cancel",  new NoOpClickListener2(projectFragment));
            builder.create().show();
        }
    }

    public ProjectAdapter(Fragment fragment, List<File> files, boolean select) {
        this.files = files;
        this.fragment = fragment;
    }

    public ProjectAdapter(Fragment fragment, List<File> files) {
        this.files = files;
        this.fragment = fragment;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Holders of any other type are left untouched.
        if (holder instanceof ProjectViewHolder) {
            ProjectViewHolder projectViewHolder = (ProjectViewHolder) holder;
            final File file = files.get(position);
            // Folders hide the menu with INVISIBLE, which keeps its space in the row, and show
            // export; files hide export with GONE.
            if (file.isDirectory()) {
                projectViewHolder.menuButton.setVisibility(View.INVISIBLE);
                projectViewHolder.exportButton.setVisibility(View.VISIBLE);

                try {
                    // For a folder at /p/Cat this loads /p/Cat/thumbnail.png; the try only covers
                    // exceptions thrown while the request is being built.
                    File fullImage = new File(file+ "/thumbnail.png");
                    c.f(fragment).p(fullImage)
                            .e(k.a_5)
                            .s(true)
                            .C(projectViewHolder.thumbnail);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Clearing first keeps a recycled row from showing the previous item's image while
                // the new one loads.
                projectViewHolder.thumbnail.setImageDrawable(null);
                projectViewHolder.exportButton.setVisibility(View.GONE);
                c.f(fragment).p(file)
                        .J(0.1f)
                        .C(projectViewHolder.thumbnail);
            }

            projectViewHolder.nameView.setText(file.getName());
            // Selection is what a TextView with marquee ellipsizing needs before it scrolls long
            // names; otherwise it has no visible effect.
            projectViewHolder.nameView.setSelected(true);

            projectViewHolder.selectView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        // Looks the file up again at click time, using the position captured at
                        // bind.
                        clickListener.onItemClick(view, files.get(position), position);
                    }
                }

            });

            projectViewHolder.shareButton.setOnClickListener((View view) -> {
                shareFile(file, view);
            });

            // Zips the project folder and shares the archive
            projectViewHolder.exportButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (DoodleMainActivity.exportEnabled) {
                        File shareFolder;
                        File cacheFile = ((Activity) ProjectAdapter.this.fragment.r()).getCacheDir();
                        // Archives go to <cache>/shareFiles, which is created if missing; mkdir
                        // creates only this last level, which is enough because the cache
                        // directory already exists.
                        File fileDir = new File(cacheFile.getAbsolutePath() + "/shareFiles");
                        if (!fileDir.exists()) {
                            fileDir.mkdir();
                        }
                        shareFolder = fileDir;
                        // For example, folder Cat gives <cache>/shareFiles/Cat.zip, the same path
                        // on every export of that folder.
                        File outFile = new File(shareFolder.getAbsolutePath() + "/" + file.getName() + ".zip");
                        try {
                            // The folder's entries, not the folder itself, are passed to
                            // ZipUtils.zip. listFiles is non-null here because the export button
                            // is visible only on folder rows.
                            ZipUtils.zip(file.listFiles(), outFile.getAbsolutePath());
                            e activity = ProjectAdapter.this.fragment.r();
                            Intent shareIntent = new n_2(activity).b();
                            shareIntent.setAction(Intent.ACTION_SEND);
                            Uri uri = FileProvider.getUriForFile(ProjectAdapter.this.fragment.v(), ProjectAdapter.this.fragment.v().getPackageName() + ".provider", outFile);
                            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                            shareIntent.setType("application/zip");
                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            if (shareIntent.resolveActivity(ProjectAdapter.this.fragment.v().getPackageManager()) != null) {
                                ((Activity) ProjectAdapter.this.fragment.r()).startActivity(shareIntent);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            // A failed zip deletes the partial archive and shows a toast, and
                            // nothing is shared.
                            outFile.delete();
                            Toast.makeText(view.getContext(), "Export failed", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // With export off, only a ProjectTemplateFragment is told, through
                        // onExportLocked; for any other fragment the tap does nothing.
                        if (ProjectAdapter.this.fragment instanceof ProjectTemplateFragment) {
                            ((ProjectTemplateFragment) ProjectAdapter.this.fragment).onExportLocked();
                        }
                    }
                }
            });

            projectViewHolder.deleteButton.setOnClickListener((View view) -> {
                confirmDelete(file, view);
            });
        }
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public interface ItemClickListener {

        void onItemClick(View view, File file, int i);

    }
}

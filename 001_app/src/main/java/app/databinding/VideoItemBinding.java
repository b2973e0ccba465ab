package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytatec.dranenia.R;

/**
 * Generated view binding of item_video, one movie in the videos and files tabs: thumbnail,
 * title, the check icon of a selected item, the play button (actionButton) and the duration
 * that the videos tab fills in.
 */
public final class VideoItemBinding {
    public final View root;
    public final View thumbnail;
    public final View title;
    public final View checkIcon;
    public final View actionButton;
    public final View duration;

    public VideoItemBinding(View root, View thumbnail, View title, View checkIcon, View actionButton, View duration) {
        this.root = root;
        this.thumbnail = thumbnail;
        this.title = title;
        this.checkIcon = checkIcon;
        this.actionButton = actionButton;
        this.duration = duration;
    }

    public static VideoItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_video, parent, false);
        int[] ids = {R.id.video_thumbnail, R.id.video_title, R.id.video_check, R.id.play_button, R.id.video_duration};
        View[] views = new View[ids.length];
        for (int n = 0; n < ids.length; n++) {
            views[n] = view.findViewById(ids[n]);
            if (views[n] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[n])));
            }
        }
        return new VideoItemBinding(view, views[0], views[1], views[2], views[3], views[4]);
    }

    public final View getRoot() {
        return root;
    }
}

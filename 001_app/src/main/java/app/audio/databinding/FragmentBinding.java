package app.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytatec.dranenia.R;

/**
 * View binding of fragment_audio_edit, the clip edit screen (AudioEditFragment): the clip's name,
 * the range labels, the range seek bar in its scroll view, and the volume bar.
 */
public final class FragmentBinding {
    public final View root;
    /** TextView: the clip's name. */
    public final View titleText;
    /** TextViews: range start, range end, range length. */
    public final View startText;
    public final View endText;
    public final View totalText;
    /** TextView: the time of the preview marker. */
    public final View currentTimeText;
    /** HorizontalScrollView that holds seekBar. */
    public final View scrollView;
    /** ScrollableCustomRangeSeekBar: the trim range over the whole file. */
    public final View seekBar;
    /** SeekBar: volume in percent. */
    public final View volumeSeekBar;
    /** TextView: the volume in percent. */
    public final View volumeLabel;

    public FragmentBinding(View root, View titleText, View startText, View endText, View totalText, View currentTimeText,
            View scrollView, View seekBar, View volumeSeekBar, View volumeLabel) {
        this.root = root;
        this.titleText = titleText;
        this.startText = startText;
        this.endText = endText;
        this.totalText = totalText;
        this.currentTimeText = currentTimeText;
        this.scrollView = scrollView;
        this.seekBar = seekBar;
        this.volumeSeekBar = volumeSeekBar;
        this.volumeLabel = volumeLabel;
    }

    public View getRoot() {
        return this.root;
    }

    public static FragmentBinding inflate(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_audio_edit, container, false);
        return new FragmentBinding(root,
                find(root, R.id.audio_edit_title),
                find(root, R.id.audio_edit_start),
                find(root, R.id.audio_edit_end),
                find(root, R.id.audio_edit_total),
                find(root, R.id.audio_edit_current_time),
                find(root, R.id.audio_edit_scroll),
                find(root, R.id.audio_edit_range),
                find(root, R.id.audio_edit_volume),
                find(root, R.id.audio_edit_volume_label));
    }

    private static View find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

/*
 * Keeps the views of the audio timeline screen as final fields, so one object can be passed around
 * instead of repeating lookups. The constructor only stores its arguments. It looks nothing up and
 * checks nothing, so whatever the caller passes, null included, is what every reader of a field
 * gets. getRoot hands back the ConstraintLayout given first.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of layout audio (the audio timeline screen); AudioFragment.x inflates the layout and
 * looks the views up.
 */
public final class AudioBinding {
    public final ConstraintLayout rootView;
    public final LinearLayout addMusicLayout;
    public final LinearLayout addRecordLayout;
    public final ImageButton addMusicButton;
    public final ImageButton addRecordButton;
    public final ImageButton clipEditButton;
    public final ImageButton clipOptionButton;
    public final ImageButton musicToolButton;
    public final ImageButton recordActionButton;
    public final ImageButton recordToolButton;
    public final ImageButton timelineToolButton;
    public final LinearLayout clipEditLayout;
    public final LinearLayout clipOptionLayout;
    public final FrameLayout trackContainer;
    /**
     * The timeline is typed as a HorizontalScrollView rather than a plain layout, so readers can
     * get or set its horizontal scroll position without a cast.
     */
    public final HorizontalScrollView timelineScroll;
    public final FrameLayout lytMusic;
    public final FrameLayout lytRecord;
    /**
     * playButton is an AppCompatImageButton and recordButton an AppCompatButton, unlike the plain
     * ImageButtons above, so their parameter types differ from the rest.
     */
    public final AppCompatImageButton playButton;
    public final AppCompatButton recordButton;
    public final CardView recordPanel;
    public final RecyclerView pageRecycler;
    public final LinearLayout recordActionLayout;
    public final TextView durationText;
    public final TextView timeText;
    public final ImageButton trackEditButton;
    public final LinearLayout trackEditLayout;

    /**
     * Parameters run in field order. Nine are ImageButtons, six LinearLayouts and three
     * FrameLayouts, so swapping two of one type still compiles but stores a view under the wrong
     * name. Keep the caller's argument order in step with this list.
     */
    public AudioBinding(ConstraintLayout rootView, LinearLayout addMusicLayout, LinearLayout addRecordLayout,
            ImageButton addMusicButton, ImageButton addRecordButton, ImageButton clipEditButton,
            ImageButton clipOptionButton, ImageButton musicToolButton, ImageButton recordActionButton,
            ImageButton recordToolButton, ImageButton timelineToolButton, LinearLayout clipEditLayout,
            LinearLayout clipOptionLayout, FrameLayout trackContainer, HorizontalScrollView timelineScroll,
            FrameLayout lytMusic, FrameLayout lytRecord, AppCompatImageButton playButton,
            AppCompatButton recordButton, CardView recordPanel, RecyclerView pageRecycler,
            LinearLayout recordActionLayout, TextView durationText, TextView timeText,
            ImageButton trackEditButton, LinearLayout trackEditLayout) {
        // These are plain assignments with no copies or checks. The fields are final, so a binding
        // never changes which views it holds after construction.
        this.rootView = rootView;
        this.addMusicLayout = addMusicLayout;
        this.addRecordLayout = addRecordLayout;
        this.addMusicButton = addMusicButton;
        this.addRecordButton = addRecordButton;
        this.clipEditButton = clipEditButton;
        this.clipOptionButton = clipOptionButton;
        this.musicToolButton = musicToolButton;
        this.recordActionButton = recordActionButton;
        this.recordToolButton = recordToolButton;
        this.timelineToolButton = timelineToolButton;
        this.clipEditLayout = clipEditLayout;
        this.clipOptionLayout = clipOptionLayout;
        this.trackContainer = trackContainer;
        this.timelineScroll = timelineScroll;
        this.lytMusic = lytMusic;
        this.lytRecord = lytRecord;
        this.playButton = playButton;
        this.recordButton = recordButton;
        this.recordPanel = recordPanel;
        this.pageRecycler = pageRecycler;
        this.recordActionLayout = recordActionLayout;
        this.durationText = durationText;
        this.timeText = timeText;
        this.trackEditButton = trackEditButton;
        this.trackEditLayout = trackEditLayout;
    }

    /**
     * Returns the ConstraintLayout passed as the first argument, typed so that callers need no
     * cast.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

/*
 * Keeps the editor screen's views in one object. The constructor first stores the fourteen views
 * it is given, then points the alias fields at those same objects, then finds four more inside
 * root through required. If any of those four is absent, construction fails. Aliases are
 * references, not copies, so a change made through one name, such as hiding progressLayout, shows
 * through every other name for that view.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cytatec.doodlify.recorder.core.environment.TextureFitView;
import com.cytatec.doodlify.recorder.view.glview.GLLinearLayout;
import com.cytatec.dranenia.R;
import com.otaliastudios.zoom.ZoomLayout;

/**
 * View binding of the editor screen (layout fragment_dranenia_main). DraneniaFragment binds the
 * views it checks and hands them in; the views inside the recorded board and the render overlay
 * are looked up here. Several callers read one view under another name, so those names hold the
 * same view.
 */
public final class BenimeBinding {
    public final ConstraintLayout root;
    /** The render output view (R.id.adContainerView) that the recorder draws into. */
    public final TextureFitView recordView;
    public final ImageButton authorsToolsHotspot;
    public final FrameLayout authorsToolsPanel;
    public final FrameLayout bottomRow;
    public final ConstraintLayout bottomPanel;
    public final ProgressBar bufferProgress;
    public final RelativeLayout fullscreenControls;
    /** The recorded layout: everything drawn inside it goes into the movie. */
    public final GLLinearLayout glLayout;
    public final ZoomLayout content;
    public final SeekBar movieSeekbar;
    public final TextView txtCurrentTime;
    public final TextView txtTotalTime;
    public final FrameLayout watermarkText;

    // The same views under the names other callers use.
    public final ZoomLayout boardView;
    /**
     * boardView, zoomLayout and content are three names for one ZoomLayout, so zoom or pan set
     * through any of them is seen by all.
     */
    public final ZoomLayout zoomLayout;
    public final SeekBar seekBar;
    public final TextView positionText;
    public final TextView durationText;
    public final FrameLayout watermarkView;
    public final ConstraintLayout playControls;
    public final ProgressBar progressBar;
    /**
     * progressLayout and saveOverlay are both authorsToolsPanel; showing or hiding either name
     * acts on that one panel.
     */
    public final FrameLayout progressLayout;
    public final FrameLayout saveOverlay;

    // Looked up from the layout.
    public final FrameLayout boardContainer;
    public final FrameLayout pageContainer;
    public final FrameLayout pagesContainer;
    public final TextView countdownView;
    public final ProgressBar loadingView;

    /**
     * root must be non-null, because the lookups at the end call findViewById and getResources on
     * it.
     */
    public BenimeBinding(ConstraintLayout root, TextureFitView recordView, ImageButton authorsToolsHotspot,
                         FrameLayout authorsToolsPanel, FrameLayout bottomRow, ConstraintLayout bottomPanel,
                         ProgressBar bufferProgress, RelativeLayout fullscreenControls, GLLinearLayout glLayout,
                         ZoomLayout content, SeekBar movieSeekbar, TextView txtCurrentTime, TextView txtTotalTime,
                         FrameLayout watermarkText) {
        this.root = root;
        this.recordView = recordView;
        this.authorsToolsHotspot = authorsToolsHotspot;
        this.authorsToolsPanel = authorsToolsPanel;
        this.bottomRow = bottomRow;
        this.bottomPanel = bottomPanel;
        this.bufferProgress = bufferProgress;
        this.fullscreenControls = fullscreenControls;
        this.glLayout = glLayout;
        this.content = content;
        this.movieSeekbar = movieSeekbar;
        this.txtCurrentTime = txtCurrentTime;
        this.txtTotalTime = txtTotalTime;
        this.watermarkText = watermarkText;

        this.boardView = content;
        this.zoomLayout = content;
        this.seekBar = movieSeekbar;
        this.positionText = txtCurrentTime;
        this.durationText = txtTotalTime;
        this.watermarkView = watermarkText;
        this.playControls = bottomPanel;
        this.progressBar = bufferProgress;
        this.progressLayout = authorsToolsPanel;
        this.saveOverlay = authorsToolsPanel;

        // These lookups come last and search the tree under root. A missing id throws out of the
        // constructor, so no half-built binding reaches a caller.
        this.boardContainer = required(root, R.id.board_container);
        this.pageContainer = required(root, R.id.pages_container);
        // pageContainer and pagesContainer hold the one view found under pages_container; the
        // second name needs no separate lookup.
        this.pagesContainer = this.pageContainer;
        this.countdownView = required(root, R.id.countdown_text);
        this.loadingView = required(root, R.id.loading_view);
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Finds id under root and returns it as the caller's expected type. A view of another type
     * fails with ClassCastException at the assignment, not inside this method.
     */
    private static <T extends View> T required(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            // The message gives the resource name instead of the raw integer id, so the missing
            // view can be traced in the layout.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

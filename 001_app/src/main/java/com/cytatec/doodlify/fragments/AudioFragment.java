/*
 * Runs the audio screen of the doodle editor, which has a picked sound track and a recorded voice
 * track. The screen's state lives in a DoodleAudioHandler obtained from the DoodleVideoHandler
 * ViewModel, which is shared with the host activity. onCreateView builds the FragmentAudioBinding,
 * and onViewCreated must run after it because it reads that binding. onViewCreated then makes
 * LiveData observers copy the handler's flags into view visibility and icons. onClick changes the
 * handler's fields and LiveData, and recording steps through start, pause, resume and finally
 * stopRecordSound, which loads the recorded file into a MediaPlayer for playback.
 */
package com.cytatec.doodlify.fragments;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.doodle.audio.AudioCompletionListener;
import app.doodle.audio.AudioRecordCallback;
import app.doodle.audio.DoodleAudioHandler;
import app.doodle.audio.databinding.FragmentAudioBinding;
import app.doodle.audio.listeners.RecordSeekListener;
import app.doodle.audio.listeners.SoundSeekListener;
import app.doodle.audio.viewmodel.AppViewModelFactory;

import com.cytatec.doodlify.DoodleVideoHandler;
import com.cytatec.doodlify.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;

import n.b.k.h;

import u.a;
import u.f;
import u.j_2;

/**
 * Serves as the click listener for every button on the screen, so all taps arrive in onClick.
 */
public class AudioFragment extends Fragment implements View.OnClickListener {

    //UI
    public FragmentAudioBinding binding;

    //Global
    public DoodleVideoHandler doodleVideoHandler;


    /**
     * The framework recreates fragments through a public no-argument constructor, so this one must
     * stay even though it is empty.
     */
    public AudioFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_audio, container, false);

        //Every view of the layout is required, the first missing one is reported
        int missingId;
        // missingId is set before each lookup, so a break always leaves it holding the id that
        // failed. For example, if audioProgress is absent, the block exits with missingId equal to
        // R.id.audioProgress and the exception below names that resource.
        bindViews:
        {
            missingId = R.id.audioDelete;
            TextView audioDelete = (TextView) view.findViewById(R.id.audioDelete);
            if (audioDelete == null) break bindViews;

            missingId = R.id.audioPlay;
            TextView audioPlay = (TextView) view.findViewById(R.id.audioPlay);
            if (audioPlay == null) break bindViews;

            missingId = R.id.audioProgress;
            ProgressBar audioProgress = (ProgressBar) view.findViewById(R.id.audioProgress);
            if (audioProgress == null) break bindViews;

            missingId = R.id.audioProgressParent;
            LinearLayout audioProgressParent = (LinearLayout) view.findViewById(R.id.audioProgressParent);
            if (audioProgressParent == null) break bindViews;

            missingId = R.id.audioStartingLayout;
            FrameLayout audioStartingLayout = (FrameLayout) view.findViewById(R.id.audioStartingLayout);
            if (audioStartingLayout == null) break bindViews;

            missingId = R.id.audioText;
            TextView audioText = (TextView) view.findViewById(R.id.audioText);
            if (audioText == null) break bindViews;

            missingId = R.id.audioTrackSettings;
            LinearLayout audioTrackSettings = (LinearLayout) view.findViewById(R.id.audioTrackSettings);
            if (audioTrackSettings == null) break bindViews;

            missingId = R.id.audioUpload;
            TextView audioUpload = (TextView) view.findViewById(R.id.audioUpload);
            if (audioUpload == null) break bindViews;

            missingId = R.id.done;
            ImageView done = (ImageView) view.findViewById(R.id.done);
            if (done == null) break bindViews;

            missingId = R.id.frameLayout4;
            FrameLayout frameLayout4 = (FrameLayout) view.findViewById(R.id.frameLayout4);
            if (frameLayout4 == null) break bindViews;

            missingId = R.id.frameLayout5;
            FrameLayout frameLayout5 = (FrameLayout) view.findViewById(R.id.frameLayout5);
            if (frameLayout5 == null) break bindViews;

            missingId = R.id.recordAudioProgress;
            ProgressBar recordAudioProgress = (ProgressBar) view.findViewById(R.id.recordAudioProgress);
            if (recordAudioProgress == null) break bindViews;

            missingId = R.id.recordDelete;
            TextView recordDelete = (TextView) view.findViewById(R.id.recordDelete);
            if (recordDelete == null) break bindViews;

            missingId = R.id.recordPlay;
            TextView recordPlay = (TextView) view.findViewById(R.id.recordPlay);
            if (recordPlay == null) break bindViews;

            missingId = R.id.recordProgressParent;
            LinearLayout recordProgressParent = (LinearLayout) view.findViewById(R.id.recordProgressParent);
            if (recordProgressParent == null) break bindViews;

            missingId = R.id.recordSeekBar;
            SeekBar recordSeekBar = (SeekBar) view.findViewById(R.id.recordSeekBar);
            if (recordSeekBar == null) break bindViews;

            missingId = R.id.recordSound;
            FloatingActionButton recordSound = (FloatingActionButton) view.findViewById(R.id.recordSound);
            if (recordSound == null) break bindViews;

            missingId = R.id.recordStartingLayout;
            FrameLayout recordStartingLayout = (FrameLayout) view.findViewById(R.id.recordStartingLayout);
            if (recordStartingLayout == null) break bindViews;

            missingId = R.id.recordStop;
            FloatingActionButton recordStop = (FloatingActionButton) view.findViewById(R.id.recordStop);
            if (recordStop == null) break bindViews;

            missingId = R.id.recordText;
            TextView recordText = (TextView) view.findViewById(R.id.recordText);
            if (recordText == null) break bindViews;

            missingId = R.id.recordTrackSettings;
            LinearLayout recordTrackSettings = (LinearLayout) view.findViewById(R.id.recordTrackSettings);
            if (recordTrackSettings == null) break bindViews;

            missingId = R.id.recordUpload;
            TextView recordUpload = (TextView) view.findViewById(R.id.recordUpload);
            if (recordUpload == null) break bindViews;

            missingId = R.id.soundSeekBar;
            SeekBar soundSeekBar = (SeekBar) view.findViewById(R.id.soundSeekBar);
            if (soundSeekBar == null) break bindViews;

            missingId = R.id.toolbar;
            FrameLayout toolbar = (FrameLayout) view.findViewById(R.id.toolbar);
            if (toolbar == null) break bindViews;

            // The cast requires the layout's root element to be a ConstraintLayout, or a
            // ClassCastException is thrown here.
            binding = new FragmentAudioBinding((ConstraintLayout) view,
                    audioDelete, audioPlay, audioProgress, audioProgressParent, audioStartingLayout,
                    audioText, audioTrackSettings, audioUpload, done, frameLayout4,
                    frameLayout5, recordAudioProgress, recordDelete, recordPlay, recordProgressParent,
                    recordSeekBar, recordSound, recordStartingLayout, recordStop, recordText,
                    recordTrackSettings, recordUpload, soundSeekBar, toolbar);
            // Returning from inside the labelled block skips the throw below, so the throw is
            // reached only through a break.
            return binding.root;
        }
        // Turns the numeric id into its resource name so the exception message is readable.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        //Initialize the viewModel
        ViewModelProvider.Factory factory = new AppViewModelFactory(null);
        // Scoping the provider to requireActivity() returns the same ViewModel instance for this
        // activity across view recreations and to other fragments. The factory is only used when
        // no instance exists yet.
        doodleVideoHandler = new ViewModelProvider(requireActivity(), factory).get(DoodleVideoHandler.class);

        //The clicks of these buttons are handled in onClick
        binding.audioUpload.setOnClickListener(this::onClick);
        // Method references and plain this both end up in the same onClick.
        binding.recordSound.setOnClickListener(this);
        binding.recordPlay.setOnClickListener(this);
        binding.recordStop.setOnClickListener(this);
        binding.recordUpload.setOnClickListener(this::onClick);
        binding.recordDelete.setOnClickListener(this::onClick);
        binding.audioPlay.setOnClickListener(this);
        binding.audioDelete.setOnClickListener(this);

        //MediaController with seekBar for the selected sound
        binding.soundSeekBar.setProgress((int) doodleAudioHandler().currentPositionOfSoundFile);

        // The progress is restored before the listener is attached, so this setProgress does not
        // trigger the listener. The cast to int truncates the stored position.
        binding.soundSeekBar.setOnSeekBarChangeListener(new SoundSeekListener(AudioFragment.this));

        //MediaController with seekBar for the recording sound
        binding.recordSeekBar.setProgress((int) doodleAudioHandler().currentPositionOfRecordAudio);

        // Same ordering as the sound seek bar: progress first, then the listener.
        binding.recordSeekBar.setOnSeekBarChangeListener(new RecordSeekListener(AudioFragment.this));

        //Checking the status of the each button and layout i.e. is it visible or not

        doodleAudioHandler().audioStartingVisible.observe(getViewLifecycleOwner(), aBoolean -> {
            // Observing with the view lifecycle owner stops updates once the view is destroyed.
            // Because LiveData delivers its current value on observe, a recreated view gets the
            // stored visibility at once.
            if (aBoolean) {
                binding.audioStartingLayout.setVisibility(View.VISIBLE);
            } else {
                // GONE removes the layout from measuring entirely instead of leaving empty space
                // as INVISIBLE would.
                binding.audioStartingLayout.setVisibility(View.GONE);
            }
        });

        // Mirrors the sound track pair: the starting layout and the settings row of each track are
        // driven by separate flags.
        doodleAudioHandler().recordStartingVisible.observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) {
                binding.recordStartingLayout.setVisibility(View.VISIBLE);
            } else {
                binding.recordStartingLayout.setVisibility(View.GONE);
            }
        });

        doodleAudioHandler().audioTrackSettingsVisible.observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) {
                binding.audioTrackSettings.setVisibility(View.VISIBLE);
            } else {
                binding.audioTrackSettings.setVisibility(View.GONE);
            }
        });

        doodleAudioHandler().recordTrackSettingsVisible.observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) {
                binding.recordTrackSettings.setVisibility(View.VISIBLE);
            } else {
                binding.recordTrackSettings.setVisibility(View.GONE);
            }
        });

        // The icon shows the action the next tap performs: the play icon while stopped, the pause
        // icon while playing.
        doodleAudioHandler().recordPlaying.observe(getViewLifecycleOwner(), aBoolean -> {
            if (!aBoolean) {
                binding.recordPlay.setBackgroundResource(R.drawable.ic_play);
            } else {
                binding.recordPlay.setBackgroundResource(R.drawable.ic_pause);
            }
        });

        doodleAudioHandler().audioPlaying.observe(getViewLifecycleOwner(), aBoolean -> {
            if (!aBoolean) {
                binding.audioPlay.setBackgroundResource(R.drawable.ic_play);
            } else {
                binding.audioPlay.setBackgroundResource(R.drawable.ic_pause);
            }
        });

        // This FAB uses setImageResource, while the play buttons above use background resources.
        doodleAudioHandler().recordRunning.observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) {
                binding.recordSound.setImageResource(R.drawable.ic_pause);
            } else {
                binding.recordSound.setImageResource(R.drawable.ic_play);
            }
        });

        // The value is offset by one, so 0 keeps normal size and 0.5 scales the button to 1.5x.
        // The 10 ms duration lets rapid successive updates follow each other closely.
        doodleAudioHandler().recordScale.observe(getViewLifecycleOwner(), aFloat -> {
            binding.recordSound.animate().scaleX(aFloat + 1).scaleY(aFloat + 1).setDuration(10).start();
        });

        binding.done.setOnClickListener(this::onClick);

    }

    /**
     * Reads through doodleVideoHandler on every call, so it can only be used after onViewCreated
     * has assigned that field.
     */
    private DoodleAudioHandler doodleAudioHandler() {
        return doodleVideoHandler.getDoodleAudioHandler();
    }

    @Override
    public void onClick(View view) {
        // Branches compare view identity against the binding, so exactly one branch handles each
        // bound view.
        if (view == binding.audioUpload) {
            //Select an audio file for the sound track
            DoodleAudioHandler doodleAudioHandler = doodleVideoHandler.getDoodleAudioHandler();
            // Both upload buttons start the same intent with the same request code, so this flag
            // is the only thing telling the two picks apart.
            doodleAudioHandler.isRecordSound = false;

            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("audio/*");
            // The picker is started from the handler's activity, so its result is delivered to
            // that activity, not to this fragment.
            doodleAudioHandler.activity.startActivityForResult(intent, 42);
        } else if (view == binding.recordUpload) {
            //Select an audio file for the record track
            DoodleAudioHandler doodleAudioHandler = doodleVideoHandler.getDoodleAudioHandler();
            doodleAudioHandler.isRecordSound = true;

            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("audio/*");
            doodleAudioHandler.activity.startActivityForResult(intent, 42);
        } else if (view == binding.audioDelete) {
            //Delete the selected audio file
            DoodleAudioHandler doodleAudioHandler = doodleVideoHandler.getDoodleAudioHandler();
            // Deletes the file from storage and drops the reference.
            if (doodleAudioHandler.selectedSoundFile.exists()) {
                doodleAudioHandler.selectedSoundFile.delete();
                doodleAudioHandler.selectedSoundFile = null;
            }
            // The player is paused, stopped and then released to free its resources. Setting the
            // field to null lets later code see that no sound player exists.
            if (doodleAudioHandler.mediaPlayer != null) {
                doodleAudioHandler.pauseMediaPlayer(doodleAudioHandler.mediaPlayer);
                doodleAudioHandler.mediaPlayer.stop();
                doodleAudioHandler.mediaPlayer.release();
                doodleAudioHandler.mediaPlayer = null;
            }
            // Puts the sound track back into its initial state: starting layout shown, settings
            // hidden.
            doodleAudioHandler.audioStartingVisible.setValue(true);
            doodleAudioHandler.audioTrackSettingsVisible.setValue(false);
        } else if (view == binding.recordDelete) {
            try {
                // Exceptions are only printed, so a failure here leaves the UI unchanged.
                doodleVideoHandler.getDoodleAudioHandler().resumeOrStopAudioRecord();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (view == binding.audioPlay) {
            DoodleAudioHandler doodleAudioHandler = doodleVideoHandler.getDoodleAudioHandler();
            doodleAudioHandler.playPauseMediaPlayer(0, doodleAudioHandler.mediaPlayer);
        } else if (view == binding.recordPlay) {
            DoodleAudioHandler doodleAudioHandler = doodleVideoHandler.getDoodleAudioHandler();
            doodleAudioHandler.playPauseRecordMediaPlayer(0, doodleAudioHandler.recordMediaPlayer);
        } else if (view == binding.recordSound) {
            //Start, pause or resume the recording

            if (binding.recordStop.getVisibility() != View.VISIBLE) {
                // The stop button appears on the first tap and stays visible until stopRecordSound
                // hides it.
                binding.recordStop.setVisibility(View.VISIBLE);
            }

            DoodleAudioHandler doodleAudioHandler = doodleVideoHandler.getDoodleAudioHandler();

            File recordingStorage = doodleAudioHandler.activity.getDataDir();

            // The recording goes into a soundFiles folder under the app's data directory. mkdir
            // creates just this one level, since its parent already exists.
            File audioDir = new File(recordingStorage.getAbsolutePath() + "/soundFiles");
            if (!audioDir.exists()) {
                audioDir.mkdir();
            }

            // The file name is fixed, so every new recording uses the same path as the previous
            // one.
            doodleAudioHandler.recordSoundFile = new File(audioDir.getAbsolutePath() + "/recordSound.mp3");
            doodleAudioHandler.recordSoundFile.getAbsolutePath();

            // The two flags form a state machine. Neither set starts a recording. isPaused set
            // resumes. isRecording set without isPaused pauses. A full cycle goes start
            // (true,false), pause (true,true), resume (true,false).
            if (!doodleAudioHandler.isRecording && !doodleAudioHandler.isPaused) {
                try {
                    File output = doodleAudioHandler.recordSoundFile;
                    u.e.b_2 transport = new u.e.b_2(new f.a(new u.c.a(1, 2, 16, 44100)), new AudioRecordCallback(doodleAudioHandler));
                    a recorder = new j_2(transport, output);
                    // The recorder is stored on the handler so that the pause, resume and stop
                    // paths can reach it later. isRecording is set before the start call, and the
                    // catch below clears it again.
                    doodleAudioHandler.acrecorder = recorder;
                    doodleAudioHandler.isRecording = true;
                    recorder.a();
                    // The board is driven in step with the recorder: started here, then paused,
                    // resumed and stopped in the branches below.
                    doodleAudioHandler.activity.binding.board.play(false, 0L);

                    doodleAudioHandler.recordRunning.setValue(true);

                } catch (Exception e) {
                    e.printStackTrace();
                    // Clearing the flag makes the next tap try a fresh start. recordRunning is
                    // left as it was.
                    doodleAudioHandler.isRecording = false;
                }
            } else {
                // Resume sets the same nested flag that pause clears back to true, submits
                // recorder.e again through recorder.c, and resumes the board.
                if (doodleAudioHandler.isPaused) {
                    a recorder = (a) doodleAudioHandler.acrecorder;
                    ((f.a) ((u.e.a) recorder.a_5).a).e = true;
                    recorder.c.submit(recorder.e);
                    doodleAudioHandler.activity.binding.board.resume();
                    doodleAudioHandler.isPaused = false;

                    doodleAudioHandler.recordRunning.setValue(true);
                } else {
                    ((f.a) ((u.e.a) ((a) doodleAudioHandler.acrecorder).a_5).a).e = false;
                    // Pausing does not stop the recorder, so a resume continues into the same
                    // output file.
                    doodleAudioHandler.activity.binding.board.pause();

                    doodleAudioHandler.recordRunning.setValue(false);

                    // isRecording stays true, so the next tap on recordSound goes to the resume
                    // branch.
                    doodleAudioHandler.isPaused = true;

                }
            }
        } else if (view == binding.done) {
            // The track settings are saved first, before the call made on the fragment's view.
            doodleVideoHandler.getDoodleAudioHandler().saveTrackSettings();
            h.i.w(getView()).g();
        } else if (view == binding.recordStop) {
            stopRecordSound();
        }
    }

    /**
     * Both flags are cleared before anything that can fail, so even after an error the next
     * recordSound tap starts a new recording.
     */
    private void stopRecordSound() {
        binding.recordStop.setVisibility(View.GONE);
        // The icon is set directly without changing recordRunning, so a later recordRunning update
        // will replace it.
        binding.recordSound.setImageResource(R.drawable.ic_mic_black);

        DoodleAudioHandler doodleAudioHandler = doodleVideoHandler.getDoodleAudioHandler();

        doodleAudioHandler.isRecording = false;

        doodleAudioHandler.isPaused = false;

        try {
            // Without this check, tapping stop when no recorder was ever stored would throw. The
            // cast needs acrecorder to be the j_2 instance stored when recording started.
            if (doodleAudioHandler.acrecorder!=null)
                ((j_2) doodleAudioHandler.acrecorder).b();
            // This runs in the same try block, so if stopping the recorder throws, the board is
            // not stopped.
            doodleAudioHandler.activity.binding.board.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The UI switches to the settings row before the player is prepared, and the catch
            // below switches it back if preparation fails.
            doodleAudioHandler.recordStartingVisible.setValue(false);
            doodleAudioHandler.recordTrackSettingsVisible.setValue(true);

            // A new MediaPlayer is created for each stop. prepare() reads the file synchronously
            // and throws if the recording is missing or unreadable.
            doodleAudioHandler.recordMediaPlayer = new MediaPlayer();
            doodleAudioHandler.recordMediaPlayer.setDataSource(doodleAudioHandler.recordSoundFile.getAbsolutePath());
            doodleAudioHandler.recordMediaPlayer.prepare();

            // The completion listener is only attached once prepare() has succeeded.
            doodleAudioHandler.recordMediaPlayer.setOnCompletionListener(new AudioCompletionListener(doodleAudioHandler));

        } catch (Exception e1) {
            e1.printStackTrace();
            // Restores the starting layout so the user can record again.
            doodleAudioHandler.recordStartingVisible.setValue(true);
            doodleAudioHandler.recordTrackSettingsVisible.setValue(false);
        }

    }


}

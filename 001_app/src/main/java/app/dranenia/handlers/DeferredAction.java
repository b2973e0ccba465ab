package app.dranenia.handlers;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.profileinstaller.ProfileInstallerInitializer;

import app.editor.DrawingEditor;

import com.cytatec.dranenia.fragments.dranenia.DraneniaFragment;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import functions.CompletionCallback;

import runtime.Intrinsics;

import activity.BackDispatcher;
import activity.HostActivity;

import concurrent.ContextTask;
import concurrent.SerialExecutor;

import databinding.BenimeBinding;

import fonts.TypefaceCallback;

import os.AsyncHandlers;

import viewcompat.DispatcherObserver;

import java.util.Random;

public final class DeferredAction implements Runnable {
    public final Object instance;
    public final int code;
    public final Object object;

    public DeferredAction(Object obj, int code, Object obj2) {
        this.code = code;
        this.instance = obj;
        this.object = obj2;
    }

    @Override
    public final void run() {
        Object obj = this.instance;
        Object obj2 = this.object;
        // code fixes the types of instance and object. A pairing that does not match code throws
        // ClassCastException.
        switch (code) {
            case 0:
                DraneniaFragment this$0 = (DraneniaFragment) obj;
                Intrinsics.e("this$0", this$0);
                Intrinsics.e("$e", ((Exception) obj2));
                Toast.makeText(this$0.requireContext(), "Failed to save video: " + ((Exception) obj2).getMessage(), Toast.LENGTH_SHORT).show();
                break;
            case 1:
                DraneniaFragment this$02 = (DraneniaFragment) obj;
                Intrinsics.e("this$0", this$02);
                Uri targetUri = (Uri) obj2;
                Intrinsics.e("$targetUri", targetUri);
                Toast.makeText(this$02.requireContext(), "Movie save to gallery", Toast.LENGTH_SHORT).show();
                // The toast is shown before onMovieSaved runs.
                this$02.onMovieSaved(targetUri);
                break;
            case 2:
                TypefaceCallback typefaceCallback = (TypefaceCallback) obj;
                typefaceCallback.onTypefaceLoaded((Typeface) obj2);
                break;
            case 3:
                DrawingEditor this$03 = (DrawingEditor) obj;
                Intrinsics.e("this$0", this$03);
                Drawable resource = (Drawable) obj2;
                Intrinsics.e("$resource", resource);
                BenimeBinding dialogLinkUserBinding = this$03.fragment.binding;
                Intrinsics.b(dialogLinkUserBinding);
                dialogLinkUserBinding.boardView.setBackground(resource);
                break;
            case 4:
                int i = JobInfoSchedulerService.b;
                final JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) obj;
                JobParameters jobParameters = (JobParameters) obj2;
                // false tells the job scheduler not to reschedule this job.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                break;
            case 5:
                HostActivity this$04 = (HostActivity) obj;
                Intrinsics.e("this$0", this$04);
                BackDispatcher dispatcher = (BackDispatcher) obj2;
                Intrinsics.e("$dispatcher", dispatcher);
                int dispatcherCode = HostActivity.dispatcherCode;
                final DispatcherObserver observer = new DispatcherObserver(dispatcher, 1, this$04);
                // Registers the observer on the activity's lifecycle, pairing the dispatcher with
                // this activity.
                this$04.lifecycleRegistry.addObserver(observer);
                break;
            case 6:
                SerialExecutor executor = (SerialExecutor) obj;
                Runnable runnable = (Runnable) obj2;
                executor.getClass();
                try {
                    runnable.run();
                } finally {
                    // In finally, so the next queued task is scheduled even if this one throws.
                    executor.scheduleNext();
                }
                break;
            case 7:
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) obj;
                Context context = (Context) obj2;
                profileInstallerInitializer.getClass();
                // On API 28 and later, an async handler on the main looper is used.
                Handler handler = Build.VERSION.SDK_INT >= 28 ? AsyncHandlers.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // Math.max(1000, 1) is 1000, so the delay is 5000 to 5999 ms.
                int nextInt = new Random().nextInt(Math.max(1000, 1));
                handler.postDelayed(new ContextTask(context, 1), nextInt + 5000);
                break;
            default:
                MediaPlayer mediaPlayer = (MediaPlayer) obj;
                CompletionCallback onCompletion = (CompletionCallback) obj2;
                Intrinsics.e("$onCompletion", onCompletion);
                // Rewinds and fires the completion callback only while playing. Otherwise nothing
                // happens.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    mediaPlayer.seekTo(0);
                    onCompletion.invoke();
                }
        }
    }
}

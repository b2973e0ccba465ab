package app.adapters;

import android.widget.TextView;

import format.TimeFormat;

import items.VideoItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

/**
 * The coroutine a videos-tab row launches on the view's lifecycle: DurationLoader reads the
 * movie's duration on the IO dispatcher, then the row shows it (as mm:ss). A row recycled for
 * another movie meanwhile is left alone.
 */
public final class VideoItemLoader implements Function2<Object, Continuation<? super Unit>, Object> {
    public final FolderViewHolder holder;
    public final MediaAdapter adapter;
    public final VideoItem video;
    public final Continuation<? super Unit> completion;

    public VideoItemLoader(FolderViewHolder holder, MediaAdapter adapter, VideoItem video, Continuation<? super Unit> completion) {
        this.holder = holder;
        this.adapter = adapter;
        this.video = video;
        this.completion = completion;
    }

    @Override
    public final Object invoke(Object scope, Continuation<? super Unit> continuation) {
        e5.l_2 durationRef = new e5.l_2();
        TextView durationView = (TextView) holder.binding.duration;
        int position = holder.b();
        Job job = BuildersKt.launch((CoroutineScope) scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new DurationLoader(adapter, video, durationRef, null));
        job.invokeOnCompletion(cause -> {
            if (cause == null) {
                durationView.post(() -> {
                    if (holder.b() == position) {
                        durationView.setText(TimeFormat.formatTime(durationRef.b));
                    }
                });
            }
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}

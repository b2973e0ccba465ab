/*
 * Reads one video's duration with MediaMetadataRetriever and stores it in the shared long holder
 * durationRef, where the code that created the loader reads it. Calling e builds a new loader for
 * the given completion through g and immediately runs i on it with Unit. i does the actual work.
 */
package app.adapters;

import kotlin.ResultKt;
import kotlin.Unit;
import android.media.MediaMetadataRetriever;

import app.gallery.VideoGalleryFragment;
import items.VideoItem;

public final class DurationLoader extends X4.g_2 implements d5.p {

    public final MediaAdapter adapter;

    public final VideoItem video;

    public final e5.l_2 durationRef;

    public DurationLoader(MediaAdapter mediaAdapter, VideoItem videoAsset, e5.l_2 durationRef, V4.d_2 completion) {
        super(completion);
        this.adapter = mediaAdapter;
        this.video = videoAsset;
        this.durationRef = durationRef;
    }

    @Override // d5.p
    public final Object e(Object object, Object object2) {
        DurationLoader loader = (DurationLoader)g((n5.t_2)object, (V4.d_2)object2);
        kotlin.Unit unit = Unit.INSTANCE;
        loader.i(unit);
        return unit;
    }

    @Override // X4.g_2
    public final V4.d_2 g(Object object, V4.d_2 completion) {
        return new DurationLoader(this.adapter, this.video, this.durationRef, completion);
    }

    @Override // X4.g_2
    public final Object i(Object object) {
        // A failure passed in as the input is rethrown before any work starts.
        ResultKt.throwOnFailure(object);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(((VideoGalleryFragment)this.adapter.host).N(), this.video.uri);
            String duration = retriever.extractMetadata(9);
            // The retriever is released before the result is stored, which frees it on the success
            // path. The catch releases it again for the failure path and ignores errors from that
            // second release.
            retriever.release();
            e5.l_2 ref = this.durationRef;
            Long parsed;
            long longValue;
            // When the metadata string is null, or m5.g_2.e0 returns null for it, 0 is stored in
            // place of a duration.
            if (duration != null && (parsed = m5.g_2.e0(duration)) != null) {
                longValue = parsed;
            } else {
                longValue = 0L;
            }
            ref.b = longValue;
        } catch (Exception e) {
            // the duration stays unchanged when the video can't be read
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return Unit.INSTANCE;
    }
}

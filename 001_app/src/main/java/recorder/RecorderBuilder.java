package recorder;

import android.os.Handler;
import android.os.Looper;

import app.render.RenderHolder;

import com.cytatec.doodlify.recorder.core.environment.TextureFitView;
import com.cytatec.doodlify.recorder.view.glview.GLLinearLayout;

import java.io.IOException;
import java.util.ArrayList;

import recording.RecordItem;
import recording.RecordResult;

/**
 * Sets up recording of a layout: into(view) joins the recorded layout to the render output view
 * and makes the RenderHolder that encodes the layout's frames. enabled records video, mirrored
 * records the microphone as well.
 */
public final class RecorderBuilder {
    public ArrayList<RecordItem> items = new ArrayList<>();
    public Handler handler;
    public GLLinearLayout layout;
    /** Name of the recording set-up. */
    public String name;
    public boolean enabled;
    public boolean mirrored;

    public RecordResult into(TextureFitView view) throws IOException {
        if (layout == null) {
            throw new IOException("no layout to record");
        }
        Handler handler = this.handler != null ? this.handler : new Handler(Looper.getMainLooper());
        RenderHolder holder = new RenderHolder(layout, view, handler);
        holder.videoEnabled = enabled;
        holder.audioEnabled = mirrored;
        // The layout reports each frame it draws into its surface to the view's environment,
        // which hands it on to the holder.
        view.addRenderHolder(holder);
        layout.setGLEnvironment(view);
        ArrayList<RecordItem> result = items != null ? items : new ArrayList<RecordItem>();
        result.add(holder);
        return new RecordResult(result);
    }
}

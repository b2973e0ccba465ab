/*
 * Hands out DoodleVideoHandler objects bound to the stored MainActivity, whatever class is
 * requested.
 */
package app.ui.picker;

import android.util.SizeF;

import com.cytatec.doodlify.DoodleVideoHandler;
import com.cytatec.doodlify.MainActivity;
import com.cytatec.doodlify.view.DrawingBoard;

import n.q.u_2;
import n.q.v_2;

public class DoodleVideoHandlerFactory implements v_2 {

    public MainActivity activity;
    public String projectName;
    public SizeF drawingBoardSize;
    public DrawingBoard drawingBoard;

    public DoodleVideoHandlerFactory(MainActivity drawingHandler){
        this.activity = drawingHandler;
        this.projectName = projectName;
        this.drawingBoardSize = drawingBoardSize;
        this.drawingBoard = drawingBoard;
    }

    /**
     * The cast is unchecked: a request for any other subtype of u_2 still gets a
     * DoodleVideoHandler, failing with ClassCastException where the result is used.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends u_2> T a(Class<T> modelClass) {
        return (T) new DoodleVideoHandler(activity);
    }
}

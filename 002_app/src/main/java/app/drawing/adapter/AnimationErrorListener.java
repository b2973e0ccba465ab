package app.drawing.adapter;

/**
 * Load failure handler. The error is cast to Throwable and then ignored.
 */
public class AnimationErrorListener implements b.c.a.i {
        public AnimationErrorListener(FileAdapter host) {
            
        }

        @Override
        public void a(Object error) {
            Throwable throwable = (Throwable) error;
        }
}

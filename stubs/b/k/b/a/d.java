// Stand-in for GlideToVectorYou (com.github.twocoffeesoneteam.glidetovectoryou, obfuscated b.k.b.a.d),
// which no registry here serves: loads an SVG into an ImageView with AndroidSVG.
package b.k.b.a;

import android.app.Activity;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.caverock.androidsvg.SVG;

import java.io.InputStream;

/**
 * Stand-in for GlideToVectorYou.justLoadImage(activity, uri, imageView): the SVG at uri is parsed
 * and shown in the view; a file that cannot be read or parsed leaves the view as it was.
 */
public final class d {
    private d() {
    }

    public static void a(Activity activity, Uri uri, ImageView imageView) {
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            SVG svg = SVG.getFromInputStream(in);
            // A PictureDrawable needs a software layer to be drawn.
            imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            imageView.setImageDrawable(new PictureDrawable(svg.renderToPicture()));
        } catch (Exception e) {
            // left unchanged, as the library does on a failed load
        }
    }
}

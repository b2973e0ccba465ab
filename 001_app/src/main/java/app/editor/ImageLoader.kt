package app.editor

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.io.File

/**
 * Loads an image file into imageView, decoded at most 1280x720 to limit bitmap memory. Call on
 * the main thread.
 */
fun loadImage(context: Context, image: File, imageView: ImageView) {
    Glide.with(context)
        .load(image)
        .apply(RequestOptions().override(1280, 720))
        .into(imageView)
}

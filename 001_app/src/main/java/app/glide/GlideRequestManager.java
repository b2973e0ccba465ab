/*
 * Request manager that makes each typed builder a GlideRequestBuilder and converts incoming
 * options objects to GlideRequestOptions, so chains started here stay in the app's subclasses.
 */
package app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.j_2;
import com.bumptech.glide.m_2;

import java.io.File;

import q2.g_2;
import q2.n_2;

import t2.e_2;

public final class GlideRequestManager extends m_2 {
    @Override
    public final j_2 k(Class cls) {
        // The other load methods end up here. For example, m passes Drawable.class, so a drawable
        // request built by this manager is also this subclass.
        return new GlideRequestBuilder(this.b, this, cls, this.i);
    }

    @Override
    public final j_2 l() {
        return (GlideRequestBuilder) super.l();
    }

    @Override
    public final j_2 m() {
        return (GlideRequestBuilder) k(Drawable.class);
    }

    @Override
    public final j_2 o(Uri uri) {
        return (GlideRequestBuilder) super.o(uri);
    }

    @Override
    public final j_2 p(File file) {
        return (GlideRequestBuilder) super.p(file);
    }

    @Override
    public final j_2 q(Integer num) {
        return (GlideRequestBuilder) super.q(num);
    }

    @Override
    public final void t(e_2 e_2Var) {
        // Options that are already GlideRequestOptions pass straight through. Any other e_2 is
        // first applied onto a fresh GlideRequestOptions with applyOptions.
        if (e_2Var instanceof GlideRequestOptions) {
            super.t(e_2Var);
        } else {
            super.t(new GlideRequestOptions().applyOptions(e_2Var));
        }
    }

    public GlideRequestManager(com.bumptech.glide.b_2 b_2Var, g_2 g_2Var, n_2 n_2Var, Context context) {
        super(b_2Var, g_2Var, n_2Var, context);
    }
}

/*
 * Typed request builder with no state of its own. Each override forwards to a base-class method of
 * j_2 and casts the result to GlideRequestBuilder, so a chain of option and load calls keeps this
 * concrete type. GlideRequestManager.k creates it and passes the manager itself as the owner
 * argument.
 */
package app.glide;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import E2.e_2;

import b2.f_2;
import b2.h;

import com.bumptech.glide.j_2;
import com.bumptech.glide.m_2;

import d2.k_2;

import java.io.File;

import k2.n_2;

import t2.a_2;

import a2.d_2;

public final class GlideRequestBuilder extends j_2 {
    public GlideRequestBuilder(com.bumptech.glide.b_2 b_2Var, m_2 m_2Var, Class cls, Context context) {
        super(b_2Var, m_2Var, cls, context);
    }

    @Override
    public final j_2 C_4() {
        // c_3 and clone below route to this same super.C_4 call, so all three return the same
        // result.
        return (GlideRequestBuilder) super.C_4();
    }

    @Override
    public final j_2 G(d_2 d_2Var) {
        return (GlideRequestBuilder) K(d_2Var);
    }

    @Override
    public final a_2 a(a_2 a_2Var) {
        // a is served by the base z_3, so calling a or z_3 on this builder takes the same path.
        return (GlideRequestBuilder) super.z_3(a_2Var);
    }

    @Override
    public final a_2 c_3() {
        return (GlideRequestBuilder) super.C_4();
    }

    @Override
    public final a_2 d(Class cls) {
        return (GlideRequestBuilder) super.d(cls);
    }

    @Override
    public final a_2 e(k_2 k_2Var) {
        return (GlideRequestBuilder) super.e(k_2Var);
    }

    @Override
    public final j_2 y(e_2 e_2Var) {
        return (GlideRequestBuilder) super.y(e_2Var);
    }

    public final GlideRequestBuilder loadUri(Uri uri) {
        // loadUri is a named entry point to the same super.H call as the H override below, so a
        // caller gets the concrete type without casting.
        return (GlideRequestBuilder) super.H(uri);
    }

    @Override
    public final a_2 f(n_2 n_2Var) {
        // Stores the argument under the fixed key n_2.g through this class's own r, so it is cast
        // and returned like any other option set here.
        return (GlideRequestBuilder) r(n_2.g, n_2Var);
    }

    @Override
    public final j_2 z_3(a_2 a_2Var) {
        return (GlideRequestBuilder) super.z_3(a_2Var);
    }

    @Override
    public final j_2 H(Uri uri) {
        return (GlideRequestBuilder) super.H(uri);
    }

    @Override
    public final j_2 I(File file) {
        return (GlideRequestBuilder) K(file);
    }

    @Override
    public final j_2 J(Integer num) {
        return (GlideRequestBuilder) super.J(num);
    }

    @Override
    public final GlideRequestBuilder F(e_2 e_2Var) {
        return (GlideRequestBuilder) super.F(e_2Var);
    }

    @Override
    public final a_2 j() {
        return (GlideRequestBuilder) super.j();
    }

    @Override
    public final a_2 k() {
        return (GlideRequestBuilder) super.k();
    }

    @Override
    public final a_2 l() {
        return (GlideRequestBuilder) super.l();
    }

    @Override
    public final a_2 n(int i, int i2) {
        return (GlideRequestBuilder) super.n(i, i2);
    }

    @Override
    public final a_2 o() {
        return (GlideRequestBuilder) super.o();
    }

    @Override
    public final a_2 r(h hVar, Object obj) {
        return (GlideRequestBuilder) super.r(hVar, obj);
    }

    @Override
    public final a_2 s(f_2 f_2Var) {
        return (GlideRequestBuilder) super.s(f_2Var);
    }

    @Override
    public final a_2 t() {
        return (GlideRequestBuilder) super.t();
    }

    @Override
    public final a_2 u(Resources.Theme theme) {
        return (GlideRequestBuilder) super.u(theme);
    }

    @Override
    public final a_2 x() {
        return (GlideRequestBuilder) super.x();
    }

    @Override
    public final Object clone() {
        return (GlideRequestBuilder) super.C_4();
    }
}

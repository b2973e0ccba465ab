/*
 * Options subclass whose overrides mostly call the base method and cast the result to
 * GlideRequestOptions, so chained calls keep the concrete type. GlideRequestManager.t uses
 * applyOptions to turn any other options object into this type.
 */
package app.glide;

import android.content.res.Resources;

import b2.f_2;
import b2.h;

import d2.k_2;

import k2.n_2;

import t2.a_2;
import t2.e_2;

public final class GlideRequestOptions extends e_2 {
    @Override
    public final a_2 a(a_2 a_2Var) {
        return (GlideRequestOptions) super.a(a_2Var);
    }

    @Override
    public final a_2 b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public final a_2 c_3() {
        return (GlideRequestOptions) super.c_3();
    }

    @Override
    public final a_2 d(Class cls) {
        return (GlideRequestOptions) super.d(cls);
    }

    @Override
    public final a_2 e(k_2 k_2Var) {
        return (GlideRequestOptions) super.e(k_2Var);
    }

    @Override
    public final a_2 f(n_2 n_2Var) {
        // Sets the key n_2.g to the given value through r, the same way GlideRequestBuilder.f
        // does.
        return (GlideRequestOptions) r(n_2.g, n_2Var);
    }

    @Override
    public final a_2 i() {
        // Unlike the other overrides, i does not call the base method. It only sets flag A and
        // returns this same instance.
        this.A = true;
        return this;
    }

    @Override
    public final a_2 j() {
        return (GlideRequestOptions) super.j();
    }

    @Override
    public final a_2 k() {
        return (GlideRequestOptions) super.k();
    }

    @Override
    public final a_2 l() {
        return (GlideRequestOptions) super.l();
    }

    @Override
    public final a_2 n(int i, int i2) {
        return (GlideRequestOptions) super.n(i, i2);
    }

    @Override
    public final a_2 o() {
        return (GlideRequestOptions) super.o();
    }

    @Override
    public final a_2 r(h hVar, Object obj) {
        return (GlideRequestOptions) super.r(hVar, obj);
    }

    @Override
    public final a_2 s(f_2 f_2Var) {
        return (GlideRequestOptions) super.s(f_2Var);
    }

    @Override
    public final a_2 t() {
        return (GlideRequestOptions) super.t();
    }

    @Override
    public final a_2 u(Resources.Theme theme) {
        return (GlideRequestOptions) super.u(theme);
    }

    @Override
    public final a_2 x() {
        return (GlideRequestOptions) super.x();
    }

    @Override
    public final Object clone() {
        // clone routes to c_3, so both give the same result.
        return (GlideRequestOptions) super.c_3();
    }

    public final GlideRequestOptions applyOptions(e_2 e_2Var) {
        // Applies the given options through the base a and casts the result. GlideRequestManager
        // calls this on a newly created instance.
        return (GlideRequestOptions) super.a(e_2Var);
    }
}

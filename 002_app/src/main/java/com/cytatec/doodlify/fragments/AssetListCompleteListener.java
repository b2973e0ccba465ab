/*
 * Turns the items read from task.m().g() into names for an AssetActivity. l appends each item's
 * "name" value, as a string, to activity.assetNames, hides the proBack view, then calls g() on the
 * activity's adapter.
 */
package com.cytatec.doodlify.fragments;

import android.view.View;

import b.l.b.c.k.e;
import b.l.b.c.k.j_2;
import b.l.d.y.x;

import com.cytatec.doodlify.R;

import java.util.Iterator;

import n.c0.a.a;

public class AssetListCompleteListener implements e<x> {
    public final AssetActivity activity;

    public AssetListCompleteListener(AssetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void l(j_2<x> task) {
        Iterator itAssets;
        try {
            itAssets = task.m().g().iterator();
        } catch (RuntimeException ex) {
            ((View) activity.findViewById(R.id.proBack)).setVisibility(View.GONE);
            return;
        }
        // Names are appended and never cleared here, so a second call with the same task lists
        // them twice.
        while (itAssets.hasNext()){
            activity.assetNames.add(((b.l.d.y.j_2) itAssets.next()).a("name").toString());
        }
        ((View) activity.findViewById(R.id.proBack)).setVisibility(View.GONE);
        ((a) activity.assetAdapter).g();
    }
}

/*
 * Collects the "name" value of each item that task.m().g() yields into activity.assetNames. It
 * then calls g() on the adapter and only after that hides proBack, the reverse of the order in
 * AssetListCompleteListener.
 */
package com.cytatec.doodlify.fragments;

import android.view.View;

import b.l.b.c.k.e;
import b.l.b.c.k.j_2;
import b.l.d.y.x;

import com.cytatec.doodlify.R;

import java.util.Iterator;

import n.c0.a.a;

public class AssetListLoadListener implements e<x> {
    public final AssetActivity activity;

    public AssetListLoadListener(AssetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void l(j_2<x> task) {
        Iterator itAssets;
        // Only fetching the iterator is guarded: on a RuntimeException proBack is hidden and
        // nothing is added, while an exception inside the loop leaves l before the hide.
        try {
            itAssets = task.m().g().iterator();
        } catch (RuntimeException ex) {
            ((View) activity.findViewById(R.id.proBack)).setVisibility(View.GONE);
            return;
        }
        while (itAssets.hasNext()){
            activity.assetNames.add(((b.l.d.y.j_2) itAssets.next()).a("name").toString());
        }
        ((a) activity.assetAdapter).g();
        ((View) activity.findViewById(R.id.proBack)).setVisibility(View.GONE);
    }
}

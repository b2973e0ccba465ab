package com.google.android.gms.internal.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Generated view binding of fragment_first (the home screen): i the banner container
 * (FrameLayout), j the floating button, k the TabLayout, l the ViewPager2.
 */
public final class id {
    public final View root;
    public final View i;
    public final View j;
    public final View k;
    public final View l;

    public id(View root, View adContainer, View fab, View tabLayout, View viewPager) {
        this.root = root;
        this.i = adContainer;
        this.j = fab;
        this.k = tabLayout;
        this.l = viewPager;
    }

    public final View getRoot() {
        return root;
    }

    /**
     * Binds one card of the editor's page strip (layout item_page_card, BoardAdapter): i the card
     * (MaterialCardView, also the root), j its ConstraintLayout, k the page number (TextView), l the
     * add button (ImageButton).
     */
    public static id u(LayoutInflater inflater, ViewGroup parent) {
        View card = inflater.inflate(com.cytatec.dranenia.R.layout.item_page_card, parent, false);
        return new id(card, card, card.findViewById(com.cytatec.dranenia.R.id.page_card_content),
                card.findViewById(com.cytatec.dranenia.R.id.page_number), card.findViewById(com.cytatec.dranenia.R.id.add_page_button));
    }
}

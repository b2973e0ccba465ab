/*
 * Shows the privacy policy as a local HTML page: onCreateView registers a menu provider and
 * inflates the layout, and onViewCreated loads the bundled asset into its WebView.
 */
package com.cytatec.dranenia.fragments;

import com.cytatec.dranenia.R;
import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.billing.BillingMenuProvider;
import fragment.BaseFragment;


public final class PrivacyPolicyFragment extends BaseFragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container)  {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        requireActivity().addMenuProvider(new BillingMenuProvider(2), getViewLifecycleOwner());
        // The layout must contain a WebView with ID webView, which onViewCreated looks up and
        // casts.
        return layoutInflater.inflate(R.layout.fragment_privacy_policy, container, false);
    }

    @Override
    public final void onViewCreated(View view)  {
        Intrinsics.checkNotNullParameter(view, "view");
        WebView webView = (WebView) view.findViewById(R.id.webView);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("file:///android_asset/Privacy Policy.html");
    }
}

package com.bumptech.glide.load.data;

import core.AppOpenAdManager;

/**
 * Merged lambda class (R8 joins lambdas of the app and its libraries); kind picks the lambda.
 * Kind 19: DraneniaApplication's app-open listener, which has nothing to do once the ad is gone.
 */
public final class l_2 implements AppOpenAdManager.OnShowAdCompleteListener {
    public final int kind;

    public l_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onShowAdComplete() {
    }
}

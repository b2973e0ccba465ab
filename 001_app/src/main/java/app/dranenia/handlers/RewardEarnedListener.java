package app.dranenia.handlers;

import android.view.View;

import com.cytatec.dranenia.fragments.dranenia.DraneniaFragment;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import databinding.BenimeBinding;

/**
 * The reward of the 'Watch Ads' choice: the watermark is removed for the movie being made. The
 * rewarded ad is used up.
 */
public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final DraneniaFragment fragment;

    public RewardEarnedListener(DraneniaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        fragment.adView = null;
        BenimeBinding binding = fragment.binding;
        if (binding != null) {
            binding.watermarkView.setVisibility(View.GONE);
        }
    }
}

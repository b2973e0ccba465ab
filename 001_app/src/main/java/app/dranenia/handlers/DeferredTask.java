package app.dranenia.handlers;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import com.antonkarpenko.ffmpegkit.ReturnCode;
import com.cytatec.dranenia.fragments.dranenia.DraneniaFragment;
import com.google.android.gms.internal.ads.t6;

import emojiload.AnimatorFactory;
import emojiload.EmojiCompatHolder;
import emoji.EmojiFontProvider;
import emoji.EmojiFontResult;
import emoji.EmojiLoadCallback;
import emoji.EmojiMetadataLoader;
import app.proxy.ProxyHelper;
import databinding.BenimeBinding;
import fragmentbase.AnimationEntry;
import fragmentbase.TransitionController;
import fragmentbase.FragmentOperation;
import transitions.AnimationCallback;
import runtime.NullChecks;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * The type selects the job and the meaning of the three objects. 0 finishes a video save; 1 loads
 * the emoji font. 2 applies a fragment operation's final state; any other ends a view transition.
 */
public final class DeferredTask implements Runnable {
    public final int type;
    public final Object newFragment;
    public final Object fragment;
    public final Object input;

    public DeferredTask(Object obj, Object obj2, Object obj3, int i) {
        this.type = i;
        this.newFragment = obj;
        this.fragment = obj2;
        this.input = obj3;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                ReturnCode returnCode = (ReturnCode) this.newFragment;
                NullChecks.checkParameter("$it", returnCode);
                DraneniaFragment draneniaFragment = (DraneniaFragment) this.fragment;
                NullChecks.checkParameter("this$0", draneniaFragment);
                String str = (String) this.input;
                NullChecks.checkParameter("$path", str);
                if (returnCode.isValueSuccess()) {
                    draneniaFragment.saveVideoToGallery(str);
                    CountDownTimer countDownTimer = draneniaFragment.countDownTimer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    BenimeBinding draneniaBinding = draneniaFragment.binding;
                    NullChecks.checkNotNull(draneniaBinding);
                    // The save overlay is hidden on both outcomes; 4 is INVISIBLE, so it keeps its
                    // layout space.
                    draneniaBinding.saveOverlay.setVisibility(4);
                } else {
                    Toast.makeText(draneniaFragment.requireContext(), "Failed to save video", 0).show();
                    BenimeBinding draneniaBinding2 = draneniaFragment.binding;
                    NullChecks.checkNotNull(draneniaBinding2);
                    draneniaBinding2.saveOverlay.setVisibility(4);
                }
                return;
            }
            case 1: {
                EmojiCompatHolder emojiCompatHolder = (EmojiCompatHolder) this.newFragment;
                AnimatorFactory animatorFactory = (AnimatorFactory) this.fragment;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.input;
                try {
                    EmojiFontResult queryFont = ProxyHelper.queryFont(emojiCompatHolder.context);
                    if (queryFont != null) {
                        EmojiMetadataLoader emojiMetadataLoader = (EmojiMetadataLoader) queryFont.provider;
                        synchronized (emojiMetadataLoader.lock) {
                            // Set under the loader's lock before loading starts.
                            emojiMetadataLoader.executor = threadPoolExecutor;
                        }
                        ((EmojiFontProvider) queryFont.provider).load(new EmojiLoadCallback(animatorFactory, threadPoolExecutor));
                        return;
                    }
                    // A missing provider goes through the same failure path as a load error.
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");
                } catch (Throwable th) {
                    animatorFactory.onFailure(th);
                    // The executor is shut down only on failure; on success it is handed to the
                    // load callback.
                    threadPoolExecutor.shutdown();
                    return;
                }
            }
            case 2: {
                List list = (List) this.newFragment;
                NullChecks.checkParameter("$awaitingContainerChanges", list);
                FragmentOperation fragmentOperation = (FragmentOperation) this.fragment;
                NullChecks.checkParameter("$operation", fragmentOperation);
                NullChecks.checkParameter("this$0", (TransitionController) this.input);
                // Removing the operation before applying its state means it is applied at most
                // once, even if this runs again.
                if (list.contains(fragmentOperation)) {
                    list.remove(fragmentOperation);
                    View view = fragmentOperation.fragment.mView;
                    int finalState = fragmentOperation.finalState;
                    NullChecks.checkExpression("view", view);
                    t6.a(view, finalState);
                    return;
                }
                return;
            }
            default: {
                TransitionController fragmentContainer = (TransitionController) this.newFragment;
                NullChecks.checkParameter("this$0", fragmentContainer);
                AnimationCallback animationInfo = (AnimationEntry) this.input;
                NullChecks.checkParameter("$animationInfo", animationInfo);
                // The view transition is ended before the animation is marked complete.
                fragmentContainer.viewGroup.endViewTransition((View) this.fragment);
                animationInfo.complete();
                return;
            }
        }
    }
}

/*
 * Runnable that performs one of four fragment actions chosen by code: two error toasts, recorder
 * setup, or stopping the countdown. Code 2 builds a RecorderBuilder over the fragment's GL layout,
 * applies it to the record view and scans the result for RenderHolder items. It wires each item's
 * listener and size and keeps the item in mSupportRecord. Any code other than 0, 1 or 2 cancels
 * the countdown timer and hides its view. Codes 2 and up read fragment.binding and fail if it is
 * null, so they must run while the view exists.
 */
package app.dranenia.handlers;

import kotlin.jvm.internal.Intrinsics;
import recorder.RecorderBuilder;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import app.render.RenderHolder;

import com.cytatec.dranenia.fragments.dranenia.DraneniaFragment;
import com.cytatec.doodlify.recorder.view.glview.GLLinearLayout;


import dialogs.DialogHolder;

import defaults.RecorderDefaults;

import recording.RecordItem;
import recording.RecordResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import databinding.BenimeBinding;

public final class FragmentTask implements Runnable {
    public final DraneniaFragment fragment;
    public final int code;

    public FragmentTask(DraneniaFragment draneniaFragment, int code) {
        this.code = code;
        this.fragment = draneniaFragment;
    }

    @Override
    public final void run() {
        DraneniaFragment fragment = this.fragment;
        switch (code) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Toast.makeText(fragment.requireContext(), "Source file not found", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(fragment, "$this_run");
                Toast.makeText(fragment.requireContext(), "Failed to save File", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RecordResult recordResult;
                try {
                    // Keeps the checked IOException handler below valid
                    if (false) {
                        throw (IOException) null;
                    }
                    BenimeBinding dialogLinkUserBinding = fragment.binding;
                    Intrinsics.checkNotNull(dialogLinkUserBinding);
                    GLLinearLayout layout = dialogLinkUserBinding.glLayout;

                    final int defaultValue = RecorderDefaults.defaultValue;

                    // The builder starts from an empty item list and a main-looper Handler. It is
                    // given the GL layout, the name "sample", enabled set to true and mirrored set
                    // to false.
                    RecorderBuilder recorderBuilder = new RecorderBuilder();

                    recorderBuilder.items = new ArrayList<>();
                    recorderBuilder.handler = new Handler(Looper.getMainLooper());
                    recorderBuilder.layout = layout;
                    recorderBuilder.name = "sample";
                    recorderBuilder.enabled = true;
                    recorderBuilder.mirrored = false;

                    BenimeBinding dialogLinkUserBinding2 = fragment.binding;
                    Intrinsics.checkNotNull(dialogLinkUserBinding2);

                    // into(recordView) produces the RecordResult whose items are scanned below; a
                    // null result fails the following check.
                    recordResult = recorderBuilder.into(dialogLinkUserBinding2.recordView);
                    Intrinsics.checkNotNullExpressionValue(recordResult, "into(...)");
                } catch (IOException e) {
                    // run() cannot throw a checked exception, so an IOException from the builder
                    // is rethrown unchecked and propagates out of run().
                    throw new RuntimeException(e);
                }

                // The items list is cast to ArrayList, so a result holding another List type
                // throws ClassCastException here. An empty list leaves mSupportRecord unchanged.
                ArrayList<RecordItem> arrayList = (ArrayList<RecordItem>) recordResult.items;
                Iterator<RecordItem> it = arrayList.iterator();
                while (it.hasNext()) {
                    RecordItem item = it.next();

                    // Every RenderHolder in the result is stored, so the last one found becomes
                    // mSupportRecord.
                    if (item instanceof RenderHolder) {
                        fragment.mSupportRecord = (RenderHolder) item;
                        RenderHolder mSupportRecord = fragment.mSupportRecord;
                        if (mSupportRecord != null) {
                            // Each RenderHolder found gets its own DialogHolder(fragment, 3)
                            // listener, not only the last one kept.
                            mSupportRecord.listener = new DialogHolder(fragment, 3);

                            // Both page dimensions must be strictly positive. The negated
                            // comparison also sends NaN to the fallback, so a page of 0 x 800 or
                            // NaN x 600 records at 1920 x 1080.
                            if (!(fragment.pageSize.getWidth() > 0.0f) || !(fragment.pageSize.getHeight() > 0.0f)) {
                                mSupportRecord = fragment.mSupportRecord;
                                if (mSupportRecord != null) {
                                    mSupportRecord.outputWidth = 1920;
                                    mSupportRecord.outputHeight = 1080;
                                    mSupportRecord.hasOutputSize = true;
                                    mSupportRecord.width = 1920;
                                    mSupportRecord.height = 1080;
                                    mSupportRecord.hasSize = true;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mSupportRecord");
                                    throw null;
                                }
                            } else {
                                // The float page size is truncated, not rounded: 1080.9 x 1919.6
                                // becomes 1080 x 1919, used for both the output size and the size.
                                int width = (int) fragment.pageSize.getWidth();
                                int height = (int) fragment.pageSize.getHeight();
                                mSupportRecord = fragment.mSupportRecord;
                                if (mSupportRecord != null) {
                                    mSupportRecord.outputWidth = width;
                                    mSupportRecord.outputHeight = height;
                                    mSupportRecord.hasOutputSize = true;
                                    mSupportRecord.width = width;
                                    mSupportRecord.height = height;
                                    mSupportRecord.hasSize = true;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mSupportRecord");
                                    throw null;
                                }
                            }

                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mSupportRecord");
                            throw null;
                        }
                    }
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                CountDownTimer recordingTimer = fragment.countDownTimer;
                // The timer may be null when no countdown was started; the view is hidden either
                // way.
                if (recordingTimer != null) {
                    recordingTimer.cancel();
                }
                BenimeBinding dialogLinkUserBinding3 = fragment.binding;
                Intrinsics.checkNotNull(dialogLinkUserBinding3);
                // INVISIBLE keeps the countdown view's layout space, unlike GONE.
                dialogLinkUserBinding3.countdownView.setVisibility(View.INVISIBLE);
                break;
        }
    }
}

package app.topics;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.TopicsManager;

import e5.g_2;

/**
 * Variant 1 builds the platform GetTopicsRequest directly from both request fields; every other
 * variant falls back to the parent's conversion.
 */
public final class TopicsRequestBuilder extends TopicsRequestHandler {
    public final int variant;

    public TopicsRequestBuilder(TopicsManager topicsManager, int variant) {
        this.variant = variant;
        // The variant is assigned before the superclass constructor runs, so the field already
        // holds its value if that constructor reaches convertRequest.
        super(topicsManager);
    }

    @Override // app.topics.TopicsRequestHandler
    public GetTopicsRequest convertRequest(TopicsRequest request) {
        switch (this.variant) {
            case 1: {
                g_2.e("request", request);
                GetTopicsRequest build = t0.b_2.d().setAdsSdkName(request.adsSdkName).setShouldRecordObservation(request.shouldRecordObservation).build();
                g_2.d("Builder()\n            .s\u2026ion)\n            .build()", build);
                return build;
            }
            default: {
                return super.convertRequest(request);
            }
        }
    }
}

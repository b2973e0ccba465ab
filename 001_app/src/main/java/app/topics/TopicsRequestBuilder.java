/*
 * Handler subclass whose variant decides how a TopicsRequest becomes the platform
 * GetTopicsRequest. Variant 1 builds it here with both the SDK name and the record-observation
 * flag. Every other variant defers to the parent's conversion.
 */
package app.topics;

import kotlin.jvm.internal.Intrinsics;
import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.TopicsManager;


public final class TopicsRequestBuilder extends TopicsRequestHandler {
    public final int variant;

    public TopicsRequestBuilder(TopicsManager topicsManager, int variant) {
        this.variant = variant;
        super(topicsManager);
    }

    @Override // app.topics.TopicsRequestHandler
    public GetTopicsRequest convertRequest(TopicsRequest request) {
        switch (this.variant) {
            case 1: {
                Intrinsics.checkNotNullParameter(request, "request");
                // Both request fields are copied onto the builder. The check below makes a null
                // result from build fail here rather than later.
                GetTopicsRequest build = t0.b_2.d().setAdsSdkName(request.adsSdkName).setShouldRecordObservation(request.shouldRecordObservation).build();
                Intrinsics.checkNotNullExpressionValue(build, "Builder()\n            .s\u2026ion)\n            .build()");
                return build;
            }
            default: {
                return super.convertRequest(request);
            }
        }
    }
}

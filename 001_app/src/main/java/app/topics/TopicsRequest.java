/*
 * Request value for fetching ad topics. The SDK name is always set to the fixed ads SDK string,
 * and a flag says whether the call should record an observation. equals and hashCode use both
 * fields.
 */
package app.topics;

import kotlin.jvm.internal.Intrinsics;

public final class TopicsRequest {
    public final String adsSdkName;
    public final boolean shouldRecordObservation;

    public TopicsRequest(boolean shouldRecordObservation) {
        this.adsSdkName = "com.google.android.gms.ads";
        this.shouldRecordObservation = shouldRecordObservation;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopicsRequest)) {
            return false;
        }
        TopicsRequest object = (TopicsRequest)obj;
        // The name is the same constant in every instance, so two requests differ only when their
        // flags differ.
        if (!Intrinsics.areEqual(this.adsSdkName, object.adsSdkName) || this.shouldRecordObservation != object.shouldRecordObservation) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Name hash times 31 plus the flag's hash. It uses the same fields as equals, so equal
        // requests hash alike.
        return Boolean.hashCode(this.shouldRecordObservation) + this.adsSdkName.hashCode() * 0x1F;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("GetTopicsRequest: adsSdkName=");
        stringBuilder.append(this.adsSdkName);
        stringBuilder.append(", shouldRecordObservation=");
        stringBuilder.append(this.shouldRecordObservation);
        return stringBuilder.toString();
    }
}

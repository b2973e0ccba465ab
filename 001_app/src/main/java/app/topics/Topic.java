/*
 * Value object for one topic entry: a topic code together with the taxonomy and model versions it
 * belongs to. Two topics are equal only when all three fields match. hashCode combines the same
 * three fields, and toString prints them in a fixed labeled form.
 */
package app.topics;

public final class Topic {
    public final long taxonomyVersion;

    public final long modelVersion;

    public final int topicCode;

    public Topic(int topicCode, long taxonomyVersion, long modelVersion) {
        this.taxonomyVersion = taxonomyVersion;
        this.modelVersion = modelVersion;
        this.topicCode = topicCode;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Topic)) {
            return false;
        }
        Topic other = (Topic)obj;
        if (this.taxonomyVersion != other.taxonomyVersion || this.modelVersion != other.modelVersion || this.topicCode != other.topicCode) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Works out to taxonomy hash * 961 + model hash * 31 + code hash, so equal topics always
        // hash alike.
        return Integer.hashCode(this.topicCode) + (Long.hashCode(this.modelVersion) + Long.hashCode(this.taxonomyVersion) * 0x1F) * 0x1F;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Topic { TaxonomyVersion=" + this.taxonomyVersion + ", ModelVersion=" + this.modelVersion + ", TopicCode=" + this.topicCode + " }";
    }
}

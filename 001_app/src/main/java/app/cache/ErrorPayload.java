/*
 * Holds a string value tagged with a fixed integer type code and exposes that value as a name, a
 * result, a JSON error description, a URI base, an emoji match target and an exception message.
 * Each constructor fixes the code, and value may stay null. build and the copy constructors return
 * new instances that keep the value under another code. Of the methods, only toString changes its
 * output by code.
 */
package app.cache;

import errors.ReportedException;

import providers.ResultSource;

import emoji.EmojiMatchCallback;
import emoji.EmojiMetadata;

import remote.RemoteNameService;

import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.JsonWriter;

import com.google.android.gms.internal.ads.R7;

import reporting.JsonWritable;
import reporting.ReportLock;
import reporting.ReportLog;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

public final class ErrorPayload implements ErrorSource, ResultSource, EmojiMatchCallback, JsonWritable {

    public static ErrorPayload sharedInstance;

    public final int type;
    public String value;

    public ErrorPayload() {
        this.type = 14;
        this.value = (String) R7.a.r();
    }

    public ErrorPayload(String value, int type) {
        this.type = type;
        this.value = value;
    }

    /**
     * Leaves value null, so build rejects such an instance until value is assigned.
     */
    public ErrorPayload(int type) {
        this.type = type;
    }

    /**
     * marker is never read; it only separates this type-13 copy from the type-9 copy constructor.
     */
    public ErrorPayload(ErrorPayload source, byte marker) {
        this.type = 13;
        this.value = source.value;
    }

    public ErrorPayload(RemoteNameService source) {
        this.type = 5;
        String fetched = null;
        try {
            fetched = source.fetchValue();
        } catch (RemoteException e) {
            ReportLog.error("", e);
        }
        this.value = fetched;
    }

    public ErrorPayload(ErrorPayload source) {
        this.type = 9;
        this.value = source.value;
    }

    @Override
    public Object getResult() {
        return this;
    }

    public ErrorPayload build() {
        if (this.value == null) {
            throw new IllegalArgumentException("Product type must be set");
        }
        // The copy gets type 9 whatever this instance's type was.
        return new ErrorPayload(this);
    }

    // On a match of the stored text, flags the metadata and stops further processing.
    @Override
    public final boolean handleMatch(CharSequence text, int start, int end, EmojiMetadata metadata) {
        if (!TextUtils.equals(text.subSequence(start, end), this.value)) {
            return true;
        }
        // Keeps only the low two bits and sets the third, e.g. flags 11 becomes (11 & 3) | 4 = 7.
        metadata.flags = (metadata.flags & 3) | 4;
        return false;
    }

    @Override
    public String getName() {
        return this.value;
    }

    public String buildUri(Map params) {
        // Query pairs are appended in the map's iteration order, e.g. value "a/b" with {k=v}
        // yields "a/b?k=v".
        Uri.Builder builder = Uri.parse(this.value).buildUpon();
        for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
            builder.appendQueryParameter((String) entry.getKey(), (String) entry.getValue());
        }
        return builder.build().toString();
    }

    @Override
    public void onReport(database.SqlDatabase database) {
    }

    @Override
    public void writeJson(JsonWriter jsonWriter) throws IOException {
        Object lock = ReportLock.LOCK;
        jsonWriter.name("params").beginObject();
        String str = this.value;
        // A null value still produces an empty params object.
        if (str != null) {
            jsonWriter.name("error_description").value(this.value);
        }
        jsonWriter.endObject();
    }

    @Override
    public Object throwAlways() {
        // Every type code ends in a ReportedException carrying value, so the method never returns
        // normally.
        switch (this.type) {
            case 1:
                break;
            case 2:
                break;
            default:
                throw new ReportedException(this.value);
        }
        throw new ReportedException(this.value);
    }

    @Override
    public String toString() {
        // Type 5 returns the bare value, type 15 wraps it as <value>, and other types fall back to
        // Object's default.
        switch (this.type) {
            case 5:
                return this.value;
            case 15:
                return "<" + this.value + ">";
        }
        return super.toString();
    }
}

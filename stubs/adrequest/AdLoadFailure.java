// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): LoadAdError, under
// the invented name the code uses.
package adrequest;

public class AdLoadFailure {
    public final int code;
    public final String message;

    public AdLoadFailure(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}

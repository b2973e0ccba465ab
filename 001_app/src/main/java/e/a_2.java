package e;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Invented name for the ActivityResultContracts classes that R8 merged behind a mode number.
 * Mode 4 is RequestPermission (input: a permission name, result: Boolean); modes 0 and 2 take an
 * array of MIME types and give the chosen document's Uri (OpenDocument).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class a_2 extends ActivityResultContract<Object, Object> {
    public final int mode;
    private final ActivityResultContract contract;

    public a_2(int mode) {
        this.mode = mode;
        switch (mode) {
            case 0:
            case 2:
                contract = new ActivityResultContracts.OpenDocument();
                break;
            case 4:
                contract = new ActivityResultContracts.RequestPermission();
                break;
            default:
                throw new IllegalArgumentException("contract mode " + mode);
        }
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return contract.createIntent(context, input);
    }

    @Override
    public SynchronousResult<Object> getSynchronousResult(Context context, Object input) {
        return contract.getSynchronousResult(context, input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return contract.parseResult(resultCode, intent);
    }
}

package recording;

import java.util.ArrayList;
import java.util.List;

/**
 * What RecorderBuilder.into made: the recorder's items, among them the RenderHolder.
 */
public final class RecordResult {
    public final List<RecordItem> items;

    public RecordResult(List<RecordItem> items) {
        this.items = items != null ? items : new ArrayList<RecordItem>();
    }
}

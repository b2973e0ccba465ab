package recording;

/**
 * One end of a recorder set-up (RecorderBuilder.into); RenderHolder is the one that records.
 */
public interface RecordItem {
}

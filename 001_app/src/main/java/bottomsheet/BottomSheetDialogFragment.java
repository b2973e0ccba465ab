package bottomsheet;

/**
 * Invented name for Material's BottomSheetDialogFragment, used by the new-project sheets; the
 * bridge to the decompiled callback forms is sheet.BottomSheetDialogFragment's.
 */
public class BottomSheetDialogFragment extends sheet.BottomSheetDialogFragment {
}

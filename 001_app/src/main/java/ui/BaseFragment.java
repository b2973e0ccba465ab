package ui;

/** Invented name for androidx Fragment (the fragment a VideoDialogListener starts activities from). */
public class BaseFragment extends fragmentbase.BaseFragment {
}

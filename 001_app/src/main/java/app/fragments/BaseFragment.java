package app.fragments;

/** Invented name for androidx Fragment (the fragment ToolsClickListener navigates from). */
public class BaseFragment extends ui.BaseFragment {
}

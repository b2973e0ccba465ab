package com.google.android.material.datepicker;

/**
 * Library-internal shape that one merged lambda of ClickHandler reads (kind 2): a Material date-picker part under its
 * obfuscated name, whose Y() the lambda calls. The app itself runs Material's own date picker.
 */
public class l_2 {
    public void Y() {
    }
}

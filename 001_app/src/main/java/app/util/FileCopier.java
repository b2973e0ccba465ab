package app.util;

/**
 * Text helper of the text-path view.
 */
public final class FileCopier {
    private FileCopier() {
    }

    /**
     * Breaks text into two lines before the character at index, e.g. (3, "abcdef") gives
     * "abc\ndef". An index outside the text leaves it unchanged.
     */
    public static String breakLineAt(int index, String text) {
        if (text == null || index <= 0 || index >= text.length()) {
            return text;
        }
        return text.substring(0, index) + "\n" + text.substring(index);
    }
}

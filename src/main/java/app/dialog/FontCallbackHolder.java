/*
 * Keeps the font picker holder for the font dialog's listener interface and declares no methods of
 * its own.
 */
package app.dialog;

public final class FontCallbackHolder implements FontPickerDialog.FontPickerListener {

    public final FontPickerHolder owner;

    public FontCallbackHolder(FontPickerHolder owner) {
        this.owner = owner;
    }
}

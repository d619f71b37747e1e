// Stand-in for the consent SDK's error (FormError): getMessage() tells what went wrong.
package com.google.android.ump;

public class FormError {
    private final String message;

    public FormError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

/*
 * Adds nothing to SimpleDialog; the context and text are passed on unchanged.
 */
package app.ui2;

import android.content.Context;

/**
 * Shows a product's or a category's description.
 */
public final class ProductDialog extends SimpleDialog {

    public ProductDialog(Context context, String text) {
        super(context, text);
    }
}

/*
 * Dialog button listener that cancels its dialog, whichever button was pressed.
 */
package app.orders;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}

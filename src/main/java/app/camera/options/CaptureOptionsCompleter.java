package app.camera.options;

import androidx.concurrent.futures.k_2;
import androidx.concurrent.futures.l;

import h6.CaptureRequestController;

import java.util.concurrent.Executor;

/**
 * Resolver for the control's capture request option futures. Kind {@code 0} adds options, any other kind clears them;
 * both hand the completer to a {@link CaptureOptionsUpdater} run on the control's executor.
 */
@SuppressWarnings("all")
public final class CaptureOptionsCompleter implements l {
	public final int kind;
	public final CaptureRequestController control;

	public CaptureOptionsCompleter(CaptureRequestController control, int kind) {
		this.kind = kind;
		this.control = control;
	}

	@Override
	public final Object O(k_2 completer) {
		switch (kind) {
			case 0 -> {
				((Executor) control.executor).execute(new CaptureOptionsUpdater(control, completer, 1));
				return "addCaptureRequestOptions";
			}
			default -> {
				((Executor) control.executor).execute(new CaptureOptionsUpdater(control, completer, 0));
				return "clearCaptureRequestOptions";
			}
		}
	}
}

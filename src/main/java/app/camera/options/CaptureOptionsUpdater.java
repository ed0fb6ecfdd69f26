package app.camera.options;

import T2.DisposeException;

import androidx.camera.camera2.internal.l;
import androidx.camera.camera2.internal.r_2;
import androidx.concurrent.futures.k_2;

import h6.CaptureRequestController;

import I5.FutureConverter;

import java.util.concurrent.Executor;

import l1.ExecutionListener;

/**
 * Both kinds run the same steps: mark the control as updating, fail any pending completer with a
 * {@link DisposeException}, install the new completer and, when the control is active, apply the options to the
 * camera control.
 */
@SuppressWarnings("all")
public final class CaptureOptionsUpdater implements Runnable {
	public final int kind;
	public final CaptureRequestController control;
	public final k_2 completer;

	public CaptureOptionsUpdater(CaptureRequestController control, k_2 completer, int kind) {
		this.kind = kind;
		this.control = control;
		this.completer = completer;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0 -> {
				control.updating = true;
				// The pending completer fails before it is replaced, so its caller is not left
				// waiting.
				k_2 prevCompleter = (k_2) control.completer;
				if (prevCompleter != null) {
					prevCompleter.b(new DisposeException("Camera2CameraControl was updated with new options."));
					control.completer = null;
				}
				control.completer = this.completer;
				// While the control is inactive, updating stays true and the new completer stays
				// pending.
				if (control.active) {
					r_2 cameraControl = (r_2) control.cameraControl;
					// The listener runs on the control's executor, so follow-up state changes
					// happen there.
					androidx.camera.core.impl.utils.futures.l.d(FutureConverter.toFuture(new l(cameraControl, 0))).addListener(new ExecutionListener(control, 2), (Executor) control.executor);
					// Cleared as soon as the apply is scheduled, before its future completes.
					control.updating = false;
				}
			}
			// Same steps as kind 0.
			default -> {
				control.updating = true;
				k_2 prevCompleter = (k_2) control.completer;
				if (prevCompleter != null) {
					prevCompleter.b(new DisposeException("Camera2CameraControl was updated with new options."));
					control.completer = null;
				}
				control.completer = this.completer;
				if (control.active) {
					r_2 cameraControl = (r_2) control.cameraControl;
					androidx.camera.core.impl.utils.futures.l.d(FutureConverter.toFuture(new l(cameraControl, 0))).addListener(new ExecutionListener(control, 2), (Executor) control.executor);
					control.updating = false;
				}
			}
		}
	}
}

/*
 * Applies one capture-request-option update to a Camera2CameraControl by reading and writing its
 * private fields through NamedCall. Any completer already waiting is failed with
 * OperationCanceledException and replaced by this one, so at most one caller waits at a time. When
 * the control is active, a session config update starts. Once its future finishes, the control's
 * declared completeInFlightUpdate runs on the control's own executor.
 */
package app.camera.options;

import androidx.camera.core.CameraControl.OperationCanceledException;

import app.util.compat.NamedCall;
import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import androidx.camera.camera2.interop.Camera2CameraControl;

import java.lang.reflect.Field;

import java.util.concurrent.Executor;

/**
 * Both kinds run the same steps: mark the control as updating, fail any pending completer with a
 * {@link OperationCanceledException}, install the new completer and, when the control is active, apply the options to the
 * camera control.
 */
@SuppressWarnings("all")
public final class CaptureOptionsUpdater implements Runnable {
	public final int kind;
	public final Camera2CameraControl control;
	public final Completer completer;

	public CaptureOptionsUpdater(Camera2CameraControl control, Completer completer, int kind) {
		this.kind = kind;
		this.control = control;
		this.completer = completer;
	}

	@Override
	public final void run() {
		// The control keeps these from other packages; each is read before this update changes it.
		Object executor = NamedCall.field(control, "mExecutor");
		// The fields are read once, before any setField call. mIsActive therefore reflects the
		// state at the start of run, and clearing or replacing mCompleter later does not change
		// these locals.
		Object mCompleter = NamedCall.field(control, "mCompleter");
		boolean mIsActive = (Boolean) NamedCall.field(control, "mIsActive");
		Object mCamera2CameraControlImpl = NamedCall.field(control, "mCamera2CameraControlImpl");
		switch (kind) {
			case 0 -> {
				// The flag is raised first and lowered only after the update is sent. An inactive
				// control keeps it true, marking the options as not yet applied.
				NamedCall.setField(control, "mPendingUpdate", true);
				Completer prevCompleter = (Completer) mCompleter;
				if (prevCompleter != null) {
					prevCompleter.setException(new OperationCanceledException("Camera2CameraControl was updated with new options."));
					NamedCall.setField(control, "mCompleter", null);
				}
				NamedCall.setField(control, "mCompleter", this.completer);
				if (mIsActive) {
					Camera2CameraControlImpl cameraControl = (Camera2CameraControlImpl) mCamera2CameraControlImpl;
					cameraControl.updateSessionConfigAsync().addListener(() -> NamedCall.callDeclared(Camera2CameraControl.class, control, "completeInFlightUpdate"), (Executor) executor);
					// The flag is cleared as soon as the asynchronous update is started, not when
					// it finishes. Finishing the stored completer is left to the listener.
					NamedCall.setField(control, "mPendingUpdate", false);
				}
			}
			default -> {
				NamedCall.setField(control, "mPendingUpdate", true);
				Completer prevCompleter = (Completer) mCompleter;
				if (prevCompleter != null) {
					prevCompleter.setException(new OperationCanceledException("Camera2CameraControl was updated with new options."));
					NamedCall.setField(control, "mCompleter", null);
				}
				NamedCall.setField(control, "mCompleter", this.completer);
				if (mIsActive) {
					Camera2CameraControlImpl cameraControl = (Camera2CameraControlImpl) mCamera2CameraControlImpl;
					cameraControl.updateSessionConfigAsync().addListener(() -> NamedCall.callDeclared(Camera2CameraControl.class, control, "completeInFlightUpdate"), (Executor) executor);
					NamedCall.setField(control, "mPendingUpdate", false);
				}
			}
		}
	}
}

package app.camera.options;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import app.util.compat.NamedCall;
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver;

import androidx.camera.camera2.interop.Camera2CameraControl;

import java.util.concurrent.Executor;

/**
 * Resolver for the control's capture request option futures. Kind {@code 0} adds options, any other kind clears them;
 * both hand the completer to a {@link CaptureOptionsUpdater} run on the control's executor.
 */
@SuppressWarnings("all")
public final class CaptureOptionsCompleter implements Resolver {
	public final int kind;
	public final Camera2CameraControl control;

	public CaptureOptionsCompleter(Camera2CameraControl control, int kind) {
		this.kind = kind;
		this.control = control;
	}

	@Override
	public final Object attachCompleter(Completer completer) {
		// The control keeps its executor from other packages.
		Object executor = NamedCall.field(control, "mExecutor");
		switch (kind) {
			case 0 -> {
				((Executor) executor).execute(new CaptureOptionsUpdater(control, completer, 1));
				return "addCaptureRequestOptions";
			}
			default -> {
				((Executor) executor).execute(new CaptureOptionsUpdater(control, completer, 0));
				return "clearCaptureRequestOptions";
			}
		}
	}
}

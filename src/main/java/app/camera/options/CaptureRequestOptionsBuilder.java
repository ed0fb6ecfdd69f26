package app.camera.options;

import app.window.callbacks.ForwardingCallback;

import androidx.camera.core.impl.MutableConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.Config;
import androidx.camera.camera2.interop.CaptureRequestOptions;

import androidx.camera.core.ExtendableBuilder;

/**
 * Collects camera2 capture request options in a mutable options bundle and builds them.
 */
public final class CaptureRequestOptionsBuilder implements ExtendableBuilder {
	/**
	 * getMutableConfig hands out this same bundle, so changes made through it show up in later builds.
	 */
	public final MutableOptionsBundle options = MutableOptionsBundle.create();

	/**
	 * Creates a {@link CaptureRequestOptionsBuilder} filled with the capture request options found in the given config.
	 */
	public static CaptureRequestOptionsBuilder create(Config baseConfig) {
		CaptureRequestOptionsBuilder result = new CaptureRequestOptionsBuilder();
		// The prefix selects which config entries reach the callback that fills the new builder.
		baseConfig.findOptions(
			"camera2.captureRequest.option.",
			new ForwardingCallback(11, result, baseConfig));
		return result;
	}

	@Override
	public final MutableConfig getMutableConfig() {
		return options;
	}

	@Override
	public final CaptureRequestOptions build() {
		// Built from the options as they are at the time of this call.
		return new CaptureRequestOptions(OptionsBundle.from(options));
	}
}

package app.camera.options;

import Q2.ForwardingCallback;

import androidx.camera.core.impl.U0_2;
import androidx.camera.core.impl.V0_2;
import androidx.camera.core.impl.Z0_2;
import androidx.camera.core.impl.p0_2;
import androidx.camera.core.impl.utils.futures.o_2;

import options.OptionsBuilder;

/**
 * Collects camera2 capture request options in a mutable options bundle and builds them.
 */
public final class CaptureRequestOptionsBuilder implements OptionsBuilder {
	/**
	 * getOptions hands out this same bundle, so changes made through it show up in later builds.
	 */
	public final V0_2 options = V0_2.c();

	/**
	 * Creates a {@link CaptureRequestOptionsBuilder} filled with the capture request options found in the given config.
	 */
	public static CaptureRequestOptionsBuilder create(p0_2 baseConfig) {
		CaptureRequestOptionsBuilder result = new CaptureRequestOptionsBuilder();
		// The prefix selects which config entries reach the callback that fills the new builder.
		baseConfig.l(
			"camera2.captureRequest.option.",
			new ForwardingCallback(11, result, baseConfig));
		return result;
	}

	@Override
	public final U0_2 getOptions() {
		return options;
	}

	@Override
	public final o_2 build() {
		// Built from the options as they are at the time of this call.
		return new o_2(Z0_2.a(options), 25);
	}
}

package app.analytics.service;

import app.internal.FlagStore;

/**
 * Same as LongFlagSupplier, but reads the value from FlagStore.
 */
public final class LongFlagProvider implements FlagSupplier {
	public static final LongFlagProvider INSTANCE = new LongFlagProvider();

	@Override
	public final Object get() {
		// Reading the field makes sure Flags is initialized.
		Flag<Long> flag = Flags.BASE_FLAG;
		return FlagStore.INSTANCE.get().getValue();
	}
}

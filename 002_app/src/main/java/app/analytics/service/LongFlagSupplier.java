package app.analytics.service;

import app.internal.FlagCache;

/**
 * Returns the value from FlagCache's supplier, read fresh on each call.
 */
public final class LongFlagSupplier implements FlagSupplier {
	public static final LongFlagSupplier INSTANCE = new LongFlagSupplier();

	@Override
	public final Object get() {
		// Reading the field makes sure Flags is initialized.
		Flag<Long> flag = Flags.BASE_FLAG;
		return FlagCache.INSTANCE.supplier.get().getValue();
	}
}

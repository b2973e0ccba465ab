package app.analytics.service;

import app.internal.FlagRegistry;

public final class LongFlagSupplier2 implements FlagSupplier {
	public static final LongFlagSupplier2 INSTANCE = new LongFlagSupplier2();

	@Override
	public final Object get() {
		// Reading the field makes sure Flags is initialized.
		Flag<Long> flag = Flags.BASE_FLAG;
		return FlagRegistry.INSTANCE.supplier.get().getValue();
	}
}

package app.analytics.service;

import app.internal.FlagStore;

public final class IntFlagSupplier implements FlagSupplier {
	public static final IntFlagSupplier INSTANCE = new IntFlagSupplier();

	@Override
	public final Object get() {
		// Reading the field makes sure Flags is initialized.
		Flag<Long> flag = Flags.BASE_FLAG;
		// Narrows the stored long to int; values outside int range wrap.
		return (int) FlagStore.INSTANCE.get().getLongValue();
	}
}

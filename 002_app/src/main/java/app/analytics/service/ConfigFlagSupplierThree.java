/*
 * Shares one FlagSupplier instance whose get returns the value read through wa.s.zza().q() on each
 * call.
 */
package app.analytics.service;

import b.l.b.c.g.g.wa;

public final class ConfigFlagSupplierThree implements FlagSupplier {

  public static final ConfigFlagSupplierThree instance = new ConfigFlagSupplierThree();

  @Override
  public final Object get() {
    return wa.s.zza().q();
  }
}

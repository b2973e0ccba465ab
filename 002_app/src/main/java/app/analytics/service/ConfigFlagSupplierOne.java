/*
 * Shares one FlagSupplier instance whose get returns the value read through wa.s.zza().i() on each
 * call.
 */
package app.analytics.service;

import b.l.b.c.g.g.wa;

public final class ConfigFlagSupplierOne implements FlagSupplier {

  public static final ConfigFlagSupplierOne instance = new ConfigFlagSupplierOne();

  @Override
  public final Object get() {
    return wa.s.zza().i();
  }
}

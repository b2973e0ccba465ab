/*
 * Shares one FlagSupplier instance whose get returns the value read through pc.s.zza().a() on each
 * call.
 */
package app.analytics.service;

import b.l.b.c.g.g.pc;

public final class ConfigFlagSupplierFive implements FlagSupplier {

  public static final ConfigFlagSupplierFive instance = new ConfigFlagSupplierFive();

  @Override
  public final Object get() {
    return pc.s.zza().a();
  }
}

/*
 * Shares one FlagSupplier instance whose get returns the value read through zc.s.b_4.zza().zza()
 * on each call.
 */
package app.analytics.service;

import b.l.b.c.g.g.zc;

public final class ConfigFlagSupplierTwo implements FlagSupplier {

  public static final ConfigFlagSupplierTwo instance = new ConfigFlagSupplierTwo();

  @Override
  public final Object get() {
    return zc.s.b_4.zza().zza();
  }
}

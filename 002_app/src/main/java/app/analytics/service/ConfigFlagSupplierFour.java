/*
 * Shares one FlagSupplier instance whose get returns the value read through rb.s.zza().c() on each
 * call.
 */
package app.analytics.service;

import b.l.b.c.g.g.rb;

public final class ConfigFlagSupplierFour implements FlagSupplier {

  public static final ConfigFlagSupplierFour instance = new ConfigFlagSupplierFour();

  @Override
  public final Object get() {
    return rb.s.zza().c();
  }
}

/*
 * Stateless Dagger factory for the KeyModule flag: get() boxes the true returned by provide(), and
 * create() hands out one shared instance.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model;

import dagger.internal.Factory;

public final class RingtonesViewModelSam_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RingtonesViewModelSam_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RingtonesViewModelSam_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built when create() first reads it, and class initialization makes
   * that build thread-safe.
   */
  public static final class InstanceHolder {
    static final RingtonesViewModelSam_HiltModules_KeyModule_ProvideFactory INSTANCE = new RingtonesViewModelSam_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
